package app.ads

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutAdItemBinding
import com.bumptech.glide.Glide
import com.peldarel.afp.model.response.ADImg

class AdBannerAdapter(
    private val list: List<ADImg>, private val callback: WebActionCallback?, private val context: Context,
) : RecyclerView.Adapter<AdBannerAdapter.AdViewHolder>() {

    /**
     * One listener serves every row, so it finds the ad only through the Int tag set in
     * onBindViewHolder.
     */
    private val onClickListener = View.OnClickListener { v ->
        if (v != null) {
            val position = v.tag as Int
            // A null URL makes this comparison false, so the tap is ignored.
            if (list[position].ADImg_URL?.startsWith("PeldaRel://") == true) {
                if (list[position].ADImg_AppURLTarget == 0) {
                    callback?.openUrl(list[position].ADImg_URL)
                } else {
                    if (list[position].ADImg_URL != null) {
                        // The target address is the second '|'-separated part
                        val url = list[position].ADImg_URL?.split("|")?.get(1)
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(url)
                        context.startActivity(intent)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdViewHolder {
        val binding = LayoutAdItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AdViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AdViewHolder, position: Int) {
        val binding = holder.binding
        Glide.with(binding.adImage).load(list[position].adImg_Img).into(binding.adImage)

        // The tag is reset on every bind so a recycled row reports its current position.
        binding.root.tag = position
        binding.root.setOnClickListener(onClickListener)
    }

    override fun getItemCount(): Int = list.size

    class AdViewHolder(val binding: LayoutAdItemBinding) : RecyclerView.ViewHolder(binding.root)
}
