/*
 * Shows vouchers in a RecyclerView, one ScannerCouponItemBinding row each, filled with title, date
 * range, point price and image from MineCouponModel.VoucherInfo. The voucher_IsFreq value picks
 * the style of the expiryText badge and decides what taps do. onCreateViewHolder inflates the row,
 * and the holder records the badge's layout defaults. onBindViewHolder then styles the badge and
 * wires two tap paths. Badge taps go through one shared listener that reads the row position from
 * the view tag, while image taps navigate only for values 1, 2 and 5.
 */
package app.navigation.args

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.auth.DeepLinkHelper
import app.databinding.ScannerCouponItemBinding
import app.shop.adapter.VoucherListener
import com.bumptech.glide.Glide
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.model.response.MineCouponModel
import java.text.DecimalFormat

class VoucherAdapter(list: List<MineCouponModel.VoucherInfo>, iVoucher: VoucherListener) :
    RecyclerView.Adapter<VoucherAdapter.VoucherViewHolder>() {

    class VoucherViewHolder(binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val binding: ViewDataBinding = binding

        val getBinding get() = binding

        /**
         * Captured once when the holder is made, before any bind restyles the badge, so the else
         * branch of onBindViewHolder can put back the layout's own look; both are null if the
         * binding is not a ScannerCouponItemBinding.
         */
        val defaultExpiryBackground: Drawable? = (binding as? ScannerCouponItemBinding)?.expiryText?.background
        val defaultExpiryTextColors: ColorStateList? = (binding as? ScannerCouponItemBinding)?.expiryText?.textColors
    }

    private var items: List<MineCouponModel.VoucherInfo> = list

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VoucherViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only builds holders from
        // ScannerCouponItemBinding.
        val binding = holder.getBinding as ScannerCouponItemBinding

        binding.sellPriceText.text = items[position].voucher_Title
        binding.titleText.text = items[position].voucher_ExtName
        // Each date keeps only the text before its first "T", so an ISO-style date-time shows as
        // its date part; a value with no "T" is kept whole.
        binding.subtitleText.text =
            items[position].voucher_UsedOnDate.split("T")[0] + " - " + items[position].voucher_UsedOffDate.split("T")[0]

        // Values without a branch, such as 8, get the badge's layout default background and
        // colour, so nothing is kept from the row this recycled view last showed.
        when(items[position].voucher_IsFreq) {
            // Values 0, 4 and 9 share one style, 2 and 5 share another, 3, 6 and 7 share a third,
            // and only 1 uses bg_coupon_type1.
            0 -> {
                binding.expiryText.background = ContextCompat.getDrawable(binding.expiryText.context, R.drawable.bg_coupon_type4)
                binding.expiryText.setTextColor(ContextCompat.getColor(binding.expiryText.context, R.color.white))
            }

            1 -> {
                binding.expiryText.background = ContextCompat.getDrawable(binding.expiryText.context, R.drawable.bg_coupon_type1)
                binding.expiryText.setTextColor(ContextCompat.getColor(binding.expiryText.context, R.color.white))
            }

            2 -> {
                binding.expiryText.background = ContextCompat.getDrawable(binding.expiryText.context, R.drawable.bg_coupon_type2)
                binding.expiryText.setTextColor(ContextCompat.getColor(binding.expiryText.context, R.color.coupon_type))
            }

            3 -> {
                binding.expiryText.background = ContextCompat.getDrawable(binding.expiryText.context, R.drawable.bg_coupon_type0)
                binding.expiryText.setTextColor(ContextCompat.getColor(binding.expiryText.context, R.color.coupon_type0))
            }

            4 -> {
                binding.expiryText.background = ContextCompat.getDrawable(binding.expiryText.context, R.drawable.bg_coupon_type4)
                binding.expiryText.setTextColor(ContextCompat.getColor(binding.expiryText.context, R.color.white))
            }

            5 -> {
                binding.expiryText.background = ContextCompat.getDrawable(binding.expiryText.context, R.drawable.bg_coupon_type2)
                binding.expiryText.setTextColor(ContextCompat.getColor(binding.expiryText.context, R.color.coupon_type))
            }

            6 -> {
                binding.expiryText.background = ContextCompat.getDrawable(binding.expiryText.context, R.drawable.bg_coupon_type0)
                binding.expiryText.setTextColor(ContextCompat.getColor(binding.expiryText.context, R.color.coupon_type0))
            }

            7 -> {
                binding.expiryText.background = ContextCompat.getDrawable(binding.expiryText.context, R.drawable.bg_coupon_type0)
                binding.expiryText.setTextColor(ContextCompat.getColor(binding.expiryText.context, R.color.coupon_type0))
            }

            9 -> {
                binding.expiryText.background = ContextCompat.getDrawable(binding.expiryText.context, R.drawable.bg_coupon_type4)
                binding.expiryText.setTextColor(ContextCompat.getColor(binding.expiryText.context, R.color.white))
            }

            else -> {
                binding.expiryText.background = holder.defaultExpiryBackground
                holder.defaultExpiryTextColors?.let { binding.expiryText.setTextColor(it) }
            }
        }
        binding.expiryText.text = items[position].voucher_FreqName

        // The bind-time position is stored so the shared clickListener can find this row's
        // voucher.
        binding.expiryText.tag = position
        binding.expiryText.setOnClickListener(clickListener)

        var format = "#,###"
        var formatter = DecimalFormat(format)
        // The pattern has no fraction digits, so the points are rounded to a whole number and
        // grouped: 1234567 becomes "1,234,567" where the default locale groups with commas.
        var yourFormattedString: String = formatter.format(items[position].voucher_DedPoint.toDouble())
        binding.priceText.text = yourFormattedString + ""
        // The lambda captures the bind-time position; for any value other than 1, 2 or 5, the tap
        // only turns clicking off.
        binding.couponImage.setOnClickListener {
            if (items[position].voucher_IsFreq.equals(1) || items[position].voucher_IsFreq.equals(2) || items[position].voucher_IsFreq.equals(5)){
                val action = CouponNavigationDirections.actionNavigationScannerCouponToNavigationCouponInfo(items[position].voucher_Code,items[position].voucher_UserVoucherCode)
                Navigation.findNavController(it).navigate(action)
            }
            else
            {
                // Rebinding this view calls setOnClickListener again, which makes it clickable
                // once more.
                it.setClickable(false)
            }
        }

        // Calling into() on the same ImageView replaces any load still pending from the row this
        // recycled view showed before.
        Glide.with(binding.couponImage).load(items[position].voucher_Image).into(binding.couponImage)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the layout params resolve.
        val itemBinding = ScannerCouponItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return VoucherViewHolder(itemBinding)
    }

    /**
     * One listener instance serves every badge, and it keeps the iVoucher constructor argument,
     * which is not stored anywhere else.
     */
    private val clickListener = View.OnClickListener {v: View? ->
        onVoucherClick(iVoucher, v)
    }

    /**
     * Badge taps: 1 opens the login center when MainActivity.userId is empty and otherwise hands
     * the voucher to the listener, 5 navigates to coupon info, 3, 4 and 9 turn clicking off, and
     * any other value does nothing.
     */
    private fun onVoucherClick(iListener: VoucherListener, v: View?) {
        if (v != null) {
            // The item position is kept in the clicked view's tag
            val position = v.tag as Int
                when (items[position].voucher_IsFreq) {
                    1 -> {
                        if (MainActivity.userId.isEmpty()){
                            // The view's context must be an Activity here, or the cast throws.
                            DeepLinkHelper.openLoginCenter(v.context as Activity)
                        }
                        else
                        {
                            iListener.onVoucherClick(items[position])
                        }
                    }
                    3 -> {
                        v.setClickable(false)
                    }

                    4 -> {
                        v.setClickable(false)
                    }
                    9 -> {
                        v.setClickable(false)
                    }
                    5 -> {
                        // Same destination and arguments as the image tap in onBindViewHolder.
                        val action = CouponNavigationDirections.actionNavigationScannerCouponToNavigationCouponInfo(items[position].voucher_Code,items[position].voucher_UserVoucherCode)
                        Navigation.findNavController(v).navigate(action)
                    }
                }
        }
    }
}
