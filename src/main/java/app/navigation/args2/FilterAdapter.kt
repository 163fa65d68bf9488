/*
 * Shows coupon filter types as selectable rows and keeps their selection flags consistent when one
 * is tapped. Binding colours each row and shows its check mark from the item's isSelected flag. It
 * also stores the row's position in the root view's tag. The shared click listener reads that tag,
 * changes the flags in place on the constructor's list, then calls updateFilterCount on the
 * listener passed in.
 */
package app.navigation.args2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MultipleFilterItemBinding
import com.peldarel.afp.R
import com.peldarel.afp.model.response.MineCouponModel

class FilterAdapter(list: List<MineCouponModel.FilterType>, iMineCoupon: CouponSelectionListener): RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    private var filters = list

    class FilterViewHolder(val binding: ViewDataBinding): RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val binding = holder.binding as MultipleFilterItemBinding
        binding.titleText.text = filters[position].value
        if (filters[position].isSelected) {
            binding.titleText.setTextColor(ContextCompat.getColor(binding.titleText.context, R.color.coupon_type))
            binding.checkedView.visibility = View.VISIBLE
        } else {
            binding.titleText.setTextColor(ContextCompat.getColor(binding.titleText.context, R.color.dark_blue2))
            binding.checkedView.visibility = View.INVISIBLE
        }
        /**
         * The shared click listener can only tell which row was tapped from this tag, so it is
         * rewritten on every bind, recycled rows included.
         */
        binding.root.tag = position
        binding.root.setOnClickListener(clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = MultipleFilterItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return FilterViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return filters.size
    }

    private val clickListener = View.OnClickListener {
        if (it != null) {
            val position = it.tag as Int
            // Row 0 is exclusive. Tapping it while unselected clears every row and selects only
            // row 0. Tapping it while already selected changes nothing, so row 0 cannot be turned
            // off directly.
            if (position == 0) {
                if (!filters[position].isSelected) {
                    for (filter in filters) {
                        filter.isSelected = false
                    }
                    filters[0].isSelected = true
                }
            } else {
                // Any other row deselects row 0 and toggles itself. For example, with only row 0
                // selected, tapping row 2 leaves just row 2 selected. Tapping row 2 again leaves
                // none selected, so the fallback below reselects row 0.
                filters[0].isSelected = false
                filters[position].isSelected = !filters[position].isSelected
            }
            // Fall back to the first filter when nothing is selected
            val isSelected = filters.any { it.isSelected }
            if (!isSelected) {
                filters[0].isSelected = true
            }
            // This runs after every tap, once the flags have settled, so the listener sees the
            // final selection.
            iMineCoupon.updateFilterCount()
        }
    }
}
