package com.peldarel.afp

import android.net.Uri
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.peldarel.afp.member.AMY_CODE
import com.peldarel.afp.member.AMY_PHONE
import com.peldarel.afp.member.callBridge
import com.peldarel.afp.member.followLink
import com.peldarel.afp.member.main
import com.peldarel.afp.member.nav
import com.peldarel.afp.member.waitFor
import com.peldarel.afp.member.web
import com.peldarel.afp.model.MyPreferences
import com.peldarel.afp.view.fragment.MainWebviewFragment
import com.peldarel.afp.view.fragment.coupon.FindCouponFragment
import com.peldarel.afp.view.fragment.game.GameListFragment
import com.peldarel.afp.view.fragment.game.MPointFragment
import com.peldarel.afp.view.fragment.login.LoginType
import com.peldarel.afp.view.fragment.mine.coupon.MineCouponFragment
import com.peldarel.afp.view.fragment.shopping.coupon.CouponDetailFragment
import com.peldarel.afp.view.fragment.shopping.merchant.MerchantFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The pages only the graph's links open (README, Links), each from its link as a browser hands it to the app. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class PageLinksTest {
    @get:Rule
    val backend = Backend()

    /**
     * Read from the running test's server, so it is only valid between the rule's before and
     * after; the pages are served under web/.
     */
    private val base get() = backend.server.baseUrl() + "web/"
    /**
     * Lazy, so the token is asked for once, after the rule has started the server; the !! fails
     * the test if the server has no token for AMY_PHONE.
     */
    private val token by lazy { backend.server.loginToken(AMY_PHONE)!! }
    /**
     * Starts with & because every page URL here already has ?isApp=1; M_idToken is the token
     * without its Bearer prefix.
     */
    private val amyQuery get() = "&userCode=$AMY_CODE&M_idToken=${token.removePrefix("Bearer ")}&userName=Amy&loginType=1"

    /** Amy signed in on an earlier run (as a login leaves the preferences); the app, not running, gets the link. */
    private fun openLink(link: String): AppHost {
        val prefs = MyPreferences.getInstance(RuntimeEnvironment.getApplication())
        prefs.putIsLogin(true)
        prefs.putStoreInfo(token)
        prefs.saveUserInfo("Amy", AMY_CODE, token, LoginType.Normal.ordinal)
        // Qualified because this private openLink would otherwise call itself.
        return com.peldarel.afp.member.openLink(link)
    }

    @Test
    fun couponDetailLinkOpensThePageWhoseLinksAndScriptOpenTheirScreens() {
        val url = base + "Coupon/Detail/7002?isApp=1"
        // Encoding keeps the page URL's slashes and ? inside one segment of the link.
        val host = openLink("mobii://coupon_detail/" + Uri.encode(url))
        val page = host.waitFor<CouponDetailFragment>()
        assertEquals(url + amyQuery, page.web().lastLoadedUrl)

        page.callBridge("goAppExploreDetail", 500001L)
        assertEquals(500001L, host.waitFor<MerchantFragment>().requireArguments().getLong("ecSTORE_CODE"))
        host.nav().navigateUp()

        // followLink reports whether the page handled the link; the tabCode in the Offers URL
        // reaches FindCouponFragment's arguments as a Long.
        assertTrue(host.waitFor<CouponDetailFragment>().followLink("PeldaRel://OpenPage|${base}Coupon/Offers?tabCode=1111113"))
        assertEquals(1111113L, host.waitFor<FindCouponFragment>().requireArguments().getLong("tabCode"))
        host.nav().navigateUp()

        assertTrue(host.waitFor<CouponDetailFragment>().followLink("PeldaRel://OpenPage|${base}Member/MemberDiscount"))
        host.waitFor<MineCouponFragment>()
    }

    @Test
    fun mPointLinkOpensThePointsPageWhoseScriptHidesTheBottomBarAndOpensAStore() {
        val url = base + "Member/MPoint?isApp=1"
        val host = openLink("mobii://mpoint/" + Uri.encode(url))
        val page = host.waitFor<MPointFragment>()
        assertEquals(url + amyQuery, page.web().lastLoadedUrl)
        // The header carries the whole token, Bearer prefix included, unlike M_idToken in the
        // query.
        assertEquals(token, page.web().lastAdditionalHttpHeaders["xEyes_StoreInfo"])

        val bar = host.main.findViewById<BottomNavigationView>(R.id.nav_view)
        assertEquals(View.VISIBLE, bar.visibility)
        page.callBridge("showBottomBar", false)
        // The bar is checked after settle, so whatever the bridge call set in motion has run.
        host.settle()
        assertEquals(View.GONE, bar.visibility)
        page.callBridge("goAppExploreDetail", 500001L)
        host.waitFor<MerchantFragment>()
    }

    @Test
    fun webPageLinkOpensTheInAppPageWhoseScriptAndAppLinksAreHandled() {
        val url = base + "Partner/Index?isApp=1"
        val host = openLink("mobii://webview/" + Uri.encode(url))
        val page = host.waitFor<MainWebviewFragment>()
        assertEquals(url + amyQuery, page.web().lastLoadedUrl)
        assertEquals(token, page.web().lastAdditionalHttpHeaders["xEyes_StoreInfo"])

        page.callBridge("showBottomBar", false)
        host.settle()
        assertEquals(View.GONE, host.main.findViewById<BottomNavigationView>(R.id.nav_view).visibility)

        assertTrue(page.followLink("PeldaRel://OpenPage|${base}GameCenter"))
        host.waitFor<GameListFragment>()
    }
}
