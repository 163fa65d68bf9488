package banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.databinding.LayoutAdItemBinding

/**
 * The merchant page's image carousel: one page per image URL. The list is kept by reference, so
 * the caller fills it and calls notifyDataSetChanged.
 */
class BannerAdapter(private val images: List<String>) :
    RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {
    class BannerViewHolder(val binding: LayoutAdItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(
            LayoutAdItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        Glide.with(holder.binding.adImage)
            .load(images[position])
            .into(holder.binding.adImage)
    }
}
