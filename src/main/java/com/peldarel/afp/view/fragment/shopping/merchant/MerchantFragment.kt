/*
 * Shows one merchant's detail page: it reads the store code and starting tab from the fragment
 * arguments, gets a device location, and asks MerchantViewModel to load the store for that
 * location. Loading starts in onResume through loadLocation and runs again on each network
 * location update, and each finished load arrives through the loaded LiveData, where
 * updateStoreViews rebuilds the link list, banner, tabs and order buttons from selectedStore.
 * Favourite state comes separately through FavouriteViewModel, and errors from both view models
 * end in an alert. The observers are registered in onCreate before binding exists, which works
 * because LiveData delivers values only once the fragment is started, after onCreateView has set
 * binding.
 */
package com.peldarel.afp.view.fragment.shopping.merchant

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.model.MyPreferences
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import args.EntryFragmentArgs
import banner.BannerAdapter
import app.base.FavouriteViewModel
import app.base.FontScaleFragment
import com.wangpeiyuan.cycleviewpager2.CycleViewPager2Helper
import app.databinding.MainBinding
import app.merchant.MerchantAdapter
import app.merchant.MerchantFragmentArgs
import app.merchant.MerchantInfoFragment
import app.merchant.MerchantPagerAdapter
import app.merchant.MerchantProductFragment
import app.merchant.MerchantViewModel
import app.merchant.MerchantVoucherFragment
import app.merchant.NavigationMerchantDirections
import app.auth.DeepLinkHelper

class MerchantFragment : FontScaleFragment() {

    companion object

    /**
     * Store type code sent to FavouriteViewModel; it starts at 53 and becomes 52 once a store with
     * eCStore_Type up to 1100 is shown, and nothing in this fragment sets it back.
     */
    private var storeType: Int = 53

    private lateinit var merchantViewModel: MerchantViewModel
    private lateinit var favouriteViewModel: FavouriteViewModel
    private lateinit var bannerAdapter: BannerAdapter


    lateinit var binding: MainBinding

    /**
     * Store code from the arguments, used for every loadMerchantInfo call and passed to the pager
     * adapter; it stays 0 if the fragment has no arguments.
     */
    private var storeId: Long = 0
    /**
     * Favourite state as last drawn on closeIcon; onFavouriteClick reads it to choose which
     * request code to send.
     */
    private var isFavourite: Boolean = false
    /**
     * Tab to select when the tabs are rebuilt; it is read from the arguments, written back to them
     * in onPause, and clamped in setupTabs.
     */
    private var tabIndex: Int = 0
    /**
     * Keeps the page view log to once per fragment instance, although updateStoreViews runs after
     * every reload.
     */
    private var logged: Boolean = false

    private var rootView: View? = null

