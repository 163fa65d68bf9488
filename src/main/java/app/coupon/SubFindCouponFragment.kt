/*
 * Shows a list of voucher entries that arrive as fragment arguments, and works as a child of a
 * FindCouponFragment that owns the filter chips, the search box and the count tip. Loading starts
 * in onCreateView and onResume through FindCouponViewModel.getCouponInfo. When loaded emits,
 * setupSearch narrows vouchers into the view model's sortedVouchers using the parent's
 * filterItems, rebinds the RecyclerView and takes over the parent's search view. Tapping a voucher
 * may ask the user to confirm a points cost, then calls getCheckVoucher. Its result reaches the
 * voucher observer, which updates the matching local item, or the errorMessage observer.
 */
package app.coupon

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.auth.DeepLinkHelper
import app.base.FontScaleFragment
import app.databinding.FragmentSubFindCouponBinding
import app.shop.adapter.VoucherListener
import com.peldarel.afp.R
import com.peldarel.afp.ViewIds
import com.peldarel.afp.model.response.MineCouponModel
import com.peldarel.afp.model.response.VoucherDataX
import com.peldarel.afp.view.fragment.coupon.FindCouponFragment
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Locale

class SubFindCouponFragment : FontScaleFragment(), VoucherListener {

    private lateinit var binding: FragmentSubFindCouponBinding

    private lateinit var findViewModel: FindCouponViewModel

    private lateinit var parentFragment: FindCouponFragment

