/*
 * Drives "My coupons", reached through row 1 of the home menu, with Amy signed in. It covers her
 * usable and history tabs, adding a voucher by its code through a dialog, and the filter drawer's
 * use-range group. open() waits until tab 0's list has items, and page() finds a tab fragment by
 * its "f<position>" tag only once its view exists, so list() and names() fail at once on a tab not
 * yet built. The expected counts follow from Amy's three vouchers: one usable, plus one used and
 * one expired in the history.
 */
package com.peldarel.afp.coupons

import android.content.DialogInterface
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.navigation.args2.MineCouponSubFragment
import com.google.android.material.tabs.TabLayout
import com.peldarel.afp.AppHost
import com.peldarel.afp.Backend
import com.peldarel.afp.R
import com.peldarel.afp.view.fragment.home.HomeFragment
import com.peldarel.afp.view.fragment.mine.coupon.MineCouponFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** My coupons (1510 SelectMode 4): usable and history tabs, the filter drawer, adding a coupon by its code. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so that every row of a list is laid out.
@Config(qualifiers = "w360dp-h1600dp")
class MineCouponTest {
    @get:Rule
    val backend = Backend()

    /** The home menu's "My coupons" row. */
    private fun open(host: AppHost): MineCouponFragment {
        host.waitFor<HomeFragment>()
        host.pickMenu(1)
        val mine = host.waitFor<MineCouponFragment>()
        // The page appears before its data does, so the wait is on the adapter's item count, with
        // a missing page or adapter read as 0.
        host.runUntil(what = "the usable coupons") { (page(host, 0)?.find<RecyclerView>(R.id.recycleView)?.adapter?.itemCount ?: 0) > 0 }
        host.settle()
        return mine
    }

    /**
     * The check it.view != null skips a tab fragment that exists but has no view yet, so callers
     * get null rather than a crash.
     */
    private fun page(host: AppHost, tab: Int): MineCouponSubFragment? =
        host.main.supportFragmentManager.fragments.filterIsInstance<MineCouponSubFragment>().firstOrNull { it.tag == "f$tab" && it.view != null }

    private fun list(host: AppHost, tab: Int): RecyclerView = page(host, tab)!!.find(R.id.recycleView)

    private fun names(host: AppHost, tab: Int): List<String> =
        list(host, tab).rows().map { it.findViewById<android.widget.TextView>(R.id.name_text).text.toString() }

    @Test
    fun theTabsListUsableAndUsedVouchersAndACodeAddsOne() {
        val host = startMain()
        signInAmy(backend.server)
        val mine = open(host)
        // Only voucher 9000001 is usable; the used voucher and the expired one are not listed
        // here.
        assertEquals(listOf("NT$30 off any drink"), names(host, 0))

        mine.find<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        host.runUntil(what = "the history") { page(host, 1)?.find<RecyclerView>(R.id.recycleView)?.adapter?.itemCount == 2 }
        host.settle()
        // The history holds the used voucher and the expired one; they are compared as a set
        // because their order is not asserted.
        assertEquals(setOf("10% off noodles", "Last winter's offer"), names(host, 1).toSet())

        // The test goes back to tab 0 before adding, so the new voucher is counted in that tab's
        // list.
        mine.find<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        host.settle()
        host.tap(mine.find(R.id.add_coupon_tv))
        host.alert!!.findViewById<EditText>(R.id.edit)!!.setText("WELCOME2025")
        host.press(DialogInterface.BUTTON_POSITIVE)
        // A successful add shows as the list growing from 1 to 2, the add_coupon_success toast,
        // and voucher 7005 held on the server.
        host.runUntil(what = "the added coupon") { list(host, 0).adapter?.itemCount == 2 }
        host.settle()
        assertEquals(host.app.getString(R.string.add_coupon_success), ShadowToast.getTextOfLatestToast())
        assertTrue(7005L in backend.server.heldVouchers(AMY_CODE))
        assertTrue("Welcome gift" in names(host, 0))
    }

    @Test
    fun aWrongCodeShowsTheServersReason() {
        val host = startMain()
        signInAmy(backend.server)
        val mine = open(host)
        host.tap(mine.find(R.id.add_coupon_tv))
        host.alert!!.findViewById<EditText>(R.id.edit)!!.setText("NOPE")
        host.press(DialogInterface.BUTTON_POSITIVE)
        host.runUntil(what = "the server's answer") { host.alertMessage()?.contains("優惠代碼錯誤") == true }
        // A rejected code leaves Amy with exactly her three vouchers.
        assertEquals(3, backend.server.heldVouchers(AMY_CODE).size)
    }

    @Test
    fun theFilterDrawerKeepsTheChosenUseRange() {
        val host = startMain()
        signInAmy(backend.server)
        val mine = open(host)
        host.tap(page(host, 0)!!.find(R.id.filter))
        val groups = mine.find<RecyclerView>(R.id.filter_recycle).rows()
        assertEquals(4, groups.size)
        // Group 1 is where the coupon is used: "線上使用" (online) leaves out Amy's in-store coupon.
        val options = groups[1].findViewById<RecyclerView>(R.id.type_recycleView).rows()
        host.tap(options.first { "線上使用" in it.texts() })
        // Ticking an option applies at once: both the usable list and the drawer's count drop to
        // 0.
        assertEquals(0, list(host, 0).adapter!!.itemCount)
        assertEquals("0 coupons", mine.text(R.id.filter_count))

        host.tap(mine.find(R.id.reset_layout))
        // Reset brings back the one usable coupon and its count.
        assertEquals(1, list(host, 0).adapter!!.itemCount)
        assertEquals("1 coupons", mine.text(R.id.filter_count))
    }
}
