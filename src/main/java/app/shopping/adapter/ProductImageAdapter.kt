/*
 * Shows a list of product images, loading each ProductImg URL into its row's image view with
 * Glide. Every row stores its position in the root view's tag and uses one click listener shared
 * by all rows, which reads that tag.
 */
package app.shopping.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.peldarel.afp.model.response.ProductImg
import app.databinding.LayoutAdItemBinding

class ProductImageAdapter(private val images: List<ProductImg>) :
    RecyclerView.Adapter<ProductImageAdapter.ProductImageViewHolder>() {
    class ProductImageViewHolder(val binding: LayoutAdItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = images.size

    private val clickListener = View.OnClickListener { v ->
        if (v != null) {
            // The tag holds the row position set in onBindViewHolder, so it can be cast straight
            // to Int.
            val tag = v.tag as Int
        }
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductImageViewHolder {
        return ProductImageViewHolder(
            LayoutAdItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ProductImageViewHolder, position: Int) {
        val binding = holder.binding
        // Glide ties the request to the image view, so a new load into a recycled view replaces
        // any request still pending for it.
        Glide.with(binding.adImage)
            .load(images[position].productImg_ImgUrl)
            .into(binding.adImage)

        // The shared clickListener reads this position when the row is tapped.
        binding.root.tag = position
        binding.root.setOnClickListener(clickListener)
    }
}
