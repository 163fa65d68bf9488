/*
 * Binds ad records into slide rows inflated from SubjectItemBinding, putting the title and
 * subtitle into titleTv and subTitleTv and letting Glide load adImg_Img into imageAd. Each bind
 * records the row position in the root view's tag, which the single shared click listener uses as
 * the index into listOfAds. Only ad URLs with the custom scheme prefix react to a tap:
 * ADImg_AppURLTarget 0 starts MainWebviewActivity with the URL and SHOW_AD extras, and any other
 * value sends the link target out as an ACTION_VIEW intent.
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
import app.databinding.SubjectItemBinding

class AdSlideAdapter(
    private val listOfAds: List<ADImg>
) : RecyclerView.Adapter<AdSlideAdapter.AdSlideViewHolder>() {

    override fun onBindViewHolder(holder: AdSlideViewHolder, position: Int) {
        (holder.binding as SubjectItemBinding)?.apply {
            titleTv.text = listOfAds[position].aDImg_Title
            subTitleTv.text = listOfAds[position].aDImg_SubTitle
            root.tag = position
            root.setOnClickListener(clickListener)
            Glide.with(imageAd).load(listOfAds[position].adImg_Img).into(imageAd)
        }
    }

    class AdSlideViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdSlideViewHolder {
        val viewHolder = AdSlideViewHolder(
            SubjectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        return viewHolder
    }

    override fun getItemCount() = listOfAds.size

    // The link target follows the "|" separator in the ad URL.
    private val clickListener = View.OnClickListener {
        if (it != null) {
            // The cast depends on onBindViewHolder having stored an Int position in this view's
            // tag.
            val position = it.tag as Int
            val adImgUrl = listOfAds[position].ADImg_URL
            if (adImgUrl != null)
                if (adImgUrl.startsWith("PeldaRel://")) {
                    if (listOfAds[position].ADImg_AppURLTarget == 0) {
                        val intent = Intent()
                        intent.setClass(it.context, MainWebviewActivity::class.java)
                        val bundle = Bundle()
                        // With an ADImg_URL shaped as prefix|target, index 1 of the split is
                        // target, which becomes the URL extra.
                        bundle.putString("URL", listOfAds[position].ADImg_URL!!.split("|")[1])
                        bundle.putBoolean("SHOW_AD", true)
                        intent.putExtras(bundle)
                        it.context.startActivity(intent)
                    } else if (listOfAds[position].ADImg_URL != null) {
                        val url = listOfAds[position].ADImg_URL?.split("|")?.get(1)
                        val intent = Intent()
                        // ACTION_VIEW with a parsed Uri leaves the choice of the handling app to
                        // the system.
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(url)
                        it.context.startActivity(intent)
                    }

                }

        }

    }

}
