/*
 * Shows the detail screen for one voucher. It reads two codes from the navigation arguments and
 * asks CouponInfoViewModel to load the voucher. Each time the view model's loading LiveData emits,
 * it redraws the text, the image, the store lists and both action buttons. The voucher_IsFreq
 * value sets the button style and what a tap does: open login, confirm a point redemption through
 * checkVoucher, follow the voucher URL or open the merchant screen, or open the QR detail screen.
 * After a check, voucherData emits and bindVoucherData restyles the buttons and shows a dialog.
 * The fields voucherUrl, ecStoreCode and qrCode are written by bindVoucherDetail and read later by
 * the click handlers, so they hold loaded values only after the first bind.
 */
package com.peldarel.afp.view.fragment.shopping.coupon

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.base.FontScaleFragment
import com.bumptech.glide.Glide
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.ViewIds
import com.peldarel.afp.model.response.MineCouponModel
import com.peldarel.afp.model.response.VoucherDataX
import app.coupon2.CouponDetailAdapter
import app.coupon2.CouponInfoFragmentArgs
import app.coupon2.CouponInfoFragmentDirections
import app.coupon2.CouponInfoViewModel
import app.coupon2.CouponStoreAdapter
import app.databinding.CouponDetailBinding
import app.auth.DeepLinkHelper
import app.shop.adapter.VoucherListener
import java.text.DecimalFormat

/**
 * Implements VoucherListener, and its own button handlers call onVoucherIdSelected and
 * onVoucherClick directly. Most private helpers take the fragment as an explicit parameter and
 * reach its state through it, but binding and viewModel are read from the enclosing instance.
 */
class CouponInfoFragment : FontScaleFragment(), VoucherListener {

    /**
     * The user voucher code from the arguments. A nonzero value selects the load with type 5 and
     * hides the share bar. navigateToUserQrCode passes it as the second argument to the QR detail
     * action.
     */
    private var storeCode: Long = 0L
    /**
     * Stays empty until bindVoucherDetail stores the user voucher's QR code. navigateToQrCode and
     * navigateToQrCodeTap read it through getQrCode.
     */
    private var qrCode: String = ""
    /**
     * Written only when the loaded voucher carries a non-null voucher_URL and never set back to
     * null, so a URL from an earlier bind survives later binds. The case 2 handlers use a null or
     * empty value to choose the merchant screen over the deep link.
     */
    private var voucherUrl: String? = null
    private var ecStoreCode : Long = 0L
    /**
     * True while the full store list (couponAddress2Recycler) is shown. toggleExpanded flips it,
     * and bindVoucherDetail resets it to false whenever the list has four or more stores.
     */
    private var expanded: Boolean = false
    /**
     * The voucher code from the arguments. It is the load key when storeCode is zero, and it is
     * the first argument of every QR detail navigation.
     */
    private var couponId = 0L
    private val viewModel by viewModels<CouponInfoViewModel>()
    private lateinit var binding: CouponDetailBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without arguments both codes stay 0, so the else branch below runs and loads with
        // couponId 0.
        arguments?.let {
            val args = CouponInfoFragmentArgs.fromBundle(it)
            couponId = args.voucherCode
            storeCode = args.userVoucherCode
            "$couponId,$storeCode"
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coupon_info, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.backIcon.setOnClickListener { onBackClick(this, it) }

        // The branch is chosen only by whether the user voucher code is nonzero. For example,
        // voucherCode 12 with userVoucherCode 0 calls loadVoucherInfo(12, 4) and shows the share
        // bar. userVoucherCode 30 calls loadVoucherInfo(30, 5) and hides it, whatever the voucher
        // code is.
        if(storeCode != 0L){
            viewModel.loadVoucherInfo(storeCode, 5)
            // selectPage receives VISIBLE before a request starts and GONE in showMessage,
            // bindVoucherData and onResume.
            selectPage(View.VISIBLE)
            binding.couponBottomLayout.visibility = View.GONE
        } else {
            viewModel.loadVoucherInfo(couponId, 4)
            selectPage(View.VISIBLE)
            binding.couponBottomLayout.visibility = View.VISIBLE
        }

        // Every emission of loading rebinds the whole screen, whatever its Boolean value.
        // bindVoucherDetail reads voucherInfo, userVoucher and storeList straight from the view model,
        // so those must be set before loading emits.
        viewModel.loading.observe(viewLifecycleOwner) { bindVoucherDetail(this, it) }

        // Each error emission calls selectPage(View.GONE). An alert appears only for a non-null
        // message.
        viewModel.errorMessage.observe(viewLifecycleOwner) { showMessage(this, it) }

        // The arrow is visible only when there are four or more stores, so the toggle is reachable
        // only in that case.
        binding.arrowIcon.setOnClickListener { toggleExpanded(this, it) }

        // Tapping the share bar shares the loaded voucher. Nothing happens while voucherInfo is
        // still null.
        binding.couponBottomLayout.setOnClickListener { shareVoucher(this, it) }

        return binding.root
    }