    /**
     * Turns the carousel position into the counter text: position 0 shows 1, a position below 0 or
     * above the image count shows the count, and any other position shows itself; with 3 images,
     * position 2 shows 2 and position 4 shows 3.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (position == 0) {
                binding.bottomText.text = "1"
            } else if (position < 0 || position > merchantViewModel.imageUrls.size) {
                binding.bottomText.text = merchantViewModel.imageUrls.size.toString()
            } else {
                binding.bottomText.text = position.toString()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectPage(8)
        // NewInstanceFactory.create builds fresh view models that are not kept in a
        // ViewModelStore, so both belong to this fragment instance only.
        val factory = ViewModelProvider.NewInstanceFactory()
        merchantViewModel = factory.create(MerchantViewModel::class.java)
        favouriteViewModel = factory.create(FavouriteViewModel::class.java)

        // Observers are tied to the fragment lifecycle, not the view lifecycle, so they are
        // registered once here and stay in place across view recreation.
        observeViewModels()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates fragment_merchant_detail into MainBinding; the lifecycle owner lets LiveData
        // bound in the layout update it.
        binding = DataBindingUtil.inflate<MainBinding>(
            inflater,
            R.layout.fragment_merchant_detail,
            container,
            false
        )
        binding.lifecycleOwner = this

        // onPause may rewrite these arguments, so a recreated view picks up the tab that was last
        // selected.
        arguments?.let {
            val args = MerchantFragmentArgs.fromBundle(it)
            storeId = args.ecSTORECODE
            tabIndex = args.tabIndex
        }

        selectPage(View.VISIBLE)
        (activity as MainActivity).requestLocationPermission()

        binding.leftIcon.setOnClickListener {
            navigateToArea(it)
        }

        // requireArguments throws when no arguments were given, unlike the let above. Without the
        // back flag the left icon is hidden; with it, the icon leads to navigation_area.
        if (!MerchantFragmentArgs.fromBundle(requireArguments()).back) {
            binding.leftIcon.visibility = View.GONE
            EntryFragmentArgs.fromBundle(requireArguments()).value.toString()
        } else {
            binding.leftIcon.visibility = View.VISIBLE
        }

        // The coordinator layout, not binding.root, is returned as the fragment view, so
        // requireView later refers to it.
        rootView = binding.coordinatorLayout

        setupBannerAndListeners()

        return rootView
    }

    /**
     * Drops the pager adapter along with the view; setupTabs sets a new one on each store load.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.viewPager.adapter = null
    }

    override fun onPause() {
        super.onPause()
        // Saves the selected tab into the arguments so that setupTabs restores it when the view is
        // created again.
        arguments?.putInt("tabIndex", binding.tabLayout.selectedTabPosition)
        // bottomIcon is shown while the page is away and hidden again in onResume; location
        // updates are stopped so no reload is posted while paused.
        binding.bottomIcon.visibility = View.VISIBLE
        (activity as MainActivity).locationManager.removeUpdates(locationListener)
    }

    override fun onResume() {
        super.onResume()

        (context as Activity?)!!.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )

        binding.bottomIcon.visibility = View.GONE

        // The root view takes focus so that its key listener receives the back key.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener { v, keyCode, event ->
            onBackKey(v, keyCode, event)
        }

        // Starts a load at once from the current location or the fallback coordinates; the branch
        // below only adds live updates.
        loadLocation()

        // Live updates are requested only when the activity has no last known location.
        if ((activity as MainActivity).getLastKnownLocation2() == null) {
            if (ContextCompat.checkSelfPermission(
                    binding.root.context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    binding.root.context, Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // With neither location permission granted, no updates are requested, and the load
                // from loadLocation stands.
                return
            }

            //判断是否開啟網路定位
            if ((activity as MainActivity).isNetworkProviderEnabled()) {
                (activity as MainActivity).locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    1000L,
                    50f,
                    locationListener
                )
            } else {
                // The dialog cannot be cancelled by tapping outside it; OK opens the system
                // location settings and Cancel does nothing.
                AlertDialog.Builder(requireContext()).setMessage(R.string.gps_notwork)
                    .setCancelable(false).setPositiveButton(
                        R.string.ok
                    ) { dialog, which -> openLocationSettings(dialog, which) }
                    .setNegativeButton(
                        R.string.cancel
                    ) { dialog, which -> onCancelLocation(dialog, which) }.show()
            }
        }
    }

    /**
     * Each network location update reloads the store through updateLocation until onPause removes
     * this listener.
     */
    private val locationListener = LocationListener { location -> updateLocation(location) }

    /**
     * Reads the activity's current location and loads the store with it. A reading of exactly 0.0,
     * 0.0 counts as no fix: the fallback coordinates are written into that same Location object,
     * nothing is saved to preferences and selectPage is not called. Only a real fix is saved and
     * followed by selectPage(View.VISIBLE).
     */
    private fun loadLocation() {
        var lastLocation: Location = (activity as MainActivity).getCurrentLocation()

        if (lastLocation.latitude == 0.0 && lastLocation.longitude == 0.0) {
            // No fix yet: fall back to default coordinates
            lastLocation.latitude = 25.034306
            lastLocation.longitude = 121.564603
            merchantViewModel.loadMerchantInfo(
                storeId,
                1,
                lastLocation
            )
        } else {
            // Valid location fetched
            selectPage(View.VISIBLE)
            MyPreferences.getInstance(requireContext())
                .putLocation(lastLocation)
            merchantViewModel.loadMerchantInfo(
                storeId,
                1,
                lastLocation
            )
        }
    }

