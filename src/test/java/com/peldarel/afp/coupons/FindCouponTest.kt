/*
 * Drives the find-coupons screen from the home page. A search opens it on the tab of the category
 * holding a match, the filter drawer narrows the selected tab's list and counts what is left, and
 * tapping a row's status text redeems a coupon after a confirmation dialog. Every test goes
 * through search(), which waits for three tabs and a fixed step, and through page(), which picks
 * the selected tab's resumed fragment by its "f<position>" tag. The redeem tests sign Amy in first
 * and then read her points and vouchers back from the stub server's state.
 */
package com.peldarel.afp.coupons

import android.content.DialogInterface
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.coupon.SubFindCouponFragment
import com.google.android.material.tabs.TabLayout
import com.peldarel.afp.AppHost
import com.peldarel.afp.Backend
import com.peldarel.afp.R
import com.peldarel.afp.view.fragment.coupon.FindCouponFragment
import com.peldarel.afp.view.fragment.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Find coupons (1207): one tab per category, search from the home page, the filter drawer; redeem (1510). */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so that every row of a list is laid out.
@Config(qualifiers = "w360dp-h1600dp")
class FindCouponTest {
    @get:Rule
    val backend = Backend()

    /** Submits a search in the home page's search box, which opens find-coupons with it. */
    private fun search(host: AppHost, query: String): FindCouponFragment {
        val home = host.waitFor<HomeFragment>()
        // An empty box submits nothing; the "優惠券" (Offers) service opens the page without a search.
        if (query.isEmpty()) host.tapRow(home.find(R.id.service_recycleView), "優惠券")
        else home.find<SearchView>(R.id.edit_text).setQuery(query, true)
        val find = host.waitFor<FindCouponFragment>()
        // The tab count is waited on rather than assumed, because the tabs can appear after the
        // fragment does; three matches the category names asserted below.
        host.runUntil(what = "the tabs") { find.find<TabLayout>(R.id.tabLayout).tabCount == 3 }
        // A fixed clock step before settling lets time-delayed work run before the tabs and lists
        // are read.
        host.step(600)
        host.settle()
        return find
    }

    /** The page of the selected tab and the coupon names its list shows. */
    private fun page(host: AppHost, find: FindCouponFragment): SubFindCouponFragment {
        // Tab pages are told apart by the tag "f" plus their position; requiring isResumed skips
        // an instance that is kept but not showing.
        val tab = find.find<TabLayout>(R.id.tabLayout).selectedTabPosition
        return host.main.supportFragmentManager.fragments.filterIsInstance<SubFindCouponFragment>()
            .first { it.isResumed && it.tag == "f$tab" }
    }

    /**
     * Only rows the list has laid out are read, which is why the class asks for a 1600dp-tall
     * screen.
     */
    private fun SubFindCouponFragment.names(): List<String> =
        find<RecyclerView>(R.id.recycleView).rows().map { it.findViewById<android.widget.TextView>(R.id.name_text).text.toString() }

