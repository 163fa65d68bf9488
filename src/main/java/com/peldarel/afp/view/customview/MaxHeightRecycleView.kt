/*
 * A RecyclerView whose measured height is capped by the android:maxHeight value from its XML
 * attributes. onMeasure rewrites the height spec before the normal measuring runs.
 */
package com.peldarel.afp.view.customview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * Recycler View Layout with height limit
 */
class MaxHeightRecycleView(context: Context, attrs: AttributeSet?, defStyle: Int) : RecyclerView(context, attrs, defStyle) {
    /**
     * In pixels. The default -1, kept when the attribute or attrs is absent, means no cap, while 0
     * is a real cap.
     */
    private var maxHeight = -1

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, intArrayOf(
                android.R.attr.maxHeight
            ))
            maxHeight = array.getDimensionPixelSize(0, -1)
            array.recycle()
        }
    }

    /**
     * With maxHeight 500, AT_MOST 800 becomes AT_MOST 500 and EXACTLY 800 becomes EXACTLY 500.
     * UNSPECIFIED becomes AT_MOST 500, so the list wraps its items up to 500. A size already under
     * the cap, such as AT_MOST 300, is kept.
     */
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        var finalHeightSpec = heightSpec
        val heightSize = MeasureSpec.getSize(heightSpec)
        if (maxHeight >= 0) {
            when (MeasureSpec.getMode(heightSpec)) {
                MeasureSpec.AT_MOST -> finalHeightSpec = MeasureSpec.makeMeasureSpec(heightSize.coerceAtMost(maxHeight), MeasureSpec.AT_MOST)
                MeasureSpec.UNSPECIFIED -> finalHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                MeasureSpec.EXACTLY -> finalHeightSpec = MeasureSpec.makeMeasureSpec(heightSize.coerceAtMost(maxHeight), MeasureSpec.EXACTLY)
                else -> finalHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
            }
        }
        super.onMeasure(widthSpec, finalHeightSpec)
    }
}
