/*
 * Shows ad images in a RecyclerView, like the banner adapter, but sends taps either to in-app
 * navigation or to an external ACTION_VIEW intent. Each row's position is kept as its view tag and
 * read back by the one shared listener. A target of 0 hands the URL to DeepLinkHelper, choosing
 * the method by the current navigation destination. Any other target builds an intent, adding a
 * userCode parameter for URLs that start with "mobii".
 */
package app.ads

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.auth.DeepLinkHelper
import app.databinding.LayoutAdItemBinding
import com.bumptech.glide.Glide
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.model.response.ADImg

class AdNavigationAdapter(
    private val list: List<ADImg>,
    private val context: Context
) : RecyclerView.Adapter<AdNavigationAdapter.NavAdViewHolder>() {

    private val onClickListener = View.OnClickListener { v ->
        if (v != null) {
            // The position comes from the tag written in onBindViewHolder.
            val position = v.tag as Int
            val url = list[position].ADImg_URL
            val targetType = list[position].ADImg_AppURLTarget

            // A target of 0 keeps the user inside the app; any other value leaves through an
            // intent.
            if (targetType == 0) {
                // The nav controller is found from the tapped view, and the destination picks the
                // helper method; on any destination other than home or shopping, the tap does
                // nothing.
                if (Navigation.findNavController(v).currentDestination?.id == R.id.navigation_home) {
                    DeepLinkHelper.handleDeepLink(v, list[position].ADImg_URL)
                } else if (Navigation.findNavController(v).currentDestination?.id == R.id.navigation_shopping) {
                    DeepLinkHelper.handleNavigation(v, list[position].ADImg_URL)
                }
            } else {
                // An ad with no URL does nothing on tap.
                if (list[position].ADImg_URL != null) {
                    // URLs starting with "mobii" get the user id appended as a query parameter;
                    // other URLs open their second part (or, with no separator, the whole URL) unchanged.
                    val isMobiiUrl = list[position].ADImg_URL?.startsWith("mobii")!!
                    if (isMobiiUrl) {
                        // The target address is the second '|'-separated part
                        val url = list[position].ADImg_URL?.split("|")?.get(1)
                        // For example, part "p" and userId "u1" give "p?userCode=u1", and "p?a=1" gives "p?a=1&userCode=u1".
                        val resultUrl = "${url}${if (url?.contains("?") == true) "&" else "?"}userCode=${MainActivity.userId}"
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(resultUrl)
                        context.startActivity(intent)
                    } else {
                        // getOrNull falls back to the whole URL: "a|b" opens "b", while "b" alone
                        // opens "b".
                        val url = list[position].ADImg_URL?.split("|")?.getOrNull(1) ?: list[position].ADImg_URL
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(url)
                        context.startActivity(intent)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavAdViewHolder {
        val binding = LayoutAdItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NavAdViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NavAdViewHolder, position: Int) {
        val binding = holder.binding
        Glide.with(binding.adImage).load(list[position].adImg_Img).into(binding.adImage)

        // The tag is rewritten on each bind so recycled rows map to their current item.
        binding.root.tag = position
        binding.root.setOnClickListener(onClickListener)
    }

    override fun getItemCount(): Int = list.size

    class NavAdViewHolder(val binding: LayoutAdItemBinding) : RecyclerView.ViewHolder(binding.root)
}
