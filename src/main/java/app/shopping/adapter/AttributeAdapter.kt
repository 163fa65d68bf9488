/*
 * Shows each Attribute as a row holding its display name and a nested list of its values, which
 * AttributeValueAdapter renders. Every bind gives the inner RecyclerView a new flexbox layout
 * manager and a new value adapter. A recycled row therefore never keeps the values of the
 * attribute it showed before.
 */
package app.shopping.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChannelItemBinding
import com.peldarel.afp.model.response.Attribute
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class AttributeAdapter(private var attributes: List<Attribute>) :
    RecyclerView.Adapter<AttributeAdapter.AttributeViewHolder>() {
    class AttributeViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttributeViewHolder=
        AttributeViewHolder(
            ChannelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: AttributeViewHolder, position: Int) {
        val binding = holder.binding as ChannelItemBinding
        binding.titleTv.text = attributes[position].attribute_ShowName
        /**
         * FlexDirection.ROW with FlexWrap.WRAP lays the value chips left to right and starts a new
         * line when a row is full, so long value lists do not scroll sideways.
         */
        val flexboxLayoutManager = FlexboxLayoutManager(binding.produceRecycleView.context,FlexDirection.ROW)
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        binding.produceRecycleView.layoutManager = flexboxLayoutManager
        /**
         * The new AttributeValueAdapter starts with no remembered selection. Any highlight it
         * shows comes from the isSelected flags already set on the shared AttributeValue objects.
         */
        binding.produceRecycleView.adapter =
            AttributeValueAdapter(attributes[position].list_AttributeValue)
        binding.produceRecycleView.adapter?.notifyDataSetChanged()

    }

    override fun getItemCount(): Int = attributes.size

}
