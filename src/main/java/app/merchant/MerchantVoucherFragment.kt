/*
 * Shows a merchant's vouchers in a list and runs the check or redeem flow for the voucher a user
 * taps. onCreate subscribes to the view model's loaded, errorMessage and voucherResult streams,
 * and onCreateView builds the list and starts the load through loadLocation. Taps come back from
 * VoucherAdapter through the VoucherListener methods, which may ask for a confirmation dialog
 * before calling checkVoucher. Each request is preceded by selectPage(0), and each result, error
 * or empty check result is followed by selectPage(8). The adapter is built on
 * merchantViewModel.vouchers, so later notifyDataSetChanged calls redraw from that list.
 */
package app.merchant

import app.shop.adapter.VoucherListener
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.auth.DeepLinkHelper
import app.base.FontScaleFragment
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.ViewIds
import com.peldarel.afp.model.MyPreferences
import com.peldarel.afp.model.response.MineCouponModel
import com.peldarel.afp.model.response.VoucherDataX
import com.peldarel.afp.view.fragment.shopping.merchant.MerchantFragment
import app.databinding.ProductListBinding2
import java.text.DecimalFormat

/**
 * Implements VoucherListener so that VoucherAdapter can hand voucher taps and the empty-URL case
 * back to this fragment.
 */
class MerchantVoucherFragment : FontScaleFragment(), VoucherListener {

    /**
     * Comes from the "ecSTORE_CODE" argument; it stays 0 when there are no arguments or the key is
     * absent, and it is passed to loadMerchantInfo.
     */
    private var storeCode = 0L
    private lateinit var binding: ProductListBinding2
    private lateinit var merchantViewModel: MerchantViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageIndex = 8
        merchantViewModel =
            androidx.lifecycle.ViewModelProvider.NewInstanceFactory()
                .create(MerchantViewModel::class.java)
        // Fires when the merchant load finishes; the Boolean value itself is not read.
        merchantViewModel.loaded.observe(this) {
            updateVoucherList(it)
        }
        merchantViewModel.errorMessage.observe(this) {
            showMessage(it)
        }

        // A null result only calls selectPage(8), so the list and dialogs stay untouched.
        merchantViewModel.voucherResult.observe(this) {
            if (it != null) applyVoucherUpdate(it) else selectPage(8)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_merchant_voucher, container, false
        )

        binding.lifecycleOwner = this
        // The adapter is attached before arguments are read, and storeCode must be set before
        // loadLocation uses it, so this order matters.
        setupRecyclerView()
        arguments?.let {
            storeCode = it.getLong("ecSTORE_CODE")
        }

