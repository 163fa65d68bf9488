/*
 * Renders coupon choices as single-select chips whose text colour and background drawable follow
 * each FilterType's isSelected flag. The flags sit on the objects passed in, so the click listener
 * changes them for the caller too, then reports through FilterListener.updateFilterCount. Rows
 * find their item through the position stored in the root view's tag at bind time.
 */
package app.coupon

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleFilterItemBinding
import com.peldarel.afp.R
import com.peldarel.afp.model.response.MineCouponModel

class CouponListAdapter(
    listOfCoupons: List<MineCouponModel.FilterType>,
    private val findCoupon: FilterListener

) : RecyclerView.Adapter<CouponListAdapter.CouponViewHolder>() {

    private var coupons = listOfCoupons

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        (holder.binding as SingleFilterItemBinding)?.apply {
            filterText.text = coupons[position].value
            if (coupons[position].isSelected) {
                filterText.setTextColor(
                    ContextCompat.getColor(
                        filterText.context, R.color.coupon_type
                    )
                )
                filterText.background = ContextCompat.getDrawable(
                    filterText.context, R.drawable.bg_single_filter2
                )
            } else {
                filterText.setTextColor(
                    ContextCompat.getColor(
                        filterText.context, R.color.dark_blue2
                    )
                )
                filterText.background = ContextCompat.getDrawable(
                    filterText.context, R.drawable.bg_single_filter
                )
            }
            root.tag = position
            root.setOnClickListener(clickListener)
        }
    }

    // Single selection: every item is cleared before the clicked one is toggled.
    private val clickListener = View.OnClickListener {
        if (it != null) {
            val position = it.tag as Int

            coupons.forEach { f ->
                f.isSelected = false
            }
            // Because every flag was just cleared, the toggle always sets the tapped item to true:
            // with [A selected, B], tapping A gives [true, false] and tapping B gives [false,
            // true], so once an item is tapped the list never returns to having no selection.
            coupons[position].isSelected = !coupons[position].isSelected
            // The adapter calls no notify method itself; chips restyle only when onBindViewHolder
            // runs again.
            findCoupon.updateFilterCount()
        }

    }

    class CouponViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val inflate = LayoutInflater.from(parent.context)
        val binding = SingleFilterItemBinding.inflate(inflate, parent, false)
        return CouponViewHolder(binding)
    }

    override fun getItemCount() = coupons.size

}
