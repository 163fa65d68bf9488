/*
 * Shows attribute values as single-select chips. A tap marks that value selected, clears the one
 * selected before it and redraws the list. The selection is kept in two places: the isSelected
 * flag on the AttributeValue objects themselves, and this adapter's selectedValue. One shared
 * click listener serves every row and finds the tapped item from the position stored in the row's
 * tag during binding.
 */
package app.shopping.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AttributeItemBinding
import com.peldarel.afp.R
import com.peldarel.afp.model.response.AttributeValue

class AttributeValueAdapter(private var values: List<AttributeValue>) :
    RecyclerView.Adapter<AttributeValueAdapter.AttributeValueViewHolder>() {
    class AttributeValueViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the value last tapped through this adapter. It is null until the first tap.
     */
    private var selectedValue: AttributeValue?=null

    private val clickListener = View.OnClickListener { v ->
        if (v != null) {
            val position = v.tag as Int
            // Before any tap, values[0] is treated as the previous selection. For example, tapping
            // position 2 first clears values[0] and then sets values[2].
            if (selectedValue==null)
                values[0].isSelected=false
            else
                selectedValue!!.isSelected=false
            values[position].isSelected=true
            selectedValue = values[position]
            // The whole list is refreshed so that both the old chip and the new chip pick up their
            // new backgrounds.
            notifyDataSetChanged()
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttributeValueViewHolder {
        return AttributeValueViewHolder(
            AttributeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: AttributeValueViewHolder, position: Int) {
        val binding = holder.binding as AttributeItemBinding
        binding.attributeText.text = values[position].AttributeValue_ShowName
        // Both branches assign a background because rows are recycled. A reused row must not keep
        // the selected look of the row it showed before.
        if (values[position].isSelected)
            binding.attributeText.background=binding.attributeText.context.getDrawable(R.drawable.bg_attribute_item_selected)
        else
            binding.attributeText.background=binding.attributeText.context.getDrawable(R.drawable.bg_attribute_item)

        // The shared clickListener reads this tag to know which value was tapped.
        binding.root.tag = position
        binding.root.setOnClickListener(clickListener)
    }

    override fun getItemCount(): Int = values.size
}