        selectPage(0)
        loadLocation()
        return binding.root
    }

    /**
     * voucherId is not used. This method expects the first child fragment of the nav host to be a
     * MerchantFragment, and it selects that fragment's second tab (index 1).
     */
    override fun onVoucherIdSelected(voucherId: Long) {
        val navHostFragment = activity?.supportFragmentManager?.findFragmentById(R.id.nav_host_fragment)
        val fragments = navHostFragment?.childFragmentManager?.fragments
        val fragment = fragments?.get(0) as MerchantFragment
        val tab = fragment.binding.tabLayout.getTabAt(1)
        tab?.select()
    }

    /**
     * Shows productListLayout only when an adapter exists and holds zero items, for example an
     * empty voucher list; any other count hides it.
     */
    private fun updateVoucherList(b: Boolean?) {
        selectPage(8)
        binding.productRecyclerView.adapter?.notifyDataSetChanged()
        if (binding.productRecyclerView.adapter != null &&
            binding.productRecyclerView.adapter!!.itemCount == 0) {
            binding.productListLayout.visibility = View.VISIBLE
        } else {
            binding.productListLayout.visibility = View.GONE
        }
    }

    private fun showMessage(s: String) {
        selectPage(8)
        DeepLinkHelper.showAlert(activity, s, false)
    }

    /**
     * Copies the four fields into the last list entry with a matching voucher_Code and redraws the
     * list; when no entry matches, only the dialog appears.
     */
    private fun applyVoucherUpdate(x: VoucherDataX) {
        selectPage(8)
        val voucher = merchantViewModel.vouchers
            .findLast { it -> it.voucher_Code == x.voucher_Code }
        if (voucher != null) {
            voucher.voucher_IsFreq = x.voucher_IsFreq
            voucher.voucher_FreqName = x.voucher_FreqName
            voucher.voucher_Code = x.voucher_Code
            voucher.voucher_UserVoucherCode = x.voucher_UserVoucherCode
            binding.productRecyclerView.adapter?.notifyDataSetChanged()
        }

        // The check dialog is shown whether or not a matching voucher was found; its OK button
        // only closes it.
        val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        builder.setView(R.layout.layout_check_dialog)
        builder.setPositiveButton(R.string.ok, DialogInterface.OnClickListener
        { dialog, which ->
            run {
                // Do nothing
            }
        })
        val alertDialog = builder.create()
        alertDialog.show()
    }

    private fun setupRecyclerView() {
        val rv = binding.productRecyclerView
        // The adapter gets the view model's list and this fragment as its listener.
        rv.adapter = VoucherAdapter(merchantViewModel.vouchers, this)
        (activity as MainActivity).setNavTooltips()
    }

    /**
     * The dialog and button arguments are ignored; only the voucher code is sent to checkVoucher.
     */
    private fun confirmRedeem(voucherInfo: MineCouponModel.VoucherInfo, di: DialogInterface, i: Int) {
        selectPage(0)
        merchantViewModel.checkVoucher(voucherInfo.voucher_Code)
    }

    /**
     * Vouchers with voucher_DedPoint above zero ask the user to confirm before checkVoucher is
     * called; all others are checked at once.
     */
    override fun onVoucherClick(voucherInfo: MineCouponModel.VoucherInfo) {
        if (voucherInfo.voucher_DedPoint > 0) {
            // Groups thousands, so 12345 points are shown as "12,345" in the coupon_alert text,
            // next to voucher_ExtName.
            val formatter = DecimalFormat("#,###")
            val formattedNumber = formatter.format(voucherInfo.voucher_DedPoint.toDouble())
            val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext())
            builder.setCancelable(false)
            builder.setMessage(String.format(getString(R.string.coupon_alert), "$formattedNumber", voucherInfo.voucher_ExtName))
            builder.setPositiveButton(R.string.ok) { dialog, which ->
                run {
                    confirmRedeem(voucherInfo, dialog, which)
                }
            }
            // Cancelling opens the failure dialog instead of sending a request.
            builder.setNegativeButton(R.string.cancel) { _, _ -> showFailureDialog()}
            val dialog = builder.show()
            // The message view is looked up after show(), because the dialog builds its views only
            // then.
            val messageTextView: TextView? = dialog.findViewById(android.R.id.message)
            messageTextView?.gravity = Gravity.CENTER

        } else {
            selectPage(0)
            merchantViewModel.checkVoucher(voucherInfo.voucher_Code)
        }
    }

    /**
     * Reuses layout_check_dialog, swapping in the failure icon and the fail_redemption text before
     * showing it.
     */
    private fun showFailureDialog() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext())
        val inflater = layoutInflater
        val dialog = inflater.inflate(R.layout.layout_check_dialog, null)

        val failureImage = dialog.findViewById<ImageView>(ViewIds.dialogIcon)
        failureImage.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context, R.drawable
                    .icon_failure))

        val messageText = dialog.findViewById<TextView>(ViewIds.dialogMessage)
        messageText.text = getString(R.string.fail_redemption)

        builder.setCancelable(false)
        builder.setView(dialog)
        builder.setPositiveButton(R.string.ok, DialogInterface.OnClickListener
        { dialog, which ->
            run {
                // Do nothing
            }
        })
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * The merchant load always asks for type 2 with storeCode and the location chosen here.
     */
    private fun loadLocation() {
        val loc = (activity as MainActivity).getCurrentLocation()
        // Without a location fix a fixed default position is used
        if (loc.latitude == 0.0 && loc.longitude == 0.0) {
            loc.latitude = 25.034306
            loc.longitude =  121.564603
            merchantViewModel.loadMerchantInfo(storeCode, 2, loc)
        } else {
            selectPage(0)
            // Only a real location fix is saved to preferences, and only this branch calls
            // selectPage(0) first.
            MyPreferences.getInstance(requireContext()).putLocation(loc)
            merchantViewModel.loadMerchantInfo(storeCode, 2, loc)
        }
    }
}
