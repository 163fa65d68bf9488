/*
 * Shows one tab of a favourites list, choosing area, product, store or travel data by the tabIndex
 * read from the fragment arguments. onCreate reads the index, onCreateView builds the adapter for
 * that tab's list and starts the LiveData observers, and onResume asks the view model to reload
 * that tab. An item action is forwarded to the shared view model. The item is taken out of the
 * list only when sharedViewModel.savedTime emits a code. Every list change is followed by
 * notifyDataSetChanged and a recheck of the empty-state container.
 */
package app.nav.args

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import app.auth.DeepLinkHelper
import app.base.FavouriteViewModel
import app.base.FontScaleFragment
import app.databinding.FragmentSubFindCouponBinding
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.model.response.AreaModel
import com.peldarel.afp.model.response.ExploreAreaModel
import com.peldarel.afp.model.response.HotProduct
import com.peldarel.afp.model.response.TravelDataX

class MineFavoriteTabFragment() : FontScaleFragment(), FavoriteItemListener {

    private lateinit var binding: FragmentSubFindCouponBinding

    private val viewModel: FavoriteViewModel by viewModels()
    private val sharedViewModel: FavouriteViewModel by viewModels()

    /**
     * Tab mapping: 0 is area, 1 is product, 2 is store, 3 is travel. Indices outside 0..3 fall
     * into the area branches of setupAdapter and onResume, but removeItemByCode matches none of
     * them.
     */
    private var tabIndex = 0

    /** 從 viewModel 刪除對應資料 */
    private fun removeItemByCode(code: Long?) {
        selectPage(8)
        // Only the first item whose code equals the given code is removed. For example, with
        // tabIndex 2 and code 7, only the first store whose eCStore_Code is 7 goes. A null code
        // matches only an item whose code is null, and no match leaves the list unchanged.
        when (tabIndex) {
            0 -> {
                val list = viewModel.getAreaList() as MutableList<ExploreAreaModel.ECStoreData>
                list.firstOrNull { it.ECStore_Code == code }?.let { list.remove(it) }
            }
            1 -> {
                val list = viewModel.getProductList() as MutableList<HotProduct>
                list.firstOrNull { it.product_Code == code }?.let { list.remove(it) }
            }
            2 -> {
                val list = viewModel.getStoreList() as MutableList<AreaModel.ModelECStore>
                list.firstOrNull { it.eCStore_Code == code }?.let { list.remove(it) }
            }
            3 -> {
                val list = viewModel.getTravelList() as MutableList<TravelDataX>
                list.firstOrNull { it.travel_Code == code }?.let { list.remove(it) }
            }
        }

        binding.listRecycler.adapter?.notifyDataSetChanged()
        // The container is shown only when the adapter reports zero items, so the empty view stays
        // in step after a removal.
        binding.container.visibility = if ((binding.listRecycler.adapter)?.itemCount == 0) View.VISIBLE else View.GONE
    }

    private fun setupAdapter() {
        binding.listRecycler.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // setupAdapter must run after onCreate has set tabIndex, or every tab would get the area
        // list.
        binding.listRecycler.adapter = when (tabIndex) {
            1 -> FavoriteAdapter(viewModel.getProductList(), this)
            2 -> FavoriteAdapter(viewModel.getStoreList(), this)
            3 -> FavoriteAdapter(viewModel.getTravelList(), this)
            else -> FavoriteAdapter(viewModel.getAreaList(), this)
        }

        val act = activity as MainActivity
        act.setNavTooltips()
    }

    /** 觀察 ViewModel LiveData */
    private fun observeViewModel() {
        viewModel.getSuccess().observe(viewLifecycleOwner) { success ->
            updateEmptyState(success)
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { msg ->
            showMessage(msg)
        }
        // Each code emitted here removes the matching item from the current tab.
        sharedViewModel.savedTime.observe(viewLifecycleOwner) { code ->
            removeItemByCode(code)
        }
    }

    private fun updateEmptyState(success: Boolean) {
        selectPage(8)
        binding.listRecycler.adapter?.notifyDataSetChanged()
        // The success value is not read; visibility depends only on the adapter's item count.
        binding.container.visibility = if ((binding.listRecycler.adapter)?.itemCount == 0) View.VISIBLE else View.GONE
    }

    private fun showMessage(message: String) {
        selectPage(8)
        DeepLinkHelper.showAlert(activity, message, false)
    }

    companion object FragmentFactory {
        fun newInstance(tabIndex: Int): MineFavoriteTabFragment {
            return MineFavoriteTabFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the one read in onCreate, where a missing key gives 0.
                    putInt("tabIndex", tabIndex)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            tabIndex = bundle.getInt("tabIndex", 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sub_find_coupon, container, false)

        binding.lifecycleOwner = this

        // The adapter is set before the observers, so their notifyDataSetChanged calls reach the
        // adapter that holds this tab's list.
        setupAdapter()
        observeViewModel()

        return binding.root
    }

    override fun onItemAction(id: Long,position: Int) {
        selectPage(0)
        // The item is not removed here.
        sharedViewModel.addFavouriteInfo(2, MainActivity.userId,  id,position, MainActivity.accessToken, requireContext())
    }

    override fun onResume() {
        super.onResume()
        selectPage(0)
        when (tabIndex) {
            // This runs on every resume, so returning to the tab reloads its favourites with a
            // tab-specific argument.
            1 -> viewModel.loadFavorites(51)
            2 -> viewModel.loadFavorites(52)
            3 -> viewModel.loadFavorites(54)
            else -> viewModel.loadFavorites(53)
        }
    }

    fun setFavoriteMode(enable: Boolean) {
        // The guard lets callers switch modes before the view exists without touching an unset
        // binding.
        if (::binding.isInitialized) {
            (binding.listRecycler.adapter as FavoriteAdapter).setSelectionMode(enable)
            binding.listRecycler.adapter?.notifyDataSetChanged()
        }
    }
}
