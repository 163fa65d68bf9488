/*
 * Sends a TextView's link taps to a handler the subclass chooses. On a finger lift it finds the
 * URLSpan under the touch and passes its URL to onUrlClick.
 */
package util

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * A LinkMovementMethod that hands a tapped link's URL to onUrlClick instead of opening it. Taps
 * outside a link behave as in LinkMovementMethod.
 */
abstract class UrlMovementMethod : LinkMovementMethod() {

    abstract fun onUrlClick(url: String?)

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Turns view coordinates into text-layout coordinates: with x 50, left padding 10 and
            // no scroll, the layout sees x 40.
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val layout = widget.layout
            val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
            // Spans covering that character; with nested links only the first is used.
            val links = buffer.getSpans(offset, offset, URLSpan::class.java)
            if (links.isNotEmpty()) {
                Selection.removeSelection(buffer)
                onUrlClick(links[0].url)
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
