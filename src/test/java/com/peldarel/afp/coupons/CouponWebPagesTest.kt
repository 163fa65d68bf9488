/*
 * Drives the mall's coupon web page with Amy signed in, reaching CouponFragment through the
 * shopping tab's "more coupons". It checks the URL the page loads, a scan link that opens
 * ScannerActivity, and two calls into the page's JS bridge. Each step waits on the host (runUntil,
 * waitFor, settle) before it asserts, because navigation and activity starts happen only as the
 * looper runs.
 */
package com.peldarel.afp.coupons

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.peldarel.afp.AppHost
import com.peldarel.afp.Backend
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.view.activity.ScannerActivity
import com.peldarel.afp.view.fragment.shopping.ShoppingFragment
import com.peldarel.afp.view.fragment.shopping.coupon.CouponFragment
import com.peldarel.afp.view.fragment.shopping.merchant.MerchantFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The coupon web page (coupon detail: PageLinksTest; event: home/HomePageTest): the URL it loads, the links it routes, the JS bridge. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class CouponWebPagesTest {
    /**
     * JUnit builds a new instance of this class for each test, so each test gets its own Backend
     * and the server it exposes.
     */
    @get:Rule
    val backend = Backend()

    /** What the app adds to a page's URL for a signed-in member. */
    private val amyQuery get() = "&userCode=$AMY_CODE&M_idToken=${MainActivity.accessToken.removePrefix("Bearer ")}&userName=Amy&loginType=1"

    /**
     * Index 1 of consumerUrlMap is the base of the coupon page's URL; the expected URL below is
     * this base, then the page path, then amyQuery.
     */
    private fun base(host: AppHost) = host.main.consumerUrlMap[1]

    @Test
    fun theMallsCouponPageLoadsWithTheMemberAndRoutesScanLinksAndTheBridge() {
        val host = startMain()
        // Sign-in only sets MainActivity's static fields, so it must happen before the coupon page
        // opens, because the URL carries them as amyQuery shows.
        signInAmy(backend.server)
        // The mall page's "more coupons".
        host.main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_shopping
        host.tap(host.waitFor<ShoppingFragment>().find(R.id.more_coupon_tv))
        val page = host.waitFor<CouponFragment>()
        assertEquals(base(host) + "Coupon/Index?isApp=1" + amyQuery, page.web().lastLoadedUrl)

        // followLink returns the WebViewClient's answer, and true means the app took the link
        // itself. The last field, EVENT-42, becomes the scanner's code extra.
        assertTrue(page.followLink("PeldaRel://ScanerOn|scan|EVENT-42"))
        host.runUntil(what = "the scanner") { host.top is ScannerActivity }
        val scanner = host.top as ScannerActivity
        assertEquals(host.main.consumerUrlMap[5], scanner.intent.getStringExtra("url"))
        assertEquals("EVENT-42", scanner.intent.getStringExtra("code"))
        // Finishing the scanner and settling brings MainActivity and the coupon page back to the
        // front before the bridge calls.
        scanner.finish()
        host.settle()

        page.callBridge("showBackButton", false)
        host.settle()
        assertEquals(View.GONE, page.find<View>(R.id.back).visibility)
        // callBridge matches a method by name and argument count only, so the Long argument must
        // suit the bridge method's parameter type.
        page.callBridge("goAppExploreDetail", 500001L)
        host.waitFor<MerchantFragment>()
    }
}
