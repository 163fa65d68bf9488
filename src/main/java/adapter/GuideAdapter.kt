/*
 * Shows a list of drawable resource ids as pages: each holder is a bare ImageView that fills its
 * parent and is cropped to fill, and binding sets the image at the given position.
 */
package adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** The first-launch guide: one full-page image per drawable id. */
class GuideAdapter(private val images: ArrayList<Int>) : RecyclerView.Adapter<GuideAdapter.ViewHolder>() {

    class ViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val imageView = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // CENTER_CROP scales the image to cover the whole page and cuts off what overflows,
            // rather than leaving bars.
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return ViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes the list directly.
        holder.imageView.setImageResource(images[position])
    }

    /**
     * The list is read at each call, so its current size is the item count.
     */
    override fun getItemCount(): Int = images.size
}