    /**
     * These accessors are how the helper methods reach the private fields through their fragment
     * parameter. They hold no logic beyond a plain read or write.
     */
    fun getQrCode() = qrCode

    fun getStoreCode() = storeCode

    fun getCouponId() = couponId

    fun setStoreCode(value: Long) { storeCode = value }

    fun setQrCode(value: String) { qrCode = value }

    fun setCouponId(value: Long) { couponId = value }

    fun isExpanded() = expanded

    fun setExpanded(value: Boolean) { expanded = value }

    /**
     * Leaves this screen by popping the navigation back stack. The view argument only matches the
     * listener's signature.
     */
    private fun onBackClick(fragment: CouponInfoFragment, it: View?) {
        fragment.findNavController().popBackStack()
    }

    /**
     * Rebinds the whole screen from the view model's current voucherInfo, userVoucher and
     * storeList. It does not use the Boolean argument's value. The fields the click handlers read
     * (voucherUrl, ecStoreCode, qrCode) are stored first. The visible fields follow, then the
     * button style and listeners for voucher_IsFreq, and last the choice of which button container
     * is visible.
     */
    private fun bindVoucherDetail(fragment: CouponInfoFragment, it: Boolean?) {
        // Only a non-null URL overwrites voucherUrl, so an absent URL keeps whatever value an
        // earlier bind stored.
        if(viewModel.voucherInfo.value?.voucher_URL != null) {
            fragment.voucherUrl = viewModel.voucherInfo.value?.voucher_URL.toString()
        }
        // Requires voucherInfo and its store code to be loaded; the non-null assertion throws
        // otherwise. ecStoreCode is the fallback target when a voucher has no URL.
        fragment.ecStoreCode = viewModel.voucherInfo.value?.voucher_ECStoreCode!!

        "${fragment.voucherUrl},${fragment.ecStoreCode}"

        // toString on a null value stores the text "null", so qrCode is never empty even when
        // userVoucher has no QR code.
        fragment.setQrCode(viewModel.userVoucher.value?.userVoucher_QRCode.toString())


        // The image view becomes visible only when voucher_Image is non-null. Otherwise its
        // visibility stays as it was.
        viewModel.voucherInfo.value?.voucher_Image?.let {
            binding.voucherImage.visibility = View.VISIBLE
            Glide.with(binding.voucherImage)
                    .load(it)
                    .into(binding.voucherImage)
        }

        binding.couponTitleText.text = viewModel.voucherInfo. value?.voucher_Title
        binding.couponTitle2Text.text = viewModel.voucherInfo. value?.voucher_ExtName

        // voucher_ShowType picks the area icon. Any other value, null included, leaves the
        // drawable already in minusImage unchanged.
        when (viewModel.voucherInfo. value?.voucher_ShowType) {
            2000 -> binding.minusImage.setImageDrawable(binding.minusImage.context.getDrawable(R.drawable.ic_area2000))
            2100 -> binding.minusImage.setImageDrawable(binding.minusImage.context.getDrawable(R.drawable.ic_area2100))
            2200 -> binding.minusImage.setImageDrawable(binding.minusImage.context.getDrawable(R.drawable.ic_area2200))
            2300 -> binding.minusImage.setImageDrawable(binding.minusImage.context.getDrawable(R.drawable.ic_area2300))
            2400 -> binding.minusImage.setImageDrawable(binding.minusImage.context.getDrawable(R.drawable.ic_area2400))
            2500 -> binding.minusImage.setImageDrawable(binding.minusImage.context.getDrawable(R.drawable.ic_area2500))
            1100 -> binding.minusImage.setImageDrawable(binding.minusImage.context.getDrawable(R.drawable.ic_area1100))
            else -> {
            }
        }

        binding.noticeContentText.text = viewModel.voucherInfo. value?.voucher_ShowTypeName
        binding.couponContentText.text = viewModel.voucherInfo. value?.voucher_Content

        // Each date keeps only the text before its first "T", which drops a time part if one is
        // present. A null date goes through toString, so the range then shows the word null on
        // that side of " ~ ".
        val startDate = viewModel.voucherInfo. value?.voucher_UsedOnDate?.split("T")?.get(0)
        val endDate = viewModel.voucherInfo. value?.voucher_UsedOffDate?.split("T")?.get(0)
        binding.couponDateText.text = buildString {
            append(startDate.toString())
            append(" ~ ")
            append(endDate.toString())
        }
        binding.couponNoteText.text = viewModel.voucherInfo. value?.voucher_Note

        // Both adapters wrap the same storeList. New adapters are created on every bind, so each
        // rebind shows the list as it is at that moment.
        binding.couponAddressRecycler.adapter = CouponDetailAdapter(viewModel.storeList)
        binding.couponAddress2Recycler.adapter = CouponStoreAdapter(viewModel.storeList)
        binding.couponAddressRecycler.adapter?.notifyDataSetChanged()
        binding.couponAddress2Recycler.adapter?.notifyDataSetChanged()

        // A null or empty list hides the expand area and the divider. A non-empty list shows the
        // expand area but leaves the divider's visibility as it was.
        if (viewModel.storeList.isNullOrEmpty()){
            binding.spreadView.visibility = View.GONE
            binding.storeDivider.visibility = View.GONE
        } else {
            binding.spreadView.visibility = View.VISIBLE
            // With fewer than four stores there is no arrow and only the short list shows. For
            // example, 3 stores hide the arrow. 4 stores show the arrow pointing down, with the
            // short list visible and the full list hidden.
            if(viewModel.storeList!!.size<4){
                binding.arrowIcon.visibility = View.GONE
                binding.couponAddressRecycler.visibility = View.VISIBLE
                binding.couponAddress2Recycler.visibility = View.GONE
            }else{
                binding.arrowIcon.visibility = View.VISIBLE
                binding.arrowIcon.setImageDrawable(binding.arrowIcon.context.getDrawable(R.drawable.arrow_down_orange))
                // Resetting the flag keeps it in step with the down arrow just set, so the next
                // arrow tap expands.
                fragment.setExpanded(false)
                binding.couponAddressRecycler.visibility = View.VISIBLE
                binding.couponAddress2Recycler.visibility = View.GONE
            }
        }

        // "#,###" groups thousands with commas and drops fractions. For example, 12500 points
        // become "12,500".
        val decimalFormat = DecimalFormat("#,###")
        val String = decimalFormat.format(viewModel.voucherInfo.value?.voucher_DedPoint?.toDouble())
        binding.couponPointText.text = String

        // voucher_IsFreq sets both buttons' style and tap behaviour. Values 0, 3, 4, 6, 7 and 9
        // only make a tapped button unclickable. Any value without a branch, null included, keeps
        // the background, colour and listeners from the earlier bind.
        when (viewModel.voucherInfo. value?.voucher_IsFreq) {
            0 -> {
                binding.useCouponButton.background = ContextCompat.getDrawable(binding.useCouponButton.context, R.drawable.bg_coupon_type4)
                binding.useCouponButton.setTextColor(ContextCompat.getColor(binding.useCouponButton.context, R.color.white))

                binding.useCouponFreeButton.background = ContextCompat.getDrawable(binding.useCouponFreeButton.context, R.drawable.bg_coupon_type4)
                binding.useCouponFreeButton.setTextColor(ContextCompat.getColor(binding.useCouponFreeButton.context, R.color.white))

                // The first tap clears isClickable, so that button stops responding. A later bind
                // that calls setOnClickListener makes it clickable again.
                binding.useCouponButton.setOnClickListener { it.isClickable = false }
                binding.useCouponFreeButton.setOnClickListener { it.isClickable = false }
            }
            1 -> {
                binding.useCouponButton.background = ContextCompat.getDrawable(binding.useCouponButton.context, R.drawable.bg_coupon_type1)
                binding.useCouponButton.setTextColor(ContextCompat.getColor(binding.useCouponButton.context, R.color.white))

                binding.useCouponFreeButton.background = ContextCompat.getDrawable(binding.useCouponFreeButton.context, R.drawable.bg_coupon_type1)
                binding.useCouponFreeButton.setTextColor(ContextCompat.getColor(binding.useCouponFreeButton.context, R.color.white))

                // Case 1 needs a signed-in user. An empty MainActivity.userId opens login instead
                // of redeeming, and otherwise onVoucherClick decides between a confirmation dialog
                // and a direct check.
                binding.useCouponButton.setOnClickListener{ it ->
                    if(MainActivity.userId.isEmpty()){
                        // The cast relies on the fragment's context being its host Activity.
                        DeepLinkHelper.openLoginCenter(fragment.context as Activity)
                    }else{
                        // voucherInfo was non-null when this listener was bound, and the assertion
                        // relies on it still being set at tap time.
                        val voucherInfo = viewModel.voucherInfo.value!! // Retrieve voucherInfo from ViewModel
                        onVoucherClick(voucherInfo)
                    }
                }

                binding.useCouponFreeButton.setOnClickListener{ it : View ->
                    if(MainActivity.userId.isEmpty()){
                        DeepLinkHelper.openLoginCenter(fragment.context as Activity)
                    }else{
                        val voucherInfo = viewModel.voucherInfo.value!! // Retrieve voucherInfo from ViewModel
                        onVoucherClick(voucherInfo)
                    }
                }
            }
            2 -> {
                binding.useCouponButton.background = ContextCompat.getDrawable(binding.useCouponButton.context, R.drawable.bg_coupon_type2)
                binding.useCouponButton.setTextColor(ContextCompat.getColor(binding.useCouponButton.context, R.color.coupon_type))

                binding.useCouponFreeButton.background = ContextCompat.getDrawable(binding.useCouponFreeButton.context, R.drawable.bg_coupon_type2)
                binding.useCouponFreeButton.setTextColor(ContextCompat.getColor(binding.useCouponFreeButton.context, R.color.coupon_type))

                // Case 2: with no stored URL the tap opens the merchant screen for ecStoreCode.
                // Otherwise it builds a deep link from a fixed prefix and the URL and hands it to
                // DeepLinkHelper.
                binding.useCouponButton.setOnClickListener{ it : View ->
                    if (fragment.voucherUrl.isNullOrEmpty()) {
                        fragment.onVoucherIdSelected(fragment.ecStoreCode)
                    } else {
                        val deepLinkUrl = "PeldaRel://|${fragment.voucherUrl}"

                        DeepLinkHelper.handleDeepLink(it, deepLinkUrl)
                    }
                }

                binding.useCouponFreeButton.setOnClickListener{ it : View->
                    if (fragment.voucherUrl.isNullOrEmpty()) {
                        fragment.onVoucherIdSelected(fragment.ecStoreCode)
                    } else {
                        val deepLinkUrl = "PeldaRel://|${fragment.voucherUrl}"

                        DeepLinkHelper.handleDeepLink(it, deepLinkUrl)
                    }
                }
            }
            3 -> {
                binding.useCouponButton.background = ContextCompat.getDrawable(binding.useCouponButton.context, R.drawable.bg_coupon_type0)
                binding.useCouponButton.setTextColor(ContextCompat.getColor(binding.useCouponButton.context, R.color.coupon_type0))

                binding.useCouponFreeButton.background = ContextCompat.getDrawable(binding.useCouponFreeButton.context, R.drawable.bg_coupon_type0)
                binding.useCouponFreeButton.setTextColor(ContextCompat.getColor(binding.useCouponFreeButton.context, R.color.coupon_type0))

                binding.useCouponButton.setOnClickListener{ it.isClickable = false }
                binding.useCouponFreeButton.setOnClickListener{ it.isClickable = false }
            }
            4 -> {
                binding.useCouponButton.background = ContextCompat.getDrawable(binding.useCouponButton.context, R.drawable.bg_coupon_type4)
                binding.useCouponButton.setTextColor(ContextCompat.getColor(binding.useCouponButton.context, R.color.white))

                binding.useCouponFreeButton.background = ContextCompat.getDrawable(binding.useCouponFreeButton.context, R.drawable.bg_coupon_type4)
                binding.useCouponFreeButton.setTextColor(ContextCompat.getColor(binding.useCouponFreeButton.context, R.color.white))

                binding.useCouponButton.setOnClickListener{ it.isClickable = false }
                binding.useCouponFreeButton.setOnClickListener{ it.isClickable = false }
            }
            5 -> {
                binding.useCouponButton.background = ContextCompat.getDrawable(binding.useCouponButton.context, R.drawable.bg_coupon_type2)
                binding.useCouponButton.setTextColor(ContextCompat.getColor(binding.useCouponButton.context, R.color.coupon_type))

                binding.useCouponFreeButton.background = ContextCompat.getDrawable(binding.useCouponFreeButton.context, R.drawable.bg_coupon_type2)
                binding.useCouponFreeButton.setTextColor(ContextCompat.getColor(binding.useCouponFreeButton.context, R.color.coupon_type))

                // Case 5: both buttons open the QR detail screen through userVoucher. They do
                // nothing while the user voucher or its QR code is null.
                binding.useCouponButton.setOnClickListener{ it : View ->
                    navigateToUserQrCode(fragment, it)
                }

                binding.useCouponFreeButton.setOnClickListener{ it : View ->
                    navigateToUserQrCodeTap(fragment, it)

                }
            }
            6 -> {
                binding.useCouponButton.background = ContextCompat.getDrawable(binding.useCouponButton.context, R.drawable.bg_coupon_type0)
                binding.useCouponButton.setTextColor(ContextCompat.getColor(binding.useCouponButton.context, R.color.coupon_type0))

                binding.useCouponFreeButton.background = ContextCompat.getDrawable(binding.useCouponFreeButton.context, R.drawable.bg_coupon_type0)
                binding.useCouponFreeButton.setTextColor(ContextCompat.getColor(binding.useCouponFreeButton.context, R.color.coupon_type0))

                binding.useCouponButton.setOnClickListener { it.isClickable = false }
                binding.useCouponFreeButton.setOnClickListener { it.isClickable = false }
            }
            7 -> {
                binding.useCouponButton.background = ContextCompat.getDrawable(binding.useCouponButton.context, R.drawable.bg_coupon_type0)
                binding.useCouponButton.setTextColor(ContextCompat.getColor(binding.useCouponButton.context, R.color.coupon_type0))

                binding.useCouponFreeButton.background = ContextCompat.getDrawable(binding.useCouponFreeButton.context, R.drawable.bg_coupon_type0)
                binding.useCouponFreeButton.setTextColor(ContextCompat.getColor(binding.useCouponFreeButton.context, R.color.coupon_type0))

                binding.useCouponButton.setOnClickListener { it.isClickable = false }
                binding.useCouponFreeButton.setOnClickListener { it.isClickable = false }
            }
            9 -> {
                binding.useCouponButton.background = ContextCompat.getDrawable(binding.useCouponButton.context, R.drawable.bg_coupon_type4)
                binding.useCouponButton.setTextColor(ContextCompat.getColor(binding.useCouponButton.context, R.color.white))

                binding.useCouponFreeButton.background = ContextCompat.getDrawable(binding.useCouponFreeButton.context, R.drawable.bg_coupon_type4)
                binding.useCouponFreeButton.setTextColor(ContextCompat.getColor(binding.useCouponFreeButton.context, R.color.white))

                binding.useCouponButton.setOnClickListener{ it.isClickable = false }
                binding.useCouponFreeButton.setOnClickListener{ it.isClickable = false }
            }
        }

        // Both buttons show the same label, and only one of their containers is visible at a time.
        binding.useCouponButton.text = viewModel.voucherInfo. value?.voucher_FreqName
        binding.useCouponFreeButton.text = viewModel.voucherInfo. value?.voucher_FreqName
        // The points button container shows only when the voucher costs points and voucher_IsFreq
        // is 1. For example, 0 points, or voucher_IsFreq 2, shows the free container. With
        // voucherInfo null, the second test is true, so the free container shows.
        if(viewModel.voucherInfo. value?.voucher_DedPoint == 0 || viewModel.voucherInfo. value?.voucher_IsFreq != 1){
            binding.couponBgButton.visibility = View.GONE
            binding.couponBgButtonFree.visibility = View.VISIBLE
        }else{
            binding.couponBgButton.visibility = View.VISIBLE
            binding.couponBgButtonFree.visibility = View.GONE
        }
    }