    /**
     * Unfiltered source list, replaced in onCreate by the "list" argument. applyFilters narrows it
     * into sortedVouchers, and the voucher observer edits its items in place.
     */
    private var vouchers = arrayListOf<MineCouponModel.VoucherInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws if arguments exist without a "list" entry; newInstance always puts
            // one.
            vouchers = it.getParcelableArrayList<MineCouponModel.VoucherInfo>("list")!!
        }
        findViewModel = ViewModelProvider(this).get(FindCouponViewModel::class.java)
        val navHostFragment =
            activity?.supportFragmentManager?.findFragmentById(R.id.nav_host_fragment)
        // Requires the nav host's first child fragment to be a FindCouponFragment; otherwise the
        // lookup or the cast throws.
        parentFragment = navHostFragment?.childFragmentManager?.fragments?.get(0)
                as FindCouponFragment
        findViewModel.voucher.observe(this) {
            selectPage(8)
            // findLast picks the last item when several share a code. Only that item's frequency
            // and user-code fields are copied, and the adapter is notified only when a match
            // exists.
            val findItem = vouchers.findLast { item -> item.voucher_Code == it.voucher_Code }
            findItem?.apply {
                voucher_IsFreq = it.voucher_IsFreq
                voucher_FreqName = it.voucher_FreqName
                voucher_Code = it.voucher_Code
                voucher_UserVoucherCode = it.voucher_UserVoucherCode
                binding.listRecycler.adapter?.notifyDataSetChanged()
            }
            AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setView(R.layout.layout_check_dialog)
                .setPositiveButton(R.string.ok) { _, _ ->
                }
                .create()
                .show()

            // After a redemption, the parent's current filterItems are passed to
            // resetFilterSelection.
            syncWithParent()
        }
        // Each completed load rebuilds the list and re-attaches the search listener.
        findViewModel.loaded.observe(this) {
            setupSearch(it)
        }
        findViewModel.errorMessage.observe(this) { errorMessage ->
            selectPage(8)
            DeepLinkHelper.showAlert(activity, errorMessage, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_sub_find_coupon, container, false)
        binding.listener = this
        // binding is assigned above first because the observers that react to this load read it.
        loadInitialVouchers()
        return binding.root
    }


    override fun onVoucherClick(voucherInfo: MineCouponModel.VoucherInfo) {
        // Example: 12500 points formats through "#,###" as "12,500" in the coupon_alert message
        // together with the ext name. Zero or negative points skip the prompt and check the
        // voucher at once.
        if (voucherInfo.voucher_DedPoint > 0) {
            val df = DecimalFormat("#,###")
            val formatted: String = df.format(voucherInfo.voucher_DedPoint.toDouble())
            val dialogBuilder = AlertDialog.Builder(requireContext())
            dialogBuilder.setCancelable(false)
            val message =
                String.format(
                    getString(R.string.coupon_alert),
                    formatted,
                    voucherInfo.voucher_ExtName
                )
            dialogBuilder.setMessage(message)
            // Confirming runs the same path as the no-points branch. The outcome comes back
            // through the voucher or errorMessage observers.
            dialogBuilder.setPositiveButton(R.string.ok) { _, _ ->
                selectPage(0)
                findViewModel.getCheckVoucher(voucherInfo.voucher_Code)
            }
            // Cancelling makes no view model call. It only shows layout_check_dialog with the
            // failure icon and the fail_redemption text.
            dialogBuilder.setNegativeButton(R.string.cancel) { _, _ ->
                var dialogLayout = layoutInflater
                    .inflate(R.layout.layout_check_dialog, null)
                val img = dialogLayout.findViewById<ImageView>(ViewIds.dialogIcon)
                img.setImageDrawable(
                    binding.listRecycler.context.getDrawable(R.drawable.icon_failure)
                )
                dialogLayout.findViewById<TextView>(ViewIds.dialogMessage)
                    .setText(getString(R.string.fail_redemption))
                val dialog = AlertDialog.Builder(requireContext())
                dialog.setCancelable(false)
                dialog.setView(dialogLayout)
                dialog.setPositiveButton(R.string.ok) { _, _ ->
                }

                dialog.create().show()
            }
            val alertDialog = dialogBuilder.create()
            alertDialog.show()
            // The message TextView exists only once the dialog is shown, so centering must follow
            // show(); ?. skips it if the view isn't found.
            val textView = alertDialog.findViewById<TextView>(android.R.id.message)
            textView?.gravity = Gravity.CENTER
        } else {
            selectPage(0)
            findViewModel.getCheckVoucher(voucherInfo.voucher_Code)
        }
    }

    override fun onVoucherIdSelected(id: Long) {
        val direction = FindCouponFragmentDirections.actionToMerchant(false, 1, id)
        Navigation.findNavController(binding.listRecycler).navigate(direction)
    }

    override fun onResume() {
        super.onResume()
        // Together with loadInitialVouchers in onCreateView, the first display issues two
        // getCouponInfo calls, and every later resume fetches again.
        refreshVouchers()

    }

    private fun loadInitialVouchers() {
        selectPage(0)
        findViewModel.getCouponInfo()
    }


    fun getVoucherCount(): Int {
        // Counts entries left after the filters and search, not the raw vouchers list.
        return findViewModel.sortedVouchers.size
    }

    /**
     *  hide keyboard
     */
    fun hideKeyboard(view: View) {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun syncWithParent() {
        findViewModel.resetFilterSelection(
            parentFragment.filterItems
        )
    }

    fun refreshVouchers() {
        selectPage(0)
        findViewModel.getCouponInfo()
    }

    fun refreshAdapter() {
        // sortedVouchers is refilled from vouchers by the parent's filters, and a new adapter
        // wraps that same list object.
        findViewModel.applyFilters(
            parentFragment.filterItems,
            vouchers
        )
        binding.listRecycler.adapter = VoucherAdapter(findViewModel.sortedVouchers, this)
        binding.listRecycler.adapter!!.notifyDataSetChanged()
    }

    /**
     * search voucher list
     */
    private fun filterVouchers(text: String) {
        // The sorted list is cleared and refilled in place. The match is case-insensitive on title
        // or ext name using the default locale, so "cafe" matches "CAFE Latte". Empty text
        // restores the list narrowed by the parent's filters.
        findViewModel.applyFilters(parentFragment.filterItems, vouchers)
        // A copy is needed because sortedVouchers is cleared next, and filtering the cleared list
        // would yield nothing.
        val filtered = ArrayList(findViewModel.sortedVouchers)
        findViewModel.sortedVouchers.clear()
        if (text.isNotEmpty()) {
            findViewModel.sortedVouchers
                .addAll(filtered.filter {
                    it.voucher_Title.lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault())) || it.voucher_ExtName.lowercase(
                        Locale.getDefault()
                    ).contains(text.lowercase(Locale.getDefault()))
                })
        } else {
            findViewModel.sortedVouchers.addAll(filtered)
        }
        // An empty result shows the container with search_empty_tip, whether or not text was
        // typed.
        if (findViewModel.sortedVouchers.isEmpty()) {
            binding.container.visibility = View.VISIBLE
            binding.titleTv.text = if (text.isNotEmpty()) {
                getString(R.string.search_empty_tip)
            } else {
                getString(R.string.search_empty_tip)
            }
        } else {
            binding.container.visibility = View.GONE
        }
        binding.listRecycler.adapter = VoucherAdapter(findViewModel.sortedVouchers, this)
        binding.listRecycler.adapter?.notifyDataSetChanged()
    }

    private fun setupSearch(it: Boolean) {
        val navHostFragment =
            activity?.supportFragmentManager?.findFragmentById(R.id.nav_host_fragment)
        // Re-resolved on every load in the same way as in onCreate, so the tip and listener attach
        // to the parent found now.
        parentFragment = navHostFragment?.childFragmentManager?.fragments?.get(0)
                as FindCouponFragment
        selectPage(8)
        // Visibility here follows the raw vouchers list, while filterVouchers decides it from
        // sortedVouchers.
        if (vouchers.isEmpty()) {
            binding.container.visibility = View.VISIBLE
        } else {
            binding.container.visibility = View.GONE
        }

        refreshAdapter()
        val filterTip = parentFragment.binding.filterTip
        // The tip gets the filtered count. For example, 3 remaining entries are formatted into
        // filter_tip as 3.
        filterTip.text = String.format(
            binding.root.context.getString(R.string.filter_tip),
            getVoucherCount()
        )
        binding.listRecycler.apply {
            adapter = VoucherAdapter(
                findViewModel.sortedVouchers,
                this@SubFindCouponFragment
            )
            adapter?.notifyDataSetChanged()
        }
        // The object implements both the framework and the AppCompat OnQueryTextListener, so it
        // fits whichever SearchView type the parent's binding holds.
        parentFragment.binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener, androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Each change filters this list, has the parent filter the view model's vouchers,
                // and stores the text in the parent so the next load can reapply it.
                if (newText != null) {
                    filterVouchers(newText)
                    parentFragment.filterVouchers(newText, findViewModel.vouchers)
                    parentFragment.searchText = newText
                }
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting only hides the keyboard; the filtering already ran on each text
                // change.
                view?.let { hideKeyboard(it) }
                return true
            }
        })
        // Reapplies a search kept in the parent after a reload. Without this, the list would show
        // only the filter result while the box still holds text.
        if (parentFragment.searchText.isNullOrEmpty().not()) {
            filterVouchers(parentFragment.searchText)
        }
    }

    companion object {
        /**
         * Stores the list under the "list" key that onCreate reads back.
         */
        fun newInstance(myList: ArrayList<MineCouponModel.VoucherInfo>): SubFindCouponFragment {
            return SubFindCouponFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("list", myList)
                }
            }
        }
    }
}
