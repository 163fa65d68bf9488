/*
 * Drives the product page's add-to-cart button, signed in and as a guest, and checks the outcome
 * in the stub server's cart state. Each test starts the app, optionally signs in and opens a hot
 * product. It then uses pickSpec and plus to set the specs and the quantity before pressing the
 * button. pickSpec slides the drawer after opening it and again after closing it, so the chip rows
 * are laid out before they are clicked. Assertions read the server's live state through cartOf, so
 * the quantities checked are the ones the app sent.
 */
package com.peldarel.afp.mall

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.peldarel.afp.AppHost
import com.peldarel.afp.Backend
import com.peldarel.afp.R
import com.peldarel.afp.view.fragment.shopping.cart.ShoppingCartFragment
import com.peldarel.afp.view.fragment.shopping.detail.ShoppingDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Add to cart (1204 SelectMode 1) from the product page: the chosen specs and quantity become a cart line. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class AddToCartTest {
    @get:Rule
    val backend = Backend()

    /** Runs the spec drawer's slide to its end, as a device's frames do (Robolectric draws none). */
    private fun slideDrawer(host: AppHost, detail: ShoppingDetailFragment) {
        // The drawer's settling is driven by computeScroll. Without these steps it stays mid-slide
        // and its chip rows are never laid out.
        val drawer = detail.requireView().findViewById<DrawerLayout>(R.id.drawerLayout)
        // A fixed forty passes. A slide needing more would leave the drawer short of its end.
        repeat(40) {
            drawer.computeScroll()
            host.step()
        }
    }

    /** Picks one spec value in the spec drawer and closes it. */
    private fun pickSpec(host: AppHost, detail: ShoppingDetailFragment, value: String) {
        detail.requireView().findViewById<View>(R.id.ll_product_type).performClick()
        slideDrawer(host, detail)
        // Spec values sit in a nested list inside each attribute row, so the chips of all
        // attributes are flattened into one list before the search.
        val chips = detail.recycler(R.id.attribute_recycleView).rows()
            .flatMap { row -> row.findViewById<RecyclerView>(R.id.produce_recycleView).rows() }
        // first throws if no chip shows the value, so the test fails at the pick rather than at a
        // later assertion.
        chips.first { value in it.texts() }.performClick()
        host.settle()
        // The pick is confirmed with ok_bt before product_type_tv is read in the test.
        detail.requireView().findViewById<View>(R.id.ok_bt).performClick()
        slideDrawer(host, detail)
    }

    private fun plus(host: AppHost, detail: ShoppingDetailFragment, times: Int) {
        // All taps are made before a single settle, so no tap waits for the previous quantity
        // update.
        repeat(times) { detail.requireView().findViewById<View>(R.id.add_tv).performClick() }
        host.settle()
    }

    @Test
    fun chosenSpecsAndQuantityBecomeACartLineAndTheSameSpecsMerge() {
        val host = startMain()
        signInAmy(backend.server)
        val detail = host.openProduct("咖啡豆 500g Coffee Beans")

        pickSpec(host, detail, "深焙")
        assertEquals("深焙", detail.text(R.id.product_type_tv))
        // The picker starts at 1, so two taps make the 3 that Cart_Quantity is expected to hold.
        plus(host, detail, 2)
        detail.requireView().findViewById<View>(R.id.add_cart_tv).performClick()
        host.runUntil(what = "the added dialog") { host.alertMessage() == host.app.getString(R.string.add_cart_success) }

        // single fails if the second add left two lines for product 5008 instead of one.
        val line = backend.server.cartOf(AMY_CODE).single { it.get("Cart_ProductCode").asLong == 5008L }
        assertEquals("102", line.get("Cart_AttributeValueCode").asString)
        assertEquals(3, line.get("Cart_Quantity").asInt)

        // Keep shopping, then the same specs once more: one line, the quantities added up.
        host.pressDialogButton(OK)
        host.runUntil(what = "the picker back at 3") { detail.text(R.id.value_tv) == "3" }
        detail.requireView().findViewById<View>(R.id.add_cart_tv).performClick()
        host.runUntil(what = "the added dialog") { host.alertMessage() == host.app.getString(R.string.add_cart_success) }
        // The same specs again add the picker's 3 to the line's 3, giving 6 on one line.
        assertEquals(6, backend.server.cartOf(AMY_CODE).single { it.get("Cart_ProductCode").asLong == 5008L }.get("Cart_Quantity").asInt)

        // Go to the cart: three lines now.
        host.pressDialogButton(CANCEL)
        host.runUntil(what = "the cart") { host.screen() is ShoppingCartFragment }
        // The member's two existing lines plus the new 5008 line make 3.
        assertEquals(3, backend.server.cartOf(AMY_CODE).size)
    }

    @Test
    fun moreThanTheStockShowsTheServersMessage() {
        val host = startMain()
        signInAmy(backend.server)
        val detail = host.openProduct("不鏽鋼隨行杯 Tumbler")

        // Eight taps take the picker from 1 to 9, a quantity the server refuses as beyond stock.
        plus(host, detail, 8)
        detail.requireView().findViewById<View>(R.id.add_cart_tv).performClick()

        host.runUntil(what = "the server's message") { host.screenTexts().any { it.contains("庫存不足") } }
        // The refusal must leave no line for product 5005 on the server.
        assertTrue(backend.server.cartOf(AMY_CODE).none { it.get("Cart_ProductCode").asLong == 5005L })
    }

    @Test
    fun guestAddingIsToldToLogIn() {
        val host = startMain()
        val detail = host.openProduct("咖啡豆 500g Coffee Beans")

        // No spec or quantity is set, because the guest case is decided by the server's reply,
        // whose message is awaited next.
        detail.requireView().findViewById<View>(R.id.add_cart_tv).performClick()

        host.runUntil(what = "the server's message") { host.screenTexts().any { it.contains("請先登入") } }
    }
}