    /**
     * Has the same branching as the case 2 handlers in bindVoucherDetail. bindVoucherData binds it
     * to useCouponButton for voucher_IsFreq 2.
     */
    private fun onStoreLinkTap(fragment: CouponInfoFragment, it: View) {
        if (fragment.voucherUrl.isNullOrEmpty()) {
            fragment.onVoucherIdSelected(fragment.ecStoreCode)
        } else {
            val deepLinkUrl = "PeldaRel://|${fragment.voucherUrl}"

            DeepLinkHelper.handleDeepLink(it, deepLinkUrl)
        }
    }

    /**
     * Identical to onStoreLinkTap, and bound to useCouponFreeButton in the same case.
     */
    private fun onStoreLinkClick(fragment: CouponInfoFragment, it: View) {
        if (fragment.voucherUrl.isNullOrEmpty()) {
            fragment.onVoucherIdSelected(fragment.ecStoreCode)
        } else {
            val deepLinkUrl = "PeldaRel://|${fragment.voucherUrl}"

            DeepLinkHelper.handleDeepLink(it, deepLinkUrl)        }
    }

    /**
     * Uses the stored qrCode field and the user voucher code of the checked voucher.
     * navigateToUserQrCode instead reads userVoucher and storeCode.
     */
    private fun navigateToQrCode(fragment: CouponInfoFragment, it: VoucherDataX, it1: View) {
        val qrCode = fragment.getQrCode()
        // The second argument comes from the check result's voucher_UserVoucherCode, not from
        // storeCode.
        val action = CouponInfoFragmentDirections.toCouponInfoDetailAction(fragment.getCouponId(), it.voucher_UserVoucherCode, qrCode)
        Navigation.findNavController(it1).navigate(action)
    }