    // ---------------- ViewModel Observer Handler Methods ----------------

    private val loadedObserver = Observer<Boolean> { isLoaded ->
        updateStoreViews(isLoaded)
    }

    /**
     * A null favourite value counts as not favourite.
     */
    private val favouriteChangedObserver = Observer<Boolean?> { favourite ->
        onFavouriteChanged(favourite == true)
    }

    private val merchantErrorObserver = Observer<String> { code ->
        onMerchantError(code)
    }

    private val favouriteErrorObserver = Observer<String> { code ->
        onFavouriteError(code)
    }

    private val favouriteIconUpdateObserver = Observer<Boolean> { isLoaded ->
        updateFavouriteIcon(isLoaded)
    }

    // ---------------- Observer Bindings ----------------

    private fun observeViewModels() {
        merchantViewModel.loaded.observe(this, loadedObserver)
        // Both observers run for each loaded value: one rebuilds the store views and the other
        // sets the favourite icon from selectedStore.isFavorite.
        merchantViewModel.loaded.observe(this, favouriteIconUpdateObserver) // duplicate binding retained
        favouriteViewModel.favouriteChanged.observe(this, favouriteChangedObserver)
        merchantViewModel.errorMessage.observe(this, merchantErrorObserver)
        favouriteViewModel.errorMessage.observe(this, favouriteErrorObserver)
    }

    // ---------------- Store Views ----------------

    private fun updateStoreViews(isLoaded: Boolean) {
        // A new adapter is built from ecStoreLinks on each load; if the list is empty, the whole
        // link area is hidden and nothing here shows it again.
        binding.itemsList.adapter = MerchantAdapter(
            merchantViewModel.ecStoreLinks,
            merchantViewModel
        )

        if (merchantViewModel.ecStoreLinks.size == 0) {
            binding.rootLayout.visibility = View.GONE
        }
        // At most one of containers A, D and B is visible, chosen by which order URLs exist:
        // takeout only shows A, delivery only shows D, both show B, and with neither URL all three
        // are gone.
        if (merchantViewModel.selectedStore?.eCStore_DeliveryURL == null &&
            merchantViewModel.selectedStore?.eCStore_TakeoutURL != null
        ) {
            binding.tabContainerA.visibility = View.VISIBLE
        } else {
            binding.tabContainerA.visibility = View.GONE
        }
        if (merchantViewModel.selectedStore?.eCStore_DeliveryURL != null &&
            merchantViewModel.selectedStore?.eCStore_TakeoutURL == null
        ) {
            binding.tabContainerD.visibility = View.VISIBLE
        } else {
            binding.tabContainerD.visibility = View.GONE
        }
        if (merchantViewModel.selectedStore?.eCStore_DeliveryURL != null &&
            merchantViewModel.selectedStore?.eCStore_TakeoutURL != null
        ) {
            binding.tabContainerB.visibility = View.VISIBLE
        } else {
            binding.tabContainerB.visibility = View.GONE
        }

        // C is kept INVISIBLE rather than GONE, so it still takes up layout space.
        binding.tabContainerC.visibility = View.INVISIBLE
        if (merchantViewModel.justKaUrl.isNotEmpty()) {
            binding.bottomLayout.visibility = View.VISIBLE
        } else {
            binding.bottomLayout.visibility = View.GONE
        }

        // selectedStore must be set whenever loaded emits, since the !! here throws otherwise.
        // Type up to 1100 sets storeType to 52 and shows the distance text; 2000 or more hides
        // chat, logo and header; 1101 to 1999 changes neither. The logo check below runs later and
        // can show the logo and header again.
        if (merchantViewModel.selectedStore!!.eCStore_Type <= 1100) {
            storeType = 52
            binding.actionText.visibility = View.VISIBLE
        } else if (merchantViewModel.selectedStore!!.eCStore_Type >= 2000) {
            binding.bottomLayout.visibility = View.GONE
            binding.moreIcon.visibility = View.GONE
            binding.headerCard.visibility = View.GONE
        }

        val context = binding.root.context
        // Favourites are loaded with storeType after the branch above may have changed it.
        favouriteViewModel.loadAllFavourites(context, storeType)

        // Tabs are rebuilt on every load, including reloads caused by location updates.
        setupTabs(merchantViewModel.selectedStore!!.eCStore_Type)
        selectPage(View.GONE)

        binding.thirdLabel.text = merchantViewModel.imageUrls.size.toString()
        bannerAdapter.notifyDataSetChanged()
        binding.carouselPager.currentItem = 1
        binding.footerText.text = merchantViewModel.selectedStore!!.eCStore_ShowName
        binding.titleText.text = merchantViewModel.selectedStore!!.eCStore_TypeName

        // Type 1000 hides the distance text that the branch for types up to 1100 showed; other
        // types show, for a distance of 350, the text "・350m".
        if (merchantViewModel.selectedStore!!.eCStore_Type == 1000) {
            binding.actionText.visibility = View.GONE
        } else {
            binding.actionText.text =
                String.format("・" + merchantViewModel.selectedStore!!.eCStore_Distance + "m")
        }

        if (!logged) {
            logged = true
            (activity as MainActivity).logPageView("商家｜" + merchantViewModel.selectedStore!!.eCStore_ShowName)
        }

        val selLogoString: String? = merchantViewModel.selectedStore!!.eCStore_Logo
        val logoString = selLogoString ?: null

        // Only a non-null logo shows the icon and header card and loads the image with Glide; a
        // null logo leaves their earlier visibility unchanged.
        if (logoString != null) {
            binding.moreIcon.visibility = View.VISIBLE
            binding.headerCard.visibility = View.VISIBLE
            Glide.with(binding.moreIcon).load(logoString).into(binding.moreIcon)
        }

        // Set again on each load, replacing the previous listener.
        binding.bottomLayout.setOnClickListener { onChatClick(it) }
    }

