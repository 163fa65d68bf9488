/*
 * Shows the vouchers of a store reached by scanning a QR code, and lets the user redeem them.
 * onCreateView reads qrCode from the navigation arguments, asks ScannerCouponViewModel to fetch
 * the store's coupon info, and binds two VoucherAdapter lists to the view model's lists. Observers
 * on couponLoaded, voucherData, checkListLoaded and errorMessage then set visibility, refresh the
 * adapters and show dialogs. Voucher taps arrive through VoucherListener; point vouchers need a
 * confirmation before checkOneVoucher runs. defaultTab, showFreeVouchers and restoring are written
 * by clicks, observers and onPause, and the next onCreateView reads them to choose which list to
 * bind again.
 */
package com.peldarel.afp.view.fragment.coupon.storeCoupon

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.ViewIds
import com.peldarel.afp.model.response.MineCouponModel
import com.peldarel.afp.model.response.VoucherDataX
import app.auth.DeepLinkHelper
import app.base.FontScaleFragment
import app.databinding.AdviceBinding
import app.login.LoginViewModel
import app.navigation.args.CouponNavigationDirections
import app.navigation.args.ScannerCouponFragmentArgs
import app.navigation.args.ScannerCouponViewModel
import app.navigation.args.VoucherAdapter
import app.shop.adapter.VoucherListener
import java.text.DecimalFormat

/**
 * Passed to every VoucherAdapter it creates as the VoucherListener, so taps in both lists come
 * back to onVoucherClick and onVoucherIdSelected.
 */
class ScannerCouponFragment : FontScaleFragment(), VoucherListener {
    private val couponViewModel: ScannerCouponViewModel by viewModels()
    private lateinit var binding: AdviceBinding
    private val loginViewModel: LoginViewModel by viewModels()
    /**
     * Replaced from the navigation arguments on every onCreateView. When it is null, the coupon
     * fetch is skipped, both on creation and on a bgImage tap.
     */
    var qrCode: String? = ""
    /**
     * Set to true while the first fetched free and point lists are shown. It turns false after a
     * redemption result or a check-list request, and onPause reads it to decide whether the next
     * view must be restored.
     */
    var defaultTab = true
    /**
     * Set in onPause and cleared in onDestroyView only when the fragment is being removed. When it
     * is true, onCreateView binds the lists the view model already holds and fetches nothing.
     */
    private var restoring = false
    /**
     * Read only while restoring. True binds freeVouchers to the upper list, and false binds
     * checkListVouchers.
     */
    var showFreeVouchers = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Arguments are read again on each view creation, so qrCode always follows the current
        // navigation arguments.
        arguments?.let {
            val args = ScannerCouponFragmentArgs.fromBundle(it)
            qrCode = args.qrCode
        }
        // The bottom navigation is hidden here and again in onResume, so it stays hidden after the
        // user returns from another screen.
        if(activity is MainActivity){
            (activity as MainActivity).setBottomNavVisibilityOnUiThread(View.GONE)
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scanner_coupon, container, false)

        // Lets LiveData used by the layout bindings follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        // First creation fetches and binds the free and point lists. When the view is rebuilt, for
        // example after going to the merchant screen and back with defaultTab false and
        // showFreeVouchers false, checkListVouchers is bound again without a new fetch.
        if(!restoring){
            qrCode?.let { couponViewModel.fetchCouponInfo(it) }
            binding.adviceRecyclerView.adapter = VoucherAdapter(couponViewModel.freeVouchers, this)
            binding.tabRecyclerView.adapter = VoucherAdapter(couponViewModel.pointVouchers, this)
            binding.adviceRecyclerView.adapter?.notifyDataSetChanged()
            binding.tabRecyclerView.adapter?.notifyDataSetChanged()
        }else{
            if(showFreeVouchers){
                binding.adviceRecyclerView.adapter = VoucherAdapter(couponViewModel.freeVouchers, this)
                binding.tabRecyclerView.adapter = VoucherAdapter(couponViewModel.pointVouchers, this)
                binding.adviceRecyclerView.adapter?.notifyDataSetChanged()
                binding.tabRecyclerView.adapter?.notifyDataSetChanged()
            }else{
                binding.adviceRecyclerView.adapter = VoucherAdapter(couponViewModel.checkListVouchers, this)
                binding.tabRecyclerView.adapter = VoucherAdapter(couponViewModel.pointVouchers, this)
                binding.adviceRecyclerView.adapter?.notifyDataSetChanged()
                binding.tabRecyclerView.adapter?.notifyDataSetChanged()
            }
        }

