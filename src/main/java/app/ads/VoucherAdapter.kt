/*
 * Shows a list of vouchers as RecyclerView rows, each with two text fields and an image loaded by
 * Glide. All rows share one click listener, which reads the row's position from the root view's
 * tag and navigates to a coupon detail destination using that voucher's two codes.
 */
package app.ads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeCouponItemBinding
import com.bumptech.glide.Glide
import com.peldarel.afp.model.response.MineCouponModel

class VoucherAdapter(private var vouchers : List<MineCouponModel.VoucherInfo>) : RecyclerView.Adapter<VoucherAdapter.VoucherViewHolder>() {

    /**
     * One listener serves every row, so it depends on onBindViewHolder having stored an Int
     * position in the root tag before any click arrives.
     */
    private val clickListener = View.OnClickListener { v ->
        v?.let {
            // The clicked row's position is kept in its tag
            val id = v.tag as Int
            val action = HomeNavigationActions.toCouponInfo(vouchers[id].voucher_Code,
                vouchers[id].voucher_UserVoucherCode)
            Navigation.findNavController(v).navigate(action)
        }
    }

    class VoucherViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherViewHolder {
        return VoucherViewHolder(
            HomeCouponItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return vouchers.size
    }

    override fun onBindViewHolder(holder: VoucherViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever inflates HomeCouponItemBinding.
        val binding = holder.binding as HomeCouponItemBinding
        binding.subtitleText.text = vouchers[position].voucher_Title
        binding.titleText.text = vouchers[position].voucher_ExtName
        with(binding) {
            // Tagging at bind time lets the shared listener index back into vouchers, for example
            // a row bound at position 3 opens vouchers[3].
            root.tag = position
            root.setOnClickListener(clickListener)
            Glide.with(iconImage)
                .load(vouchers[position].voucher_Image)
                .into(iconImage)
        }
    }
}
