/*
 * Hosts the app's bottom-navigation shell. onCreate fills consumerUrlMap from the VersionInfoRes
 * passed by the launching screen, or relaunches through SplashActivity when none came. It then
 * points ApiManager at one of those URLs, wires the NavHostFragment to the bottom bar, and
 * observes the shared event LiveData to drive the notification badge. Tab taps, deep links from
 * onCreate or onNewIntent, and notification taps all use the same pop-then-navigate pattern on the
 * nav controller. Several tabs build their page URL from consumerUrlMap entries, so the map must
 * be filled before they are tapped. The location helpers fall back to coordinates saved in
 * MyPreferences whenever permission, a provider or a last fix is missing.
 */
package com.peldarel.afp

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.TooltipCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.peldarel.afp.model.HeaderModel
import com.peldarel.afp.model.MyPreferences
import com.peldarel.afp.model.request.BaseReq
import com.peldarel.afp.model.request.RequestData
import com.peldarel.afp.model.request.VersionInfoReq
import com.peldarel.afp.model.response.VersionInfoRes
import com.peldarel.afp.service.PageTarget
import com.peldarel.afp.view.activity.BaseActivity
import com.peldarel.afp.view.activity.SplashActivity
import com.peldarel.afp.view.fragment.login.LoginType
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import app.auth.AnalyticsType
import app.auth.DeepLinkHelper
import app.auth.ToastHelper
import app.databinding.ActivityMainBinding
import app.model.IntHolder
import app.network.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.system.exitProcess

class MainActivity : BaseActivity() {

    companion object {
        @JvmField
        var lastSyncTime: Long = 0
        @JvmField
        var userAccount: String = ""
        @JvmField
        var userId: String = ""
        @JvmField
        var accessToken: String = ""
        @JvmField
        var loginType: LoginType = LoginType.Guest
        /** The cart line the product page last added. */
        var cartId: Long = 0
        /**
         * Kept private but handed out through getEventLiveData, so other code can post IntHolder
         * values. Each posted value reaches the observer registered in onCreate, which sets the
         * notification badge number.
         */
        private val eventLiveData = MutableLiveData<IntHolder>()

        fun getEventLiveData(): MutableLiveData<IntHolder> = eventLiveData
    }

    /**
     * Assigned only inside setupLocationManager. Reading it before requestLocationPermission or
     * the permission result has reached that method throws UninitializedPropertyAccessException,
     * and isNetworkProviderEnabled reads it directly.
     */
    lateinit var locationManager: LocationManager
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Stays null until setupLocationManager finds an enabled provider. getBestProvider with
     * enabledOnly set to true returns null when none qualifies, and both location getters treat
     * null as a reason to give up or use stored coordinates.
     */
    private var locationProvider: String? = null
    /**
     * Wall-clock milliseconds of the back press that last showed the exit toast. Because it starts
     * at 0, the first press always shows the toast instead of exiting.
     */
    private var lastBackPressTime: Long = 0
    private lateinit var binding: ActivityMainBinding
    private lateinit var navHostFragment: NavHostFragment
    /**
     * Keyed by appurlNo from the version-info response. Key 6 becomes the API base URL, key 1 is
     * the prefix of the tab URLs, and keys 13 and 14 are the mission and mine tab paths. A stored
     * value of "FALSE" blocks its tab.
     */
    var consumerUrlMap = SparseArray<String>()