    /**
     * Builds the pager pages from the store type: 1000 gives info, product and voucher pages with
     * merchant_tab titles, 1100 gives info and voucher pages with merchant_tab2, and any other
     * type gives only the info page with merchant_tab3. The parameter shadows the storeType field.
     */
    private fun setupTabs(storeType: Int) {
        val fragments = mutableListOf<Fragment>()
        var tabItems = resources.getStringArray(R.array.merchant_tab3)
        fragments.add(MerchantInfoFragment())

        when (storeType) {
            1000 -> {
                tabItems = resources.getStringArray(R.array.merchant_tab)
                fragments.add(MerchantProductFragment())
                fragments.add(MerchantVoucherFragment())
            }

            1100 -> {
                tabItems = resources.getStringArray(R.array.merchant_tab2)
                fragments.add(MerchantVoucherFragment())
            }
        }

        // On a reload within the same view the pager already has an adapter, so the tab the user
        // is on takes priority over the saved tabIndex.
        if (binding.viewPager.adapter != null && binding.tabLayout.selectedTabPosition >= 0) {
            tabIndex = binding.tabLayout.selectedTabPosition
        }

        // Pager state saving is off, so its pages come only from the adapter set here.
        binding.viewPager.isSaveEnabled = false

        binding.viewPager.adapter =
            MerchantPagerAdapter(fragments, requireActivity(), storeId)

        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            setTabTitle(tabItems, tab, position)
        }.attach()

        // A saved index from a store with more tabs falls back to 0; for example, index 2 with the
        // two pages of type 1100.
        if (tabIndex >= fragments.size) tabIndex = 0

