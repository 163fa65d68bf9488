/*
 * Robolectric tests drive the app's web-backed screens against the Backend rule's server and check
 * the URL each screen's WebView last loaded, the headers sent with it, and where its links and
 * script calls lead. Most tests start the app, often sign Amy in against backend.server, open a
 * tab or home service, wait for the fragment and assert on that fragment's web() record. Expected
 * URLs are built from getters that read the server's base URL and MainActivity.accessToken when
 * used, so a URL that includes amyQuery has to be built after sign-in.
 */
package com.peldarel.afp.member

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.WebView
import com.peldarel.afp.Backend
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.coupons.pickMenu
import com.peldarel.afp.coupons.startMain
import com.peldarel.afp.home.pressBack
import com.peldarel.afp.home.service
import com.peldarel.afp.home.startAtHome
import com.peldarel.afp.model.MyPreferences
import com.peldarel.afp.model.response.FavouriteModel
import com.peldarel.afp.sql.FavouriteDataBase
import com.peldarel.afp.view.activity.MainWebviewActivity
import com.peldarel.afp.view.fragment.campaign.CampaignFragment
import com.peldarel.afp.view.fragment.financialManage.FinancialManageFragment
import com.peldarel.afp.view.fragment.game.GameFragment
import com.peldarel.afp.view.fragment.game.GameListFragment
import com.peldarel.afp.view.fragment.login.LoginCenterActivity
import com.peldarel.afp.view.fragment.mine.MineFragment
import com.peldarel.afp.view.fragment.mine.favorite.MineFavoriteFragment
import com.peldarel.afp.view.fragment.mission.MissionFragment
import com.peldarel.afp.view.fragment.myorder.MyOrderFragment
import com.peldarel.afp.view.fragment.shopping.merchant.MerchantFragment
import com.peldarel.afp.view.fragment.traffic.TrafficFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The web screens: the page each loads (with the tokens and query the app adds), the links their
 * WebViewClient routes, and the JS bridge methods the pages call.
 */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own Backend and its
     * own server.
     */
    @get:Rule
    val backend = Backend()

    /**
     * Paths are appended straight after this, as in base + "web/Member/Index?isApp=1", so the
     * expected URLs rely on baseUrl() ending in a slash.
     */
    private val base get() = backend.server.baseUrl()
    /**
     * The stored token without its scheme, e.g. "Bearer abc" gives "abc"; a token without the
     * prefix passes through unchanged.
     */
    private val token get() = MainActivity.accessToken.removePrefix("Bearer ")
    /**
     * Starts with "&" because it always follows "?isApp=1…" in the expected URLs; loginType=1
     * marks a signed-in load, against loginType=2 after logout.
     */
    private val amyQuery get() = "&userCode=$AMY_CODE&M_idToken=$token&userName=Amy&loginType=1"

    @Test
    fun memberCentreLoadsTheMemberPageWithTheUsersQuery() {
        val host = startApp()
        signInAmy(backend.server)
        host.tab(R.id.navigation_mine)
        val mine = host.waitFor<MineFragment>()
        // An exact match, so the order of the query parameters matters as well as their values.
        assertEquals(base + "web/Member/Index?isApp=1" + amyQuery, mine.web().lastLoadedUrl)
        // Only the header's presence is checked, not its value.
        assertTrue(mine.web().lastAdditionalHttpHeaders.containsKey("xEyes_StoreInfo"))

        // The page's JS opens a store, and a campaign link opens the campaign page.
        mine.callBridge("goAppExploreDetail", 500001L)
        host.waitFor<MerchantFragment>()
    }

    @Test
    fun memberCentreFileChooserGivesTheCameraAFileItMayWrite() {
        val host = startApp()
        signInAmy(backend.server)
        host.tab(R.id.navigation_mine)
        val mine = host.waitFor<MineFragment>()
        // The page's upload asks first for the camera; once the user allows it, the next upload opens the chooser.
        assertFalse(mine.web().webChromeClient.onShowFileChooser(mine.webView(), {}, null))
        host.settle()
        assertTrue(mine.web().webChromeClient.onShowFileChooser(mine.webView(), {}, null))
        host.settle()

        // The last chooser wins in case the earlier call sent one too.
        val chooser = host.externalIntents.last { it.action == Intent.ACTION_CHOOSER }
        @Suppress("DEPRECATION")
        val capture = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.single() as Intent
        @Suppress("DEPRECATION")
        assertEquals("content", capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.scheme)
        // Without this grant the camera app could not write the photo into that Uri.
        assertTrue(capture.flags and Intent.FLAG_GRANT_WRITE_URI_PERMISSION != 0)
    }

    @Test
    fun memberCentreLogoutLinkSignsOutAndClearsFavourites() {
        val host = startApp()
        signInAmy(backend.server)
        val dao = FavouriteDataBase.getDatabase(RuntimeEnvironment.getApplication()).favouriteDao()
        // The DAO call runs on its own thread and join() waits for it, so Amy's favourite is
        // stored before the member tab opens.
        Thread { dao.getId(FavouriteModel.UserFavouriteInfo("1", "886", 52, 0, 500001, 0)) }.apply { start(); join() }
        host.tab(R.id.navigation_mine)
        val mine = host.waitFor<MineFragment>()

        assertTrue(mine.followLink(base + "web/Member/AppLogout"))
        host.settle()
        assertEquals("You are logged out", host.alertMessage())
        // Logout leaves an empty id, not null.
        assertEquals("", MainActivity.userId)
        assertTrue(!MyPreferences.getInstance(RuntimeEnvironment.getApplication()).isLogin)
        host.runUntil(what = "favourites cleared") {
            // Starting at -1 means a count thread that fails leaves the check false, so the wait
            // keeps going instead of passing.
            var n = -1
            Thread { n = dao.count() }.apply { start(); join() }
            n == 0
        }
        // The member page reloads as a guest: loginType=2 and none of Amy's query.
        assertEquals(base + "web/Member/Index?isApp=1&loginType=2", mine.web().lastLoadedUrl)
    }

    @Test
    fun memberCentreCampaignLinkOpensTheCampaignPageWithTheToken() {
        val host = startApp()
        signInAmy(backend.server)
        host.tab(R.id.navigation_mine)
        val mine = host.waitFor<MineFragment>()
        assertTrue(mine.followLink("https://mall.example/campaign/5"))
        val campaign = host.waitFor<CampaignFragment>()
        // The campaign URL has no query of its own, so the token comes after "?".
        assertEquals("https://mall.example/campaign/5?M_idToken=$token", campaign.web().lastLoadedUrl)

        assertTrue(campaign.followLink("https://mall.example/ExploreDetail/500001"))
        host.waitFor<MerchantFragment>()
    }

    @Test
    fun missionsLoadTheMissionPageAndRouteItsLinks() {
        val host = startApp()
        signInAmy(backend.server)
        host.tab(R.id.navigation_mission)
        val mission = host.waitFor<MissionFragment>()
        val url = mission.web().lastLoadedUrl
        // The version value changes, so only both ends are checked; the URL is the failure
        // message.
        assertTrue(url, url.startsWith(base + "web/Mission/Index?isApp=1&Mobii_version="))
        assertTrue(url, url.endsWith(amyQuery))

        // A mission page on another host is not loaded in the mission page.
        assertTrue(mission.followLink("https://other.example/Mission/Index"))
        // A link to another host leaves the mission tab and opens a web activity.
        host.runUntil(what = "the web page") { host.top is MainWebviewActivity }
        // Closing it returns to the mission fragment before its next link is tried.
        host.top!!.finish()
        host.settle()
        assertTrue(mission.followLink(base + "web/Member/MemberFavorite"))
        host.waitFor<MineFavoriteFragment>()
    }

    @Test
    fun missionsFavouritesLinkAsksAGuestToLogInOnce() {
        val host = startApp()
        host.tab(R.id.navigation_mission)
        // No sign-in here: the favourites link meets a guest.
        assertTrue(host.waitFor<MissionFragment>().followLink(base + "web/Member/MemberFavorite"))
        host.settle()
        // Only live login screens count; exactly one proves the link did not open a second.
        assertEquals(1, host.activities.count { it is LoginCenterActivity && !it.isFinishing })
    }

    @Test
    fun missionsPageOpensAStoreFromItsScript() {
        val host = startApp()
        host.tab(R.id.navigation_mission)
        val mission = host.waitFor<MissionFragment>()
        // The script bridge works for a guest too.
        mission.callBridge("goAppExploreDetail", 500001L)
        host.waitFor<MerchantFragment>()
    }

    @Test
    fun myOrdersLoadTheOrdersPageWithTheStoreHeader() {
        val host = startMain() // the coupons helpers' start, which their pickMenu needs
        signInAmy(backend.server)
        host.pickMenu(3)
        val orders = host.waitFor<MyOrderFragment>()
        assertEquals(base + "web/Member/Order?isApp=1" + amyQuery, orders.web().lastLoadedUrl)
        assertTrue(orders.web().lastAdditionalHttpHeaders.containsKey("xEyes_StoreInfo"))
    }

    @Test
    fun gamePageRoutesAppLinks() {
        val host = startApp()
        signInAmy(backend.server)
        host.openGameCentre()
        // The first row of the first game list.
        host.tap(host.games(0).rows().first())
        val game = host.waitFor<GameFragment>()
        assertEquals(base + "web/GameCenter/Game/3001?GameType=1&isApp=1" + amyQuery, game.web().lastLoadedUrl)
        // The app's own scheme: "OpenPage|" followed by the page to open, here the game centre,
        // which maps to the native game list.
        assertTrue(game.followLink("PeldaRel://OpenPage|${base}web/GameCenter"))
        host.waitFor<GameListFragment>()
    }

    @Test
    fun trafficPageOpensEveryLinkInAWebActivity() {
        val host = startAtHome(backend, account = "0922333444") // Ben's services include "transport" (2008)
        // The service tile labelled transport.
        host.tap(service(host, "交通"))
        val traffic = host.waitFor<TrafficFragment>()
        // No user query is appended to the traffic page.
        assertEquals(base + "web/Traffic/Index?isApp=1", traffic.web().lastLoadedUrl)
        assertTrue(traffic.followLink(base + "web/Traffic/Bus/12"))
        host.runUntil(what = "the web activity") { host.top is MainWebviewActivity }
        // The link reaches the web activity unchanged in its "URL" extra.
        assertEquals(base + "web/Traffic/Bus/12", host.top!!.intent.getStringExtra("URL"))
    }

    @Test
    fun webActivityBackReturnsToTheEarlierPageThenCloses() {
        val host = startAtHome(backend, account = "0922333444")
        host.tap(service(host, "交通"))
        assertTrue(host.waitFor<TrafficFragment>().followLink(base + "web/Traffic/Bus/12"))
        host.runUntil(what = "the web activity") { host.top is MainWebviewActivity }
        val activity = host.top!!
        val webView = activity.findViewById<WebView>(R.id.webView)
        // Robolectric's WebView keeps no history of its own: it records the page, then a link the page follows.
        val stop = base + "web/Traffic/Stop/7"
        // The page loaded at start becomes the first history entry.
        shadowOf(webView).pushEntryToHistory(shadowOf(webView).lastLoadedUrl)
        @Suppress("DEPRECATION")
        assertFalse(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, stop))
        shadowOf(webView).pushEntryToHistory(stop)

        // The first back steps back through the WebView's history.
        pressBack(host)
        assertEquals(base + "web/Traffic/Bus/12", webView.url)
        assertFalse(activity.isFinishing)
        pressBack(host)
        // With no earlier page left, back finishes the activity.
        assertTrue("back on the first page closes the web activity", activity.isFinishing)
        assertTrue(host.top is MainActivity)
    }

    @Test
    fun financialArticlesFromTheHomeGridGetTheToken() {
        val host = startAtHome(backend, account = AMY_PHONE)
        // The financial articles tile.
        host.tap(service(host, "理財文章"))
        val page = host.waitFor<FinancialManageFragment>()
        // A page on another host gets isApp and the token but not Amy's full query.
        assertEquals("https://mobii-blog.example/Finance?isApp=1&M_idToken=$token", page.web().lastLoadedUrl)
    }
}