    /**
     * Returning false from this listener leaves the tapped tab unselected.
     */
    private val navigationListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        onNavigationItemSelected(item)
    }

    /**
     * Picks the best enabled provider that gives fine accuracy at low power and no cost, with no
     * altitude or bearing needed. It also caches the system LocationManager for the other location
     * methods.
     */
    private fun setupLocationManager() {
        with(getSystemService(Context.LOCATION_SERVICE) as LocationManager) {
            locationManager = this

            // Define the criteria for the best provider
            val criteria = Criteria().apply {
                accuracy = Criteria.ACCURACY_FINE
                isAltitudeRequired = false
                isBearingRequired = false
                isCostAllowed = false
                powerRequirement = Criteria.POWER_LOW
            }
            // Get the best provider based on the criteria
            locationProvider = locationManager.getBestProvider(criteria, true)
        }
    }

    /**
     * Must run after binding is set in onCreate. setupWithNavController installs its own selection
     * listener, and the later setOnNavigationItemSelectedListener call replaces it. As a result,
     * every tab tap goes through onNavigationItemSelected instead of the default navigation.
     */
    private fun setupNavigation() {
        binding.navView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // A null tint list shows each menu icon in its own colours instead of tinting it with the
        // selection colour.
        binding.navView.itemIconTintList = null

            setNavTooltips()

        navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        binding.navView.setupWithNavController(navHostFragment.navController)

        binding.navView.setOnNavigationItemSelectedListener (navigationListener)
        val navController = navHostFragment.navController
        navController.setGraph(R.navigation.mobile_navigation)

}

    private fun loadUserPreferences() {
        MyPreferences.getInstance(this).loadUserInfo()
    }

    private fun handleDeepLinkOnCreate() {
        handleDeepLink()
    }

    private fun handleDeepLinkOnNewIntent() {
        handleDeepLink()
    }

    /**
     * Each branch first pops any existing copy of its destination, inclusive, and then navigates
     * to it again. Re-tapping a tab therefore reloads the page and keeps a single copy on the back
     * stack. Returning true marks the tab as selected.
     */
    private fun onNavigationItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            R.id.navigation_home -> {

                    Navigation.findNavController(
                        this,
                        R.id.nav_host_fragment
                    ).popBackStack(R.id.navigation_home, true)
                    Navigation.findNavController(
                        this,
                        R.id.nav_host_fragment
                    ).navigate(R.id.navigation_home)

                true
            }

            R.id.navigation_shopping -> {
                logPageView("商城")
                Navigation.findNavController(
                    this,
                    R.id.nav_host_fragment
                ).popBackStack(R.id.navigation_shopping, true)

                Navigation.findNavController(
                    this,
                    R.id.nav_host_fragment
                ).navigate(R.id.navigation_shopping)

                true
            }


            // The URL is entry 1, then entry 13, then the app version name, then "Aos" followed by
            // DeepLinkHelper.osVersion. For example, entries A and B with version 2.0 give
            // AB&Mobii_version=2.0&Sdk_version=Aos plus the OS value. resolveOsVersion runs before
            // that value is read.
            R.id.navigation_mission -> {
                val packageInfo =
                    applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0)
                DeepLinkHelper.resolveOsVersion()
                val consumerURL = consumerUrlMap.get(13)

                // Only the exact string "FALSE" blocks the tab. A missing entry returns null,
                // which is not equal to "FALSE", so the tab still opens.
                if (consumerURL == "FALSE") {

                    false
                } else {
                    logPageView("任務")

                    Navigation.findNavController(
                        this,
                        R.id.nav_host_fragment
                    ).popBackStack(R.id.navigation_mission, true)

                    var extra = Bundle()
                    extra.putString(
                        "URL",
                        "${consumerUrlMap.get(1)}${consumerUrlMap.get(13)}&Mobii_version=${packageInfo.versionName}&Sdk_version=Aos${DeepLinkHelper.osVersion}"
                    )

                    Navigation.findNavController(
                        this,
                        R.id.nav_host_fragment
                    ).navigate(R.id.navigation_mission, extra)
                    true
                }

            }

            R.id.navigation_area -> {

                // The area tab opens only when checkPlayServices reports true. Otherwise the tap
                // returns false and nothing navigates.
                val googleStatus = DeepLinkHelper.checkPlayServices(this)

                if (googleStatus) {

                    logPageView("周邊")

                      Navigation.findNavController(
                        this,
                        R.id.nav_host_fragment
                    ).popBackStack(R.id.navigation_area,true)
                    Navigation.findNavController(
                        this,
                        R.id.nav_host_fragment
                    ).navigate(R.id.navigation_area)


                    true
                } else false
            }

            R.id.navigation_mine -> {

                // Works like the mission tab, except that the URL is just entry 1 followed by
                // entry 14, with no version parameters.
                val consumerURL = consumerUrlMap.get(14)

                if (consumerURL == "FALSE") {
                    false
                } else {
                    logPageView("我的")
                    val bundle = Bundle().apply {
                        putString("URL", "${consumerUrlMap.get(1)}${consumerUrlMap.get(14)}")
                    }
                    Navigation.findNavController(this, R.id.nav_host_fragment)
                        .popBackStack(R.id.navigation_mine, true)
                    Navigation.findNavController(
                        this,
                        R.id.nav_host_fragment
                    ).navigate(R.id.navigation_mine, bundle)

                    true
                }
            }

            R.id.notifiaciotn_graph -> {
                // The same route a tapped push message takes.
                Navigation.findNavController(this, R.id.nav_host_fragment)
                    .popBackStack(R.id.notifiaciotn_graph, true)
                Navigation.findNavController(this, R.id.nav_host_fragment)
                    .navigate(R.id.notifiaciotn_graph)
                true
            }

            else -> false
        }
    }

    private fun onEventReceived(event: IntHolder) {
        updateNotificationBadge(event)
    }

    /**
     * The order of steps matters here. The URL map and base URL are set first, and binding is
     * created before setupNavigation and the LiveData observer use it. The deep-link check runs
     * last, after a delay.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get intent extras
        intent.extras?.let { extras ->
            consumerUrlMap.clear()
            if (extras.containsKey("urlPackage")) {

                // The cast fails if the extra is not a VersionInfoRes. The !! on consumerURL
                // throws if the response has no URL list.
                val obj: VersionInfoRes = extras.getSerializable("urlPackage") as VersionInfoRes
                obj.consumerURL!!.forEach { response ->
                    consumerUrlMap.put(response.appurlNo, response.appurlurl)
                }
                val consumerURL6 = consumerUrlMap.get(6)
                // Entry 6 becomes the base URL for every later ApiManager call, including
                // fetchVersionInfo and logout.
                ApiManager.setBaseUrl(consumerURL6)
            } else {
                // Action, data and extras are copied so that a deep link survives the detour
                // through SplashActivity. finish only schedules destruction, so the rest of
                // onCreate still runs.
                val intent = Intent().apply {
                    setClass(this@MainActivity, SplashActivity::class.java)
                    action = getIntent().action
                    data = getIntent().data
                    putExtras(extras)
                }
                startActivity(intent)
                finish()
            }
        }

        // Initialize Firebase Analytics instance
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Inflate the initial layout using data binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.lifecycleOwner = this

        loadUserPreferences()
        setupNavigation()

        // Observe live data events
        eventLiveData.observe(this) { event ->
            onEventReceived(event)
        }

        // Handle deep links after launching delay
        binding.navView.postDelayed({
            // The call is posted to the nav view with a 500 ms delay, so it runs after onCreate
            // has returned and the nav graph has been set.
            handleDeepLinkOnCreate()
        }, 500)

    }

    /**
     * Runs on the IO dispatcher and uses the body only when rtn_State is 1. An isUpdate value of
     * "1" triggers the update check. The map is filled on the main thread and only while it is
     * still empty, so URLs that came from the launch intent are kept.
     */
    private fun fetchVersionInfo() {
        scope.launch (Dispatchers.IO){
            val versionInfoReq = VersionInfoReq(
                1
            )
            val requestData = RequestData().apply {
                base = DeepLinkHelper.buildBaseRequest(applicationContext)
                data = Gson().toJson(versionInfoReq)
            }
            val api = ApiManager.getApi()
            val response = api.getVersionInfo(requestData).await()
            if (response.isSuccessful) {
                response.body()?.let { responseData ->
                    if (responseData.base.rtn_State == 1) {
                        val obj = responseData.getData(VersionInfoRes::class.java)
                        if (obj.isUpdate == "1") {
                            DeepLinkHelper.checkUpdate(this@MainActivity)
                        }
                        withContext(Dispatchers.Main) {
                            if(consumerUrlMap.size() == 0) {
                                obj.consumerURL!!.forEach { response ->
                                    consumerUrlMap.put(response.appurlNo, response.appurlurl)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * setIntent is needed because handleDeepLink reads the activity's intent, which would
     * otherwise still be the one that first started it.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Update the current intent
        setIntent(intent)
        // Handle deep links after a delay
        binding.navView.postDelayed({
            handleDeepLinkOnNewIntent()
        }, 500)
    }

    // Method to handle various deep links based on the intent
    private fun handleDeepLink() {
        val uri = intent.data
        val appLinkAction = intent.action

        if (Intent.ACTION_VIEW == appLinkAction) {
            val host = uri?.host
            val code = uri?.getQueryParameter("code")
            var resultLink = ""

            if (uri?.toString()?.contains("url=") == true) {
                resultLink = uri.toString().split("url=").get(1)
            } else {
                resultLink = uri.toString()
            }
            if (host?.contains("Login") == true && Uri.parse(resultLink).host == Uri.parse(consumerUrlMap[1] ?: "").host) {
                setLoadingVisibility(View.GONE)
                DeepLinkHelper.openWebView(applicationContext, resultLink, false )
            }

        } else if ("Notification" == appLinkAction) {
            // Notification is clicked.
            val extras = intent.extras
            extras?.let {
                // The default of 999 means an intent without a goPage extra does not match the
                // notification target.
                if (it.getInt("goPage", 999) == PageTarget.Notification.value) {
                    Navigation.findNavController(
                        this,
                        R.id.nav_host_fragment
                    ).popBackStack(R.id.notifiaciotn_graph, true)
                    Navigation.findNavController(
                        this,
                        R.id.nav_host_fragment
                    ).navigate(R.id.notifiaciotn_graph)
                }
            }
        }
    }

    /**
     * Code 101 matches the request sent by requestLocationPermission. setupLocationManager runs
     * whatever grantResults hold, and the location getters re-check permission themselves.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 101) {
          setupLocationManager()
        }
    }

    override fun onResume() {
        super.onResume()
        // Version info is fetched again only when the stored timestamp is at least 21600 units of
        // currentTimestamp old. The badge is re-shown whenever the persisted tab count is
        // positive.
        if (DeepLinkHelper.currentTimestamp() - MyPreferences.getInstance(applicationContext)
                .storeInfoTimestamp < 21600
        ) {

        } else {
            fetchVersionInfo()
        }

        if (MyPreferences.getInstance(applicationContext).notificationTabCount > 0) {
            binding.navView.getOrCreateBadge(R.id.notifiaciotn_graph)?.isVisible = true

        }

    }


    /**
     * The request is built from the snapshot taken above, not from the live companion fields. The
     * deferred is started but never awaited, so its result is not read here.
     */
    fun logout() {
        // Read now: the caller clears the user right after this call, before the request goes out.
        val logoutUserId = MainActivity.userId
        val logoutToken = accessToken
        scope.launch(Dispatchers.IO) {
            val requestData = RequestData().apply {
                base = DeepLinkHelper.buildBaseRequest(applicationContext)
                data = Gson().toJson(
                    BaseReq(
                        logoutUserId
                    )
                )
            }
            // Initialize the API and send the logout request
            val iUserApi = ApiManager.getApi(HeaderModel(logoutToken, "1109"))
            val result = iUserApi.getAfpAccount(requestData)
            result.start()
        }
    }

    /**
     * Permission is requested only when both fine and coarse location are denied. If either is
     * already granted, the provider is set up straight away. Otherwise the answer arrives in
     * onRequestPermissionsResult.
     */
    public fun requestLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request permissions
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                101
            )
        } else {
            setupLocationManager()
        }
    }

    public fun isNetworkProviderEnabled(): Boolean {

        val isNetworkProviderEnabled= locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return isNetworkProviderEnabled
    }

    public fun setLoadingVisibility(visibility: Int) {
        binding.progressBar.visibility = visibility
    }

    // Log a user event to Firebase Analytics
    fun logUserEvent(event: String) {
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_NAME, event)
        }
        firebaseAnalytics.logEvent(AnalyticsType.Event.value, params)
    }

    // Log a page view to Firebase Analytics
    fun logPageView(pageName: String) {
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_NAME, pageName)
        }
        firebaseAnalytics.logEvent(AnalyticsType.Page.value, params)
    }

    /**
     * getOrCreateBadge returns the same badge on both calls. Each event shows it and overwrites
     * its number with event.value.
     */
    public fun updateNotificationBadge(event: IntHolder) {
        binding.navView.getOrCreateBadge(R.id.notifiaciotn_graph).isVisible = true
        binding.navView.getOrCreateBadge(R.id.notifiaciotn_graph).number = event.value
    }

    /**
     * Zeroing the persisted count keeps onResume from showing the badge again.
     */
    public fun clearNotificationBadge() {
        MyPreferences.getInstance(applicationContext).putNotificationTabCount(0)
        binding.navView.getOrCreateBadge(R.id.notifiaciotn_graph)?.isVisible = false
    }

    // Set bottom navigation visibility on the UI thread
    fun setBottomNavVisibilityOnUiThread(visibility: Int) {
        runOnUiThread {
            binding.navView.visibility = visibility
        }
    }

    /**
     * On API 26 and above, each menu item view gets an empty tooltip text, which stops the tab
     * label from popping up on a long press.
     */
    fun setNavTooltips() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            for (i in 0 until findViewById<BottomNavigationView>(ViewIds.navView).menu.size()) {
                TooltipCompat.setTooltipText(
                    binding.navView.findViewById(binding.navView.menu.getItem(i).itemId),
                    ""
                )
            }
        }
    }

    /**
     * Child back-stack entries are popped first. Otherwise, exiting takes two presses no more than
     * 3000 ms apart. For example, a press at 10000 ms shows the toast, and a press at 12000 ms is
     * 2000 ms later, so the app exits. A press at 14000 ms would instead be 4000 ms later, so the
     * toast shows again and the time is reset.
     */
    override fun onBackPressed() {
        // Check if there are any fragments in back stack
        if (navHostFragment.childFragmentManager.backStackEntryCount > 0) {
            // Handle back navigation by passing the onBackPress event to the fragment back stack
            Navigation.findNavController(this, R.id.nav_host_fragment).popBackStack()
        } else {
            // Check the time elapsed since the last back press
            if (System.currentTimeMillis() - lastBackPressTime > 3000) {
                ToastHelper.show(
                    applicationContext,
                    R.string.alert_press_back_again_to_quit
                )
                lastBackPressTime = System.currentTimeMillis()
            } else {
                // Second press within the interval: close the app
                finishAffinity()
                // finishAffinity closes this task's activities, and exitProcess then ends the
                // process itself.
                exitProcess(0)
            }
        }
    }

    /**
     * Returns null in three cases: when no provider was chosen, when both location permissions are
     * denied, or when the provider has no last fix.
     */
    fun getLastKnownLocation2(): Location? {
        locationProvider?.let { provider ->
            // Ensure location permissions are granted
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Permissions not granted, return null
                return null
            }
            // Get the last known location from the location provider
            return locationManager.getLastKnownLocation(provider)
        }
        return null
    }

    /**
     * Never returns null. Missing permission, a missing provider or a missing last fix each yield
     * a Location built from the latitude and longitude saved in MyPreferences.
     */
    fun getCurrentLocation(): Location {
        // Check if location permissions are granted
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            // Permissions not granted, return the stored location from preferences
            return Location(locationProvider).apply {
                latitude = MyPreferences.getInstance(this@MainActivity).latitude.toDouble()
                longitude = MyPreferences.getInstance(this@MainActivity).longitude.toDouble()
            }
        }

        // Ensure locationProvider is not null, fallback to stored location if needed
        val provider = locationProvider ?: return Location(locationProvider).apply {
            latitude = MyPreferences.getInstance(this@MainActivity).latitude.toDouble()
            longitude = MyPreferences.getInstance(this@MainActivity).longitude.toDouble()
        }

        var location: Location? = locationManager.getLastKnownLocation(provider)
        // If last known location is unavailable, fallback to stored location
        if (location == null) {
            location = Location(locationProvider).apply {
                latitude = MyPreferences.getInstance(this@MainActivity).latitude.toDouble()
                longitude = MyPreferences.getInstance(this@MainActivity).longitude.toDouble()
            }
        }
        return location
    }

}