        // Navigation to the scanner waits 500 ms. The destination is checked both before posting
        // and inside the delayed block, and isAdded stops findNavController from being called on a
        // fragment detached during the delay.
        binding.topImage.setOnClickListener {
            val navController = Navigation.findNavController(it)
            val currentDestination = navController.currentDestination
            if (currentDestination?.id == R.id.navigation_scannerCoupon) {
                Handler().postDelayed({
                    if (isAdded && findNavController().currentDestination?.id == R.id.navigation_scannerCoupon) {
                        val action = CouponNavigationDirections.actionNavigationScannerCouponToNavigationScanner("", "")
                        findNavController().navigate(action)
                    }
                }, 500)
            }
        }

        // Fetches again and returns the screen to its default state: free and point lists are
        // bound and both flags are reset, so onPause will not mark the view for restoring.
        binding.bgImage.setOnClickListener {
            qrCode?.let { it1 -> couponViewModel.fetchCouponInfo(it1) }
            binding.adviceRecyclerView.adapter = VoucherAdapter(couponViewModel.freeVouchers, this)
            binding.tabRecyclerView.adapter = VoucherAdapter(couponViewModel.pointVouchers, this)
            defaultTab = true
            showFreeVouchers = false
        }

        // The emitted value is not used. Logo, name, type and both lists are read straight from
        // the view model each time it emits.
        couponViewModel.couponLoaded.observe(viewLifecycleOwner) { loaded ->

            // logo
            if(couponViewModel.ecStore?.ECStore_Logo.isNullOrEmpty()){
                binding.vendorImage.visibility = View.GONE
            }else{
                Glide.with(binding.vendorImage.context)
                    .load(couponViewModel.ecStore?.ECStore_Logo)
                    .into(binding.vendorImage)
            }
            // store name
            binding.subtitleTv.text = couponViewModel.ecStore?.ECStore_ShowName
            // store type
            binding.distanceTv.text = couponViewModel.ecStore?.ECStore_TypeName
            // free vouchers
            if(couponViewModel.freeVouchers.isNullOrEmpty()){
                // The divider between the lists is hidden when either list is empty and shown
                // again below when both have vouchers.
                binding.adviceBgView.visibility = View.GONE
                binding.areaTypeTv.visibility = View.GONE
                binding.adviceRecyclerView.visibility = View.GONE
                binding.titleTv.visibility = View.GONE
            }else{
                // The free section is shown only when freeVouchers has entries. adviceBgView is
                // made visible further down, and only when both lists have vouchers.
                binding.areaTypeTv.visibility = View.VISIBLE
                binding.adviceRecyclerView.visibility = View.VISIBLE
                binding.titleTv.visibility = View.VISIBLE
            }

            // point vouchers
            if(couponViewModel.pointVouchers.isNullOrEmpty()){
                binding.adviceBgView.visibility = View.GONE
                binding.moreAdviceTv.visibility = View.GONE
                binding.tabRecyclerView.visibility = View.GONE
            }else{
                binding.moreAdviceTv.visibility = View.VISIBLE
                binding.tabRecyclerView.visibility = View.VISIBLE
            }

            // topLayout is shown only when both lists are empty. For example, with 0 free and 3
            // point vouchers, topLayout is hidden and adviceBgView stays hidden from the free-list
            // branch.
            if(couponViewModel.freeVouchers.isNullOrEmpty() && couponViewModel.pointVouchers.isNullOrEmpty()){
                binding.topLayout.visibility = View.VISIBLE
            }else{
                binding.topLayout.visibility = View.GONE
                if (!couponViewModel.freeVouchers.isNullOrEmpty() && !couponViewModel.pointVouchers.isNullOrEmpty()) {
                    binding.adviceBgView.visibility = View.VISIBLE
                }
            }
            // Rebinds rows in both lists after the view model has replaced or changed their
            // contents.
            binding.adviceRecyclerView.adapter?.notifyDataSetChanged()
            binding.tabRecyclerView.adapter?.notifyDataSetChanged()
        }

