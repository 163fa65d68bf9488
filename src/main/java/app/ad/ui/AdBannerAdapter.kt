/*
 * Shows ad records as RecyclerView rows inflated from HotItemBinding, each with two text lines and
 * an image that Glide loads from adImg_Img. onBindViewHolder stores the row's position in the root
 * view's tag, and the one shared click listener reads that tag back to find the ad. A tap acts
 * only when ADImg_URL starts with the custom scheme prefix: ADImg_AppURLTarget 0 opens
 * MainWebviewActivity with SHOW_AD true, and any other value hands the link to the system as an
 * ACTION_VIEW intent.
 */
package app.ad.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.peldarel.afp.model.response.ADImg
import com.peldarel.afp.view.activity.MainWebviewActivity
import app.databinding.HotItemBinding

class AdBannerAdapter(
    private val listOfAds: List<ADImg>
) : RecyclerView.Adapter<AdBannerAdapter.AdBannerViewHolder>() {
    override fun onBindViewHolder(holder: AdBannerViewHolder, position: Int) {
        (holder.binding as HotItemBinding)?.apply {
            contentText.text = listOfAds[position].aDImg_Title
            titleText.text = listOfAds[position].aDImg_SubTitle
            // The tag is rewritten on every bind because a recycled row can move to a new
            // position, and the listener relies on it to index listOfAds.
            root.tag = position
            root.setOnClickListener(clickListener)
            Glide.with(imageView).load(listOfAds[position].adImg_Img).into(imageView)
        }
    }

    class AdBannerViewHolder(val binding: ViewDataBinding)
        : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdBannerViewHolder {
        val viewHolder = AdBannerViewHolder(
            HotItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
        return viewHolder
    }

    override fun getItemCount() = listOfAds.size

    // The link target follows the "|" separator in the ad URL.
    private val clickListener = View.OnClickListener {
        if (it != null) {
            val position = it.tag as Int
            val adImgUrl = listOfAds[position].ADImg_URL
            if (adImgUrl != null)
                if (adImgUrl.startsWith("PeldaRel://")) {
                    // Target 0 keeps the link inside the app; every other value, including
                    // negatives, takes the ACTION_VIEW branch below.
                    if (listOfAds[position].ADImg_AppURLTarget == 0) {
                        val intent = Intent()
                        intent.setClass(it.context, MainWebviewActivity::class.java)
                        val bundle = Bundle()
                        // For an ADImg_URL shaped as prefix|target, split gives [prefix, target],
                        // so index 1 is the string passed on as the URL extra.
                        bundle.putString("URL", listOfAds[position].ADImg_URL!!.split("|")[1])
                        bundle.putBoolean("SHOW_AD", true)
                        intent.putExtras(bundle)
                        it.context.startActivity(intent)
                    } else if (listOfAds[position].ADImg_URL != null) {
                        val url = listOfAds[position].ADImg_URL?.split("|")?.get(1)
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(url)
                        it.context.startActivity(intent)
                    }

                }

        }

    }
}
