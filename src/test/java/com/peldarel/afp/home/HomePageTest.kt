/*
 * Drives the home page under Robolectric against the Backend rule's server. Each test starts at
 * home through startAtHome, as a guest or as a signed-in account, and then polls with runUntil on
 * adapter counts or view state, because the page's loads finish on their own schedule. Only after
 * that does it assert what is shown or where a tap navigated. homeViewModel reads the
 * HomeFragment's ViewModel so paging and coupon state can be checked directly, next to what the
 * views show.
 */
package com.peldarel.afp.home

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdDialogFragment
import app.ads.HomeViewModel
import com.peldarel.afp.Backend
import com.peldarel.afp.R
import com.peldarel.afp.model.MyPreferences
import com.peldarel.afp.model.response.VoucherData
import com.peldarel.afp.view.activity.MainWebviewActivity
import com.peldarel.afp.view.fragment.home.HomeFragment
import com.peldarel.afp.view.fragment.shopping.coupon.EventFragment
import com.peldarel.afp.view.fragment.login.LoginCenterActivity
import com.wangpeiyuan.cycleviewpager2.CycleViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar

/** The home page (J7): what it loads for a guest and for a signed-in user, and where its controls lead. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class HomePageTest {
    /**
     * JUnit makes a new test-class instance for each test method, so each test gets its own
     * Backend rule and starts from that rule's initial server state.
     */
    @get:Rule
    val backend = Backend()

    /**
     * Reads the HomeViewModel stored for the HomeFragment now on screen; the cast fails if another
     * page is showing.
     */
    private fun homeViewModel(host: com.peldarel.afp.AppHost): HomeViewModel =
        ViewModelProvider(currentFragment(host) as HomeFragment)[HomeViewModel::class.java]

    @Test
    fun guestHomeShowsServicesBannersCouponsAndHotProducts() {
        // No account means the preferences hold no login, so the page loads as a guest.
        val host = startAtHome(backend)
        val products = view<RecyclerView>(host, R.id.product_recycleView)
        val services = view<RecyclerView>(host, R.id.service_recycleView)
        val chips = view<RecyclerView>(host, R.id.coupon_title_recycleView)
        // The loads finish independently, so each is awaited by its own count before settle lets
        // the remaining layout run; the assertions below then read filled adapters rather than
        // empty ones.
        host.runUntil(what = "hot products") { products.adapter?.itemCount == 4 }
        host.runUntil(what = "1110") { services.adapter?.itemCount == 5 }
        host.runUntil(what = "1022") { chips.adapter?.itemCount == 3 }
        host.runUntil(what = "1021") { view<View>(host, R.id.ll_action1).visibility == View.VISIBLE }
        host.settle()

        // Logged out: the login button stands where the member's name and cart are.
        assertEquals(View.VISIBLE, view<View>(host, R.id.login_bt).visibility)
        // GONE here, whereas the signed-in test expects the login button INVISIBLE: each state
        // hides the other's view in its own way.
        assertEquals(View.GONE, view<View>(host, R.id.user_name).visibility)
        // 1110: the guest's default services, one cell each (waited for above).
        assertTrue(host.screenTexts().contains("掃描"))
        // 1021: both banner pagers loop over their ads (a copy on each side), the two top ads fill two slots.
        assertEquals(2, view<CycleViewPager2>(host, R.id.image_ad_pager).adapter!!.itemCount)
        assertEquals(2, view<CycleViewPager2>(host, R.id.ad_pager).adapter!!.itemCount)
        assertEquals(View.VISIBLE, view<View>(host, R.id.ll_action1).visibility)
        assertEquals(View.VISIBLE, view<View>(host, R.id.ll_action2).visibility)
        // 1022: one chip per coupon channel (waited for above), the first channel's coupons listed.
        assertEquals(4, view<RecyclerView>(host, R.id.coupon_recycleView).adapter!!.itemCount)
        // 1201: the first page of hot products.
        assertEquals(1, homeViewModel(host).currentPage.value)
    }

    @Test
    fun signedInHomeGreetsTheMemberWithPointsAndCartBadge() {
        // startAtHome writes the login flag, store info and user info into the preferences before
        // launch, so the app opens already signed in.
        val host = startAtHome(backend, account = "0912345678")

        // INVISIBLE, not GONE: the button is hidden but keeps its space in the layout.
        assertEquals(View.INVISIBLE, view<View>(host, R.id.login_bt).visibility)
        host.runUntil(what = "greeting") { view<TextView>(host, R.id.user_name).text.toString() == "Hello Amy Chen" }
        // Only the start of the text is compared, so whatever follows the number is left
        // unchecked.
        assertTrue(view<TextView>(host, R.id.user_point).text.startsWith("1,200"))
        // 1204, 3 s after the page shows: the cart's two lines on the badge.
        val badge = view<TextView>(host, R.id.shopping_car_size)
        // Polling covers the delay before the cart request, so the test never has to sleep.
        host.runUntil(what = "cart badge") { badge.visibility == View.VISIBLE && badge.text.toString() == "2" }
    }

    @Test
    fun hotProductsPageOnScrollUntilTheLastPage() {
        val host = startAtHome(backend)
        val vm = homeViewModel(host)
        val products = view<RecyclerView>(host, R.id.product_recycleView)
        val scroll = view<NestedScrollView>(host, R.id.root_view)
        host.runUntil(what = "page 1") { products.adapter?.itemCount == 4 }
        // The first response already reports two pages; with four products a page, the last page
        // brings the list to eight.
        assertEquals(2, vm.totalPages.value)

        // scrollTo with unchanged values fires no scroll change, so the view first goes back to
        // the top and one step runs; only then does the jump to the child's full height reach the
        // listener as a new scroll to the bottom.
        fun scrollToBottom() {
            scroll.scrollTo(0, 0)
            host.step()
            scroll.scrollTo(0, scroll.getChildAt(0).height)
            host.settle()
        }

        scrollToBottom()
        // Page 2 appends its four products to the first four, which makes eight.
        host.runUntil(what = "page 2") { products.adapter?.itemCount == 8 }
        assertEquals(2, vm.currentPage.value)

        // On the last page a scroll to the bottom asks for nothing more.
        scrollToBottom()
        // After the last page the flag reads true, the page stays at 2 and the list stays at 8
        // items, so the second scroll added nothing.
        assertEquals(true, vm.isLoading.value)
        assertEquals(2, vm.currentPage.value)
        assertEquals(8, products.adapter!!.itemCount)
    }

    @Test
    fun couponChannelChipLoadsThatChannelsCoupons() {
        val host = startAtHome(backend)
        val vm = homeViewModel(host)
        val chips = view<RecyclerView>(host, R.id.coupon_title_recycleView)
        val coupons = view<RecyclerView>(host, R.id.coupon_recycleView)
        host.runUntil(what = "coupon chips") { chips.adapter?.itemCount == 3 }
        // The backend may send only the first channel's coupons; a channel with none loads them on its chip (1012).
        (vm.vouchers[1] as VoucherData).VoucherData = emptyList()

        // The chip at position 1 is the second channel, the one just emptied above.
        tap(host, row(host, chips, 1))
        // The wait watches the view model's data rather than the view, because the list's refill
        // is what shows that request 1012 came back.
        host.runUntil(what = "1012") { (vm.vouchers[1] as VoucherData).VoucherData.isNotEmpty() }
        host.settle()
        // The selected channel index follows the tapped chip.
        assertEquals(1, vm.voucherIndex)
        assertEquals(1, coupons.adapter!!.itemCount)
        assertTrue(host.screenTexts().any { it.contains("生活") })
    }

    @Test
    fun searchOpensFindCouponsWithTheQuery() {
        val host = startAtHome(backend)
        // The second argument submits the query, just as the keyboard's search key does, so the
        // submit listener runs.
        view<SearchView>(host, R.id.edit_text).setQuery("咖啡", true)
        host.settle()

        assertEquals(R.id.navigation_find_coupon, destination(host))
        val args = nav(host).currentBackStackEntry!!.arguments!!
        // Tab code 0 is passed along with the raw query text.
        assertEquals(0L, args.getLong("tabCode"))
        assertEquals("咖啡", args.getString("homeSearch"))
    }

    @Test
    fun scannerAndCartIconsOpenTheirPages() {
        val host = startAtHome(backend, account = "0912345678")
        tap(host, view(host, R.id.scanner))
        assertEquals(R.id.navigation_scanner, destination(host))

        // pressBack sends a key-down and a key-up to the top activity, so back is handled as a
        // real key press.
        pressBack(host)
        assertEquals(R.id.navigation_home, destination(host))
        tap(host, view(host, R.id.shopping_car_image))
        assertEquals(R.id.navigation_shopping_cart, destination(host))
    }

    @Test
    fun chatBubbleOpensTheServicePageOrTheLogin() {
        val guest = startAtHome(backend)
        // The tap comes only after the top info has filled justKaUrl; for a guest the bubble leads
        // to the login centre instead of the service page.
        guest.runUntil(what = "top info") { homeViewModel(guest).justKaUrl.isNotEmpty() }
        guest.settle()
        tap(guest, view(guest, R.id.home_chat_image))
        guest.runUntil(what = "login centre") { guest.top is LoginCenterActivity }
    }

    @Test
    fun chatBubbleOfAMemberOpensTheServicePageWithItsToken() {
        val host = startAtHome(backend, account = "0912345678")
        host.runUntil(what = "top info") { homeViewModel(host).justKaUrl.isNotEmpty() }
        host.settle()
        // The stored access token carries a "Bearer " prefix, which the URL does not.
        val token = com.peldarel.afp.MainActivity.accessToken.removePrefix("Bearer ")
        tap(host, view(host, R.id.home_chat_image))
        host.runUntil(what = "service page") { host.top is MainWebviewActivity }
        val url = host.top!!.intent.extras!!.getString("URL")!!
        // The URL is passed as the message, so a failure prints what was actually opened.
        assertTrue(url, url.contains("web/Chat/Index?isApp=1&J_idToken=$token"))
    }

    @Test
    fun eventServiceOpensTheEventPageWithTheMembersQueryAndItsBridgeOpensAStore() {
        val host = startAtHome(backend, account = "0912345678")
        // service scans the loaded grid for the cell whose label equals this text.
        tap(host, service(host, "一元搶購"))
        val event = currentFragment(host) as EventFragment
        // The WebView's shadow records the last URL and headers that were loaded.
        val web = shadowOf(event.requireView().findViewById<WebView>(R.id.webView))
        val token = com.peldarel.afp.MainActivity.accessToken.removePrefix("Bearer ")
        // The query carries the member's code, the bare token, the name URL-encoded (the space as
        // %20) and loginType=1.
        assertEquals(backend.server.baseUrl() + "web/Event/Index?isApp=1&userCode=1000001&M_idToken=$token&userName=Amy%20Chen&loginType=1",
            web.lastLoadedUrl)

        // The object registered under this name is the one the page's script would call.
        val bridge = web.getJavascriptInterface("AppJSInterface")
        // Reflection with a primitive long matches the bridge method's signature and calls it the
        // way the page's script would.
        bridge.javaClass.getMethod("goAppExploreDetail", Long::class.javaPrimitiveType).invoke(bridge, 500003L)
        host.runUntil(what = "the store page") { destination(host) == R.id.navigation_merchant }
    }

    @Test
    fun firstLaunchAsksToLogInThenShowsTheDailyAd() {
        // Both the first-launch alert and the daily ad are left pending, so their order can be
        // checked.
        val host = startAtHome(backend, firstLaunch = true, adSeenToday = false)
        val dialog = host.dialog
        assertNotNull(dialog)
        assertTrue(host.screenTexts().contains(host.app.getString(R.string.launchAppAlertMessage)))
        // The flag is cleared as soon as the alert shows, so the alert only ever appears once.
        assertFalse(MyPreferences.getInstance(host.app).isFirstLaunch)

        // "Cancel": the daily ad dialog comes next, with the approach ads looping in its pager.
        (dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        host.settle()
        // The ad dialog is found by its fragment tag "ad".
        val ad = mainActivity(host).supportFragmentManager.findFragmentByTag("ad") as AdDialogFragment
        assertEquals(4, ad.requireView().findViewById<CycleViewPager2>(com.peldarel.afp.ViewIds.viewPager).adapter!!.itemCount)
        val shown = Calendar.getInstance().apply { timeInMillis = MyPreferences.getInstance(host.app).adLaunchTime }
        // Only the day of the month is compared, so the check passes when the stored time falls on
        // today's date.
        assertEquals(Calendar.getInstance().get(Calendar.DATE), shown.get(Calendar.DATE))

        ad.requireView().findViewById<View>(com.peldarel.afp.ViewIds.closeButton).performClick()
        host.settle()
        // Either outcome of closing counts: the fragment is removed, or it stays but is no longer
        // visible.
        assertTrue(mainActivity(host).supportFragmentManager.findFragmentByTag("ad") == null || !ad.isVisible)
    }

    @Test
    fun theDailyAdClosesWhenTheSystemRecreatesTheScreen() {
        // With no ad shown today, the daily ad dialog appears at start.
        val host = startAtHome(backend, adSeenToday = false)
        assertNotNull(mainActivity(host).supportFragmentManager.findFragmentByTag("ad"))

        mainActivity(host).recreate() // a configuration change, as the system makes one
        host.settle()
        // Once the activity is rebuilt, no fragment tagged "ad" is left.
        assertEquals(null, mainActivity(host).supportFragmentManager.findFragmentByTag("ad"))
    }

    @Test
    fun firstLaunchAlertOkOpensTheLogin() {
        // Firstlaunch leaves the alert pending; its positive button goes to the login centre
        // activity.
        val host = startAtHome(backend, firstLaunch = true)
        (host.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        host.runUntil(what = "login centre") { host.top is LoginCenterActivity }
    }
}
