/*
 * Renders coupon filter types as a multi-select list in which the first entry acts as an exclusive
 * choice. Selection lives in the isSelected flags of the FilterType objects themselves, which the
 * adapter holds by reference, so changes made on a tap are visible to whoever built the list.
 * onBindViewHolder turns each flag into a text colour and checkmark visibility, while the click
 * listener edits the flags and then calls the FilterListener's updateFilterCount.
 */
package app.coupon

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MultipleFilterItemBinding
import com.peldarel.afp.R
import com.peldarel.afp.model.response.MineCouponModel

class CouponFilterAdapter2(
    listOfFilterTypes: List<MineCouponModel.FilterType>,
    private val findCoupon: FilterListener

) : RecyclerView.Adapter<CouponFilterAdapter2.CouponFilterViewHolder>() {

    private var filterTypes = listOfFilterTypes

    override fun onBindViewHolder(holder: CouponFilterViewHolder, position: Int) {
        (holder.binding as MultipleFilterItemBinding).apply {
            titleText.text = filterTypes[position].value
            if (filterTypes[position].isSelected) {
                titleText.setTextColor(
                    ContextCompat.getColor(
                        titleText.context, R.color.coupon_type
                    )
                )
                checkedView.visibility = View.VISIBLE
            } else {
                titleText.setTextColor(
                    ContextCompat.getColor(
                        titleText.context, R.color.dark_blue2
                    )
                )
                checkedView.visibility = View.INVISIBLE
            }

            root.tag = position
            root.setOnClickListener(clickListener)
        }
    }

    // The first item excludes all others and is selected again whenever nothing else is.
    private val clickListener = View.OnClickListener {
        if (it != null) {
            val position = it.tag as Int

            // Tapping entry 0 when it is already selected changes nothing; otherwise all flags are
            // cleared first, so it ends up the only one set.
            if (position == 0) {
                if (!filterTypes[position].isSelected) {

                    filterTypes.forEach { f ->
                        f.isSelected = false

                    }
                    filterTypes[0].isSelected = true
                }

            } else {
                filterTypes[0].isSelected = false
                // Example with three entries and only 0 set: tapping 2 gives [false, false, true];
                // tapping 2 again gives all false, which the check below turns back into [true,
                // false, false].
                filterTypes[position].isSelected = !filterTypes[position].isSelected
            }
            val res = filterTypes.find {
                it.isSelected
            }
            if (res == null) {
                filterTypes[0].isSelected = true
            }
            // Nothing here calls a notify method, so rows show the new colours only when
            // onBindViewHolder runs again.
            findCoupon.updateFilterCount()
        }

    }

    class CouponFilterViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponFilterViewHolder {
        val inflate = LayoutInflater.from(parent.context)
        val binding = MultipleFilterItemBinding.inflate(inflate, parent, false)
        return CouponFilterViewHolder(binding)
    }

    override fun getItemCount() = filterTypes.size

}
