/*
 * Opens the web login centre the way a guest does: a coupon search from home, then a tap on the
 * drink coupon's get button. Instead of running the page's script, both tests call the
 * WebAppInterface object registered on the WebView as AppJSInterface directly. One test checks
 * that a call from the app's own login page signs Amy in, fills Room and reloads the coupon page.
 * The other loads a page of another site first, and checks that the same call leaves the guest
 * signed out.
 */
package com.peldarel.afp.account

import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.bridge.WebAppInterface
import app.coupon.SubFindCouponFragment
import com.peldarel.afp.AppHost
import com.peldarel.afp.Backend
import com.peldarel.afp.MainActivity
import com.peldarel.afp.MyApplication
import com.peldarel.afp.R
import com.peldarel.afp.model.MyPreferences
import com.peldarel.afp.view.fragment.login.LoginCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The web login centre, opened for a guest's action: its page, the page's getLoginData call (then favourites 1511
 * into Room), and the asking page reloaded for the member (request 999).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class LoginCentreTest {
    @get:Rule
    val backend = Backend()

    /** The button of the drink coupon on the coupon page in front. */
    private fun drinkCouponButton(host: AppHost): TextView? =
        host.main.supportFragmentManager.fragments.filterIsInstance<SubFindCouponFragment>().filter { it.isResumed }
            .flatMap { it.requireView().findViewById<RecyclerView>(R.id.recycleView).children }
            .firstOrNull { it.findViewById<TextView>(R.id.name_text).text.toString() == "NT$30 off any drink" }
            ?.findViewById(R.id.status_text)

    /** A guest searches coupons from home and taps the drink coupon's "get" button, which asks for a login. */
    private fun getACouponAsGuest(host: AppHost): LoginCenterActivity {
        // Passing true submits the query, as pressing search on the keyboard would, so the coupon
        // page opens with results.
        host.main.findViewById<SearchView>(R.id.edit_text).setQuery("drink", true)
        // drinkCouponButton only searches rows the RecyclerView has laid out, and it returns null
        // until then, so this waits for the row to show "領取".
        host.runUntil(what = "the drink coupon") { drinkCouponButton(host)?.text?.toString() == "領取" }
        host.tap(drinkCouponButton(host)!!)
        host.runUntil(what = "the login centre") { host.top is LoginCenterActivity }
        // Settling after the activity comes to the front lets the centre load its page before
        // lastLoadedUrl is read.
        host.settle()
        return host.top as LoginCenterActivity
    }

    @Test
    fun thePagesLoginIsKeptWithTheMembersFavouritesAndTheCouponsReloadForTheMember() {
        val host = startMain(backend)
        val base = host.main.consumerUrlMap[1]
        val centre = getACouponAsGuest(host)
        val web = shadowOf(centre.findViewById<WebView>(R.id.webView))
        // The centre's address is the consumer base plus /Login, with deviceType=2, the app's
        // deviceCode and isApp=1.
        assertEquals("$base/Login?deviceType=2&deviceCode=${MyApplication.deviceCode}&isApp=1", web.lastLoadedUrl)

        val token = backend.server.loginToken(AMY.first)!!.removePrefix("Bearer ")
        (web.getJavascriptInterface("AppJSInterface") as WebAppInterface).getLoginData(token, AMY.third, "Amy Chen")
        // The centre closing is the sign that getLoginData accepted the call.
        host.runUntil(what = "the login centre to close") { centre.isFinishing }
        assertEquals("Bearer $token", MainActivity.accessToken)
        assertEquals(AMY.third, MainActivity.userId)
        assertEquals("Amy Chen", MainActivity.userAccount)
        assertTrue(MyPreferences.getInstance(host.app).isLogin)
        // Four is the number of favourites the server holds for Amy; the count reaches Room only
        // after the app fetches them after the login.
        host.runUntil(what = "favourites in Room") { localFavourites() == 4 }
        // Amy holds the drink coupon: the reloaded page says so.
        host.runUntil(what = "the coupons reloaded") { drinkCouponButton(host)?.text?.toString() == "已領取" }
    }

    @Test
    fun aPageOfAnotherSiteCannotSignIn() {
        val host = startMain(backend)
        val centre = getACouponAsGuest(host)
        val webView = centre.findViewById<WebView>(R.id.webView)
        // The WebView now shows a page from another origin, so the next getLoginData call comes
        // from a page that is not the login centre.
        webView.loadUrl("https://elsewhere.example/Login")
        host.settle()

        (shadowOf(webView).getJavascriptInterface("AppJSInterface") as WebAppInterface).getLoginData("t0k3n", "1", "Eve")
        // A plain settle is enough here: nothing should happen, so there is no state to wait for.
        host.settle()
        assertFalse(centre.isFinishing)
        // An empty userId and isLogin false show that no part of the sign-in was kept.
        assertEquals("", MainActivity.userId)
        assertFalse(MyPreferences.getInstance(host.app).isLogin)
    }
}
