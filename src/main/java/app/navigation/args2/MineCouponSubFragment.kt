/*
 * Shows a searchable list of coupons in one of two modes, chosen by a boolean argument, and shares
 * filter state with an enclosing MineCouponFragment. onCreate creates the view model, finds the
 * parent fragment, builds the sort options and subscribes to load and error events. onCreateView
 * reads the mode, then wires the views, and every onResume requests the coupons again. Each load
 * result goes to onCouponsLoaded, which builds the parent's filter groups once, refreshes the
 * lists and the empty-state and count texts. Search text narrows filteredVouchers into
 * sortedVouchers, the list the adapter shows.
 */
package app.navigation.args2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.auth.DeepLinkHelper
import app.base.FontScaleFragment
import app.databinding.SearchActivityBinding
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.model.response.CouponFilter
import com.peldarel.afp.model.response.MineCouponModel
import com.peldarel.afp.view.fragment.mine.coupon.MineCouponFragment
import java.util.Locale

class MineCouponSubFragment : FontScaleFragment() {

    companion object {
        /**
         * Stores the mode under the "UsabilityPage" key, which onCreateView reads back with a
         * default of false.
         */
        fun newInstance(UsabilityPage: Boolean) = MineCouponSubFragment().apply {
            arguments = Bundle().apply {
                putBoolean("UsabilityPage", UsabilityPage)
            }
        }
    }

    private lateinit var mineCouponViewModel: MineCouponViewModel
    private lateinit var binding: SearchActivityBinding

    private var usabilityPage = false
    /**
     * Set in onCreate; it owns couponFilters and the drawer, filter list and count views that this
     * fragment updates.
     */
    private lateinit var parentFragment: MineCouponFragment
    /**
     * One entry per item of the mine_coupon_filter string array, with ids counting up from zero.
     */
    private val filterTypes = mutableListOf<MineCouponModel.FilterType>()

    /**
     * Lets the first loadCoupons skip clearing the search, so only later resumes reset the query.
     */
    private var firstLoad = true

    private fun onCouponsLoaded(ok: Boolean?) {
        selectPage(8)

        // The filter panel is built once, on the first result
        if (parentFragment.couponFilters.isEmpty()) {
            // Preselects the first sort option, so the panel opens with a sort choice already set.
            filterTypes[0].isSelected = true
            // Groups are added in the order sort, used range, coupon type, discount type; because
            // of the isEmpty check, a sub fragment sharing the same parent reuses the groups built
            // by whichever one loaded first.
            parentFragment.couponFilters.add(
                CouponFilter(
                    getString(R.string.sort),
                    filterTypes
                )
            )
            parentFragment.couponFilters.add(
                CouponFilter(
                    getString(R.string.used_range),
                    mineCouponViewModel.usedTypeFilters
                )
            )
            parentFragment.couponFilters.add(
                CouponFilter(
                    getString(R.string.coupon_type),
                    mineCouponViewModel.showTypeFilters
                )
            )
            parentFragment.couponFilters.add(
                CouponFilter(
                    getString(R.string.discount_type),
                    mineCouponViewModel.voucherTypeFilters
                )
            )
        }

        // In usability mode, default filters are selected, the parent's filter list is redrawn,
        // then the filters are applied to fill the list; the other mode only redraws.
        if (usabilityPage) {
            submitCoupons()
            parentFragment.binding.filterList.adapter?.notifyDataSetChanged()
            refreshCoupons()
        } else {
            binding.recycleView.adapter?.notifyDataSetChanged()
        }

        if (mineCouponViewModel.sortedVouchers.isEmpty()) {
            binding.emptyLayout.visibility = View.VISIBLE
            if (usabilityPage) {
                binding.label4Text.text = getString(R.string.coupon_empty_tip)
            } else {
                binding.label4Text.text = getString(R.string.history_empty_tip)
            }
        } else {
            binding.emptyLayout.visibility = View.GONE
        }


        // The count comes from filteredVouchers, so it follows the filters but ignores the search
        // text.
        parentFragment.binding.filterCountText.text = String.format(
            binding.root.context.getString(R.string.filter_tip),
            getCouponCount()
        )
    }

    private fun onMessage(msg: String) {
        selectPage(8)
        DeepLinkHelper.showAlert(activity, msg, false)
    }

