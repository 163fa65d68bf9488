/*
 * Shows each store of a coupon as an address row and opens the merchant screen for the tapped
 * store. Binding stores each row's adapter position in its root view's tag, and the single shared
 * click listener reads that tag back to pick which store code to navigate with.
 */
package app.coupon2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CouponStoreAddressItemBinding
import com.peldarel.afp.model.response.AreaModel

class CouponStoreAdapter(private var stores: List<AreaModel.ModelECStore>) :
    RecyclerView.Adapter<CouponStoreAdapter.StoreViewHolder>() {

    class StoreViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * One listener serves every row; it holds no row state and relies on the tag set in
     * onBindViewHolder.
     */
    private val clickListener = View.OnClickListener { v ->
        onStoreClick(v)
    }

    private fun onStoreClick(v: View?){
        v?.let{item ->
            val position = item.tag as Int
            // The false and 1 arguments are fixed; only the store code changes from row to row.
            val directions = CouponInfoFragmentDirections.toMerchantAction(false, 1, stores[position].eCStore_Code)
            item.findNavController().navigate(directions)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        val binding = holder.binding as CouponStoreAddressItemBinding

        if (stores.isNotEmpty()) {
            binding.addressTv.text = stores[position].eCStore_ShowName
            // Rebinding a recycled view overwrites the tag, so the click always resolves to the
            // row's current position.
            binding.root.tag = position
            binding.root.setOnClickListener(clickListener)
        }else{
            binding.image.visibility = View.GONE
            binding.icon.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponStoreAdapter.StoreViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = CouponStoreAddressItemBinding.inflate(layoutInflater, parent, false)
        return StoreViewHolder(binding)
    }

    override fun getItemCount(): Int = stores.size


}
