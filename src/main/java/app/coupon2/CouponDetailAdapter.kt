/*
 * Turns a voucher's store list into tappable rows, each leading to that store's merchant page.
 * onCreateViewHolder inflates one address row, and onBindViewHolder writes the store name and
 * saves the row's position in the root view's tag. A single click listener, shared by every row,
 * reads that tag back to pick the store and build the merchant action.
 */
package app.coupon2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CouponStoreAddressItemBinding
import com.peldarel.afp.model.response.AreaModel

/**
 * The short store list of a voucher: at most the first three stores. CouponStoreAdapter lists them
 * all once the arrow is opened. Each row opens that store's merchant page.
 */
class CouponDetailAdapter(private var stores: List<AreaModel.ModelECStore>) :
    RecyclerView.Adapter<CouponDetailAdapter.StoreViewHolder>() {

    class StoreViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Shared by all rows, so it learns which row was tapped only from the tag that
     * onBindViewHolder set; a view reaching it without an Int tag would fail the cast.
     */
    private val clickListener = View.OnClickListener { v ->
        val position = v.tag as Int
        /**
         * Passes false and 1 unchanged as the first two arguments; only the store code differs
         * between rows.
         */
        val directions = CouponInfoFragmentDirections.toMerchantAction(false, 1, stores[position].eCStore_Code)
        v.findNavController().navigate(directions)
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        val binding = holder.binding as CouponStoreAddressItemBinding
        binding.addressTv.text = stores[position].eCStore_ShowName
        // Set on every bind, because a recycled row view must carry its new position, not the one
        // it was first bound to.
        binding.root.tag = position
        binding.root.setOnClickListener(clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val binding = CouponStoreAddressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoreViewHolder(binding)
    }

    /**
     * For example, 5 stores give 3 rows, 2 stores give 2, and an empty list gives none.
     */
    override fun getItemCount(): Int = minOf(stores.size, 3)
}
