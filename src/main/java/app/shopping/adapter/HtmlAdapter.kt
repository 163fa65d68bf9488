/*
 * Turns a list of HTML strings into styled text with clickable links. Images are fetched in the
 * background with Glide. For each image source, Html.fromHtml calls loadDrawable, which returns an
 * empty HtmlImageDrawable at once. A coroutine later fills that placeholder with the bitmap,
 * scaled to the screen width minus a margin, and resets the TextView's text so it lays out again.
 * All pending loads run in one scope whose jobs are cancelled when the adapter is detached.
 */
package app.shopping.adapter

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.auth.ImageViews
import app.databinding.TabItemBinding
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HtmlAdapter(private var texts: List<String?>) :
    RecyclerView.Adapter<HtmlAdapter.HtmlViewHolder>() {

    /**
     * SupervisorJob keeps one failed image load from cancelling the scope or the other loads. Main
     * is the default, and the loads switch to IO themselves.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    class HtmlViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Returns right away; the image only appears once the coroutine below finishes. Until then the
     * placeholder has empty bounds and draws nothing.
     */
    private fun loadDrawable(url: String?, view: TextView): Drawable {
        val d = HtmlImageDrawable(view.context.resources, null)
        // A missing src gives an empty placeholder, and no load is started.
        if (url == null) return d

        scope.launch(Dispatchers.IO) {
            try {
                // submit().get() blocks until the bitmap arrives, which is why this runs on
                // Dispatchers.IO and not the main thread.
                val bmp = Glide.with(view)
                    .asBitmap()
                    .load(url)
                    .submit()
                    .get()

                val finalDrawable = BitmapDrawable(view.context.resources, bmp)
                val screenWidth = Resources.getSystem().displayMetrics.widthPixels
                val margins = ImageViews.dpToPx(20)

                // The width is fitted to the screen and the aspect ratio is kept. For example,
                // with a 1080px screen and dpToPx(20) giving 60, targetWidth is 1020. A 500x250
                // image then gets ratio 2.04 and targetHeight 510.
                val targetWidth = screenWidth - margins
                val ratio = targetWidth.toFloat() / finalDrawable.intrinsicWidth
                val targetHeight = (finalDrawable.intrinsicHeight * ratio).toInt()

                finalDrawable.setBounds(0, 0, targetWidth, targetHeight)
                // The TextView sizes the image span from the placeholder's bounds, while draw()
                // hands off to the inner drawable, which paints within its own bounds. That is why
                // both drawables get the same bounds.
                d.setDrawable(finalDrawable)
                d.setBounds(0, 0, targetWidth, targetHeight)


                // The text is reset on the main thread because views may only be changed there.
                withContext(Dispatchers.Main) {
                    view.text = view.text // triggers re-layout
                }

            } catch (_: Throwable) {
                // ignore
            }
        }

        return d
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        HtmlViewHolder(
            TabItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: HtmlViewHolder, position: Int) {
        val binding = holder.binding as TabItemBinding
        // The text is cleared first so that a recycled row does not keep the previous item's
        // content when this item is null or blank.
        binding.contentTv.text = ""

        val html = texts[position] ?: return
        if (html.isBlank()) return

        // API 24 and above use the overload that takes flags; older versions only have the
        // deprecated two-argument form with an image getter.
        val spanned: Spanned =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(
                    html,
                    Html.FROM_HTML_MODE_LEGACY,
                    { url -> loadDrawable(url, binding.contentTv) },
                    null
                )
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(html,
                    { url -> loadDrawable(url, binding.contentTv) },
                    null
                )
            }

        binding.contentTv.text = spanned
        binding.contentTv.isClickable = true
        // LinkMovementMethod lets taps on URL spans open their links.
        binding.contentTv.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun getItemCount(): Int = texts.size

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Pending image loads are dropped; the scope stays usable if the adapter is attached again.
        scope.coroutineContext.cancelChildren()
    }

    // Placeholder returned to Html.fromHtml; draws the image once it has been loaded
    class HtmlImageDrawable(res: Resources, bitmap: Bitmap?) : BitmapDrawable(res, bitmap) {
        /**
         * Stays null until the image has loaded, so draw() paints nothing before then.
         */
        private var drawable: Drawable? = null

        fun setDrawable(d: Drawable) {
            drawable = d
        }

        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }
    }
}
