/*
 * Opens products through openProduct, or through an outside link, and checks each branch of the
 * product page. The branches covered are prices and the default spec, favourite toggling against
 * the stub server, sharing, chat, and what the buy button does for ordinary, sold-out, external
 * and pay-now products. Guest tests sign nobody in, and their branches end at LoginCenterActivity.
 * Effects that leave the app are read from recorded intents or from the started activity's intent
 * extras. Server effects are read from the member's live state.
 */
package com.peldarel.afp.mall

import android.content.Intent
import android.view.View
import androidx.navigation.Navigation
import android.widget.TextView
import com.peldarel.afp.Backend
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.view.activity.MainWebviewActivity
import com.peldarel.afp.view.fragment.login.LoginCenterActivity
import com.peldarel.afp.view.fragment.shopping.ShoppingFragment
import com.peldarel.afp.view.fragment.shopping.detail.ShoppingDetailFragment
import com.peldarel.afp.view.fragment.shopping.payment.PaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The product detail (1203): specs, favourite (1511), share, and the buy button's branches by product type. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class ProductDetailTest {
    @get:Rule
    val backend = Backend()

    /**
     * buy is the add_cart_tv view; its label, enabled state and click target depend on the
     * product.
     */
    private fun ShoppingDetailFragment.buy() = requireView().findViewById<View>(R.id.add_cart_tv)

    @Test
    fun hotProductOpensItsPageWithPricesAndTheFirstSpecs() {
        val host = startMain()
        val detail = host.openProduct("咖啡豆 500g Coffee Beans")

        assertEquals("咖啡豆 500g Coffee Beans", detail.text(R.id.product_name))
        assertTrue(detail.text(R.id.sell_price_tv).contains("520"))
        // The list price is hidden as INVISIBLE, keeping its space, while sell_price_tv shows 520.
        assertEquals(View.INVISIBLE, detail.requireView().findViewById<View>(R.id.price_tv).visibility)
        // The first spec value is preselected when the page opens.
        assertEquals("淺焙", detail.text(R.id.product_type_tv))
        assertTrue(detail.buy().isEnabled)
    }

    @Test
    fun favouriteIsAddedAndRemovedOnTheServer() {
        val host = startMain()
        signInAmy(backend.server)
        val detail = host.openProduct("咖啡豆 500g Coffee Beans")
        val favourite = detail.requireView().findViewById<View>(R.id.favorite)
        // A favourite must match on both the type field and product code 5008, so the member's
        // other favourites do not count.
        fun serverHas() = backend.server.user(AMY_CODE).getAsJsonArray("Favourites")
            .any { it.asJsonObject.get("UserFavourite_Type").asInt == 51 && it.asJsonObject.get("UserFavourite_TypeCode").asLong == 5008L }

        favourite.performClick()
        host.runUntil(what = "the favourite on the server") { serverHas() }
        assertEquals(host.app.getString(R.string.add_favourite), ShadowToast.getTextOfLatestToast())
        // Settles so the second tap sees the favourite already set.
        host.settle()

        // A second tap on the same view removes the favourite from the server.
        favourite.performClick()
        host.runUntil(what = "the favourite removed") { !serverHas() }
    }

    @Test
    fun guestFavouriteAsksForLogin() {
        val host = startMain()
        val detail = host.openProduct("咖啡豆 500g Coffee Beans")

        detail.requireView().findViewById<View>(R.id.favorite).performClick()
        host.settle()

        assertTrue(host.top is LoginCenterActivity)
    }

    @Test
    fun shareSendsTheProductsNameAndLink() {
        val host = startMain()
        val detail = host.openProduct("咖啡豆 500g Coffee Beans")

        detail.requireView().findViewById<View>(R.id.share).performClick()
        host.settle()

        // last picks the newest send intent, skipping other recorded intents.
        val sent = host.externalIntents.last { it.action == Intent.ACTION_SEND }
        val text = sent.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("咖啡豆 500g Coffee Beans"))
        // The link carries the product's code, 5008.
        assertTrue(text, text.contains("Share/Product/5008"))
    }

    @Test
    fun chatOpensTheStoresChatWithTheMembersToken() {
        val host = startMain()
        signInAmy(backend.server)
        val detail = host.openProduct("咖啡豆 500g Coffee Beans")

        detail.requireView().findViewById<View>(R.id.chat_image).performClick()
        host.settle()

        val chat = host.top as MainWebviewActivity
        val url = chat.intent.getStringExtra("URL")
        // The token enters the URL without its Bearer prefix.
        assertEquals("${backend.server.baseUrl()}web/Chat/Index?isApp=1&product=5008&J_idToken=${MainActivity.accessToken.removePrefix("Bearer ")}", url)
    }

    @Test
    fun soldOutProductCannotBeBought() {
        val host = startMain()
        val detail = host.openProduct("牛肉麵套餐 Beef Noodle Set")

        // A sold-out product's button is disabled and labelled with buy_empty.
        assertFalse(detail.buy().isEnabled)
        assertEquals(host.app.getString(R.string.buy_empty), (detail.buy() as TextView).text.toString())
    }

    @Test
    fun externalProductOpensItsOwnPage() {
        val host = startMain()
        val detail = host.openProduct("合作商店禮物卡 Partner Gift Card")

        detail.buy().performClick()
        host.settle()

        val web = host.top as MainWebviewActivity
        assertEquals("${backend.server.baseUrl()}web/Partner/GiftCard", web.intent.getStringExtra("URL"))
        // The default passed is true, so this holds only if the page was started with SHOW_AD set
        // to false.
        assertFalse(web.intent.getBooleanExtra("SHOW_AD", true))
    }

    @Test
    fun payNowProductGoesStraightToPaymentWithItsCartLine() {
        val host = startMain()
        signInAmy(backend.server)
        val detail = host.openProduct("捷運一日票 MRT Day Pass")
        // A pay-now product hides the count picker.
        assertEquals(View.GONE, detail.requireView().findViewById<View>(R.id.count_picker).visibility)

        detail.buy().performClick()
        host.runUntil(what = "the payment page") { host.top is PaymentActivity }

        val line = backend.server.cartOf(AMY_CODE).single { it.get("Cart_ProductCode").asLong == 5006L }
        val url = host.top!!.intent.getStringExtra("URL")!!
        // cartID is the Cart_ID of the line this tap created, and checkoutType=2 follows it
        // directly.
        assertTrue(url, url.startsWith("${backend.server.baseUrl()}web/ForApp/AppGoPayment?isApp=1&cartID=${line.get("Cart_ID").asLong}&checkoutType=2"))
        // userCode sits between other parameters, hence the ampersands on both sides.
        assertTrue(url, url.contains("&userCode=$AMY_CODE&"))
    }

    @Test
    fun guestPayNowAsksForLogin() {
        val host = startMain()
        val detail = host.openProduct("捷運一日票 MRT Day Pass")

        detail.buy().performClick()
        host.settle()

        assertTrue(host.top is LoginCenterActivity)
    }

    @Test
    fun unknownProductShowsTheMessageAndGoesBack() {
        // A product link from outside (a shared one) names a product the server no longer has.
        val host = startMain("mobii://ShoppingDetail/9999/3100001")
        // The server's message arrives as a dialog, so any dialog is awaited first.
        host.runUntil(what = "the server's message") { host.alert != null }
        host.settle()

        assertTrue(host.alertMessage()!!.contains("查無商品"))
        host.pressDialogButton(OK)
        // Up from a page a link opened starts the app's task again, at the graph's start.
        host.runUntil(what = "home") {
            val main = host.top as? MainActivity
            // The current destination shows that navigation restarted at home, not only that
            // MainActivity is on top.
            main != null && Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id == R.id.navigation_home
        }
    }
}
