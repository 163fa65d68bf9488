/*
 * Shows coupon filter options as tappable RecyclerView rows styled by each option's selected flag.
 * Binding stores a row's position in its root view's tag, and one shared click listener reads it
 * back, clears every flag, selects the tapped option and asks the CouponSelectionListener to
 * update its filter count. The flags live in the caller's FilterType objects, which are changed in
 * place.
 */
package app.navigation.args2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleFilterItemBinding
import com.peldarel.afp.R
import com.peldarel.afp.model.response.MineCouponModel

class CouponTypeAdapter(
    list: List<MineCouponModel.FilterType>,
    iMineCoupon: CouponSelectionListener
) : RecyclerView.Adapter<CouponTypeAdapter.CouponTypeViewHolder>() {

    private var filterTypes: List<MineCouponModel.FilterType>

    init {
        this.filterTypes = list
    }

    override fun onBindViewHolder(holder: CouponTypeViewHolder, position: Int) {

        val binding = holder.binding as SingleFilterItemBinding

        binding.filterText.text = filterTypes[position].value

        // Both branches set the color and the background, because a recycled view otherwise keeps
        // the previous row's styling.
        if (filterTypes[position].isSelected)  {
            binding.filterText.setTextColor(ContextCompat.getColor(binding.filterText.context, R.color.coupon_type) )
            binding.filterText.background =
                ContextCompat.getDrawable(binding.filterText.context, R.drawable.bg_single_filter2)
        }else {
            binding.filterText.setTextColor(ContextCompat.getColor(binding.filterText.context, R.color.dark_blue2) )
            binding.filterText.background =
                ContextCompat.getDrawable(binding.filterText.context, R.drawable.bg_single_filter)
        }

        // onItemClick reads this tag back as the row index.
        binding.root.tag = position
        binding.root.setOnClickListener(clickListener)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponTypeViewHolder {
        val binding = SingleFilterItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CouponTypeViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return filterTypes.size
    }

    class CouponTypeViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {


        // Clears every selection, flips the tapped item and notifies the listener.
        private fun onItemClick(adapter: CouponTypeAdapter, iMineCoupon: CouponSelectionListener, view: View?) {

            if (view != null) {
                val pos = view.tag as Int

                adapter.filterTypes.onEach { filterType ->
                    filterType.isSelected = false
                }
                // Every flag was just cleared, so this always yields true: tapping index 2 leaves
                // only item 2 selected.
                adapter.filterTypes[pos].isSelected = !adapter.filterTypes[pos].isSelected

                iMineCoupon.updateFilterCount()
            }
        }
    }

    /**
     * One listener serves every row; it captures the constructor's iMineCoupon, which is not kept
     * as a property.
     */
    private val clickListener: View.OnClickListener =
        View.OnClickListener { v -> onItemClick(this, iMineCoupon, v) }
}
