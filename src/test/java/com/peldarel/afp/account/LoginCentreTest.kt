package com.peldarel.afp.account

import android.webkit.WebView
import app.auth.DeepLinkHelper
import app.bridge.WebAppInterface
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

/** The web login centre: its page, and the page's getLoginData call (then favourites 1511 into Room). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class LoginCentreTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun thePagesLoginIsKeptWithTheMembersFavourites() {
        val host = startMain(backend)
        val base = host.main.consumerUrlMap[1]
        DeepLinkHelper.openLoginCenter(host.main)
        host.runUntil(what = "the login centre") { host.top is LoginCenterActivity }
        host.settle()
        val centre = host.top as LoginCenterActivity
        val web = shadowOf(centre.findViewById<WebView>(R.id.webView))
        assertEquals("$base/Login?deviceType=2&deviceCode=${MyApplication.deviceCode}&isApp=1", web.lastLoadedUrl)

        val token = backend.server.loginToken(AMY.first)!!.removePrefix("Bearer ")
        (web.getJavascriptInterface("AppJSInterface") as WebAppInterface).getLoginData(token, AMY.third, "Amy Chen")
        host.runUntil(what = "the login centre to close") { centre.isFinishing }
        assertEquals("Bearer $token", MainActivity.accessToken)
        assertEquals(AMY.third, MainActivity.userId)
        assertEquals("Amy Chen", MainActivity.userAccount)
        assertTrue(MyPreferences.getInstance(host.app).isLogin)
        host.runUntil(what = "favourites in Room") { localFavourites() == 4 }
    }

    @Test
    fun aPageOfAnotherSiteCannotSignIn() {
        val host = startMain(backend)
        DeepLinkHelper.openLoginCenter(host.main)
        host.runUntil(what = "the login centre") { host.top is LoginCenterActivity }
        val centre = host.top as LoginCenterActivity
        val webView = centre.findViewById<WebView>(R.id.webView)
        webView.loadUrl("https://elsewhere.example/Login")
        host.settle()

        (shadowOf(webView).getJavascriptInterface("AppJSInterface") as WebAppInterface).getLoginData("t0k3n", "1", "Eve")
        host.settle()
        assertFalse(centre.isFinishing)
        assertEquals("", MainActivity.userId)
        assertFalse(MyPreferences.getInstance(host.app).isLogin)
    }
}
