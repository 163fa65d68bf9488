/*
 * Shows each CouponFilter group as a titled row holding a nested list of that group's filterList
 * entries. onBindViewHolder picks the nested list's orientation and adapter from the row position.
 * It passes the same FilterListener to every nested adapter, so choices made in any group reach
 * one callback.
 */
package app.coupon

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FilterItemBinding
import com.peldarel.afp.model.response.CouponFilter

class CouponFilterAdapter(
	private var filters: List<CouponFilter>,
	private var callback: FilterListener
) :
	RecyclerView.Adapter<CouponFilterAdapter.CouponFilterViewHolder>() {

	/**
	 * onBindViewHolder casts the binding back to FilterItemBinding, which is the only type
	 * onCreateViewHolder creates.
	 */
	class CouponFilterViewHolder(val binding: ViewDataBinding) :
		RecyclerView.ViewHolder(
			binding.root
		)

	override fun onCreateViewHolder(viewGroup: ViewGroup, typeView: Int): CouponFilterViewHolder {
		val binding: ViewDataBinding = FilterItemBinding.inflate(
			LayoutInflater.from(viewGroup.context),
			viewGroup, false
		)
		return CouponFilterViewHolder(binding)
	}

	override fun onBindViewHolder(holder: CouponFilterViewHolder, position: Int) {
		val itemBinding: FilterItemBinding = holder.binding as FilterItemBinding
		itemBinding.titleText.text = filters[position].title
		// The first two groups use the list adapter, the rest use the filter adapter.
		when (position) {
			// Row 0 lists its entries vertically and row 1 horizontally. With three groups, row 2
			// falls through to else.
			0 -> {
				itemBinding.typeList.layoutManager =
					LinearLayoutManager(itemBinding.titleText.context, RecyclerView.VERTICAL, false)
				// A new layout manager and adapter are set on every bind, so a recycled row never
				// shows the previous group's entries.
				itemBinding.typeList.adapter = CouponListAdapter(filters[position].filterList, callback)
			}
			1 -> {
				itemBinding.typeList.layoutManager =
					LinearLayoutManager(itemBinding.titleText.context, RecyclerView.HORIZONTAL, false)
				itemBinding.typeList.adapter = CouponListAdapter(filters[position].filterList, callback)
			}
			else -> {
				itemBinding.typeList.layoutManager =
					LinearLayoutManager(itemBinding.titleText.context, RecyclerView.VERTICAL, false)
				itemBinding.typeList.adapter = CouponFilterAdapter2(filters[position].filterList, callback)
			}
		}
		itemBinding.typeList.adapter?.notifyDataSetChanged()
	}

	override fun getItemCount(): Int {
		return filters.size
	}


}
