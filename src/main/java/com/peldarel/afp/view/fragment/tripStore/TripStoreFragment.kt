/*
 * Builds a screen of five lists and a banner pager that turns on its own, and fills them from
 * TripStoreViewModel and FavouriteViewModel. Adapters are made once in onCreateView from the view
 * model's lists. Each onResume calls loadData, and the dataLoaded observer then reloads favourites
 * and refreshes every adapter without passing it new data. The favourite observers refresh only
 * the fourth list. Favourite taps and subject choices come back through the two listener
 * interfaces. The view models are created in onCreate, before onCreateView needs them, and binding
 * is set only in onCreateView.
 */
package com.peldarel.afp.view.fragment.tripStore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.ads.AdNavigationAdapter
import app.ads.FavouriteTravelAdapter
import app.ads.ItemSelectListener
import app.ads.FavouriteToggleListener
import app.ads.SelectionAdapter
import app.auth.DeepLinkHelper
import app.base.FavouriteViewModel
import app.base.FontScaleFragment
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.model.response.TravelData
import app.databinding.HomeBinding2
import com.wangpeiyuan.cycleviewpager2.CycleViewPager2Helper
import app.types.SubjectTitleType
import app.ad.ui.AdBannerAdapter
import app.ad.ui.AdSlideAdapter
import app.ad.ui.FunctionAdapter
import tripstore.TripStoreViewModel

class TripStoreFragment : FontScaleFragment(), ItemSelectListener, FavouriteToggleListener {
    /**
     * Set in onCreateView. The observers and listener callbacks all use it, so they must not run
     * before the view is created.
     */
    private lateinit var binding: HomeBinding2
    private lateinit var tripViewModel: TripStoreViewModel
    private lateinit var favouriteViewModel: FavouriteViewModel

    /**
     * Called from onCreateView once binding and both view models exist, and each adapter gets the
     * list the view model returns at that time.
     */
    private fun setupRecyclers() {

        binding.secondList.adapter = FunctionAdapter(tripViewModel.getFunctions())

        binding.firstList.adapter = AdBannerAdapter(tripViewModel.getTopAds())

        binding.thirdList.adapter = AdSlideAdapter(tripViewModel.getSlideAds())

        binding.fifthList.adapter = SelectionAdapter(tripViewModel.getSubjects(), this, SubjectTitleType.TRAVEL)

        binding.fourthList.adapter = FavouriteTravelAdapter(tripViewModel.getTravelList(), false, this, favouriteViewModel.favourites)

        CycleViewPager2Helper(binding.bannerPager).setAdapter(
            context?.let {
                AdNavigationAdapter(
                    tripViewModel.getBannerAds(),
                    it
                )
            })
            .setDotsIndicator(20f, ContextCompat.getColor(requireActivity(), R.color.indicator_select), ContextCompat.getColor(requireActivity(), R.color.indicator_unselect), 20f, 0, resources.getDimension(R.dimen.indicator_bottom_margin).toInt(), 0, 1)
            .setAutoTurning(3000).build()

        (activity as MainActivity).setNavTooltips()

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both view models are made directly by the factory rather than through a ViewModelStore,
        // so each fragment instance gets its own new ones.
        tripViewModel = ViewModelProvider.NewInstanceFactory().create(TripStoreViewModel::class.java)

        favouriteViewModel = ViewModelProvider.NewInstanceFactory().create(FavouriteViewModel::class.java)

        tripViewModel.getDataLoaded().observe(this, {

            selectPage(8)
            // Favourites are reloaded after every data load, and their result arrives through the
            // favouritesLoaded observer below.
            favouriteViewModel.loadAllFavourites(requireContext(), 54)

            // The title is shown only when there are top ads.
            if (tripViewModel.getTopAds().isEmpty())
                binding.titleText.visibility = View.GONE
            else
                binding.titleText.visibility = View.VISIBLE

            binding.secondList.adapter?.notifyDataSetChanged()
            binding.fifthList.adapter?.notifyDataSetChanged()
            binding.firstList.adapter?.notifyDataSetChanged()
            binding.thirdList.adapter?.notifyDataSetChanged()
            binding.fourthList.adapter?.notifyDataSetChanged()
            binding.bannerPager.adapter?.notifyDataSetChanged()
            binding.bannerPager.currentItem = 1

        })

        // Errors from both view models are handled the same way: selectPage(8) and then an alert.
        tripViewModel.errorMessage.observe(this, {
            selectPage(8)
            DeepLinkHelper.showAlert(activity, it, false)
        })

        favouriteViewModel.errorMessage.observe(this, {
            selectPage(8)
            DeepLinkHelper.showAlert(activity, it, false)
        })

        // Only the fourth list shows favourite state, so a single favourite change refreshes just
        // that list.
        favouriteViewModel.favouriteChanged.observe(this, {
            binding.fourthList.adapter?.notifyDataSetChanged()
        })

        favouriteViewModel.favouritesLoaded.observe(this, {
            val favourites = favouriteViewModel.favourites

            binding.apply {
                // When the favourites come back empty, nothing is refreshed.
                if (favourites.isNotEmpty()) {
                    fourthList.adapter?.notifyDataSetChanged()
                }
            }
        })
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_trip_store,
            container,
            false
        )
        with(binding) {
            // Inside with(binding) this and binding are the same object, so this assignment sets
            // the layout's fragment variable.
            binding.fragment = this@TripStoreFragment
            setupRecyclers()

            iconImage.setOnClickListener {
                Navigation.findNavController(it).navigateUp()
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Data is loaded again every time the fragment resumes, not only the first time.
        selectPage(0)
        tripViewModel.loadData()
    }

    override fun onFavouriteToggled(code: Long, favouriteType: Int, isFavourite: Boolean) {
        if (isFavourite) {
            // The first argument is 2 when isFavourite is true and 1 otherwise; the toast appears
            // only in the second case.
            favouriteViewModel.addFavouriteInfo(2, MainActivity.userId, code, favouriteType, MainActivity.accessToken, requireContext())
        } else {
            favouriteViewModel.addFavouriteInfo(1, MainActivity.userId, code, favouriteType, MainActivity.accessToken, requireContext())
            Toast.makeText(context, R.string.add_favourite, Toast.LENGTH_LONG).show()
        }
    }

    override fun onItemSelected(subjectTitleType: SubjectTitleType, position: Int) {

        // The cast relies on setupRecyclers having given fourthList a FavouriteTravelAdapter.
        val favouriteTravelAdapter = binding.fourthList.adapter as FavouriteTravelAdapter

        tripViewModel.resetTravelList()

        tripViewModel.getTravelList().apply {
            clear()
            // position indexes getSubjects(). That subject is cast to TravelData, and its
            // TravelData list replaces what the travel list held. For example, position 2 loads
            // the travel items of the third subject.
            addAll((tripViewModel.getSubjects()[position] as TravelData).TravelData)
        }

        favouriteTravelAdapter.notifyDataSetChanged()
    }

}