    @Test
    fun homeSearchOpensTheCategoryThatHasAMatch() {
        val host = startMain()
        val find = search(host, "mall")
        val tabs = find.find<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("美食優惠", "生活優惠", "商城優惠"), (0 until 3).map { tabs.getTabAt(it)!!.text.toString() })
        // "mall" matches only the mall voucher, which is in the third category, so the screen
        // opens on tab 2 (zero-based) and not on the first tab.
        assertEquals(2, tabs.selectedTabPosition)
        assertEquals(listOf("NT$100 mall voucher"), page(host, find).names())
    }

    @Test
    fun theFilterDrawerNarrowsThePageAndCountsWhatIsLeft() {
        val host = startMain()
        val find = search(host, "")
        assertEquals(0, find.find<TabLayout>(R.id.tabLayout).selectedTabPosition)
        // With no search, the first category's list shows four coupons, the figure the filter
        // count returns to after a reset.
        assertEquals(4, page(host, find).names().size)

        host.tap(find.find(R.id.filter))
        // Group 2 is the show type: tick "點數兌換" (paid with points).
        val groups = find.find<RecyclerView>(R.id.filter_recycle).rows()
        val options = groups[2].findViewById<RecyclerView>(R.id.type_recycleView).rows()
        host.tap(options.first { "點數兌換" in it.texts() })
        // Ticking one option filters at once, before OK is pressed: the list drops to the two
        // point-paid coupons, and the drawer's count says the same.
        assertEquals(listOf("Free cookie with a coffee", "Branch dessert (gone)"), page(host, find).names())
        assertEquals("2 coupons", find.text(R.id.filter_count))

        // Reset puts every group back on "all".
        host.tap(find.find(R.id.reset_layout))
        assertEquals("4 coupons", find.text(R.id.filter_count))
    }

    @Test
    fun aSearchLooksOnlyAmongTheCouponsTheFiltersLeave() {
        val host = startMain()
        val find = search(host, "")
        host.tap(find.find(R.id.filter))
        val options = find.find<RecyclerView>(R.id.filter_recycle).rows()[2].findViewById<RecyclerView>(R.id.type_recycleView).rows()
        host.tap(options.first { "點數兌換" in it.texts() })
        // OK closes the drawer with the point-paid filter kept, so the search that follows works
        // on top of it.
        host.tap(find.find(R.id.ok_bt))

        // "off" is in "NT$30 off any drink", "10% off noodles" and "coffee"; only the coffee one is paid with points.
        find.find<SearchView>(R.id.edit_text).setQuery("off", false)
        // setQuery with submit set to false still filters, and after settling the list is already
        // narrowed.
        host.settle()
        assertEquals(listOf("Free cookie with a coffee"), page(host, find).names())
    }

    @Test
    fun redeemingAPointCouponCostsItsPointsAfterConfirming() {
        val host = startMain()
        signInAmy(backend.server)
        val find = search(host, "")
        val row = page(host, find).find<RecyclerView>(R.id.recycleView).rows()
            .first { "Free cookie with a coffee" in it.texts() }
        host.tap(row.findViewById(R.id.status_text))
        // coupon_alert is filled with the cost first and the name second: 100 points for the
        // cookie coupon.
        assertEquals(String.format(host.app.getString(R.string.coupon_alert), "100", "Free cookie with a coffee"), host.alertMessage())

        host.press(DialogInterface.BUTTON_POSITIVE)
        // Confirming sends the redeem. The wait ends when voucher 7002 shows among Amy's vouchers
        // on the server, and then the cost has been taken: 1200 − 100 = 1100.
        host.runUntil(what = "the redeemed voucher") { 7002L in backend.server.heldVouchers(AMY_CODE) }
        host.settle()
        assertEquals(1100, backend.server.points(AMY_CODE))
        assertTrue(host.alert != null)
        // The row view captured before the tap is checked again, so its status text must change in
        // place on that same view.
        assertTrue("使用" in row.findViewById<android.widget.TextView>(R.id.status_text).text.toString())
    }

    @Test
    fun cancellingTheConfirmationSendsNothingAndTooFewPointsShowTheServersReason() {
        val host = startMain()
        signInAmy(backend.server)
        val find = search(host, "Grand")
        // A search for "Grand" leaves a single row, a coupon the test expects Amy's 1200 points
        // not to cover.
        val row = page(host, find).find<RecyclerView>(R.id.recycleView).rows().single()

        host.tap(row.findViewById(R.id.status_text))
        host.press(DialogInterface.BUTTON_NEGATIVE)
        // Cancelling shows fail_redemption on screen and leaves the points at 1200; the positive
        // press that follows dismisses this second dialog.
        assertTrue(host.app.getString(R.string.fail_redemption) in host.screenTexts())
        assertEquals(1200, backend.server.points(AMY_CODE))
        host.press(DialogInterface.BUTTON_POSITIVE)

        host.tap(row.findViewById(R.id.status_text))
        host.press(DialogInterface.BUTTON_POSITIVE)
        // Only a confirmed redeem reaches the server, which refuses it; its reason is shown as the
        // alert message and no points are taken.
        host.runUntil(what = "the server's answer") { host.alertMessage()?.contains("點數不足") == true }
        assertEquals(1200, backend.server.points(AMY_CODE))
    }
}
