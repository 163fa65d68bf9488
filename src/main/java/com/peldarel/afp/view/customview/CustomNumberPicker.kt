/*
 * A compound LinearLayout that inflates a layout with plus and minus image buttons and a text view
 * holding an integer quantity. Clicks go through onClick, which moves value between minValue and
 * maxValue. The value setter writes each new number into the text view, and an optional listener
 * hears of changes.
 */
package com.peldarel.afp.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.peldarel.afp.R
import com.peldarel.afp.ViewIds

/**
 * Custom view for editing quantity
 */
class CustomNumberPicker : LinearLayout, View.OnClickListener {
    /**
     * Assigning 0 stores minValue instead, e.g. value = 0 leaves 1. Each assignment rewrites the
     * text view, so it needs the inflated layout. The initializer skips the setter, so the text
     * stays as the layout has it until the first assignment.
     */
    var value = 1
        set(v) {
            field = if (v == 0) this.minValue else v
            val valueTv = findViewById<TextView>(ViewIds.valueTv)
            valueTv.text = field.toString()
        }
    /**
     * Lower bound for the minus button. Unlike maxValue, the upper bound for plus, it cannot be
     * changed from outside.
     */
    private var minValue = 1
    var maxValue = 99

    var valueChangeListener: OnValueChangeListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Inflating with attachToRoot true makes the layout's children part of this view, so later
     * findViewById calls find them.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.numberpicker, this, true)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        val addTv = findViewById<ImageView>(ViewIds.addTv)
        val minusTv = findViewById<ImageView>(ViewIds.minusTv)
        addTv.setOnClickListener(this)
        minusTv.setOnClickListener(this)
    }

    /**
     * Plus steps only below maxValue and notifies only when it stepped, e.g. at 99 of 99 nothing
     * happens. Minus steps only above minValue yet always notifies, so at 1 the listener still
     * receives 1.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.add_tv -> {
                tag = R.id.add_tv
                if (value < maxValue) {
                    value += 1
                    valueChangeListener?.onValueChanged(this, value)
                }
            }
            R.id.minus_tv -> {
                // The tag holds the id of the last pressed button
                tag = R.id.minus_tv
                if (value > minValue) {
                    value -= 1
                } else if (value == 0) {
                    value = minValue
                }
                valueChangeListener?.onValueChanged(this, value)
            }
        }
    }

    fun setOnValueChangeListener(onValueChangeListener: OnValueChangeListener) {
        this.valueChangeListener = onValueChangeListener
    }

    interface OnValueChangeListener {
        fun onValueChanged(view: View, value: Int)
    }
}
