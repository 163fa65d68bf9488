package app.auth

import android.content.res.ColorStateList
import android.content.res.Resources
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import kotlin.math.roundToInt

object ImageViews {

    /** Pixels for a size in dp at the screen's density, e.g. dpToPx(20) = 60 on a 3x screen. */
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    fun dp(dp: Int): Int = dpToPx(dp)
}

/** Draws the image in one colour (e.g. grey for a service that is switched off). */
fun ImageView.tint(@ColorRes colorRes: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)))
}

fun ImageView.setMonoTone(@ColorRes colorRes: Int) {
    tint(colorRes)
}