    /**
     * Same navigation as navigateToQrCode, and bound to the free button in bindVoucherData case 5.
     */
    private fun navigateToQrCodeTap(fragment: CouponInfoFragment, it: VoucherDataX, it1: View) {
        val qrCode = fragment.getQrCode()
        val action = CouponInfoFragmentDirections.toCouponInfoDetailAction(fragment.getCouponId(), it.voucher_UserVoucherCode, qrCode)
        Navigation.findNavController(it1).navigate(action)
    }

    /**
     * No navigation happens while userVoucher or its QR code is null.
     */
    private fun navigateToUserQrCode(fragment: CouponInfoFragment, it: View) {
        fragment.viewModel.userVoucher.value?.userVoucher_QRCode?.let { qrCode ->
            val action = CouponInfoFragmentDirections.toCouponInfoDetailAction(fragment.getCouponId(), fragment.getStoreCode(), qrCode)
            Navigation.findNavController(it).navigate(action)
        }
    }

    /**
     * Same navigation as navigateToUserQrCode, and bound to the free button in bindVoucherDetail
     * case 5.
     */
    private fun navigateToUserQrCodeTap(fragment: CouponInfoFragment, it: View) {
        fragment.viewModel.userVoucher.value?.userVoucher_QRCode?.let { qrCode ->
            val action = CouponInfoFragmentDirections.toCouponInfoDetailAction(fragment.getCouponId(), fragment.getStoreCode(), qrCode)
            Navigation.findNavController(it).navigate(action)
        }
    }

