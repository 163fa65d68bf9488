package com.peldarel.afp.view.fragment.shopping.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MenuSortItemBinding
import com.peldarel.afp.R
import com.peldarel.afp.model.response.AttributeValue

/**
 * Rows of the filter drawer's value lists. With isSort the rows are the sort orders, one of them
 * selected, and a tap changes the sort; otherwise they are one attribute's values, each toggled on
 * its own, and a tap applies the filters again.
 */
class MenuSortAdapter(
    private val values: List<AttributeValue>,
    private val isSort: Boolean,
    private val listener: FilterListener
) : RecyclerView.Adapter<MenuSortAdapter.MenuSortViewHolder>() {

    class MenuSortViewHolder(val binding: MenuSortItemBinding) : RecyclerView.ViewHolder(binding.root)

    private val clickListener = View.OnClickListener { v ->
        val position = v.tag as Int
        if (isSort) {
            values.forEach { it.isSelected = false }
            values[position].isSelected = true
            notifyDataSetChanged()
            listener.onSortChanged(SortOrder.fromValue(values[position].attributeValue_AttributeCode.toInt()))
        } else {
            values[position].isSelected = !values[position].isSelected
            notifyDataSetChanged()
            listener.applyFilters()
        }
    }

    /**
     * Marks the row of the given sort order as the selected one.
     */
    fun updateSortSelection(sortOrder: SortOrder) {
        values.forEach {
            it.isSelected = it.attributeValue_AttributeCode.toInt() == sortOrder.getValue()
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuSortViewHolder {
        return MenuSortViewHolder(
            MenuSortItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: MenuSortViewHolder, position: Int) {
        with(holder.binding) {
            titleTv.text = values[position].AttributeValue_ShowName
            if (isSort) {
                subTitleTv.visibility = View.GONE
            } else {
                subTitleTv.visibility = View.VISIBLE
                subTitleTv.text = values[position].AttributeValue_Count.toString()
            }
            if (values[position].isSelected) {
                icon.setImageResource(R.drawable.ic_checked)
            } else {
                icon.setImageDrawable(null)
            }
            root.tag = position
            root.setOnClickListener(clickListener)
        }
    }

    override fun getItemCount(): Int = values.size
}
