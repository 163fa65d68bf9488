/*
 * Fills merchant voucher cards from VoucherInfo entries and routes taps on them. onBindViewHolder
 * sets the texts, dates, point cost, images and a status badge styled by voucher_IsFreq. It then
 * stores the row position in the status view's tag, so one shared clickListener can find the
 * voucher. Status taps go to onFreqButtonClick, which opens login, calls the VoucherListener,
 * follows a deep link or navigates to details. Logo taps go to onVoucherDetailClick.
 */
package app.coupon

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
import app.databinding.MerchantVoucherItemBaseBinding
import app.shop.adapter.VoucherListener
import com.bumptech.glide.Glide
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.model.response.MineCouponModel
import java.text.DecimalFormat

class VoucherAdapter(
	private var vouchers: List<MineCouponModel.VoucherInfo>,
	private var voucherListener: VoucherListener
) :
	RecyclerView.Adapter<VoucherAdapter.VoucherViewHolder>() {
	class VoucherViewHolder(val binding: ViewDataBinding) :
		RecyclerView.ViewHolder(binding.root)

	override fun onCreateViewHolder(viewGroup: ViewGroup, typeView: Int): VoucherViewHolder {
		val binding = MerchantVoucherItemBaseBinding.inflate(
			LayoutInflater.from(viewGroup.context),
			viewGroup, false
		)
		return VoucherViewHolder(binding)
	}

	/**
	 * One listener serves every row; it reads the Int tag written in onBindViewHolder to know
	 * which voucher was tapped.
	 */
	private val clickListener = View.OnClickListener { v -> onFreqButtonClick(v) }

	/**
	 * Only voucher_IsFreq 1, 2 and 5 act; any other value does nothing. Value 1 requires a
	 * non-empty MainActivity.userId before calling onVoucherClick.
	 */
	private fun onFreqButtonClick(view: View?) {
		view?.let {
			val position = it.tag as Int
			if (vouchers[position].voucher_IsFreq == 1) {
				// Not logged in: open the login screen first.
				if (MainActivity.userId == "") {
					DeepLinkHelper.openLoginCenter(it.context as Activity)
				} else {
					voucherListener.onVoucherClick(vouchers[position])


				}
			} else if (vouchers[position].voucher_IsFreq == 2) {

				// With a null or empty URL the store code goes to the listener. Otherwise the URL
				// is appended to a fixed scheme prefix and handed to DeepLinkHelper with the
				// tapped view.
				if (vouchers[position].voucher_URL.isNullOrEmpty()) {
					voucherListener.onVoucherIdSelected(vouchers[position].voucher_ECStoreCode)
				} else {
					val deepLink = "PeldaRel://|" + vouchers[position].voucher_URL
					DeepLinkHelper.handleDeepLink(it, deepLink)
				}
			} else if (vouchers[position].voucher_IsFreq == 5) {
				// Both the voucher code and the user's voucher code are passed to the details
				// destination.
				val action = FindCouponFragmentDirections.actionToCouponInfo(
					vouchers[position].voucher_Code,
					vouchers[position].voucher_UserVoucherCode

				)
				Navigation.findNavController(it).navigate(action)
			}
		}
	}

	/**
	 * The same three voucher_IsFreq values as the status handler open details. Any other value
	 * clears isClickable on the tapped view.
	 */
	private fun onVoucherDetailClick(position: Int, view: View) {
		if (vouchers[position].voucher_IsFreq == 1 || vouchers[position].voucher_IsFreq == 2 || vouchers[position].voucher_IsFreq == 5 ) {
			val action = FindCouponFragmentDirections.actionToCouponInfo(
				vouchers[position].voucher_Code,
				vouchers[position].voucher_UserVoucherCode

			)
			Navigation.findNavController(view).navigate(action)
		} else {
			view.isClickable = false
		}
	}

	@SuppressLint("SetTextI18n")
	override fun onBindViewHolder(holder: VoucherViewHolder, position: Int) {
		var binding = holder.binding as MerchantVoucherItemBaseBinding
		binding.expiryText.text = vouchers[position].voucher_Title
		binding.nameText.text = vouchers[position].voucher_ExtName
		binding.dateText.text = "-" + vouchers[position].voucher_UsedTypeName + "-"
		// Keeps only the text before the first "T", so "abcTdef" gives "abc". A value without "T"
		// is kept whole.
		val startDate = vouchers[position].voucher_UsedOnDate.split("T").toTypedArray()[0]
		val endDate = vouchers[position].voucher_UsedOffDate.split("T").toTypedArray()[0]
		binding.priceText.text = "$startDate - $endDate"
		// Only the listed voucher_ShowType values set an image here.
		when (vouchers[position].voucher_ShowType) {
			1100 -> binding.valueImage.setImageDrawable(binding.valueImage.context.getDrawable(R.drawable.ic_area1100w))
			2000 -> binding.valueImage.setImageDrawable(binding.valueImage.context.getDrawable(R.drawable.ic_area2000w))
			2100 -> binding.valueImage.setImageDrawable(binding.valueImage.context.getDrawable(R.drawable.ic_area2100w))
			2200 -> binding.valueImage.setImageDrawable(binding.valueImage.context.getDrawable(R.drawable.ic_area2200w))
			2300 -> binding.valueImage.setImageDrawable(binding.valueImage.context.getDrawable(R.drawable.ic_area2300w))
			2400 -> binding.valueImage.setImageDrawable(binding.valueImage.context.getDrawable(R.drawable.ic_area2400w))
			2500 -> binding.valueImage.setImageDrawable(binding.valueImage.context.getDrawable(R.drawable.ic_area2500w))
		}
		// The lambda captures the bound position, while the status view reads its position from
		// the tag.
		binding.logoImage.setOnClickListener{ v -> onVoucherDetailClick(position, v)}

		// 0, 4 and 9 share bg_coupon_type4 with white text. 2 and 5 share bg_coupon_type2 with
		// coupon_type text. 3, 6 and 7 share bg_coupon_type0. Other values set no style.
		when(vouchers[position].voucher_IsFreq){
			0->{
				binding.statusText.background = ContextCompat.getDrawable(
					binding.statusText.context,
					R.drawable.bg_coupon_type4
				)
				binding.statusText.setTextColor(ContextCompat.getColor(binding.statusText.context, R.color.white))
			}
			1->{
				binding.statusText.background = ContextCompat.getDrawable(
					binding.statusText.context,
					R.drawable.bg_coupon_type1
				)
				binding.statusText.setTextColor(ContextCompat.getColor(binding.statusText.context, R.color.white))
			}
			2->{
				binding.statusText.background = ContextCompat.getDrawable(
					binding.statusText.context,
					R.drawable.bg_coupon_type2
				)
				binding.statusText.setTextColor(ContextCompat.getColor(binding.statusText.context, R.color.coupon_type))
			}
			3->{
				binding.statusText.background = ContextCompat.getDrawable(
					binding.statusText.context,
					R.drawable.bg_coupon_type0
				)
				binding.statusText.setTextColor(ContextCompat.getColor(binding.statusText.context, R.color.coupon_type0))
			}
			4->{
				binding.statusText.background = ContextCompat.getDrawable(
					binding.statusText.context,
					R.drawable.bg_coupon_type4
				)
				binding.statusText.setTextColor(ContextCompat.getColor(binding.statusText.context, R.color.white))
			}
			5->{
				binding.statusText.background = ContextCompat.getDrawable(
					binding.statusText.context,
					R.drawable.bg_coupon_type2
				)
				binding.statusText.setTextColor(ContextCompat.getColor(binding.statusText.context, R.color.coupon_type))
			}
			6->{
				binding.statusText.background = ContextCompat.getDrawable(
					binding.statusText.context,
					R.drawable.bg_coupon_type0
				)
				binding.statusText.setTextColor(ContextCompat.getColor(binding.statusText.context, R.color.coupon_type0))
			}
			7->{
				binding.statusText.background = ContextCompat.getDrawable(
					binding.statusText.context,
					R.drawable.bg_coupon_type0
				)
				binding.statusText.setTextColor(ContextCompat.getColor(binding.statusText.context, R.color.coupon_type0))
			}
			9->{
				binding.statusText.background = ContextCompat.getDrawable(
					binding.statusText.context,
					R.drawable.bg_coupon_type4
				)
				binding.statusText.setTextColor(ContextCompat.getColor(binding.statusText.context, R.color.white))
			}
		}
		binding.statusText.text = vouchers[position].voucher_FreqName
		binding.statusText.tag = position
		binding.statusText.setOnClickListener(clickListener)

		// The layout shows only for a positive voucher_DedPoint, though codeText below is filled
		// either way.
		if (vouchers[position].voucher_DedPoint > 0){
			binding.detailsLayout.visibility = View.VISIBLE
		} else {
			binding.detailsLayout.visibility = View.GONE
		}
		// The pattern groups digits by three, so 12345 becomes "12,345" using the default locale's
		// separator.
		binding.codeText.text = "" + DecimalFormat("#,###").format(vouchers[position].voucher_DedPoint.toDouble())
		Glide.with(binding.logoImage).load(vouchers[position].voucher_Image).into(binding.logoImage)
		binding.valueText.text = vouchers[position].voucher_ShowTypeName

	}

	override fun getItemCount(): Int {
		return vouchers.size
	}


}