    /**
     * Calls selectPage(View.GONE) first, so the page state changes even when the message is null
     * and no alert is shown.
     */
    private fun showMessage(fragment: CouponInfoFragment, it: String?) {
        fragment.selectPage(View.GONE)
        it?.let {
            DeepLinkHelper.showAlert(fragment.activity, it, false)
        }
    }

    /**
     * The flag starts false. True flips it to false and shows the short list with a down arrow.
     * False flips it to true and shows the full list with an up arrow.
     */
    private fun toggleExpanded(fragment: CouponInfoFragment, it: View) {
        // Only the arrow drawable, the flag and the visibility of the two lists change. Both
        // adapters were already filled by bindVoucherDetail.
        if (fragment.isExpanded()) {
            binding.arrowIcon.setImageDrawable(binding.arrowIcon.context.getDrawable(R.drawable.arrow_down_orange))
            fragment.setExpanded(false)

            binding.couponAddressRecycler.visibility = View.VISIBLE
            binding.couponAddress2Recycler.visibility = View.GONE

        } else {
            binding.arrowIcon.setImageDrawable(binding.arrowIcon.context.getDrawable(R.drawable.arrow_up_orange))
            fragment.setExpanded(true)

            binding.couponAddressRecycler.visibility = View.GONE
            binding.couponAddress2Recycler.visibility = View.VISIBLE
        }
    }

