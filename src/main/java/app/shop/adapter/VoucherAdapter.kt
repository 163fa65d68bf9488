/*
 * Shows vouchers as coupon cards and routes taps by voucher_IsFreq. onBindViewHolder fills in the
 * text, date range, badge style and points. It also stores the row position in the type badge's
 * tag and attaches the shared listener built in init. That listener reads the tag back in
 * handleVoucherClick to choose login, a listener callback, a deep link or coupon info navigation.
 * Image taps go through navigateToVoucher instead, and getItemCount caps the list at two rows.
 */
package app.shop.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.auth.DeepLinkHelper
import app.databinding.CouponItemBinding
import com.bumptech.glide.Glide
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.model.response.MineCouponModel
import java.text.DecimalFormat

class VoucherAdapter(list: List<MineCouponModel.VoucherInfo>, iVoucher: VoucherListener) : RecyclerView.Adapter<VoucherAdapter.VoucherViewHolder>(){
    private var vouchers = list
    /**
     * One listener instance is shared by every type badge; it finds its voucher through the view's
     * tag, so that tag must hold an Int position before a click.
     */
    private val onItemClickListener: View.OnClickListener

    /**
     * For image taps, types 1, 2 and 5 open the coupon info screen with the voucher code and user
     * voucher code. Any other type, such as 3, makes the tapped image unclickable instead.
     */
    private fun navigateToVoucher(position: Int, it: View) {
        if (vouchers[position].voucher_IsFreq == 1 ||
            vouchers[position].voucher_IsFreq == 2 ||
            vouchers[position].voucher_IsFreq == 5){
            val action = ShoppingFragmentDirections.couponInfoAction(
                vouchers[position].voucher_Code, vouchers[position].voucher_UserVoucherCode)
            Navigation.findNavController(it).navigate(action)
        }else{
            it.isClickable = false
        }

    }
    /**
     * Branches on voucher_IsFreq at the tagged position. Type 1 opens the login center when
     * MainActivity.userId is empty and otherwise calls onVoucherClick. Type 2 passes
     * voucher_ECStoreCode to onVoucherIdSelected when voucher_URL is null or empty, and otherwise
     * hands the URL, with the app's scheme prefix, to DeepLinkHelper. Type 5 navigates to coupon
     * info, and other types do nothing.
     */
    private fun handleVoucherClick(iVoucher: VoucherListener, view: View?) {
        view?.let {
            val pos = view.tag as Int
            if (vouchers[pos].voucher_IsFreq == 1) {
                if (MainActivity.userId.isEmpty()) {
                    // Throws ClassCastException if the badge's context is not an Activity.
                    DeepLinkHelper.openLoginCenter(view.context as Activity)
                } else {
                    iVoucher.onVoucherClick(vouchers[pos])
                }
            } else if (vouchers[pos].voucher_IsFreq == 2) {
                if (vouchers[pos].voucher_URL.isNullOrEmpty()){
                    iVoucher.onVoucherIdSelected(vouchers[pos].voucher_ECStoreCode)
                }else{
                    DeepLinkHelper.handleNavigation(view, "PeldaRel://|"+vouchers[pos].voucher_URL)
                }
            } else if (vouchers[pos].voucher_IsFreq == 5) {
                val action = ShoppingFragmentDirections.couponInfoAction(
                    vouchers[pos].voucher_Code, vouchers[pos].voucher_UserVoucherCode)
                Navigation.findNavController(it).navigate(action)
            }
        }
    }
    class VoucherViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VoucherViewHolder, position: Int) {
        val binding = holder.binding as CouponItemBinding
        binding.storeName.text = vouchers[position].voucher_Title
        binding.couponName.text = vouchers[position].voucher_ExtName
        /**
         * Keeps the text before the first T, so an ISO-style timestamp shows only its date part; a
         * value without a T is used whole.
         */
        val stUsedOn = vouchers[position].voucher_UsedOnDate.split("T")[0]
        val stUsedOff = vouchers[position].voucher_UsedOffDate.split("T")[0]

        binding.dateTv.text = "$stUsedOn - $stUsedOff"

        /**
         * Types 2 and 5 share one badge style; 3, 6 and 7 share another; 0, 4 and 9 a third. Type
         * 8 and unlisted types leave whatever style the recycled view last had.
         */
        when (vouchers[position].voucher_IsFreq) {
            0 -> {
                binding.typeTv.setBackground(ContextCompat.getDrawable(binding.typeTv.context, R.drawable.bg_coupon_type4))
                binding.typeTv.setTextColor(ContextCompat.getColor(binding.typeTv.context, R.color.white))

            }
            1 -> {
                binding.typeTv.setBackground(ContextCompat.getDrawable(binding.typeTv.context, R.drawable.bg_coupon_type1))
                binding.typeTv.setTextColor(ContextCompat.getColor(binding.typeTv.context, R.color.white))

            }
            2 -> {
                binding.typeTv.setBackground(ContextCompat.getDrawable(binding.typeTv.context, R.drawable.bg_coupon_type2))
                binding.typeTv.setTextColor(ContextCompat.getColor(binding.typeTv.context, R.color.coupon_type))
            }
            3 -> {
                binding.typeTv.setBackground(ContextCompat.getDrawable(binding.typeTv.context, R.drawable.bg_coupon_type0))
                binding.typeTv.setTextColor(ContextCompat.getColor(binding.typeTv.context, R.color.coupon_type0))

            }
            4 -> {
                binding.typeTv.setBackground(ContextCompat.getDrawable(binding.typeTv.context, R.drawable.bg_coupon_type4))
                binding.typeTv.setTextColor(ContextCompat.getColor(binding.typeTv.context, R.color.white))

            }
            5 -> {
                binding.typeTv.setBackground(ContextCompat.getDrawable(binding.typeTv.context, R.drawable.bg_coupon_type2))
                binding.typeTv.setTextColor(ContextCompat.getColor(binding.typeTv.context, R.color.coupon_type))

            }
            6 -> {
                binding.typeTv.setBackground(ContextCompat.getDrawable(binding.typeTv.context, R.drawable.bg_coupon_type0))
                binding.typeTv.setTextColor(ContextCompat.getColor(binding.typeTv.context, R.color.coupon_type0))

            }
            7 -> {
                binding.typeTv.setBackground(ContextCompat.getDrawable(binding.typeTv.context, R.drawable.bg_coupon_type0))
                binding.typeTv.setTextColor(ContextCompat.getColor(binding.typeTv.context, R.color.coupon_type0))

            }

            9 -> {
                binding.typeTv.setBackground(ContextCompat.getDrawable(binding.typeTv.context, R.drawable.bg_coupon_type4))
                binding.typeTv.setTextColor(ContextCompat.getColor(binding.typeTv.context, R.color.white))

            }

        }

        binding.typeTv.text = vouchers[position].voucher_FreqName

        /**
         * handleVoucherClick reads this tag, and rewriting it on every bind keeps a recycled badge
         * pointing at its current row.
         */
        binding.typeTv.tag = position
        binding.typeTv.setOnClickListener(onItemClickListener)

        /**
         * The points block shows only for a positive deduction; zero or a negative value hides it.
         */
        if (vouchers[position].voucher_DedPoint>0){
            binding.llPoint.visibility = View.VISIBLE
        }else{
            binding.llPoint.visibility = View.GONE
        }

        /**
         * Groups by thousands with the default locale's separator and drops decimals, so 12345
         * shows as 12,345 in an English locale.
         */
        val formatter = DecimalFormat("#,###")
        val points = formatter.format(vouchers[position].voucher_DedPoint.toDouble())

        binding.pointTv.text = ""+points

        binding.imageCoupon.setOnClickListener {
            navigateToVoucher(position, it)
        }

        Glide.with(binding.imageCoupon).load(vouchers[position].voucher_Image)
            .into(binding.imageCoupon)
    }

    init {
        onItemClickListener = View.OnClickListener { view -> handleVoucherClick(iVoucher, view) }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherViewHolder {
        val binding = CouponItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VoucherViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // At most two rows are shown: five vouchers yield 2, one yields 1 and an empty list yields
        // 0.
        return if(vouchers.size > 1){
            2
        }else{
            vouchers.size
        }
    }
}
