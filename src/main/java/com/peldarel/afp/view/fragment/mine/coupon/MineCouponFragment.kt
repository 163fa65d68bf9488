/*
 * Shows the user's coupons on two tab pages, with a filter drawer and an add-coupon dialog.
 * onCreate registers the view-model observers, and onCreateView inflates the layout and runs
 * initViews, which builds the tabs and wires the buttons. The drawer's adapter reports filter
 * changes through updateFilterCount. Both that method and the reset button act on whichever page
 * is selected and rewrite the count text from it. A code typed into the dialog goes to the view
 * model, and its voucherAdded or errorMessage result is shown as a toast or an alert.
 */
package com.peldarel.afp.view.fragment.mine.coupon

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.auth.DeepLinkHelper
import app.base.FontScaleFragment
import app.navigation.args2.CouponSelectionListener
import app.navigation.args2.FilterGroupAdapter
import app.navigation.args2.FragmentTabAdapter
import app.navigation.args2.MineCouponSubFragment as MineCouponTabFragment
import app.navigation.args2.MineCouponViewModel
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.model.response.CouponFilter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.ShopFilterBinding
import java.util.ArrayList

class MineCouponFragment : FontScaleFragment(), CouponSelectionListener {

    private lateinit var viewModel: MineCouponViewModel

    lateinit var binding: ShopFilterBinding
    /**
     * Handed by reference to FilterGroupAdapter in initViews, so this list is what the drawer
     * shows; nothing in this class adds to it.
     */
    val couponFilters: MutableList<CouponFilter> = ArrayList()

    /**
     * Reached through CouponSelectionListener, since initViews passes this fragment to
     * FilterGroupAdapter; the cast holds because setupTabs only creates MineCouponTabFragment
     * pages.
     */
    override fun updateFilterCount() {
        (binding.tabPager.adapter as FragmentTabAdapter).getFragment(binding.tabLayout.selectedTabPosition)
            .let { it as MineCouponTabFragment }
            .let {
                it.refreshCoupons()
                // filter_tip must hold one format argument; it receives the selected count after
                // refreshCoupons has run.
                binding.filterCountText.text =
                    binding.filterCountText.context.getString(R.string.filter_tip)
                        .format(it.getCouponCount())
                binding.filterRecycler.adapter?.notifyDataSetChanged()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider.NewInstanceFactory().create(MineCouponViewModel::class.java)
        // Observers use the fragment as lifecycle owner, not the view, yet they read binding, so
        // they rely on onCreateView having assigned it.
        viewModel.voucherAdded.observe(this) {
            selectPage(8)
            if (it) {
                Toast.makeText(requireContext(), R.string.add_coupon_success, Toast.LENGTH_LONG)
                    .show()
                // Only the first tab's coupons are reloaded; on the second tab the toast shows but
                // that page is not reloaded.
                if (binding.tabLayout.selectedTabPosition == 0)
                    (((binding.tabPager.adapter as FragmentTabAdapter).getFragment(binding.tabLayout.selectedTabPosition) as MineCouponTabFragment).loadCoupons())
            }
        }
        viewModel.errorMessage.observe(this) {
            selectPage(8)
            DeepLinkHelper.showAlert(activity, it, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_mine_coupon, container, false)
        binding.lifecycleOwner = this
        initViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter from the destroyed view's pager; setupTabs builds a new one when
        // the view is created again.
        binding.tabPager.adapter = null
    }

    fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    private fun initViews() {
        // Swiping cannot open the drawer; filterBackButton closes it.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.backButton.setOnClickListener {
            Navigation.findNavController(it).navigateUp()
        }
        binding.addCouponText.setOnClickListener {
            val view = LayoutInflater.from(requireContext()).inflate(R.layout.layout_add_coupon, null)
            val text = view.findViewById<EditText>(R.id.edit)
            AlertDialog.Builder(requireContext())
                .setView(view)
                .setPositiveButton(R.string.add) { _, _ ->
                    hideKeyboard()
                    // selectPage(0) runs before the request, and each observer in onCreate calls
                    // selectPage(8) when a result arrives.
                    selectPage(0)
                    viewModel.getAddVoucher(text.text.toString())
                }
                .setNegativeButton(R.string.cancel) { _, _ ->
                    hideKeyboard()
                }
                .show()
        }
        // Order matters: submitCoupons runs first, the drawer list is redrawn, then refreshCoupons
        // runs before getCouponCount is read for the count text.
        binding.resetLayout.setOnClickListener {
            (binding.tabPager.adapter as FragmentTabAdapter).getFragment(binding.tabLayout.selectedTabPosition)
                .let { it as MineCouponTabFragment }
                .let {
                    it.submitCoupons()
                    binding.filterRecycler.adapter?.notifyDataSetChanged()
                    it.refreshCoupons()
                    binding.filterCountText.text =
                        binding.filterCountText.context.getString(R.string.filter_tip)
                            .format(it.getCouponCount())
                }
        }
        binding.filterBackButton.setOnClickListener {
            binding.drawerLayout.closeDrawers()
        }
        // Passing this lets the adapter call updateFilterCount when a filter changes.
        binding.filterRecycler.adapter = FilterGroupAdapter(couponFilters, this)
        setupTabs()
        (activity as MainActivity).setNavTooltips()
    }

    private fun setupTabs() {
        val fragments: MutableList<Fragment> = mutableListOf()
        // Entries are resource names, not text. The mediator resolves each name through
        // getIdentifier, and getString fails if a name matches no string. The array needs at least
        // two entries, one per page.
        val titles = resources.getStringArray(R.array.mine_coupon_tab)
        fragments.add(MineCouponTabFragment.newInstance(true))
        fragments.add(MineCouponTabFragment.newInstance(false))
        // Pager state is not saved, because the pages are rebuilt on every onCreateView.
        binding.tabPager.isSaveEnabled = false
        binding.tabPager.adapter = FragmentTabAdapter(fragments, requireActivity())
        TabLayoutMediator(
            binding.tabLayout, binding.tabPager
        ) { tab: TabLayout.Tab, position: Int ->
            tab.setText(
                getString(
                    resources.getIdentifier(
                        titles[position],
                        "string",
                        binding.tabLayout.context.packageName
                    )
                )
            )
        }.attach()
        // Starts on the first page, which voucherAdded checks for before reloading.
        binding.tabLayout.getTabAt(0)?.select()
    }

    companion object {
    }
}
