/*
 * Binds each voucher in the given list to a row and sends taps either to the VoucherListener, to
 * the login screen, to a deep link or to the coupon-info screen. voucher_IsFreq drives both the
 * status style in onBindViewHolder and the action taken in handleItemClick and navigateVoucher.
 * The row position is stored in the status view's tag and read back by the shared click listener.
 * Logo taps and status taps follow separate rules. The list is only read and is never changed
 * here, so the owner must call notifyDataSetChanged after changing it.
 */
package app.merchant

import app.shop.adapter.VoucherListener
import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.auth.DeepLinkHelper
import com.bumptech.glide.Glide
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.model.response.MineCouponModel
import app.databinding.MerchantVoucherItemBaseBinding
import java.text.DecimalFormat

class VoucherAdapter(
    private var vouchers: List<MineCouponModel.VoucherInfo>,
    private var iVoucher: VoucherListener
) : RecyclerView.Adapter<VoucherAdapter.VoucherViewHolder>() {

    /**
     * Keeps the generic binding so that onBindViewHolder can cast it to
     * MerchantVoucherItemBaseBinding.
     */
    class VoucherViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun getBinding(): ViewDataBinding = binding
    }

    /**
     * One listener is shared by every row; the row comes from the clicked view's tag, not from a
     * captured position.
     */
    private val itemClickListener = View.OnClickListener { v ->
        iVoucher.let { l ->
            handleItemClick(l, v)
        }
    }

    /**
     * Logo taps open coupon info only for voucher_IsFreq 1, 2 or 5, passing voucher_Code and
     * voucher_UserVoucherCode; any other value marks the tapped view not clickable and returns.
     */
    private fun navigateVoucher(position: Int, v: View) {
        if (vouchers[position].voucher_IsFreq != 1 &&
            vouchers[position].voucher_IsFreq != 2 && vouchers[position].voucher_IsFreq != 5) {
            v.isClickable = false
            return
        }
        val action =
            NavigationMerchantDirections
                .actionToCouponInfo(vouchers[position].voucher_Code, vouchers[position].voucher_UserVoucherCode)
        v.findNavController().navigate(action)
    }

    /**
     * Status taps act only for voucher_IsFreq 1, 5 and 2; every other value does nothing.
     */
    private fun handleItemClick(
        iVoucher: VoucherListener,
        v: View?
    ) {
        v?.let {
            // Requires the tag set in onBindViewHolder; a view without an Int tag would fail this
            // cast.
            val position = v.tag as Int
            when (vouchers[position].voucher_IsFreq) {
                1 -> {
                    // Without a signed-in user the login screen is opened instead
                    if (MainActivity.userId.isEmpty()) {
                        DeepLinkHelper.openLoginCenter(v.context as Activity)
                    } else {
                        iVoucher.onVoucherClick(vouchers[position])
                    }
                }

                5 -> {
                    val action =
                        NavigationMerchantDirections
                            .actionToCouponInfo(vouchers[position].voucher_Code, vouchers[position].voucher_UserVoucherCode)
                    v.findNavController().navigate(action)
                }

                // With no URL, onVoucherIdSelected(0) makes the fragment switch tabs; otherwise
                // the URL is prefixed and handed to DeepLinkHelper.
                2 -> {
                    if (vouchers[position].voucher_URL.isNullOrEmpty()) {
                        iVoucher.onVoucherIdSelected(0)
                    } else {
                        DeepLinkHelper.handleDeepLink(
                            v,
                            "PeldaRel://|" + vouchers[position].voucher_URL
                        )
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VoucherViewHolder, position: Int) {
        val binding = holder.getBinding() as MerchantVoucherItemBaseBinding
        binding.expiryText.text = vouchers[position].voucher_Title
        binding.nameText.text = vouchers[position].voucher_ExtName
        // Keeps only the part before "T" of each date, so an on-date "D1T10" and an off-date
        // "D2T20" become "D1 - D2".
        val priceDate = vouchers[position].voucher_UsedOnDate.split("T")[0] + " - " +
                vouchers[position].voucher_UsedOffDate.split("T")[0]
        binding.priceText.text = priceDate
        // A type name "X" is shown as "-X-"; null gives empty text, so a recycled row does not
        // keep the old value.
        if (vouchers[position].voucher_UsedTypeName != null) {
            binding.dateText.text = "-" + vouchers[position].voucher_UsedTypeName + "-"
        } else {
            binding.dateText.text = ""
        }
        // Only the voucher whose code equals this constant gets the usage line; its limit text is
        // fixed, while the used count comes from voucher_IntParamA.
        if (vouchers[position].voucher_Code == 460124761464385) {
            binding.descText.visibility = View.VISIBLE
            val usedCount = vouchers[position].voucher_IntParamA
            binding.descText.text = "使用上限：475    已使用：$usedCount"
        } else {binding.descText.visibility = View.GONE}
        // Values 0, 4 and 9 share one style, 2 and 5 share another, and 3, 6 and 7 share a third;
        // a value with no branch, such as 8, keeps whatever style the recycled row had.
        when (vouchers[position].voucher_IsFreq) {
            0 -> {
                binding.statusText.background = ContextCompat.getDrawable(binding.statusText.context, R.drawable.bg_coupon_type4)
                binding.statusText.setTextColor(ContextCompat.getColor(binding.statusText.context, R.color.white))
            }
            1 -> {
                binding.statusText.background = ContextCompat.getDrawable(binding.statusText.context, R.drawable.bg_coupon_type1)
                binding.statusText.setTextColor( ContextCompat.getColor(binding.statusText.context, R.color.white))
            }
            2 -> {
                binding.statusText.background = ContextCompat.getDrawable(binding.statusText.context, R.drawable.bg_coupon_type2)
                binding.statusText.setTextColor(ContextCompat.getColor(binding.statusText.context, R.color.coupon_type))
            }
            3 -> {
                binding.statusText.background = ContextCompat.getDrawable(binding.statusText.context, R.drawable.bg_coupon_type0)
                binding.statusText.setTextColor(ContextCompat.getColor(binding.statusText.context, R.color.coupon_type0))
            }
            4 -> {
                binding.statusText.background = ContextCompat.getDrawable(binding.statusText.context, R.drawable.bg_coupon_type4)
                binding.statusText.setTextColor(ContextCompat.getColor(binding.statusText.context, R.color.white))
            }
            5 -> {
                binding.statusText.background = ContextCompat.getDrawable(binding.statusText.context, R.drawable.bg_coupon_type2)
                binding.statusText.setTextColor(ContextCompat.getColor(binding.statusText.context, R.color.coupon_type))
            }
            6 -> {
                binding.statusText.background = ContextCompat.getDrawable(binding.statusText.context, R.drawable.bg_coupon_type0)
                binding.statusText.setTextColor(ContextCompat.getColor(binding.statusText.context, R.color.coupon_type0))
            }
            7 -> {
                binding.statusText.background = ContextCompat.getDrawable(binding.statusText.context, R.drawable.bg_coupon_type0)
                binding.statusText.setTextColor(ContextCompat.getColor(binding.statusText.context, R.color.coupon_type0))
            }
            9 -> {
                binding.statusText.background = ContextCompat.getDrawable(binding.statusText.context, R.drawable.bg_coupon_type4)
                binding.statusText.setTextColor(ContextCompat.getColor(binding.statusText.context, R.color.white))
            }
        }

        // Only the listed show types set an image; any other value leaves the recycled row's image
        // in place.
        when (vouchers[position].voucher_ShowType) {
            1100 ->  binding.valueImage.setImageDrawable(
                binding.valueImage.context.getDrawable(
                    R.drawable.ic_area1100w))
            2000 -> binding.valueImage.setImageDrawable(
                binding.valueImage.context.getDrawable(
                    R.drawable.ic_area2000w))
            2100 -> binding.valueImage.setImageDrawable(
                binding.valueImage.context.getDrawable(
                    R.drawable.ic_area2100w))
            2200 -> binding.valueImage.setImageDrawable(
                binding.valueImage.context.getDrawable(
                    R.drawable.ic_area2200w))
            2300 -> binding.valueImage.setImageDrawable(
                binding.valueImage.context.getDrawable(
                    R.drawable.ic_area2300w))
            2400 -> binding.valueImage.setImageDrawable(
                binding.valueImage.context.getDrawable(
                    R.drawable.ic_area2400w))
            2500 -> binding.valueImage.setImageDrawable(
                binding.valueImage.context.getDrawable(
                    R.drawable.ic_area2500w))
        }

        // The position is captured at bind time and passed to navigateVoucher, which applies its
        // own voucher_IsFreq rule.
        binding.logoImage.setOnClickListener { v ->
            navigateVoucher(
                position,
                v
            )
        }
        binding.statusText.text = vouchers[position].voucher_FreqName
        // The points area is shown only for vouchers that deduct points, the same test
        // onVoucherClick uses before asking for confirmation.
        if (vouchers[position].voucher_DedPoint > 0) {
            binding.detailsLayout.visibility = View.VISIBLE
        } else {
            binding.detailsLayout.visibility = View.GONE
        }

        // Zero is formatted as "0" and 1500 as "1,500"; codeText is filled even when the area is
        // hidden.
        val formatter = DecimalFormat("#,###")
        val formattedNumber = formatter.format(vouchers[position].voucher_DedPoint.toDouble())
        binding.codeText.text = "" + formattedNumber
        // The click listener reads the item position from the tag
        binding.statusText.tag = position
        binding.statusText.setOnClickListener(itemClickListener)
        // Glide loads the voucher image into the logo view on its own schedule, so bind returns
        // before the image appears.
        Glide.with(binding.logoImage)
            .load(vouchers[position].voucher_Image)
            .into(binding.logoImage)

        binding.valueText.text = vouchers[position].voucher_ShowTypeName
    }

    /**
     * Each row inflates MerchantVoucherItemBaseBinding, the type that onBindViewHolder casts to.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherViewHolder {
        val view = MerchantVoucherItemBaseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VoucherViewHolder(view)
    }

    override fun getItemCount(): Int {
        return vouchers.size
    }
}