        // A redemption result. selectPage(View.GONE) is the counterpart of the
        // selectPage(View.VISIBLE) call made before checkOneVoucher. The matching voucher is then
        // updated in both lists, and the flags are set so that a later pause restores the free
        // list.
        couponViewModel.voucherData.observe(viewLifecycleOwner) { voucherData ->
            selectPage(View.GONE)
            updateVoucherInfo(couponViewModel.pointVouchers, voucherData, true) {
                binding.tabRecyclerView.adapter?.notifyDataSetChanged()
            }
            updateVoucherInfo(couponViewModel.freeVouchers, voucherData, false) {
                binding.adviceRecyclerView.adapter?.notifyDataSetChanged()
            }
            showFreeVouchers = true
            defaultTab = false
        }
        // Users with an empty userId are sent to login. Otherwise the upper list is switched to
        // checkListVouchers, which checkListVoucher fills from voucherCodes.
        binding.titleTv.setOnClickListener {
            if(MainActivity.userId.isEmpty()){
                DeepLinkHelper.openLoginCenter(it.context as Activity)
            }else{
                couponViewModel.checkListVoucher(couponViewModel.voucherCodes)
                binding.adviceRecyclerView.adapter = VoucherAdapter(couponViewModel.checkListVouchers, this)
                defaultTab = false
                showFreeVouchers = false
            }
        }
        // Cleared before the observer is attached, so a true or false left over from an earlier
        // check does not show a dialog when checkListLoaded replays its last value.
        couponViewModel.receiveState.value = null
        couponViewModel.checkListLoaded.observe(viewLifecycleOwner) {
            selectPage(View.GONE)
            binding.adviceRecyclerView.adapter?.notifyDataSetChanged()
            // true shows the success message and false shows the empty tip. null shows no dialog
            // at all.
            if(couponViewModel.receiveState.value == true){
                val alertDialog = AlertDialog.Builder(requireContext())
                    .setMessage(R.string.success_getAllVoucher)
                    .setPositiveButton(R.string.knowIt) { _, _ -> }
                    .show()

                // The message view exists only after show(), so it is centred after the dialog is
                // displayed.
                alertDialog.findViewById<TextView>(android.R.id.message)?.gravity = Gravity.CENTER
            }else if(couponViewModel.receiveState.value == false){
                val alertDialog = AlertDialog.Builder(requireContext())
                    .setMessage(R.string.scanner_empty_tip)
                    .setPositiveButton(R.string.knowIt) { _, _ -> }
                    .show()

                alertDialog.findViewById<TextView>(android.R.id.message)?.gravity = Gravity.CENTER
            }

        }
        // Any error first undoes the pending selectPage(View.VISIBLE) and then shows the message
        // through DeepLinkHelper.
        couponViewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            selectPage(View.GONE)
            DeepLinkHelper.showAlert(activity, errorMessage, false)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The restore flag is cleared when the fragment itself is being removed.
        if (isRemoving) {
            restoring = false
        }
    }

    /**
     * Copies a redemption result into the last entry whose voucher_Code matches. If no entry
     * matches, nothing changes and adapterNotifier is not called. For example, with codes A, B, A
     * and a result for A, only the third entry is updated.
     */
    private fun updateVoucherInfo(
        vouchers: MutableList<MineCouponModel.VoucherInfo>,
        voucherData: VoucherDataX,
        updateCode: Boolean,
        adapterNotifier: () -> Unit
    ) {
        vouchers.lastOrNull { it.voucher_Code == voucherData.voucher_Code }?.apply {
            voucher_IsFreq = voucherData.voucher_IsFreq
            voucher_FreqName = voucherData.voucher_FreqName
            if (updateCode) {
                voucher_Code = voucherData.voucher_Code
            }
            voucher_UserVoucherCode = voucherData.voucher_UserVoucherCode
            adapterNotifier.invoke()
        }
    }

    /**
     * Vouchers that cost points need confirmation first. The cost is shown with thousands
     * grouping, so a voucher_DedPoint of 12500 is formatted as "12,500" and inserted into
     * coupon_alert together with voucher_ExtName.
     */
    override fun onVoucherClick(vouchers: MineCouponModel.VoucherInfo) {
        if (vouchers.voucher_DedPoint > 0) {
            val decimalFormat = DecimalFormat("#,###")
            val formattedValue = decimalFormat.format(vouchers.voucher_DedPoint.toDouble())
            val builder = AlertDialog.Builder(requireContext())
            builder.setCancelable(false)
            val message =
                String.format(
                    getString(R.string.coupon_alert),
                    formattedValue,
                    vouchers.voucher_ExtName
                )
            builder.setMessage(message)
            // Confirming starts the check request and builds the success dialog straight away, but
            // the dialog waits for the result from voucherData.
            builder.setPositiveButton(R.string.ok) { dialog, which ->
                selectPage(View.VISIBLE)
                couponViewModel.checkOneVoucher(vouchers.voucher_Code)
                val builder = AlertDialog.Builder(requireContext())
                // 获取LayoutInflater
                val inflater = layoutInflater
                // 加载自定义布局
                val customView = inflater.inflate(R.layout.layout_check_dialog, null)

                // 设置对话框的消息
                val title = customView.findViewById<TextView>(ViewIds.message)
                title.text = getString(R.string.success_redemption)

                builder.setCancelable(false)
                // 设置自定义布局
                builder.setView(customView)
                // 设置确定按钮的文本和点击事件
                builder.setPositiveButton(R.string.ok) { _, _ -> }

                // 创建对话框，兑换数据返回后显示
                val dialog = builder.create()
                // The success dialog is built now but shown only when voucherData emits a new result.
                val previousData = couponViewModel.voucherData.value
                couponViewModel.voucherData.observe(viewLifecycleOwner, object : Observer<VoucherDataX> {
                    override fun onChanged(value: VoucherDataX) {
                        // LiveData delivers its current value as soon as an observer is registered
                        // on an active owner. The identity check skips that replay, so only a
                        // newer result shows the dialog. The observer then removes itself, so each
                        // confirmation shows at most one dialog.
                        if (value === previousData) return
                        dialog.show()
                        couponViewModel.voucherData.removeObserver(this)
                    }
                })
            }
            // Cancelling sends no request. It only shows the same custom layout with the failure
            // icon and the fail_redemption text.
            builder.setNegativeButton(R.string.cancel) { _, _ ->
                val builder = AlertDialog.Builder(requireContext())
                // 获取LayoutInflater
                val inflater = layoutInflater
                // 加载自定义布局
                val customView = inflater.inflate(R.layout.layout_check_dialog, null)
                val image = customView.findViewById<ImageView>(ViewIds.headImg)
                image.setImageDrawable(
                    binding.tabRecyclerView.context.getDrawable(
                        R.drawable.icon_failure
                    )
                )
                // 设置对话框的消息
                val title = customView.findViewById<TextView>(ViewIds.message)
                title.text = getString(R.string.fail_redemption)

                builder.setCancelable(false)
                // 设置自定义布局
                builder.setView(customView)
                // 设置确定按钮的文本和点击事件
                builder.setPositiveButton(R.string.ok) { _, _ -> }

                // 显示对话框
                val dialog = builder.create()
                dialog.show()
            }
            // show() both creates and displays the confirmation, which makes its message view
            // available for centring.
            val alertDialog = builder.show()
            // 获取 message 的视图
            val messageView = alertDialog.findViewById<TextView>(android.R.id.message)
            messageView?.gravity = Gravity.CENTER
        } else {
            // Vouchers with no point cost are checked at once, without a confirmation or a success
            // dialog.
            selectPage(View.VISIBLE)
            couponViewModel.checkOneVoucher(vouchers.voucher_Code)
        }
    }

    override fun onVoucherIdSelected(voucherId: Long) {
        // Both lists call this with the same destination arguments. Only voucherId changes from
        // one call to the next.
        val directions = CouponNavigationDirections.actionNavigationScannerCouponToNavigationMerchant(
            false,
            1, voucherId)
        val navController = Navigation.findNavController(binding.adviceRecyclerView)
        navController.navigate(directions)
        val navController1 = Navigation.findNavController(binding.tabRecyclerView)
        if (navController1.currentDestination?.id == R.id.navigation_scannerCoupon) {
            navController1.navigate(directions)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the state set by selectPage(View.GONE) is applied again when the
        // user returns to this screen.
        selectPage(View.GONE)
        // The root view must be focusable and focused to receive key events through
        // setOnKeyListener.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener { _, i, keyEvent ->
            var handled = false
            // Only the ACTION_UP of the back key returns true. Every other key, and the
            // ACTION_DOWN of back, returns false.
            if (keyEvent.action == KeyEvent.ACTION_UP) {
                if(i == KeyEvent.KEYCODE_BACK){
                    handled = true
                    val isScannerCouponFragment = view?.findNavController()?.currentDestination?.id == R.id.navigation_scannerCoupon
                    if (isScannerCouponFragment) {
                        // Same delayed and double-checked navigation to the scanner as the
                        // topImage click.
                        Handler().postDelayed({
                            if (isAdded && findNavController().currentDestination?.id == R.id.navigation_scannerCoupon) {
                                val action = CouponNavigationDirections.actionNavigationScannerCouponToNavigationScanner("", "")
                                findNavController().navigate(action)
                            }
                        }, 500)
                    }
                }
            }
            handled
        }
    }
    override fun onResume() {
        super.onResume()
        if(activity is MainActivity){
            (activity as MainActivity).setBottomNavVisibilityOnUiThread(View.GONE)
        }
    }
    override fun onPause() {
        super.onPause()
        // Leaving the default lists marks the view for restoring, so the next onCreateView reuses
        // the view model's lists instead of fetching again.
        if(defaultTab){
            restoring = false
        }else{
            restoring = true
            if(showFreeVouchers){
                showFreeVouchers = true
            }else{
                showFreeVouchers = false
            }
        }
    }

}
