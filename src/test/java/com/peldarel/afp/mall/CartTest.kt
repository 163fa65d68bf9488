package com.peldarel.afp.mall

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.peldarel.afp.AppHost
import com.peldarel.afp.Backend
import com.peldarel.afp.R
import com.peldarel.afp.view.fragment.login.LoginCenterActivity
import com.peldarel.afp.view.fragment.shopping.cart.ShoppingCartFragment
import com.peldarel.afp.view.fragment.shopping.payment.PaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The cart (1204 SelectMode 0, 2, 5): lines by store, the ticked group's total, delete, check out to payment. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class CartTest {
    @get:Rule
    val backend = Backend()

    /** The mall page's cart icon opens the cart. */
    private fun openCart(host: AppHost): ShoppingCartFragment {
        val mall = host.openMall()
        mall.requireView().findViewById<View>(R.id.shopping_car_image).performClick()
        host.runUntil(what = "the cart") { host.screen() is ShoppingCartFragment }
        val cart = host.screen() as ShoppingCartFragment
        // Settling lets the cart's list load and lay out, because groups() only sees rows already
        // laid out.
        host.settle()
        return cart
    }

    /**
     * Group rows and the line rows inside them share the id recycleView, so lines searches within
     * one group's view only.
     */
    private fun ShoppingCartFragment.groups(): List<View> = recycler(R.id.recycleView).rows()
    private fun View.lines(): List<View> = findViewById<RecyclerView>(R.id.recycleView).rows()

    @Test
    fun linesAreGroupedByStoreAndTheTickedGroupIsTotalled() {
        val host = startMain()
        signInAmy(backend.server)
        val cart = openCart(host)
        // The two existing lines belong to different stores, giving one group each.
        assertEquals(2, cart.groups().size)
        assertEquals(View.GONE, cart.requireView().findViewById<View>(R.id.empty_layout).visibility)

        cart.groups()[0].findViewById<CheckBox>(R.id.checkbox).performClick()
        host.settle()
        // Ticking the first group counts its line: two units at 120 make 240.
        assertTrue(cart.text(R.id.total_tv).contains("240"))

        // Only one store's lines can be ticked at a time.
        cart.groups()[1].findViewById<CheckBox>(R.id.checkbox).performClick()
        host.settle()
        assertTrue(cart.text(R.id.total_tv).contains("350"))
        // Ticking the second group unticks the first, so the total switches to 350 rather than
        // adding up to 590.
        assertTrue(!cart.groups()[0].findViewById<CheckBox>(R.id.checkbox).isChecked)
    }

    @Test
    fun deletingALineInEditModeRemovesItHereAndOnTheServer() {
        val host = startMain()
        signInAmy(backend.server)
        val cart = openCart(host)

        val tote = cart.groups()[1]
        // In edit mode, a tap on a line's name deletes that line.
        tote.findViewById<View>(R.id.edit_bt).performClick()
        host.settle()
        tote.lines()[0].findViewById<View>(R.id.name_text).performClick()
        // The tote group held one line, so deleting it removes the whole group.
        host.runUntil(what = "the line deleted") { cart.groups().size == 1 }

        // Only the coffee line, product 5001, remains on the server.
        assertEquals(listOf(5001L), backend.server.cartOf(AMY_CODE).map { it.get("Cart_ProductCode").asLong })
    }

    @Test
    fun checkingOutSavesTheQuantitiesAndOpensPaymentForTheTickedLines() {
        val host = startMain()
        signInAmy(backend.server)
        val cart = openCart(host)
        val coffee = cart.groups()[0]

        coffee.findViewById<CheckBox>(R.id.checkbox).performClick()
        // One plus takes the coffee line from 2 to 3 units, so 240 becomes 360 at 120 each.
        coffee.lines()[0].findViewById<View>(R.id.add_tv).performClick()
        host.settle()
        assertTrue(cart.text(R.id.total_tv).contains("360"))
        cart.requireView().findViewById<View>(R.id.buy_bt).performClick()
        host.runUntil(what = "the payment page") { host.top is PaymentActivity }

        val url = host.top!!.intent.getStringExtra("URL")!!
        // cartID=1 is the coffee line's Cart_ID, the only line ticked.
        assertTrue(url, url.startsWith("${backend.server.baseUrl()}web/ForApp/AppGoPayment?isApp=1&cartID=1&userCode=$AMY_CODE&"))
        val line = backend.server.cartOf(AMY_CODE).single { it.get("Cart_ID").asLong == 1L }
        // Checkout writes the changed quantity to the server and sets Cart_OrderState to 1.
        assertEquals(3, line.get("Cart_Quantity").asInt)
        assertEquals(1, line.get("Cart_OrderState").asInt)
    }

    @Test
    fun aRefusedCheckoutKeepsTheTickedTotalShown() {
        val host = startMain()
        signInAmy(backend.server)
        val cart = openCart(host)
        val tote = cart.groups()[1]

        // 16 totes, one more than the 15 in stock: the server refuses the checkout.
        tote.findViewById<CheckBox>(R.id.checkbox).performClick()
        repeat(15) { tote.lines()[0].findViewById<View>(R.id.add_tv).performClick() }
        host.settle()
        // 16 totes times 350 make 5,600, shown with a dollar sign and a thousands separator.
        assertEquals("\$5,600", cart.text(R.id.total_tv))
        cart.requireView().findViewById<View>(R.id.buy_bt).performClick()
        host.runUntil(what = "the refusal") { host.alertMessage()?.contains("庫存不足") == true }
        // Steps the host on after the refusal, so any later change to the total would show in the
        // next assertion.
        host.step(1_100)

        assertEquals("\$5,600", cart.text(R.id.total_tv))
        assertTrue(host.top !is PaymentActivity)
    }

    @Test
    fun buyingWithNothingTickedSaysSo() {
        val host = startMain()
        signInAmy(backend.server)
        val cart = openCart(host)

        cart.requireView().findViewById<View>(R.id.buy_bt).performClick()
        host.settle()

        // With nothing ticked, the buy button shows the no_choice_item text and opens no page.
        assertTrue(host.screenTexts().contains(host.app.getString(R.string.no_choice_item)))
    }

    @Test
    fun guestCartIsEmptyAndBuyingAsksForLogin() {
        val host = startMain()
        val cart = openCart(host)
        // Without a session the cart has no lines and shows its empty layout.
        assertEquals(View.VISIBLE, cart.requireView().findViewById<View>(R.id.empty_layout).visibility)

        cart.requireView().findViewById<View>(R.id.buy_bt).performClick()
        host.settle()

        // A guest's buy opens the login screen instead of payment.
        assertTrue(host.top is LoginCenterActivity)
    }
}