        binding.tabLayout.getTabAt(tabIndex)?.select()
    }

    /**
     * Each array entry is the name of a string resource, resolved at runtime; a name with no
     * matching resource gives id 0, and getString then throws.
     */
    private fun setTabTitle(tabs: Array<String>, tab: TabLayout.Tab, position: Int) {
        tab.text = getString(
            resources.getIdentifier(
                tabs[position],
                "string",
                binding.tabLayout.context.packageName
            )
        )
    }

    /**
     * Opens the chat only when justKaUrl is non-empty: without a user id it opens the login
     * center, otherwise it logs an event and navigates to the service screen.
     */
    private fun onChatClick(it: View) {
        var justKaUrl: String? = merchantViewModel.justKaUrl

        if (justKaUrl?.isEmpty() == true) {
            justKaUrl = null
        }

        if (justKaUrl != null) {
            if (MainActivity.userId.isNullOrEmpty()) {
                DeepLinkHelper.openLoginCenter(it.context as Activity)
            } else {
                (activity as MainActivity).logUserEvent("chatbox_notice")
                // The access token is appended after its Bearer prefix is removed: the text after
                // the first "Bearer " is used, and a token without that prefix leaves no index 1,
                // which throws.
                val direction = NavigationMerchantDirections.actionToService(
                    justKaUrl + "&J_idToken=" + MainActivity.accessToken.split("Bearer ")[1],
                    false
                )
                Navigation.findNavController(it).navigate(direction)
            }
        }
        // bottomIcon is made visible on every click, whether or not navigation happened.
        binding.bottomIcon.visibility = View.VISIBLE
    }

    /**
     * Takes the state from selectedStore.isFavorite, where only 1 counts as favourite and a
     * missing store counts as not favourite.
     */
    private fun updateFavouriteIcon(isLoaded: Boolean) {
        isFavourite = merchantViewModel.selectedStore != null &&
                merchantViewModel.selectedStore!!.isFavorite == 1
        if (isFavourite) {
            binding.closeIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.closeIcon.context,
                    R.drawable.icon_favorite_selected
                )
            )
        } else {
            binding.closeIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.closeIcon.context,
                    R.drawable.icon_favorite
                )
            )
        }
    }

    /**
     * Applies the result of a favourite request, replacing the value that updateFavouriteIcon read
     * from the store.
     */
    private fun onFavouriteChanged(favourite: Boolean) {
        isFavourite = favourite
        if (isFavourite) {
            binding.closeIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.closeIcon.context,
                    R.drawable.icon_favorite_selected
                )
            )
        } else {
            binding.closeIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.closeIcon.context,
                    R.drawable.icon_favorite
                )
            )
        }
    }

    /**
     * Ends the loading state with selectPage(View.GONE) and shows the error code in an alert.
     */
    private fun onMerchantError(code: String) {
        selectPage(View.GONE)
        DeepLinkHelper.showAlert(activity, code, false)
    }

    /**
     * Same handling as onMerchantError, for favourite requests.
     */
    private fun onFavouriteError(code: String) {
        selectPage(View.GONE)
        DeepLinkHelper.showAlert(activity, code, false)
    }

    /**
     * Same fallback and saving rules as loadLocation, but the load runs 500 ms later on a Handler
     * bound to the calling thread's looper, and each update posts its own delayed load.
     */
    private fun updateLocation(updatedLocation: Location) {
        if (updatedLocation.latitude == 0.0 && updatedLocation.longitude == 0.0) {
            updatedLocation.latitude = 25.034306
            updatedLocation.longitude = 121.564603
            Handler().postDelayed({
                merchantViewModel.loadMerchantInfo(
                    storeId,
                    1,
                    updatedLocation
                )
            }, 500)
        } else {
            selectPage(View.VISIBLE)
            MyPreferences.getInstance(requireContext())
                .putLocation(updatedLocation)
            Handler().postDelayed({
                merchantViewModel.loadMerchantInfo(
                    storeId,
                    1,
                    updatedLocation
                )
            }, 500)
        }
    }

    private fun navigateToArea(it: View) {
        Navigation.findNavController(it).navigate(R.id.navigation_area)
    }

    /**
     * Only the ACTION_UP event of the back key is consumed; the down event returns false and
     * passes on.
     */
    private fun onBackKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        return if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            // Without the back flag the fragment pops the back stack; with it, the fragment goes
            // to navigation_area, the same target as the left icon.
            if (!MerchantFragmentArgs.fromBundle(requireArguments()).back) {
                view?.let {
                    Navigation.findNavController(it).navigateUp()
                }
            } else {
                view?.let {
                    Navigation.findNavController(it).navigate(R.id.navigation_area)
                }
            }
            true
        } else {
            false
        }
    }

    /**
     * Opens the system location source settings; coming back runs onResume again, which repeats
     * the provider check.
     */
    private fun openLocationSettings(dialog: DialogInterface, which: Int) {
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    private fun onCancelLocation(dialog: DialogInterface, which: Int) {
        // No action needed
    }

    /**
     * Must run after onCreate has created merchantViewModel, since the banner adapter is built
     * from its imageUrls.
     */
    private fun setupBannerAndListeners() {
        bannerAdapter = BannerAdapter(merchantViewModel.imageUrls)
        // The carousel turns pages automatically every 3000 ms.
        CycleViewPager2Helper(binding.carouselPager)
            .setAdapter(bannerAdapter)
            .setAutoTurning(3000L)
            .build()

        binding.carouselPager.registerOnPageChangeCallback(pageChangeListener)

        binding.searchIcon.setOnClickListener {
            navigateUpView(it)
        }

        binding.closeIcon.setOnClickListener {
            onFavouriteClick(it)
        }

        binding.priceText.setOnClickListener {
            onDeliveryClick(it)
        }

        binding.firstLabel.setOnClickListener {
            onDeliveryClickAlt(it)
        }

        binding.secondLabel.setOnClickListener {
            onTakeoutClick(it)
        }

        binding.takeoutIcon.setOnClickListener {
            onTakeoutClickAlt(it)
        }

        binding.shareIcon.setOnClickListener {
            onShareClick(it)
        }

        (activity as MainActivity).setNavTooltips()
    }

    // ---------------- Click Handlers ----------------

    private fun navigateUpView(it: View) {
        Navigation.findNavController(it).navigateUp()
    }

    /**
     * Requires a logged-in user. The request code is 2 when the store is already a favourite and 1
     * otherwise, and only the 1 case shows a toast at once. Nothing is sent while no store is
     * loaded.
     */
    private fun onFavouriteClick(it: View) {
        if (MainActivity.userId.isEmpty()) {
            DeepLinkHelper.openLoginCenter(activity as Activity?)
        } else {
            merchantViewModel.selectedStore?.let { store ->
                if (isFavourite) {
                    favouriteViewModel.addFavouriteInfo(
                        2,
                        MainActivity.userId,
                        store.eCStore_Code,
                        storeType,
                        MainActivity.accessToken,
                        it.context
                    )
                } else {
                    favouriteViewModel.addFavouriteInfo(
                        1,
                        MainActivity.userId,
                        store.eCStore_Code,
                        storeType,
                        MainActivity.accessToken,
                        it.context
                    )
                    Toast.makeText(context, R.string.add_favourite, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * When eCStore_AppURLTarget is 0, the delivery URL opens in the in-app delivery order screen;
     * otherwise it goes out as an ACTION_VIEW intent. With no store or no delivery URL nothing
     * happens.
     */
    private fun onDeliveryClick(it: View) {
        if (MainActivity.userId.isEmpty()) {
            DeepLinkHelper.openLoginCenter(it.context as Activity)
        } else {
            var action: NavigationMerchantDirections.DeliveryOrderAction? = null
            if (merchantViewModel.selectedStore == null || merchantViewModel.selectedStore!!.eCStore_AppURLTarget == 0) {
                val url = merchantViewModel.selectedStore?.eCStore_DeliveryURL
                if (url != null) {
                    action = NavigationMerchantDirections.actionToDeliveryOrder(url)
                }
                if (action != null) {
                    Navigation.findNavController(it).navigate(action)
                }
            } else {
                val deliveryUrl = merchantViewModel.selectedStore?.eCStore_DeliveryURL
                if (deliveryUrl != null) {
                    val mapIntent = Intent()
                    mapIntent.action = Intent.ACTION_VIEW
                    mapIntent.data = Uri.parse(deliveryUrl)
                    startActivity(mapIntent)
                }
            }
        }
    }

    /**
     * Same behaviour as onDeliveryClick, bound to firstLabel.
     */
    private fun onDeliveryClickAlt(it: View) {
        if (MainActivity.userId.isEmpty()) {
            DeepLinkHelper.openLoginCenter(it.context as Activity)
        } else {
            var action: NavigationMerchantDirections.DeliveryOrderAction? = null
            if (merchantViewModel.selectedStore == null || merchantViewModel.selectedStore!!.eCStore_AppURLTarget == 0) {
                val url = merchantViewModel.selectedStore?.eCStore_DeliveryURL
                if (url != null) {
                    action = NavigationMerchantDirections.actionToDeliveryOrder(url)
                }
                if (action != null) {
                    Navigation.findNavController(it).navigate(action)
                }
            } else {
                val deliveryUrl = merchantViewModel.selectedStore?.eCStore_DeliveryURL
                if (deliveryUrl != null) {
                    val mapIntent = Intent()
                    mapIntent.action = Intent.ACTION_VIEW
                    mapIntent.data = Uri.parse(deliveryUrl)
                    startActivity(mapIntent)
                }
            }
        }
    }

    /**
     * Takeout form of onDeliveryClick: it switches on eCStore_TakeoutAppURLTarget and uses
     * eCStore_TakeoutURL, still through the delivery order action.
     */
    private fun onTakeoutClick(it: View) {
        if (MainActivity.userId.isEmpty()) {
            DeepLinkHelper.openLoginCenter(it.context as Activity)
        } else {
            var action: NavigationMerchantDirections.DeliveryOrderAction? = null
            if (merchantViewModel.selectedStore == null || merchantViewModel.selectedStore!!.eCStore_TakeoutAppURLTarget == 0) {
                val url = merchantViewModel.selectedStore?.eCStore_TakeoutURL
                if (url != null) {
                    action = NavigationMerchantDirections.actionToDeliveryOrder(url)
                }

                if (action != null) {
                    Navigation.findNavController(it).navigate(action)
                }
            } else {
                val takeoutUrl = merchantViewModel.selectedStore?.eCStore_TakeoutURL
                if (takeoutUrl != null) {
                    val mapIntent = Intent()
                    mapIntent.action = Intent.ACTION_VIEW
                    mapIntent.data = Uri.parse(takeoutUrl)
                    startActivity(mapIntent)
                }
            }
        }
    }

    /**
     * Same behaviour as onTakeoutClick, bound to takeoutIcon.
     */
    private fun onTakeoutClickAlt(it: View) {
        if (MainActivity.userId.isEmpty()) {
            DeepLinkHelper.openLoginCenter(it.context as Activity)
        } else {
            var action: NavigationMerchantDirections.DeliveryOrderAction? = null
            if (merchantViewModel.selectedStore == null || merchantViewModel.selectedStore!!.eCStore_TakeoutAppURLTarget == 0) {
                val url = merchantViewModel.selectedStore?.eCStore_TakeoutURL
                if (url != null) {
                    action = NavigationMerchantDirections.actionToDeliveryOrder(url)
                }

                if (action != null) {
                    Navigation.findNavController(it).navigate(action)
                }
            } else {
                val takeoutUrl = merchantViewModel.selectedStore?.eCStore_TakeoutURL
                if (takeoutUrl != null) {
                    val mapIntent = Intent()
                    mapIntent.action = Intent.ACTION_VIEW
                    mapIntent.data = Uri.parse(takeoutUrl)
                    startActivity(mapIntent)
                }
            }
        }
    }

    /**
     * Shares a message formatted with the store name and appShareUrl; types 2000 and above use the
     * area template, and all others use the store template. Nothing is shared before a store is
     * loaded.
     */
    private fun onShareClick(it: View) {
        merchantViewModel.selectedStore?.let {
            val formatStr: String =
                if (it.eCStore_Type >= 2000) getString(R.string.area_share_content) else getString(
                    R.string.store_share_content
                )
            val msg = String.format(
                formatStr,
                it.eCStore_ShowName,
                merchantViewModel.appShareUrl
            )
            DeepLinkHelper.shareText(requireContext(), msg)
        }
    }
}
