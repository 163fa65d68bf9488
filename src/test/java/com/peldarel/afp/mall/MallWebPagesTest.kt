package com.peldarel.afp.mall

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.core.os.bundleOf
import app.shop.adapter.ShoppingFragmentDirections
import com.peldarel.afp.Backend
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.view.fragment.shopping.deliveryOrder.DeliveryOrderActivity
import com.peldarel.afp.view.fragment.shopping.detail.ShoppingDetailFragment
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
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        return all(rootView).first { it is ImageView && it.contentDescription == context.getString(description) }
    }

    @Test
    fun paymentPageLoadsTheCartsPageAndHandsTheSessionToItsRouter() {
        val host = startMain()
        signInAmy(backend.server)
        host.openMall()
        host.nav().navigate(ShoppingFragmentDirections.shoppingDetailAction(5006, 3100003))
        host.runUntil(what = "the product") { (host.screen() as? ShoppingDetailFragment)?.requireView()?.findViewById<View>(R.id.add_cart_tv)?.isEnabled == true }
        host.screen().requireView().findViewById<View>(R.id.add_cart_tv).performClick()
        host.runUntil(what = "the payment page") { host.top is PaymentActivity }
        val payment = host.top as PaymentActivity
        val web = shadowOf(payment.findViewById<WebView>(R.id.webView))

        assertEquals(payment.intent.getStringExtra("URL"), web.lastLoadedUrl)
        assertTrue(web.lastAdditionalHttpHeaders.containsKey("xEyes_StoreInfo"))

        // A page of the payment flow that redirects to the app gets the member's session.
        web.webViewClient.onPageFinished(payment.findViewById(R.id.webView), "${backend.server.baseUrl()}web/ForApp/AppRedirect")
        val token = MainActivity.accessToken.removePrefix("Bearer ")
        assertEquals("javascript:AppRouter('','Amy','$AMY_CODE','$token')", web.lastEvaluatedJavascript)

        payment.findViewById<View>(R.id.webView).barButton(R.string.webview_close).performClick()
        assertTrue(payment.isFinishing)
    }

    @Test
    fun deliveryOrderPageLoadsTheStoresOrderPage() {
        val host = startMain()
        host.openMall()
        val url = "${backend.server.baseUrl()}web/Delivery/500001"

        host.nav().navigate(R.id.navigation_deliveryOrder, bundleOf("URL" to url))
        host.runUntil(what = "the delivery page") { host.top is DeliveryOrderActivity }
        val page = host.top as DeliveryOrderActivity
        val web = shadowOf(page.findViewById<WebView>(R.id.webView))
        assertEquals(url, web.lastLoadedUrl)
        assertTrue(web.lastAdditionalHttpHeaders.containsKey("xEyes_StoreInfo"))

        // Nothing to go back to: back closes the page.
        @Suppress("DEPRECATION")
        page.onBackPressed()
        assertTrue(page.isFinishing)
    }
}
