/*
 * Binds each Attribute to a filter row and reports taps by row index. onBindViewHolder writes the
 * position into the row's tag, and one shared click listener reads it back and passes it to
 * FilterListener.onAttributeSelected. The selected-values text is rebuilt on every bind from the
 * values' current isSelected flags, so a rebind after the flags change shows the new choice.
 */
package com.peldarel.afp.view.fragment.shopping.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MenuFilterItemBinding
import com.peldarel.afp.model.response.Attribute

/**
 * The filter drawer's attribute rows: the attribute's name and the names of its selected values.
 * A tap opens the attribute's value list through the listener.
 */
class AttributeAdapter(
    private val attributes: List<Attribute>,
    private val listener: FilterListener
) : RecyclerView.Adapter<AttributeAdapter.AttributeViewHolder>() {

    class AttributeViewHolder(val binding: MenuFilterItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * One instance serves all rows; the cast of v.tag to Int needs onBindViewHolder to have set
     * the tag first.
     */
    private val clickListener = View.OnClickListener { v ->
        listener.onAttributeSelected(v.tag as Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttributeViewHolder {
        return AttributeViewHolder(
            MenuFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: AttributeViewHolder, position: Int) {
        with(holder.binding) {
            titleTv.text = attributes[position].attribute_ShowName
            // Example: values A (selected), B and C (selected) give "A,C"; with no selected value
            // the text is empty.
            selectedTv.text = attributes[position].list_AttributeValue
                .filter { it.isSelected }
                .joinToString(",") { it.AttributeValue_ShowName }
            root.tag = position
            root.setOnClickListener(clickListener)
        }
    }

    override fun getItemCount(): Int = attributes.size
}
