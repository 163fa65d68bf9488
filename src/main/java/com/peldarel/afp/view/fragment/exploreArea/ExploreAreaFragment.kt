/*
 * Shows the stores of a chosen area both as markers on a Google map and as a swipeable pager plus
 * a vertical list, and re-queries them whenever the location or the chosen area changes. Every
 * path ends in viewModel.getAreaInfo with a code and a location from the hosting MainActivity, and
 * the done observer then notifies the adapters and rebuilds the markers. The markers list is
 * filled in the order of viewModel.stores, so one index means the same store in the pager, the
 * list and the map. The map arrives later through onMapReady, and areas are picked in a drawer
 * that calls back into onAreaSelected.
 */
package com.peldarel.afp.view.fragment.exploreArea

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.base.FontScaleFragment
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.model.MyPreferences
import com.peldarel.afp.model.response.ExploreAreaModel.ECStoreData
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import app.databinding.ServiceMapBaseBinding
import explore.AreaFunction
import explore.ExploreAreaViewModel
import explore.ExploreStoreAdapter
import explore.ExploreStoreGridAdapter
import explore.UserDefineAdapter
import app.auth.DeepLinkHelper
import util.SingleLiveEvent

class ExploreAreaFragment : FontScaleFragment(), AreaFunction, OnMapReadyCallback {
    /**
     * Cached root view. When it is already set on a later onCreateView, the earlier binding and
     * views are reused instead of inflated again, so the one-time setup runs once per fragment
     * instance.
     */
    private var rootView: View? = null
    /**
     * Area label shown in selectType when the drawer opens. It starts as the "all" string and is
     * then replaced from the arguments or by onAreaSelected.
     */
    private lateinit var typeName: String
    /**
     * Assigned only in onMapReady. The done observer checks ::mMap.isInitialized before drawing
     * markers.
     */
    private lateinit var mMap: GoogleMap
    private lateinit var binding: ServiceMapBaseBinding
    private val viewModel: ExploreAreaViewModel by viewModels()
    /**
     * Receives each location that the listener delivers. Its observer unregisters the listener, so
     * updates stop after the first fix.
     */
    private var locationLiveData = SingleLiveEvent<Location>()

