/*
 * Shows coupon categories as tabs over a pager, with a side drawer of filter groups and a search
 * box that jumps to a matching category. onCreate builds the sort options and subscribes to the
 * view model. onCreateView inflates the layout, wires the listeners, starts the load and reads the
 * navigation arguments. When the view model reports a load, setupFilters rebuilds the tabs and
 * pager pages from the vouchers and attaches the filter list. Drawer actions and FilterListener
 * callbacks then refresh the SubFindCouponFragment behind the selected tab and the result-count
 * title.
 */
package com.peldarel.afp.view.fragment.coupon

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.base.FontScaleFragment
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.model.response.CouponFilter
import com.peldarel.afp.model.response.FindCouponModel
import com.peldarel.afp.model.response.MineCouponModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.coupon.CouponFilterAdapter
import app.coupon.CouponPagerAdapter
import app.coupon.FilterListener
import app.coupon.FindCouponFragmentArgs
import app.coupon.FindCouponViewModel
import app.coupon.SubFindCouponFragment
import app.databinding.SearchTabBaseBinding
import app.auth.DeepLinkHelper
import java.util.Locale

// 优惠券查询
class FindCouponFragment : FontScaleFragment(), FilterListener {
    lateinit var binding: SearchTabBaseBinding
    private lateinit var findCouponViewModel: FindCouponViewModel
    /**
     * Zero means no category was requested; setupTabs treats zero with an empty search as "select
     * the first tab".
     */
    private var selectedUserDefineCode: Long = 0 // 当前选中的userDefine_Code
    /**
     * Starts as the home-screen search passed in the arguments; setupTabs feeds it to
     * filterVouchers to choose the tab.
     */
    var searchText: String = "" // 搜索文本
    /**
     * Index into the vouchers list; selectCurrentTab selects it after a delay.
     */
    var selectedTabIndex: Int = 0 // 当前选中的tab position
        private set

    /**
     * Built once on the first load and reused afterwards, so choices made in the drawer survive a
     * reload.
     */
    val filterItems: MutableList<CouponFilter> = ArrayList()