    /**
     * Fills the share_store_content template with the voucher's extended name and the view model's
     * appShareUrl, then passes the text to DeepLinkHelper.shareText. It does nothing while
     * voucherInfo is null.
     */
    private fun shareVoucher(fragment: CouponInfoFragment, it: View?) {
        fragment.viewModel.voucherInfo.value?.let { voucherInfo ->
            val stringTemplate = fragment.getString(R.string.share_store_content)
            val shareText = String.format(
                stringTemplate,
                voucherInfo.voucher_ExtName,
                fragment.viewModel.appShareUrl
            )
            DeepLinkHelper.shareText(fragment.requireContext(), shareText)
        }
    }

    /**
     * Opens the merchant screen with the arguments false, 1 and the given store code. When the
     * view is already gone, no navigation happens.
     */
    override fun onVoucherIdSelected(storeCode: Long) {
        val action = CouponInfoFragmentDirections.toMerchantAction(false, 1, storeCode)
        view?.let { Navigation.findNavController(it).navigate(action) }
    }

    /**
     * A positive voucher_DedPoint asks for confirmation before the voucher check. For example,
     * 1500 points become "1,500" in the coupon_alert text, together with the voucher's extended
     * name. Zero or negative points skip the dialog and check at once.
     */
    override fun onVoucherClick(voucherInfo: MineCouponModel.VoucherInfo) {
        if(voucherInfo.voucher_DedPoint > 0) {
            val decimalFormat = DecimalFormat("#,###")
            val formattedPrice = decimalFormat.format(voucherInfo.voucher_DedPoint.toDouble())
            val message = getString(R.string.coupon_alert)
            val formattedAlertMessage = String.format(message, formattedPrice, voucherInfo.voucher_ExtName)

            val alert = AlertDialog.Builder(requireContext()).apply {
                // The dialog cannot be dismissed by back or outside taps, so the user must pick OK
                // or Cancel.
                setCancelable(false)
                setMessage(formattedAlertMessage)
                setPositiveButton(R.string.ok) { dialog, which ->
                    onRedeemConfirmed(this@CouponInfoFragment, voucherInfo, dialog, which)
                }

                // Cancel does not check the voucher. It opens the failure dialog built by
                // showRedeemFailure.
                setNegativeButton(R.string.cancel) { dialog, which ->
                    showRedeemFailure(this@CouponInfoFragment, dialog, which)
                }
            }.show()

            // The message view is looked up after show() because the dialog builds its content
            // only when shown. The text is then centred.
            val messageView = alert.findViewById(android.R.id.message) as TextView?
            messageView?.gravity = Gravity.CENTER
        } else {
            // Same steps as onRedeemConfirmed: set the page state, then ask the view model to
            // check this voucher code. The result arrives through voucherData.
            selectPage(View.VISIBLE)
            viewModel.checkVoucher(voucherInfo.voucher_Code)
        }
    }

    /**
     * Runs for the OK button of the confirmation dialog. The dialog and button index are not
     * consulted.
     */
    private fun onRedeemConfirmed(fragment: CouponInfoFragment, voucherInfo: MineCouponModel.VoucherInfo, dialog: DialogInterface?, which: Int) {
        fragment.selectPage(View.VISIBLE)
        fragment.viewModel.checkVoucher(voucherInfo.voucher_Code)
    }

