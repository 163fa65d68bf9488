/*
 * Follows the app into its two web pages and inspects them through Robolectric's WebView shadow.
 * The shadow records the last URL loaded, its extra headers and the last script evaluated. The
 * payment page is reached through a pay-now product's buy button, and the delivery page through a
 * product's store page. onPageFinished is called by hand with chosen URLs, because Robolectric
 * loads no page. barButton finds the pages' bar buttons by their content description.
 */
package com.peldarel.afp.mall

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import com.peldarel.afp.Backend
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.view.fragment.shopping.deliveryOrder.DeliveryOrderActivity
import com.peldarel.afp.view.fragment.shopping.merchant.MerchantFragment
import com.peldarel.afp.view.fragment.shopping.payment.PaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The payment and the delivery-order web pages: the URL and headers they load, the payment page's router call. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class MallWebPagesTest {
    @get:Rule
    val backend = Backend()

    private fun View.barButton(description: Int): View {
        // all lists a view and then its descendants, depth first.
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        // The search starts at rootView because the bar buttons sit outside the WebView's own
        // subtree. first fails if no ImageView carries that description.
        return all(rootView).first { it is ImageView && it.contentDescription == context.getString(description) }
    }

    @Test
    fun paymentPageLoadsTheCartsPageAndHandsTheSessionToItsRouter() {
        val host = startMain()
        signInAmy(backend.server)
        host.openProduct("捷運一日票 MRT Day Pass").requireView().findViewById<View>(R.id.add_cart_tv).performClick()
        host.runUntil(what = "the payment page") { host.top is PaymentActivity }
        val payment = host.top as PaymentActivity
        val web = shadowOf(payment.findViewById<WebView>(R.id.webView))

        // The WebView loads exactly the URL the activity was started with.
        assertEquals(payment.intent.getStringExtra("URL"), web.lastLoadedUrl)
        assertTrue(web.lastAdditionalHttpHeaders.containsKey("xEyes_StoreInfo"))

        // A redirect page on another host gets nothing; one of the payment flow gets the member's session.
        web.webViewClient.onPageFinished(payment.findViewById(R.id.webView), "https://other.example/ForApp/AppRedirect")
        // A redirect on another host evaluates no script, so nothing has been evaluated yet.
        assertEquals(null, web.lastEvaluatedJavascript)
        web.webViewClient.onPageFinished(payment.findViewById(R.id.webView), "${backend.server.baseUrl()}web/ForApp/AppRedirect")
        val token = MainActivity.accessToken.removePrefix("Bearer ")
        // AppRouter gets an empty first argument, then the member's name and code, then the token
        // without its Bearer prefix.
        assertEquals("javascript:AppRouter('','Amy','$AMY_CODE','$token')", web.lastEvaluatedJavascript)

        payment.findViewById<View>(R.id.webView).barButton(R.string.webview_close).performClick()
        // The close button finishes the activity.
        assertTrue(payment.isFinishing)
    }

    @Test
    fun deliveryOrderPageLoadsTheStoresOrderPage() {
        val host = startMain()
        signInAmy(backend.server)
        // The product's store button opens its store (Sunrise Cafe, delivery and takeout); its delivery link opens the page.
        host.openProduct("咖啡豆 500g Coffee Beans").requireView().findViewById<View>(R.id.go_store_tv).performClick()
        // A filled footerText marks the store's data as loaded before the delivery link is tapped.
        host.runUntil(what = "the store") { (host.screen() as? MerchantFragment)?.binding?.footerText?.text?.isNotEmpty() == true }
        host.settle()
        host.screen().requireView().findViewById<View>(R.id.delivery_alt_tv).performClick()
        host.runUntil(what = "the delivery page") { host.top is DeliveryOrderActivity }
        val page = host.top as DeliveryOrderActivity
        val web = shadowOf(page.findViewById<WebView>(R.id.webView))
        assertEquals("${backend.server.baseUrl()}web/Delivery/500001?isApp=1", web.lastLoadedUrl)
        assertTrue(web.lastAdditionalHttpHeaders.containsKey("xEyes_StoreInfo"))

        // Nothing to go back to: the back key closes the page.
        page.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // An activity handles back on the key's up event, so both halves are dispatched.
        page.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        // The WebView has no history, so back finishes the activity.
        assertTrue(page.isFinishing)
    }
}