    private val filterTypes: MutableList<MineCouponModel.FilterType> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_find_coupon, container, false)
        binding.fragment = this
        setupListeners()
        // onCreate has already run by now, so the view model exists; the tabs are built only when
        // the loaded LiveData fires.
        loadVouchers()

        // 添加对传递参数的处理
        arguments?.let { args ->
            val findCouponArgs = FindCouponFragmentArgs.fromBundle(args)
            selectedUserDefineCode = findCouponArgs.tabCode
            if (findCouponArgs.homeSearch != null) {
                // Fills the box without submitting; the stored searchText is what actually steers
                // tab selection.
                binding.searchView.setQuery(findCouponArgs.homeSearch, false)
                searchText = findCouponArgs.homeSearch.toString()
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter so the pager does not keep pages tied to the destroyed view.
        binding.viewPager.setAdapter(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findCouponViewModel =
            ViewModelProvider.NewInstanceFactory().create(FindCouponViewModel::class.java)

        // sort options for the filter drawer
        val sortArray = resources.getStringArray(R.array.find_coupon_filter)
        // Each array entry becomes a FilterType built from its position and label, in resource
        // order.
        for (index in 0..sortArray.size - 1) {
            val filterType = MineCouponModel.FilterType(
                index,
                sortArray[index]
            )
            filterTypes.add(filterType)
        }

        // Observe ViewModel LiveData
        findCouponViewModel.loaded.observe(this) { success ->
            setupFilters(success)
        }
        findCouponViewModel.errorMessage.observe(this) { message ->
            showMessage(message)
        }
    }

    private fun loadVouchers() {
        selectPage(0)
        findCouponViewModel.getCouponInfo()
    }

    private fun setupFilters(success: Boolean) {
        // Runs on every load result, whether or not it succeeded, so the tabs are always rebuilt
        // from whatever vouchers the view model holds.
        selectPage(8)
        setupTabs(findCouponViewModel.vouchers) // setup the tabs and filters

        if (filterItems.isEmpty()) {
            // Create Filter Item listed sort
            filterTypes[0].isSelected = true // current sort
            filterItems.add(CouponFilter(getString(R.string.sort), filterTypes))

            // Create Filter Item listed used
            filterItems.add(
                CouponFilter(
                    getString(R.string.used_range),
                    findCouponViewModel.usedTypeFilters
                )
            )

            // Create Filter Item listed typeFilter
            filterItems.add(
                CouponFilter(
                    getString(R.string.coupon_type),
                    findCouponViewModel.showTypeFilters
                )
            )

            // Create Filter Item listed voucherFilter
            filterItems.add(
                CouponFilter(
                    getString(R.string.discount_type),
                    findCouponViewModel.voucherTypeFilters
                )
            )
        }

        // A new adapter is made on each load, but it wraps the same filterItems list.
        val adapter = CouponFilterAdapter(
            filterItems,
            this
        )
        binding.resultRecycle.setAdapter(adapter)
    }

    private fun showMessage(message: String) {
        selectPage(8)
        DeepLinkHelper.showAlert(activity, message, false)
    }

    //region process events
    private fun setupListeners() {
        // Swiping cannot open the drawer; only the search icon opens it, through openDrawer.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.leadingImage.setOnClickListener { view: View -> navigateBack(view) }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab positions match the vouchers list one to one because setupTabs builds one
                // tab per voucher category, in order.
                selectedUserDefineCode = findCouponViewModel.vouchers[tab.position].userDefine_Code
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {}

            override fun onTabReselected(p0: TabLayout.Tab?) {}

        })
        binding.searchIcon.setOnClickListener { view: View -> toggleDrawer(view) }
        binding.tabContainer.setOnClickListener { view: View -> resetFilters(view) }
        binding.closeIcon.setOnClickListener { view: View -> closeDrawer(view) }

        (activity as MainActivity).setNavTooltips()
    }

    private fun navigateBack(view: View) {
        val navController: NavController = Navigation.findNavController(view)
        navController.navigateUp()
    }

    private fun toggleDrawer(view: View) {
        if (binding.drawerLayout.isDrawerOpen(binding.contentLayout)) {
            binding.drawerLayout.closeDrawers()
        } else {
            // Submits an empty query and hides the keyboard before the drawer slides in.
            clearSearchText()
            hideKeyboard()
            binding.drawerLayout.openDrawer(binding.contentLayout)
        }
    }

    private fun clearSearchText() {
        binding.searchView.setQuery("", true)
    }

    private fun resetFilters(view: View) {
        // Relies on setupTabs having installed a CouponPagerAdapter; the page is looked up by the
        // selected tab position.
        val adapter = binding.viewPager.adapter as CouponPagerAdapter
        val subFragment =
            adapter.getFragment(binding.tabLayout.selectedTabPosition) as SubFindCouponFragment
        // The page takes over the drawer state first. Then the filter list is redrawn, the page's
        // list is refreshed, and the title shows the page's new voucher count.
        subFragment.syncWithParent()
        binding.resultRecycle.adapter?.notifyDataSetChanged()
        (binding.viewPager.adapter as CouponPagerAdapter).let {
            (it.getFragment(binding.tabLayout.selectedTabPosition) as SubFindCouponFragment).refreshAdapter()
        }
        binding.titleText.text = String.format(
            binding.titleText.context.getString(R.string.filter_tip),
            (binding.viewPager.adapter as CouponPagerAdapter).let {
                (it.getFragment(binding.tabLayout.selectedTabPosition) as SubFindCouponFragment).getVoucherCount()
            }
        )
    }

    private fun closeDrawer(view: View) {
        binding.drawerLayout.closeDrawers()
    }

    private fun setupTabs(list: List<FindCouponModel.Voucher>) {
        val fragmentList: MutableList<Fragment> = ArrayList()
        val tabItems: MutableList<String> = ArrayList()
        // For example, codes [3, 7] with selectedUserDefineCode 7 give selectedTabIndex 1 and a
        // delayed select of tab 1.
        for (i in list.indices) {
            tabItems.add(list[i].userDefine_Name)
            fragmentList.add(SubFindCouponFragment.newInstance(list[i].voucherData))
            if (list[i].userDefine_Code == selectedUserDefineCode) {
                selectedTabIndex = i
                val index = i
                // The delay gives the pager and mediator time to create the tabs before one is
                // selected.
                binding.tabLayout.postDelayed({ selectTabAt(index) }, 500)
            }
        }

        // Stops the pager from saving its own state, so the adapter built on each load starts
        // fresh.
        binding.viewPager.setSaveEnabled(false)
        binding.viewPager.setAdapter(CouponPagerAdapter(fragmentList, requireActivity()))
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager,
            { tab: TabLayout.Tab, position: Int ->
                bindTabTitle(
                    tabItems, tab, position
                )
            })
            .attach()

        // With no search and no requested category, the first tab is selected; otherwise
        // filterVouchers picks the tab.
        if (searchText.isEmpty() && selectedUserDefineCode == 0L) {
            binding.tabLayout.postDelayed({ selectFirstTab() }, 500)
        } else {
            filterVouchers(searchText, list)
        }
    }

    private fun selectTabAt(index: Int) {
        val tabAt = binding.tabLayout.getTabAt(index)
        tabAt?.select()
    }

    private fun bindTabTitle(tabItems: List<String>, tab: TabLayout.Tab, i: Int) {
        // Called by the mediator for each position; tabItems follows the same order as the pages.
        tab.setText(tabItems[i])
    }

    private fun selectFirstTab() {
        val tabAt = binding.tabLayout.getTabAt(0)
        tabAt?.select()
    }

    private fun selectCurrentTab() {
        val tabAt = binding.tabLayout.getTabAt(selectedTabIndex)
        tabAt?.select()
    }
    //endregion

    fun hideKeyboard() {
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    /**
     * Case-insensitive substring search over each voucher's title and ext name. The first category
     * holding any match wins. For example, "tea" with category A having no hit and category B
     * holding "Green Tea" selects B's index.
     */
    fun filterVouchers(searchText: String, listVoucher: List<FindCouponModel.Voucher>) {
        // 如果 searchText 为空，保持当前 tab 位置
        if (searchText.isNotEmpty()) {
            var matchedVoucher: FindCouponModel.Voucher? = null
            for (voucher in listVoucher) {
                for (voucherDetail in voucher.voucherData) {
                    if (voucherDetail.voucher_Title.lowercase(Locale.getDefault())
                            .contains(searchText.lowercase(Locale.getDefault()))
                        || voucherDetail.voucher_ExtName.lowercase(Locale.getDefault())
                            .contains(searchText.lowercase(Locale.getDefault()))
                    ) {
                        matchedVoucher = voucher
                        break
                    }
                }
                if (matchedVoucher != null) break
            }

            // 没有找到相应的 matchedVoucher 保持当前 tab 位置
            if (matchedVoucher != null) {
                // The index loop always finds this code, since the matched voucher came from the
                // same list.
                selectedUserDefineCode = matchedVoucher.userDefine_Code
                for (i in 0..listVoucher.size) {
                    if (listVoucher[i].userDefine_Code == selectedUserDefineCode) {
                        selectedTabIndex = i
                        break
                    }
                }
            }
        }

        // Runs even when nothing matched, re-selecting the previously stored index.
        binding.tabLayout.postDelayed({ selectCurrentTab() }, 500)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A successful result for request 999 reloads the vouchers, which rebuilds the tabs
            // and filters through the loaded observer.
            999 -> if (resultCode == Activity.RESULT_OK) loadVouchers()
        }
    }

    /**
     * FilterListener callback, handed to CouponFilterAdapter as this. It refreshes the current
     * page, updates the count in the title, then redraws the filter list.
     */
    override fun updateFilterCount() {
        (binding.viewPager.adapter as CouponPagerAdapter).let {
            (it.getFragment(binding.tabLayout.selectedTabPosition) as SubFindCouponFragment).refreshAdapter()
        }
        binding.titleText.text = String.format(
            binding.titleText.context.getString(R.string.filter_tip),
            (binding.viewPager.adapter as CouponPagerAdapter).let {
                (it.getFragment(binding.tabLayout.selectedTabPosition) as SubFindCouponFragment).getVoucherCount()
            }
        )
        binding.resultRecycle.adapter?.notifyDataSetChanged()
    }
}