    /**
     * Builds a non-cancelable dialog from layout_check_dialog with the failure icon and the
     * fail_redemption text. Its OK listener does nothing itself, and the dialog closes through its
     * default button behaviour.
     */
    private fun showRedeemFailure(fragment: CouponInfoFragment, dialog: DialogInterface?, which: Int) {
        val alert = AlertDialog.Builder(fragment.requireContext())
        val inflater = fragment.layoutInflater
        // Inflated with a null parent because the dialog supplies the container once setView
        // attaches it.
        val view = inflater.inflate(R.layout.layout_check_dialog, null)
        view.findViewById<ImageView>(ViewIds.checkDialogIcon).setImageDrawable(
            ContextCompat.getDrawable(
                fragment.binding.root.context, R.drawable.icon_failure
            )
        )
        view.findViewById<TextView>(ViewIds.checkDialogText).text =
            fragment.resources.getString(R.string.fail_redemption)

        alert.setCancelable(false)
        alert.setView(view)
        alert.setPositiveButton(R.string.ok, ::onFailureDialogOk)
        alert.create().show()
    }

    private fun onFailureDialogOk(dialog: DialogInterface, which: Int) {
    }

    /**
     * The voucherData observer, fed by checkVoucher results. Every emission first calls
     * selectPage(View.GONE). A null value, such as the reset done in onResume, changes nothing
     * else. Inside the observer the argument and voucherData.value are the same object, so the
     * non-null check covers the assertion below.
     */
    private fun bindVoucherData(fragment: CouponInfoFragment, it: VoucherDataX?) {
        fragment.selectPage(View.GONE)
        if (viewModel.voucherData.value != null) {
            // This switch has no case 1, so a checked voucher with voucher_IsFreq 1, or any other
            // value without a branch, keeps the listeners and style that bindVoucherDetail set.
            when (it!!.voucher_IsFreq) {
                0 -> {
                    binding.useCouponButton.background = ContextCompat.getDrawable(binding.useCouponButton.context, R.drawable.bg_coupon_type4)
                    binding.useCouponButton.setTextColor(ContextCompat.getColor(binding.useCouponButton.context, R.color.white))

                    binding.useCouponFreeButton.background = ContextCompat.getDrawable(binding.useCouponFreeButton.context, R.drawable.bg_coupon_type4)
                    binding.useCouponFreeButton.setTextColor(ContextCompat.getColor(binding.useCouponFreeButton.context, R.color.white))

                    binding.useCouponButton.setOnClickListener { view -> view.isClickable = false }
                    binding.useCouponFreeButton.setOnClickListener { view -> view.isClickable = false }
                }
                2 -> {
                    binding.useCouponButton.background = ContextCompat.getDrawable(binding.useCouponButton.context, R.drawable.bg_coupon_type2)
                    binding.useCouponButton.setTextColor(ContextCompat.getColor(binding.useCouponButton.context, R.color.coupon_type))

                    binding.useCouponFreeButton.background = ContextCompat.getDrawable(binding.useCouponFreeButton.context, R.drawable.bg_coupon_type2)
                    binding.useCouponFreeButton.setTextColor(ContextCompat.getColor(binding.useCouponFreeButton.context, R.color.coupon_type))

                    binding.useCouponButton.setOnClickListener { view -> onStoreLinkTap(fragment, view) }
                    binding.useCouponFreeButton.setOnClickListener { view -> onStoreLinkClick(fragment, view) }
                }
                3 -> {
                    binding.useCouponButton.background = ContextCompat.getDrawable(binding.useCouponButton.context, R.drawable.bg_coupon_type0)
                    binding.useCouponButton.setTextColor(ContextCompat.getColor(binding.useCouponButton.context, R.color.coupon_type0))

                    binding.useCouponFreeButton.background = ContextCompat.getDrawable(binding.useCouponFreeButton.context, R.drawable.bg_coupon_type0)
                    binding.useCouponFreeButton.setTextColor(ContextCompat.getColor(binding.useCouponFreeButton.context, R.color.coupon_type0))

                    binding.useCouponButton.setOnClickListener { view -> view.isClickable = false }
                    binding.useCouponFreeButton.setOnClickListener { view -> view.isClickable = false }
                }
                4 -> {
                    binding.useCouponButton.background = ContextCompat.getDrawable(binding.useCouponButton.context, R.drawable.bg_coupon_type4)
                    binding.useCouponButton.setTextColor(ContextCompat.getColor(binding.useCouponButton.context, R.color.white))

                    binding.useCouponFreeButton.background = ContextCompat.getDrawable(binding.useCouponFreeButton.context, R.drawable.bg_coupon_type4)
                    binding.useCouponFreeButton.setTextColor(ContextCompat.getColor(binding.useCouponFreeButton.context, R.color.white))

                    binding.useCouponButton.setOnClickListener { view -> view.isClickable = false }
                    binding.useCouponFreeButton.setOnClickListener { view -> view.isClickable = false }
                }
                5 -> {
                    binding.useCouponButton.background = ContextCompat.getDrawable(binding.useCouponButton.context, R.drawable.bg_coupon_type2)
                    binding.useCouponButton.setTextColor(ContextCompat.getColor(binding.useCouponButton.context, R.color.coupon_type))

                    binding.useCouponFreeButton.background = ContextCompat.getDrawable(binding.useCouponFreeButton.context, R.drawable.bg_coupon_type2)
                    binding.useCouponFreeButton.setTextColor(ContextCompat.getColor(binding.useCouponFreeButton.context, R.color.coupon_type))

                    // Unlike case 5 in bindVoucherDetail, these taps use the check result's user
                    // voucher code and the qrCode stored in the field.
                    binding.useCouponButton.setOnClickListener { view -> navigateToQrCode(fragment, it, view) }
                    binding.useCouponFreeButton.setOnClickListener { view -> navigateToQrCodeTap(fragment, it, view) }
                }
                6 -> {
                    binding.useCouponButton.background = ContextCompat.getDrawable(binding.useCouponButton.context, R.drawable.bg_coupon_type0)
                    binding.useCouponButton.setTextColor(ContextCompat.getColor(binding.useCouponButton.context, R.color.coupon_type0))

                    binding.useCouponFreeButton.background = ContextCompat.getDrawable(binding.useCouponFreeButton.context, R.drawable.bg_coupon_type0)
                    binding.useCouponFreeButton.setTextColor(ContextCompat.getColor(binding.useCouponFreeButton.context, R.color.coupon_type0))

                    binding.useCouponButton.setOnClickListener { view -> view.isClickable = false }
                    binding.useCouponFreeButton.setOnClickListener { view -> view.isClickable = false }
                }
                7 -> {
                    binding.useCouponButton.background = ContextCompat.getDrawable(binding.useCouponButton.context, R.drawable.bg_coupon_type0)
                    binding.useCouponButton.setTextColor(ContextCompat.getColor(binding.useCouponButton.context, R.color.coupon_type0))

                    binding.useCouponFreeButton.background = ContextCompat.getDrawable(binding.useCouponFreeButton.context, R.drawable.bg_coupon_type0)
                    binding.useCouponFreeButton.setTextColor(ContextCompat.getColor(binding.useCouponFreeButton.context, R.color.coupon_type0))

                    binding.useCouponButton.setOnClickListener { view -> view.isClickable = false }
                    binding.useCouponFreeButton.setOnClickListener { view -> view.isClickable = false }
                }
                9 -> {
                    binding.useCouponButton.background = ContextCompat.getDrawable(binding.useCouponButton.context, R.drawable.bg_coupon_type4)
                    binding.useCouponButton.setTextColor(ContextCompat.getColor(binding.useCouponButton.context, R.color.white))

                    binding.useCouponFreeButton.background = ContextCompat.getDrawable(binding.useCouponFreeButton.context, R.drawable.bg_coupon_type4)
                    binding.useCouponFreeButton.setTextColor(ContextCompat.getColor(binding.useCouponFreeButton.context, R.color.white))

                    binding.useCouponButton.setOnClickListener { view -> view.isClickable = false }
                    binding.useCouponFreeButton.setOnClickListener { view -> view.isClickable = false }
                }
            }

            binding.useCouponButton.text = viewModel.voucherData. value?.voucher_FreqName
            binding.useCouponFreeButton.text = viewModel.voucherData. value?.voucher_FreqName
            // After a check the free container is shown whatever the point cost. A later loading
            // emission can switch it back.
            binding.couponBgButton.visibility = View.GONE
            binding.couponBgButtonFree.visibility = View.VISIBLE

            // Shows layout_check_dialog as inflated, without the icon and text that
            // showRedeemFailure sets. The OK listener does nothing itself.
            val alert = AlertDialog.Builder(fragment.requireContext())
            alert.setCancelable(false)
            alert.setView(R.layout.layout_check_dialog)
            alert.setPositiveButton(R.string.ok, ::onCheckDialogOk)
            alert.create().show()
        }
    }

    private fun onCheckDialogOk(dialog: DialogInterface, which: Int) {

    }

    /**
     * The value is cleared before observing because observe delivers the current value at once.
     * Without the clear, returning to this screen would replay the last check result and show its
     * dialog again. Removing observers first keeps one observer per resume, since
     * viewLifecycleOwner outlives a pause and resume.
     */
    override fun onResume() {
        super.onResume()
        selectPage(View.GONE)
        viewModel.voucherData.removeObservers(viewLifecycleOwner)
        viewModel.voucherData.value = null
        viewModel.voucherData.observe(viewLifecycleOwner) { bindVoucherData(this, it) }
    }

    /**
     * Hides the host's bottom navigation while this screen is started, and only when the host is
     * MainActivity.
     */
    override fun onStart() {
        super.onStart()
        if (activity is MainActivity) {
            (activity as MainActivity).setBottomNavVisibilityOnUiThread(View.GONE)
        }
    }

    override fun onStop() {
        super.onStop()
    }
}
