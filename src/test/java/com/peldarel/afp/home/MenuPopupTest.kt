/*
 * Covers the home page's menu popup for a signed-in member. pick taps the menu button, takes the
 * latest PopupWindow from Robolectric's application shadow, lays out its content by hand, taps one
 * of its four rows and checks that the popup closed. The tests then check where each row
 * navigated. They also follow an order link from the orders page to its detail page, whose script
 * bridge opens a store page.
 */
package com.peldarel.afp.home

import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldarel.afp.AppHost
import com.peldarel.afp.Backend
import com.peldarel.afp.R
import com.peldarel.afp.ViewIds
import com.peldarel.afp.member.callBridge
import com.peldarel.afp.member.followLink
import com.peldarel.afp.member.web
import com.peldarel.afp.view.fragment.myorder.MyOrderFragment
import com.peldarel.afp.view.fragment.notification.MyOrderDetailFragment
import com.peldarel.afp.view.fragment.shopping.merchant.MerchantFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home page's menu popup: notifications, my coupons, my favourites, my orders and an order's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class MenuPopupTest {
    @get:Rule
    val backend = Backend()

    /** Opens the menu and taps its row at position; returns the row's title. */
    private fun pick(host: AppHost, position: Int): String {
        tap(host, view(host, R.id.menu_bt_bg))
        // The popup is not among the activity's views, so it is reached through Robolectric's
        // record of the last popup shown.
        val popup: PopupWindow = shadowOf(host.app).latestPopupWindow
        assertTrue(popup.isShowing)
        val content = popup.contentView
        // The popup's content is measured and laid out by hand, within 1080×1920, so the
        // RecyclerView creates holders for its rows; without this,
        // findViewHolderForAdapterPosition would return null.
        content.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST)
        )
        content.layout(0, 0, content.measuredWidth, content.measuredHeight)
        val list = content.findViewById<RecyclerView>(ViewIds.recyclerView)
        assertEquals(4, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        val title = row.findViewById<TextView>(R.id.title_tv).text.toString()
        row.performClick()
        host.settle()
        // Choosing a row also dismisses the popup.
        assertTrue(!popup.isShowing)
        return title
    }

    private fun backHome(host: AppHost) {
        pressBack(host)
        // Back from each menu page returns to home, so the next pick starts from the home menu.
        assertEquals(R.id.navigation_home, destination(host))
    }

    @Test
    fun menuRowsOpenNotificationsCouponsFavouritesAndOrders() {
        val host = startAtHome(backend, account = "0912345678")

        assertEquals("Notifications", pick(host, 0))
        assertEquals(R.id.navigation_notification, destination(host))
        backHome(host)

        assertEquals("My coupons", pick(host, 1))
        assertEquals(R.id.navigation_mycoupon, destination(host))
        backHome(host)

        assertEquals("My favourites", pick(host, 2))
        assertEquals(R.id.navigation_myfavourite, destination(host))
        backHome(host)

        assertEquals("My orders", pick(host, 3))
        assertEquals(R.id.navigation_myorder, destination(host))
        val url = nav(host).currentBackStackEntry!!.arguments!!.getString("URL")!!
        // Only the prefix up to the token is compared, because the token changes with each login.
        assertTrue(url, url.startsWith(backend.server.baseUrl() + "web/Member/Order?isApp=1&userCode=1000001&M_idToken="))
    }

    @Test
    fun anOrderOnTheOrdersPageOpensItsDetailPageWhoseScriptOpensTheStore() {
        val host = startAtHome(backend, account = "0912345678")
        pick(host, 3)
        val order = backend.server.baseUrl() + "web/Member/OrderDetail/20250001?isApp=1"
        // The test asserts that the orders fragment takes the detail link, which opens the detail
        // page next.
        assertTrue((currentFragment(host) as MyOrderFragment).followLink(order))
        host.settle()
        val detail = currentFragment(host) as MyOrderDetailFragment
        assertEquals(order, detail.web().lastLoadedUrl)
        // The detail page's load carries the store-info header along with the URL.
        assertTrue(detail.web().lastAdditionalHttpHeaders.containsKey("xEyes_StoreInfo"))

        // The bridge call with a store code ends on the merchant page, with that code in its
        // arguments.
        detail.callBridge("goAppExploreDetail", 500003L)
        host.settle()
        assertEquals(500003L, (currentFragment(host) as MerchantFragment).requireArguments().getLong("ecSTORE_CODE"))
    }
}
