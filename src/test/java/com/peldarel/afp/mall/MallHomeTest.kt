/*
 * Checks the mall tab's sections as a guest and as the signed-in member. It reads adapter counts
 * and laid-out row texts after openMall, which waits for the first page of hot products. Hot
 * products come four to a page, newest first, and reaching the scroller's end loads the next page;
 * eight items make the whole list. Coupon redemption goes through a confirm dialog and is checked
 * against the member's points on the stub server: 1200 points minus a 300-point voucher leaves
 * 900. Server refusals are checked by their message text on screen.
 */
package com.peldarel.afp.mall

import android.view.View
import android.widget.TextView
import com.peldarel.afp.Backend
import com.peldarel.afp.R
import com.peldarel.afp.view.fragment.login.LoginCenterActivity
import com.peldarel.afp.view.fragment.shopping.ShoppingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The mall page (1201, 1204, 1510): banners, services, coupons, channels, hot products by page, cart badge, redeem. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class MallHomeTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun mallPageShowsItsSectionsAndTheNewestHotProducts() {
        val host = startMain()
        val mall = host.openMall()

        // Services: the IsTop entry first. Coupons: at most two rows of the mall channel.
        assertEquals(4, mall.recycler(R.id.service_recycleView).adapter!!.itemCount)
        // Position 0 in adapter order is the IsTop entry.
        assertEquals("優惠券", mall.recycler(R.id.service_recycleView).rows()[0].texts()[0])
        assertEquals(2, mall.recycler(R.id.coupon_recycleView).adapter!!.itemCount)
        assertTrue(mall.recycler(R.id.produce_recycleView).adapter!!.itemCount > 0)
        // Page 1 of the hot products (4 a page), newest first.
        assertEquals(4, mall.recycler(R.id.recently_popular_recycleView).adapter!!.itemCount)
        // The coffee beans are the newest hot product, so they lead page 1.
        assertTrue(mall.recycler(R.id.recently_popular_recycleView).rows()[0].texts().contains("咖啡豆 500g Coffee Beans"))
        // A guest has no cart lines: no badge.
        assertEquals(View.GONE, mall.requireView().findViewById<TextView>(R.id.shopping_car_size).visibility)
    }

    @Test
    fun anActivityBannerWithAPlainAddressOpensItOutsideTheApp() {
        val host = startMain()
        val mall = host.openMall()
        // Adapter position 1 is the second banner page. Its plain address leaves the app as an
        // intent, recorded in externalIntents.
        mall.bannerPages(R.id.adTop_pager).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        host.settle()
        assertEquals("${backend.server.baseUrl()}web/Partner/Sale", host.externalIntents.last().data.toString())
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPageUntilTheLast() {
        val host = startMain()
        val mall = host.openMall()
        val hot = mall.recycler(R.id.recently_popular_recycleView)
        val scroll = mall.scroller()

        // Scrolling by the content's full height reaches the end, which asks for the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        host.runUntil(what = "page 2") { hot.adapter!!.itemCount == 8 }
        host.settle()

        // The last page: scrolling again asks for nothing more.
        scroll.scrollTo(0, 0)
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        host.settle()
        // Still 8: page 2 was the last, so no further rows arrive.
        assertEquals(8, hot.adapter!!.itemCount)
    }

    @Test
    fun memberSeesTheNumberOfCartLines() {
        val host = startMain()
        signInAmy(backend.server)
        val mall = host.openMall()

        // The badge is filled after the page loads, so its visibility is awaited.
        host.runUntil(what = "the cart badge") { mall.requireView().findViewById<TextView>(R.id.shopping_car_size).visibility == View.VISIBLE }
        // The member's two cart lines.
        assertEquals("2", mall.text(R.id.shopping_car_size))
    }

    @Test
    fun redeemingACouponCostsItsPointsAndTurnsItsButton() {
        val host = startMain()
        signInAmy(backend.server)
        val mall = host.openMall()
        val coupons = mall.recycler(R.id.coupon_recycleView)
        val row = coupons.rows().first { "NT$100 mall voucher" in it.texts() }
        // A redeemable coupon's button reads 兌換; after redeeming it reads 使用.
        assertTrue(row.texts().contains("兌換"))

        row.findViewById<TextView>(R.id.type_tv).performClick()
        host.settle()
        // The confirm dialog states the voucher's 300-point cost.
        assertTrue(host.alertMessage()!!.contains("300"))
        host.pressDialogButton(OK)

        host.runUntil(what = "the redeemed dialog") { host.screenTexts().contains(host.app.getString(R.string.success_redemption)) }
        // 1200 minus 300 leaves 900 on the server.
        assertEquals(900, backend.server.user(AMY_CODE).get("Points").asInt)
        host.settle()
        // The row is looked up again, because the list rebinds after the redeem.
        val redeemed = coupons.rows().first { "NT$100 mall voucher" in it.texts() }
        assertEquals("使用", redeemed.findViewById<TextView>(R.id.type_tv).text.toString())
    }

    @Test
    fun redeemingWithTooFewPointsShowsTheServersMessage() {
        val host = startMain()
        signInAmy(backend.server)
        val mall = host.openMall()
        val row = mall.recycler(R.id.coupon_recycleView).rows().first { "Grand gift" in it.texts() }

        row.findViewById<TextView>(R.id.type_tv).performClick()
        host.settle()
        host.pressDialogButton(OK)

        host.runUntil(what = "the server's message") { host.screenTexts().any { it.contains("點數不足") } }
        // Points stay at 1200 after the refusal.
        assertEquals(1200, backend.server.user(AMY_CODE).get("Points").asInt)
    }

    @Test
    fun guestRedeemingIsSentToLogin() {
        val host = startMain()
        val mall = host.openMall()
        val row = mall.recycler(R.id.coupon_recycleView).rows().first { "NT$100 mall voucher" in it.texts() }

        row.findViewById<TextView>(R.id.type_tv).performClick()
        host.settle()

        // A guest's tap opens the login screen.
        assertTrue(host.top is LoginCenterActivity)
    }
}