    private fun setupViews() {

        // The adapter is given the view model's sortedVouchers list itself, so clear and addAll on
        // that list plus notifyDataSetChanged update the display without a new adapter.
        binding.recycleView.adapter = VoucherAdapter(mineCouponViewModel.sortedVouchers, usabilityPage)

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Rebuilding from filteredVouchers on every change lets the results narrow and
                // widen, e.g. typing "ab" and then deleting back to "a".
                mineCouponViewModel.sortedVouchers.clear()
                val text: String = newText.toString()

                if (text.isNotEmpty()) {
                    val locale = Locale.getDefault()
                    // Case-insensitive match on title or ext name in the default locale, e.g. the
                    // query "Free" matches the title "free gift".
                    val results = mineCouponViewModel.filteredVouchers.filter {
                        it.voucher_Title.lowercase(locale)
                            .contains(text.lowercase(locale))
                                || it.voucher_ExtName.lowercase(locale)
                            .contains(text.lowercase(locale))
                    }
                    mineCouponViewModel.sortedVouchers.addAll(results)
                } else {
                    mineCouponViewModel.sortedVouchers.addAll(mineCouponViewModel.filteredVouchers)
                }

                if (mineCouponViewModel.sortedVouchers.isEmpty()) {
                    binding.emptyLayout.visibility = View.VISIBLE
                    // A search with no hits gets its own tip, and the mode-specific tips are kept
                    // for an empty unsearched list.
                    if (text.isNotEmpty())
                        binding.label4Text.text = getString(R.string.search_empty_tip)
                    else
                        if (usabilityPage) {
                            binding.label4Text.text = getString(R.string.coupon_empty_tip)
                        } else {
                            binding.label4Text.text = getString(R.string.history_empty_tip)
                        }
                } else {
                    binding.emptyLayout.visibility = View.GONE
                }

                binding.recycleView.adapter?.notifyDataSetChanged()
                return true
            }

            // Filtering already happened on each change, so submitting only hides the keyboard.
            override fun onQueryTextSubmit(query: String?): Boolean {
                view?.let { hideKeyboard(it) }
                return true
            }
        })


        binding.filterButton.setOnClickListener(this::onFilterClick)
        activity.let {
            (it as MainActivity).setNavTooltips()
        }
    }

    private fun onFilterClick(v: View) {
        // Toggles the parent's filter drawer.
        if (parentFragment.binding.drawerLayout.isDrawerVisible(parentFragment.binding.filterPanel)) {
            parentFragment.binding.drawerLayout.closeDrawers()
        } else {
            // Clearing the search first means the drawer's filters act on the full list, not on
            // search results.
            clearSearch()
            parentFragment.hideKeyboard()
            parentFragment.binding.drawerLayout.openDrawer(parentFragment.binding.filterPanel)
        }
    }

    private fun clearSearch() {
        // Goes through the listener set in setupViews, which refills sortedVouchers from
        // filteredVouchers when the text is empty.
        binding.searchView.setQuery("", true)
    }

    fun submitCoupons() {
        mineCouponViewModel.selectDefaultFilters(parentFragment.couponFilters)
    }

    fun loadCoupons() {
        if (!firstLoad) {
            clearSearch()
        }
        firstLoad = false
        selectPage(0)

        // The request argument is the only thing that differs between the two modes here.
        if (usabilityPage) {
            mineCouponViewModel.getCouponInfo(1)
        } else {
            mineCouponViewModel.getCouponInfo(2)
        }
    }

    fun refreshCoupons() {
        // Recomputes the list from the parent's current filter selections, then redraws it.
        mineCouponViewModel.applyFilters(parentFragment.couponFilters)
        binding.recycleView.adapter?.notifyDataSetChanged()
    }

    fun getCouponCount(): Int {
        return mineCouponViewModel.filteredVouchers.size
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // create builds a new instance directly, so each onCreate starts with an empty view model.
        this.mineCouponViewModel = ViewModelProvider.NewInstanceFactory().create(MineCouponViewModel::class.java)

        // Requires the nav host's first child fragment to be a MineCouponFragment; otherwise the
        // cast throws.
        parentFragment =
            activity
                ?.supportFragmentManager
                ?.findFragmentById(R.id.nav_host_fragment)
                ?.childFragmentManager
                ?.fragments
                ?.get(0) as MineCouponFragment


        val sortArray = resources.getStringArray(R.array.mine_coupon_filter)
        for (index in sortArray.indices)
            filterTypes.add(MineCouponModel.FilterType(index, sortArray[index]))

        // Both observers are tied to this fragment's lifecycle, so results arrive only while it is
        // active.
        mineCouponViewModel.couponLoaded.observe(this, this::onCouponsLoaded)
        mineCouponViewModel.errorMessage.observe(this, this::onMessage)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_sub_mine_coupon, container, false
        )
        binding.lifecycleOwner = this

        // The mode must be read before setupViews, because the adapter is built with
        // usabilityPage.
        arguments?.let {
            usabilityPage = it.getBoolean("UsabilityPage", false)
            if (!usabilityPage) {
                binding.filterButton.visibility = View.GONE
            }
        }

        setupViews()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume keeps the list current after returning from other screens.
        loadCoupons()
    }

    fun hideKeyboard(v: View) {
        // Uses the view's context to get the system input service, and passes the view's window
        // token to close the keyboard.
        val inputMethodManager = (v.context)
            .getSystemService(
                Context
                    .INPUT_METHOD_SERVICE
            ) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
    }
}
