package com.peldarel.afp

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.navigation.Navigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.peldarel.afp.model.MyPreferences
import com.peldarel.afp.service.MyFirebaseMessagingService
import com.peldarel.afp.view.activity.MainWebviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** MainActivity's shell: the bottom bar's rules, back to quit, deep links, push messages. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class ShellTest {
    @get:Rule
    val backend = Backend()

    /**
     * launchedBefore makes the splash skip the guide; settle lets MainActivity show its first page
     * before the test looks at it.
     */
    private fun startAtMain(): AppHost {
        launchedBefore()
        val host = AppHost()
        host.start(host.launcherIntent())
        host.runUntil(what = "MainActivity") { host.top is MainActivity }
        host.settle()
        return host
    }

    @Test
    fun missionAndMineTabsStayOffWhenTheirUrlIsFALSE() {
        // Set before startAtMain, so the start already gets FALSE for both entries.
        backend.server.setUrl(13, "FALSE")
        backend.server.setUrl(14, "FALSE")
        val host = startAtMain()
        val main = host.top as MainActivity
        val bar = main.findViewById<BottomNavigationView>(R.id.nav_view)
        val nav = Navigation.findNavController(main, R.id.nav_host_fragment)

        // Each tab is refused: after settling, both the bar's selection and the shown page are
        // still home.
        for (tab in listOf(R.id.navigation_mission, R.id.navigation_mine)) {
            bar.selectedItemId = tab
            host.settle()
            assertEquals(R.id.navigation_home, bar.selectedItemId)
            assertEquals(R.id.navigation_home, nav.currentDestination!!.id)
        }
    }

    @Test
    fun backTwiceQuits() {
        val host = startAtMain()
        val main = host.top as MainActivity

        @Suppress("DEPRECATION")
        main.onBackPressed()
        // The first back only warns with a toast and leaves the activity running.
        assertEquals(host.app.getString(R.string.alert_press_back_again_to_quit), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)

        @Suppress("DEPRECATION")
        val status = trapExit { main.onBackPressed() }
        assertEquals(0, status)
        assertTrue(main.isFinishing)
    }

    @Test
    fun loginDeepLinkOpensItsWebPageWithTheStoreInfo() {
        launchedBefore()
        val host = AppHost()
        val page = "${backend.server.baseUrl()}web/Login?isApp=1"

        // From a browser (which adds extras of its own) while the app is not running: MainActivity
        // sends it through Splash for the version answer, and the link is handled after the start.
        host.start(
            Intent(Intent.ACTION_VIEW, Uri.parse("peldarel://Login?url=$page"))
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .putExtra("com.android.browser.application_id", "com.android.chrome")
        )
        host.runUntil(what = "the web page") { host.top is MainWebviewActivity }
        // MainActivity must stay open beneath the web page, not finish.
        assertTrue(host.activities.any { it is MainActivity && !it.isFinishing })

        val web = shadowOf(host.top!!.findViewById<WebView>(R.id.webView))
        // The page is loaded as given, with the access token from the start as its xEyes_StoreInfo
        // header.
        assertEquals(page, web.lastLoadedUrl)
        assertEquals(MainActivity.accessToken, web.lastAdditionalHttpHeaders["xEyes_StoreInfo"])
    }

    @Test
    fun loginDeepLinkToAnotherSiteOpensNoPage() {
        launchedBefore()
        val host = AppHost()
        // The url is outside the stub server, so the app must reach its main screen without
        // opening MainWebviewActivity.
        host.start(Intent(Intent.ACTION_VIEW, Uri.parse("peldarel://Login?url=https://other.example/Login")))
        host.runUntil(what = "the main screen") { host.top is MainActivity }
        host.settle()
        assertFalse(host.activities.any { it is MainWebviewActivity })
    }

    @Test
    fun pushMessagePostsItsNotification() {
        val host = startAtMain()
        val main = host.top as MainActivity
        // Built by Robolectric apart from the app, then fed the RECEIVE intent that carries a push
        // message with Title and Body extras.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

        service.handleIntent(
            Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("Title", "Weekend sale")
                .putExtra("Body", "Half price on Saturday")
        )
        host.settle()

        val manager = host.app.getSystemService(NotificationManager::class.java)
        // single() also checks that exactly one notification was posted.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Weekend sale", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Half price on Saturday", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The message raises the notifications count to 1, which the bottom bar shows as a badge
        // on the notifications tab.
        assertEquals(1, MyPreferences.getInstance(host.app).notificationTabCount)
        val badge = main.findViewById<BottomNavigationView>(R.id.nav_view).getBadge(R.id.notifiaciotn_graph)!!
        assertTrue(badge.isVisible)
        assertEquals(1, badge.number)

        // The app is in front, so a tap goes to the running MainActivity and opens the notifications page.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals("Notification", tap.action)
        assertEquals(2, tap.getIntExtra("goPage", 0))
        // Delivered to the running MainActivity; done once the current page's parent graph is the
        // notifications graph.
        host.start(tap)
        val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
        host.runUntil(what = "the notifications page") { nav.currentDestination?.parent?.id == R.id.notifiaciotn_graph }
    }

    @Test
    fun notificationsTabOpensTheNotificationsPage() {
        val host = startAtMain()
        val main = host.top as MainActivity
        // Setting the selection does what a tap on the tab does.
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.notifiaciotn_graph
        val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
        host.runUntil(what = "the notifications page") { nav.currentDestination?.parent?.id == R.id.notifiaciotn_graph }
    }

    @Test
    fun theStartRegistersAPushToken() {
        launchedBefore()
        // runServices lets the services the app starts run; done when the stub server holds one
        // push token.
        val host = AppHost(runServices = true)
        host.start(host.launcherIntent())
        host.runUntil(what = "the token on the server") { backend.server.pushTokens().size == 1 }
    }
}
