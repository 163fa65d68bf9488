/*
 * Tests the start from the launcher intent. A new device gets a device code and a guest token and
 * sees the four-page guide before MainActivity, while a device that launched before goes straight
 * to MainActivity on its stored code. A forced update from the stub server ends in a store link
 * and an exit, and a stopped server leaves a connection dialog on the splash.
 * assertMainWithBottomBar is the shared check of the main screen.
 */
package com.peldarel.afp

import android.view.View
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.peldarel.afp.model.MyPreferences
import com.peldarel.afp.view.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The start: launcher → Splash (device code, version check 28011607, guide) → MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class StartTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun firstLaunchShowsTheGuideAndReachesMainActivity() {
        val host = AppHost()
        host.start(host.launcherIntent())
        // Right after the start the splash is the only activity; launchedBefore isn't called, so
        // this is a new device.
        val splash = host.activities.single() as SplashActivity
        // The guide counts as shown once the page indicator is visible.
        host.runUntil(what = "the guide") {
            splash.findViewById<View>(R.id.pageIndicatorView).visibility == View.VISIBLE
        }
        assertTrue(MyApplication.deviceCode.isNotEmpty())
        assertTrue(MainActivity.accessToken.startsWith("guest-"))
        val pager = splash.findViewById<ViewPager2>(R.id.pager)
        assertEquals(View.VISIBLE, pager.visibility)
        assertEquals(4, pager.adapter!!.itemCount)

        // Index 3 is the last of the 4 pages; a step lets the pager show it before the enter
        // button is checked.
        pager.currentItem = 3
        host.step()
        val enter = splash.findViewById<View>(R.id.image_close)
        assertEquals(View.VISIBLE, enter.visibility)
        enter.performClick()

        host.runUntil(what = "MainActivity") { host.top is MainActivity }
        host.settle()
        assertTrue(splash.isFinishing)
        assertMainWithBottomBar(host)
        // Going through the guide leaves isFirstGuide false.
        assertFalse(MyPreferences.getInstance(host.app).isFirstGuide)
    }

    @Test
    fun laterLaunchGoesStraightToMainActivity() {
        launchedBefore()
        val host = AppHost()
        host.start(host.launcherIntent())
        host.runUntil(what = "MainActivity") { host.top is MainActivity }
        // The splash stays first in the host's list even once MainActivity is on top.
        val splash = host.activities.first() as SplashActivity
        host.settle()
        assertEquals(View.GONE, splash.findViewById<View>(R.id.pageIndicatorView).visibility)
        // The code stored by launchedBefore is used instead of a new one.
        assertEquals("device-0001", MyApplication.deviceCode)
        assertMainWithBottomBar(host)
    }

    @Test
    fun forcedUpdateAsksForTheNewVersionAndOpensTheStore() {
        // Set before the start, so the splash's version check gets the forced update.
        backend.server.setForceUpdate(true)
        launchedBefore()
        val host = AppHost()
        host.start(host.launcherIntent())
        host.runUntil(what = "the update dialog") { host.dialog != null }
        assertTrue(host.screenTexts().contains(host.app.getString(R.string.alert_update_msg)))

        val status = trapExit {
            // The dialog's button hands the click to its listener through the main looper.
            host.dialog!!.findViewById<View>(android.R.id.button1).performClick()
            host.step()
        }
        host.step()
        assertEquals(0, status)
        // Exactly one intent left the app, the store page for the app's package, and MainActivity
        // was never opened.
        assertEquals("market://details?id=com.peldarel.afp", host.externalIntents.single().data.toString())
        assertFalse(host.top is MainActivity)
    }

    @Test
    fun serverOutOfReachShowsItsDialog() {
        // Stopped before the start, so no request from the splash can reach it.
        backend.server.stop()
        launchedBefore()
        val host = AppHost()
        host.start(host.launcherIntent())
        host.runUntil(what = "the error dialog") { host.dialog != null }
        assertTrue(host.screenTexts().contains(host.app.getString(R.string.alert_not_connect)))
        assertTrue(host.top is SplashActivity)
    }

    private fun assertMainWithBottomBar(host: AppHost) {
        val main = host.top as MainActivity
        val bar = main.findViewById<BottomNavigationView>(R.id.nav_view)
        assertNotNull(bar)
        // The bar has 5 tabs, and both it and the navigation start on home.
        assertEquals(5, bar.menu.size())
        assertEquals(R.id.navigation_home, bar.selectedItemId)
        assertEquals(
            R.id.navigation_home,
            Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination!!.id
        )
    }
}
