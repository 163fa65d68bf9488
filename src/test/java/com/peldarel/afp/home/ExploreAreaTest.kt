package com.peldarel.afp.home

import android.content.Context
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.MapView
import com.peldarel.afp.AppHost
import com.peldarel.afp.Backend
import com.peldarel.afp.R
import com.peldarel.afp.ShadowMapView
import com.peldarel.afp.view.fragment.exploreArea.ExploreAreaFragment
import explore.ExploreAreaViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow

/**
 * Explore area (J26): 1401 with the location in the xEyes_X / xEyes_Y headers, the store cards and list, the
 * category drawer, the store page, the location dialog and the fallback location. The map is Play services'
 * stand-in, which keeps the markers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class ExploreAreaTest {
    @get:Rule
    val backend = Backend()

    private fun locationManager(host: AppHost) = host.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** Home's "explore map" service (2004) opens the area page. */
    private fun openExplore(host: AppHost): ExploreAreaFragment {
        val grid = view<RecyclerView>(host, R.id.service_recycleView)
        host.runUntil(what = "service grid") { grid.adapter?.itemCount == 5 }
        tap(host, row(host, grid, 3))
        assertEquals(R.id.navigation_area, destination(host))
        return currentFragment(host) as ExploreAreaFragment
    }

    /** The markers on the map that Play services (the host's stand-in) made for the page's map view. */
    private fun markers(host: AppHost) = Shadow.extract<ShadowMapView>(view<MapView>(host, R.id.mapView)).map.markers

    /** A user who allowed the location before, on a device with its network location on. */
    private fun locationAllowed(host: AppHost) {
        shadowOf(host.app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(locationManager(host)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
    }

    private fun codes(vm: ExploreAreaViewModel) = vm.stores.map { it.ECStore_Code }

    @Test
    fun storesNearTheLocationWithMarkersCategoriesListAndStorePage() {
        val host = startAtHome(backend)
        locationAllowed(host)
        val page = openExplore(host)
        val vm = ViewModelProvider(page)[ExploreAreaViewModel::class.java]
        host.runUntil(what = "1401") { vm.stores.isNotEmpty() }
        host.settle()

        // No fix yet: the fallback location (Taipei 101) is sent, nearest store first, one marker each and one for "me".
        assertEquals(500001L, vm.stores[0].ECStore_Code)
        assertTrue(vm.stores.zipWithNext().all { (a, b) -> a.ECStore_Distance <= b.ECStore_Distance })
        assertEquals(vm.stores.size + 1, markers(host).size)
        assertEquals(vm.stores.map { it.ECStore_ShowName }, markers(host).drop(1).map { it.title })
        assertEquals(vm.stores.size, view<androidx.viewpager2.widget.ViewPager2>(host, R.id.layout_item).adapter!!.itemCount)

        // Category drawer: counts per category; picking one refetches that category only.
        // (The drawer slides in as it is drawn, which Robolectric doesn't do; its rows are laid out all the same.)
        tap(host, view(host, R.id.ll_select_type))
        val menu = view<RecyclerView>(host, R.id.menu_recycle)
        assertEquals(5, menu.adapter!!.itemCount)
        val coffee = vm.userDefines.indexOfFirst { it.userDefine_Code == 600002L }
        assertEquals(2, vm.userDefines[coffee].userDefine_ProdCount)
        tap(host, row(host, menu, coffee))
        host.runUntil(what = "coffee stores") { codes(vm) == listOf(500001L, 500002L) }
        host.settle()
        assertEquals("咖啡", view<TextView>(host, R.id.select_type).text.toString())
        assertEquals(3, markers(host).size)

        // A fix by the station (near store 500006): all categories again, that store first.
        shadowOf(locationManager(host)).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 25.0477
            longitude = 121.5171
            time = System.currentTimeMillis()
        })
        tap(host, view(host, R.id.ll_select_type))
        tap(host, row(host, menu, 0))
        host.runUntil(what = "stores near the fix") { codes(vm).firstOrNull() == 500006L }
        assertTrue(vm.stores[0].ECStore_Distance < 100)

        // List mode, then a store opens its page.
        tap(host, view(host, R.id.map_image))
        assertEquals(View.VISIBLE, view<View>(host, R.id.area_recycleView).visibility)
        assertEquals(host.app.getString(R.string.explore_area_title), view<TextView>(host, R.id.toolbarTitle).text.toString())
        tap(host, row(host, view(host, R.id.area_recycleView), 0))
        assertEquals(R.id.navigation_merchant, destination(host))
        val args = nav(host).currentBackStackEntry!!.arguments!!
        assertEquals(500006L, args.getLong("ecSTORE_CODE"))
        assertTrue(args.getBoolean("back"))
    }

    @Test
    fun locationOffAsksToOpenTheLocationSettings() {
        val host = startAtHome(backend)
        locationAllowed(host)
        shadowOf(locationManager(host)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        openExplore(host)
        val dialog = host.dialog as AlertDialog
        assertTrue(host.screenTexts().contains(host.app.getString(R.string.gps_notwork)))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.settle()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, host.externalIntents.last().action)
    }

    @Test
    fun withoutLocationPermissionTheFallbackLocationIsUsed() {
        val host = startAtHome(backend, allowPermissions = false)
        val page = openExplore(host)
        val vm = ViewModelProvider(page)[ExploreAreaViewModel::class.java]
        host.runUntil(what = "1401") { vm.stores.isNotEmpty() }
        assertEquals(500001L, vm.stores[0].ECStore_Code)
        assertTrue(vm.stores[0].ECStore_Distance < 500)
    }
}
