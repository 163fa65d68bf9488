/*
 * Lists titled filter groups, each row holding a nested RecyclerView whose layout and adapter are
 * picked by the row's position. Groups 0 and 1 show their options through CouponTypeAdapter,
 * vertical and horizontal respectively, and every later group uses FilterAdapter vertically. The
 * same CouponSelectionListener is handed to each nested adapter, so taps in any group reach one
 * listener.
 */
package app.navigation.args2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FilterItemBinding
import com.peldarel.afp.model.response.CouponFilter

class FilterGroupAdapter(
    list: List<CouponFilter>,
    iMineCoupon: CouponSelectionListener
) : RecyclerView.Adapter<FilterGroupAdapter.FilterGroupViewHolder>() {

    private var couponFilters: List<CouponFilter>
    private var listener: CouponSelectionListener

    init {
        couponFilters = list
        listener = iMineCoupon
    }

    override fun onBindViewHolder(holder: FilterGroupViewHolder, position: Int) {
        val binding = holder.binding as FilterItemBinding

        binding.titleText.text = couponFilters[position].title

        // The choice depends on position, not on the group's data: a group placed at index 1 is
        // laid out horizontally whatever it contains.
        when(position){

            0 -> {
                binding.typeList.layoutManager = LinearLayoutManager(binding.titleText.context, RecyclerView.VERTICAL, false)
                // A new nested adapter is created on every bind, so a recycled row drops the
                // adapter of the group it showed before.
                binding.typeList.adapter = CouponTypeAdapter(couponFilters[position].filterList, listener)
            }

            1 -> {
                binding.typeList.layoutManager = LinearLayoutManager(binding.titleText.context, RecyclerView.HORIZONTAL, false)
                binding.typeList.adapter = CouponTypeAdapter(couponFilters[position].filterList, listener)
            }
            else -> {
                binding.typeList.layoutManager = LinearLayoutManager(binding.titleText.context, RecyclerView.VERTICAL, false)
                binding.typeList.adapter = FilterAdapter(couponFilters[position].filterList, listener)
            }
        }

        binding.typeList.adapter?.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterGroupViewHolder {
        val binding = FilterItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FilterGroupViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return couponFilters.size
    }

    class FilterGroupViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

}