    /**
     * Store markers only, held at the same index as their store in viewModel.stores. The user's
     * own marker is never added here.
     */
    private val markers = ArrayList<Marker>()
    /**
     * When the pager settles on a page, this opens that store's info window and moves the camera
     * to the store without changing the zoom.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val latLng = LatLng(
                viewModel.stores[position].eCStore_Lat,
                viewModel.stores[position].eCStore_Lng
            )
            markers[position].showInfoWindow()
            mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
        }
    }
    /**
     * Forwards LocationManager updates to onLocationChanged. removeUpdates is passed this same
     * instance, so it has to remain one stored field.
     */
    private val locationListener = LocationListener {
        onLocationChanged(it)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate only the first time; a recreated view reuses the binding from before.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_explore_area, container, false
            )
        }
        binding.lifecycleOwner = this

        // The done and error observers are bound to viewLifecycleOwner, so they are registered
        // again with each new view.
        observeData()
        if (rootView == null) {
            // Calls ViewCompat.generateViewId() 1000 times before the first setup
            var count = 0
            do {
                count++
                ViewCompat.generateViewId()
            } while (count < 1000)
            typeName = getString(R.string.all)
            // MapView needs its lifecycle forwarded by hand: onCreate here, and onResume, onPause
            // and onDestroy in the matching fragment callbacks.
            binding.mapView.onCreate(savedInstanceState)
            // The map is handed to onMapReady later. Until then mMap is uninitialized.
            binding.mapView.getMapAsync(this)
            rootView = binding.root
            (activity as MainActivity).requestLocationPermission()

            // Runs after typeName is set to "all", so a type taken from the arguments overrides
            // it.
            readArguments()
            setupViews()
        } else {
            // Recreated view: a new grid adapter is attached because onDestroyView cleared the old
            // one. The list adapter, the menu adapter and the pager callback from the first setup
            // stay on the reused views.
            binding.layoutItem.adapter = ExploreStoreGridAdapter(viewModel.stores, true)
            binding.mapView.getMapAsync(this)
        }
        return rootView!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (::binding.isInitialized) {
            // Detach the pager adapter along with the view. onCreateView attaches a new one if the
            // cached view comes back.
            binding.layoutItem.adapter = null
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // Each resume queries the area again with the activity's current location, using the fixed
        // fallback coordinate if needed.
        refreshLocation()

        // Live location updates are requested only when the activity has no last known location.
        if ((activity as MainActivity).getLastKnownLocation2() == null) {
            // requestLocationUpdates is not reached unless fine or coarse location permission is
            // granted.
            if (ContextCompat.checkSelfPermission(
                    binding.root.context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) !=
                PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
                    binding.root.context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                return
            }

            // With the network provider, updates come at most every 1000 ms and only after the
            // device moves 50 m. Without it, a dialog offers to open the location settings.
            if ((activity as MainActivity).isNetworkProviderEnabled()) {
                (activity as MainActivity).locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER, 1000, 50.0f, locationListener
                )
            } else {
                AlertDialog.Builder(requireContext())
                    .setMessage(R.string.gps_notwork)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok) { dialog, which ->
                        onLocationDialogOk(
                            dialog,
                            which
                        )
                    }
                    .setNegativeButton(
                        R.string.cancel
                    ) { dialog, which ->
                        onLocationDialogCancel(
                            dialog,
                            which
                        )
                    }
                    .show()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Updates are removed on pause, so the listener never fires while the fragment is paused.
        binding.mapView.onPause()
        (activity as MainActivity).locationManager.removeUpdates(locationListener)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Marker taps go to onMarkerClick, which moves the pager to that store.
        mMap.setOnMarkerClickListener { marker ->
            return@setOnMarkerClickListener onMarkerClick(marker)
        }
    }

    /**
     * The drawer picks an area: store its code and name, close the drawer, and query with the
     * current location. selectPage(0) runs before each query, and selectPage(8) runs in both
     * result observers.
     */
    override fun onAreaSelected(code: Long, userdefineName: String) {
        viewModel.selectedCode = code
        typeName = userdefineName
        binding.drawerLayout.closeDrawers()
        selectPage(0)
        val location = (activity as MainActivity).getCurrentLocation()
        // A zero in either the latitude or the longitude counts as no fix. For example, (0.0,
        // 121.5) is also replaced with the fixed coordinate.
        if (location.latitude == 0.0 || location.longitude == 0.0) {
            location.latitude = 25.034306
            location.longitude = 121.564603
        }
        viewModel.getAreaInfo(code, location)
    }

    /**
     * Unlike onAreaSelected, this also saves the location in preferences, after any substitution,
     * before making the request.
     */
    private fun refreshLocation() {
        val location = (activity as MainActivity).getCurrentLocation()
        if (location.latitude == 0.0 || location.longitude == 0.0) {
            location.latitude = 25.034306
            location.longitude = 121.564603
        }
        //send request
        selectPage(0)
        MyPreferences.getInstance(requireContext()).putLocation(location)
        viewModel.getAreaInfo(viewModel.selectedCode, location)
    }

    private fun readArguments() {
        arguments?.let {
            // Bundle.getLong returns 0 when "TYPE" is absent, so arguments without that key select
            // code 0.
            viewModel.selectedCode = it.getLong("TYPE")
            // typeName takes whatever text the layout currently shows in selectType.
            typeName = binding.selectType.text.toString()
        }
    }

    private fun onLocationChanged(location: Location) {
        MyPreferences.getInstance(binding.root.context).putLocation(location)
        // Publishing here triggers the locationLiveData observer, which removes this listener.
        // That makes the subscription one-shot.
        locationLiveData.value = location
        selectPage(0)
        viewModel.getAreaInfo(viewModel.selectedCode, location)
    }

    /**
     * Moves the pager to the tapped store, and the pager callback then opens the info window and
     * pans. The user's marker carries a placeholder ECStoreData, so tapping it changes nothing
     * unless stores holds an equal item. Returning false lets the map's default marker-click
     * handling run as well.
     */
    private fun onMarkerClick(marker: Marker): Boolean {
        val store = marker.tag as ECStoreData
        val index = viewModel.stores.indexOf(store)
        if (index >= 0) {
            binding.layoutItem.currentItem = index
            return false
        }
        return false
    }

    private fun onLocationDialogOk(dialog: DialogInterface, which: Int) {
        // Opens the system screen for location-source settings.
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    private fun onLocationDialogCancel(dialog: DialogInterface, which: Int) {
    }

    private fun observeData() {
        // Runs each time the done LiveData fires. It refreshes the labels, the empty state and the
        // adapters, then redraws the markers if the map is ready.
        viewModel.getDoneLiveData().observe(viewLifecycleOwner) {
            selectPage(8)
            if (viewModel.selectedName.isNotEmpty()) {
                binding.selectType.text = viewModel.selectedName
            }
            if (viewModel.stores.isEmpty()) {
                binding.emptyLayout.visibility = View.VISIBLE
            } else {
                binding.emptyLayout.visibility = View.GONE
            }
            // The adapters were given the view model's list objects at setup, so here they are
            // only notified and no new list is passed.
            binding.areaRecycleView.adapter?.notifyDataSetChanged()
            binding.menuRecycle.adapter?.notifyDataSetChanged()
            binding.layoutItem.adapter?.notifyDataSetChanged()

            // Without a map, only the list views update. Markers are drawn on the first result
            // that arrives after onMapReady.
            if (!::mMap.isInitialized) {
                return@observe
            }

            // Both are cleared together so that markers stays index-aligned with stores.
            markers.clear()
            mMap.clear()
            val location = (activity as MainActivity).getCurrentLocation()
            val mLatLng = LatLng(location.latitude, location.longitude)
            val myMarker: Marker = mMap.addMarker(
                MarkerOptions()
                    .position(mLatLng)
                    .title("I'm here")
            )!!
            // Tag the user's marker with a placeholder store so that the cast to ECStoreData in
            // onMarkerClick holds for every marker.
            val markerData = ECStoreData(ECStore_Code = 0L, eCStore_State = 1L)
            myMarker.tag = markerData
            if (viewModel.stores.isNotEmpty()) {
                for (store in viewModel.stores) {
                    val latLng = LatLng(store.eCStore_Lat, store.eCStore_Lng)
                    val marker = mMap.addMarker(
                        MarkerOptions()
                            .icon(BitmapDescriptorFactory.defaultMarker(180f))
                            .position(latLng)
                            .title(store.ECStore_ShowName)
                    )!!
                    marker.tag = store
                    markers.add(marker)
                }
                // The pager strip is shown only while the map, not the list, is visible.
                if (binding.areaRecycleView.visibility != View.VISIBLE) {
                    binding.layoutView.visibility = View.VISIBLE
                }
                // Select the first store and zoom to it at level 15.
                binding.layoutItem.currentItem = 0
                markers[0].showInfoWindow()

                mMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            viewModel.stores[0].eCStore_Lat,
                            viewModel.stores[0].eCStore_Lng
                        ), 15.0f
                    )
                )
            } else {
                // No stores: hide the pager and center on the user at zoom 15 instead.
                binding.layoutView.visibility = View.GONE
                myMarker.showInfoWindow()
                mMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(mLatLng, 15.0f)
                )
            }
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            selectPage(8)
            DeepLinkHelper.showAlert(activity, it, false)
        }
        // Bound to the fragment rather than its view. After the first location it stops further
        // updates.
        locationLiveData.observe(this) { location: Location ->
            (activity as MainActivity).locationManager.removeUpdates(locationListener)
        }
    }

    private fun setupViews() {
        binding.layoutItem.adapter = ExploreStoreGridAdapter(viewModel.stores, true)
        // Registered only here, because setupViews runs only on the first creation and the same
        // pager view is reused afterwards.
        binding.layoutItem.registerOnPageChangeCallback(pageChangeListener)
        binding.areaRecycleView.adapter = ExploreStoreAdapter(viewModel.stores)
        binding.areaRecycleView.addItemDecoration(
            DividerItemDecoration(
                context,
                LinearLayoutManager.VERTICAL
            )
        )
        // The adapter receives this fragment as its AreaFunction, so a tapped row comes back to
        // onAreaSelected.
        binding.menuRecycle.adapter = UserDefineAdapter(
            viewModel.userDefines, this, viewModel.selectedCode
        )
        binding.menuRecycle.addItemDecoration(
            DividerItemDecoration(
                context,
                LinearLayoutManager.VERTICAL
            )
        )
        // Locked closed so that swiping cannot open it. openDrawer, called from the llSelectType
        // click, still opens it.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        binding.imageView.setOnClickListener {
            onToggleMapList(it)
        }

        binding.llSelectType.setOnClickListener {
            onToggleDrawer(it)
        }

        binding.drawerLayout.addDrawerListener(
            object : DrawerLayout.DrawerListener {
                override fun onDrawerStateChanged(newState: Int) {
                }

                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                }

                override fun onDrawerOpened(drawerView: View) {
                    // Show the current area name again when the drawer opens.
                    binding.selectType.text = typeName
                    binding.arrowImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.arrowImage.context,
                            R.drawable.ic_arrow3
                        )
                    )
                }

                override fun onDrawerClosed(drawerView: View) {
                    binding.arrowImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.arrowImage.context,
                            R.drawable.ic_arrow3
                        )
                    )
                }
            }
        )
        (activity as MainActivity).setNavTooltips()
    }

    private fun onToggleMapList(view: View) {
        // Switching to the list: scroll it to the pager's current store, then hide the map and the
        // pager.
        if (binding.areaRecycleView.visibility == View.GONE) {
            val layoutManager =
                binding.areaRecycleView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(binding.layoutItem.currentItem, 0)
            binding.areaRecycleView.visibility = View.VISIBLE
            binding.mapView.visibility = View.GONE
            binding.layoutView.visibility = View.GONE
            binding.toolbarTitle.text = getString(R.string.explore_area_title)
            binding.imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.imageView.context,
                    R.drawable.ic_open_map_2
                )
            )

        } else {
            val layoutManager =
                binding.areaRecycleView.layoutManager as LinearLayoutManager
            // Switching to the map: sync the pager and the marker to the first visible list row. A
            // value of -1 means no row is visible, so the current selection is kept.
            val index = layoutManager.findFirstVisibleItemPosition()
            if (index > -1) {
                binding.layoutItem.currentItem = index
                val latLng = LatLng(
                    viewModel.stores[index].eCStore_Lat,
                    viewModel.stores[index].eCStore_Lng
                )
                markers[index].showInfoWindow()
                mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
            }
            binding.areaRecycleView.visibility = View.GONE
            binding.mapView.visibility = View.VISIBLE
            // The pager comes back only when there are stores to show.
            if (viewModel.stores.isNotEmpty()) {
                binding.layoutView.visibility = View.VISIBLE
            }
            binding.toolbarTitle.text = getString(R.string.area_map_title)
            binding.imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.imageView.context,
                    R.drawable.ic_map_list_2
                )
            )
        }
    }

    private fun onToggleDrawer(view: View) {
        // Toggles the menu drawer, since swiping is locked.
        if (binding.drawerLayout.isDrawerOpen(binding.menuRecycle)) {
            binding.drawerLayout.closeDrawers()
        } else {
            binding.drawerLayout.openDrawer(binding.menuRecycle)
        }
    }

    override fun onDestroy() {
        if (::binding.isInitialized) {
            // MapView is destroyed with the fragment, not with its view, because the same view and
            // MapView are reused across view recreations.
            binding.mapView.onDestroy()
        }
        super.onDestroy()
    }

}
