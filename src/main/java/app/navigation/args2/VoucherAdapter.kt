/*
 * Binds coupon vouchers into list rows and turns taps on them into navigation actions. Each bind
 * fills the texts, picks a value image from voucher_ShowType and a status style from
 * voucher_IsFreq, and stores the row position in the status view's tag. The enabled flag decides
 * whether the status view gets state-specific styles and the shared status click listener, or only
 * the plain style. Taps on the logo or on the status view both read the voucher at the bound
 * position and navigate either to coupon info or to a merchant screen.
 */
package app.navigation.args2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.peldarel.afp.R
import com.peldarel.afp.model.response.MineCouponModel
import app.databinding.MerchantVoucherItemBaseBinding

class VoucherAdapter(list: List<MineCouponModel.VoucherInfo>, private val enabled: Boolean): RecyclerView.Adapter<VoucherAdapter.VoucherViewHolder>() {

    /**
     * This holds the constructor's list reference. Binds and both click paths index it by adapter
     * position, so a stored tag or captured position points at the right voucher only while the
     * list keeps the same order.
     */
    private var vouchers = list

    class VoucherViewHolder(val binding: ViewDataBinding): RecyclerView.ViewHolder(binding.root)

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VoucherViewHolder, position: Int) {
        val binding = holder.binding as MerchantVoucherItemBaseBinding
        binding.expiryText.text = vouchers[position].voucher_Title
        binding.nameText.text = vouchers[position].voucher_ExtName
        binding.dateText.text = "-${vouchers[position].voucher_UsedTypeName}-"
        /**
         * Only the text before the first 'T' of each stored value is kept, so a value with a time
         * part shows just its leading part. A value without 'T' is shown whole, because split then
         * returns the entire string as its single element.
         */
        val startTime =  vouchers[position].voucher_UsedOnDate.split("T")[0]
        val endTime =  vouchers[position].voucher_UsedOffDate.split("T")[0]
        binding.priceText.text = "${startTime} - ${endTime}"

        /**
         * Show types not listed here clear the drawable, so a recycled holder never keeps the image
         * from its earlier binding.
         */
        when(vouchers[position].voucher_ShowType) {
            1100 -> {
                binding.valueImage.setImageDrawable(binding.valueImage.context.getDrawable(R.drawable.ic_area1100w))
            }
            2000 -> {
                binding.valueImage.setImageDrawable(binding.valueImage.context.getDrawable(R.drawable.ic_area2000w))
            }
            2100 -> {
                binding.valueImage.setImageDrawable(binding.valueImage.context.getDrawable(R.drawable.ic_area2100w))
            }
            2200 -> {
                binding.valueImage.setImageDrawable(binding.valueImage.context.getDrawable(R.drawable.ic_area2200w))
            }
            2300 -> {
                binding.valueImage.setImageDrawable(binding.valueImage.context.getDrawable(R.drawable.ic_area2300w))
            }
            2400 -> {
                binding.valueImage.setImageDrawable(binding.valueImage.context.getDrawable(R.drawable.ic_area2400w))
            }
            2500 -> {
                binding.valueImage.setImageDrawable(binding.valueImage.context.getDrawable(R.drawable.ic_area2500w))
            }
            else -> {
                binding.valueImage.setImageDrawable(null)
            }
        }

        /**
         * This listener captures the bind-time position rather than reading a tag; since it is
         * replaced on every bind, a recycled row always uses its newest position.
         */
        binding.logoImage.setOnClickListener {
            // State 6 turns the logo off as a tap target on its first tap instead of navigating,
            // and the setOnClickListener call on the next bind makes it clickable again. Every
            // other state opens coupon info with the voucher code and the user's voucher code.
            if (vouchers[position].voucher_IsFreq == 6) {
                it.isClickable = false
            } else {
                val action =
                    CouponNavDirections.toCouponInfo(
                        vouchers[position].voucher_Code,
                        vouchers[position].voucher_UserVoucherCode
                    )
                it.findNavController().navigate(action)
            }
        }
        /**
         * Only when enabled does a row get a state-specific style and, for most states, the shared
         * status listener. For example, state 5 gets bg_coupon_type2 with the coupon_type text
         * colour and a listener that opens coupon info.
         */
        if (enabled) {
            // States not listed here (8, or anything above 9) get no listener and the plain
            // bg_coupon_type0 style.
            when(vouchers[position].voucher_IsFreq) {
                // States 0, 4 and 9 share the same filled style with white text; state 1 differs
                // from them only by its bg_coupon_type1 background.
                0 -> {
                    binding.statusText.setOnClickListener(itemClickListener)
                    binding.statusText.background = ContextCompat.getDrawable(binding.statusText.context, R.drawable.bg_coupon_type4)
                    binding.statusText.setTextColor(ContextCompat.getColor(binding.statusText.context, R.color.white))
                }
                1 -> {
                    binding.statusText.setOnClickListener(itemClickListener)
                    binding.statusText.background = ContextCompat.getDrawable(binding.statusText.context, R.drawable.bg_coupon_type1)
                    binding.statusText.setTextColor(ContextCompat.getColor(binding.statusText.context, R.color.white))
                }
                2 -> {
                    binding.statusText.setOnClickListener(itemClickListener)
                    binding.statusText.background = ContextCompat.getDrawable(binding.statusText.context, R.drawable.bg_coupon_type2)
                    binding.statusText.setTextColor(ContextCompat.getColor(binding.statusText.context, R.color.coupon_type))
                }
                3 -> {
                    binding.statusText.setOnClickListener(itemClickListener)
                    binding.statusText.background = ContextCompat.getDrawable(binding.statusText.context, R.drawable.bg_coupon_type0)
                    binding.statusText.setTextColor(ContextCompat.getColor(binding.statusText.context, R.color.coupon_type0))
                }
                4 -> {
                    binding.statusText.setOnClickListener(itemClickListener)
                    binding.statusText.background = ContextCompat.getDrawable(binding.statusText.context, R.drawable.bg_coupon_type4)
                    binding.statusText.setTextColor(ContextCompat.getColor(binding.statusText.context, R.color.white))
                }
                5 -> {
                    binding.statusText.setOnClickListener(itemClickListener)
                    binding.statusText.background = ContextCompat.getDrawable(binding.statusText.context, R.drawable.bg_coupon_type2)
                    binding.statusText.setTextColor(ContextCompat.getColor(binding.statusText.context, R.color.coupon_type))
                }
                6 -> {
                    binding.statusText.setOnClickListener(itemClickListener)
                    binding.statusText.background = ContextCompat.getDrawable(binding.statusText.context, R.drawable.bg_coupon_type0)
                    binding.statusText.setTextColor(ContextCompat.getColor(binding.statusText.context, R.color.coupon_type0))
                }
                // State 7 looks like states 3 and 6 but explicitly drops the listener, so a
                // recycled row that was bound earlier to a tappable state stops responding.
                7 -> {
                    binding.statusText.setOnClickListener(null)
                    binding.statusText.background = ContextCompat.getDrawable(binding.statusText.context, R.drawable.bg_coupon_type0)
                    binding.statusText.setTextColor(ContextCompat.getColor(binding.statusText.context, R.color.coupon_type0))
                }
                9 -> {
                    binding.statusText.setOnClickListener(itemClickListener)
                    binding.statusText.background = ContextCompat.getDrawable(binding.statusText.context, R.drawable.bg_coupon_type4)
                    binding.statusText.setTextColor(ContextCompat.getColor(binding.statusText.context, R.color.white))
                }
                else -> {
                    binding.statusText.setOnClickListener(null)
                    binding.statusText.background = ContextCompat.getDrawable(binding.statusText.context, R.drawable.bg_coupon_type0)
                    binding.statusText.setTextColor(ContextCompat.getColor(binding.statusText.context, R.color.coupon_type0))
                }
            }
        } else {
            // With enabled false, every row gets the same plain style regardless of
            // voucher_IsFreq.
            binding.statusText.background = ContextCompat.getDrawable(binding.statusText.context, R.drawable.bg_coupon_type0)
            binding.statusText.setTextColor(ContextCompat.getColor(binding.statusText.context, R.color.coupon_type0))
        }

        binding.statusText.text = vouchers[position].voucher_FreqName
        /**
         * itemClickListener reads this back to find the tapped voucher; it is rewritten on every
         * bind so recycled views point at their current row.
         */
        binding.statusText.tag = position
        /**
         * The details area is collapsed on every bind, whatever state a recycled view had.
         */
        binding.detailsLayout.visibility = View.GONE
        /**
         * Glide ties the request to the logo view, so loading into a recycled view replaces the
         * request from its earlier binding.
         */
        Glide.with(binding.logoImage).load(vouchers[position].voucher_Image).into(binding.logoImage)
        binding.valueText.text = vouchers[position].voucher_ShowTypeName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherViewHolder {
        val binding = MerchantVoucherItemBaseBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return VoucherViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return vouchers.size
    }

    /**
     * Shared by all status views; it is attached only for states 0 to 6 and 9 while enabled.
     */
    private val itemClickListener = View.OnClickListener {
        if (it != null) {
            val position = it.tag as Int
            // State 5 opens coupon info for this voucher. Every other state that reaches this
            // listener (0 to 4, 6 and 9) opens the merchant screen with false, 0 and the voucher's
            // store code.
            if (vouchers[position].voucher_IsFreq == 5) {
                val action =
                    CouponNavDirections.toCouponInfo(
                        vouchers[position].voucher_Code,
                        vouchers[position].voucher_UserVoucherCode
                    )
                it.findNavController().navigate(action)
            } else {
                val action =
                    CouponNavDirections.toMerchant(
                        false,
                        0,
                        vouchers[position].voucher_ECStoreCode
                    )
                it.findNavController().navigate(action)
            }
        }
    }
}
