/*
 * Checks the product list screen under Robolectric at a 360x640 dp screen, against the stub data
 * the Backend rule serves, by reading product names after each step a user takes.
 * openListFromBanner reaches the list from the mall banner and waits for products, pickCategory
 * switches category through the drop-down, and names reads each laid-out row's first text. Every
 * tap is followed by host.settle, so a reload from the server has reached the recycler before the
 * names are compared.
 */
package com.peldarel.afp.mall

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.peldarel.afp.AppHost
import com.peldarel.afp.Backend
import com.peldarel.afp.R
import com.peldarel.afp.view.fragment.shopping.list.ShoppingListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The product list (1202): the category a link names, the category drop-down, sort and attribute filters. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class ProductListTest {
    /**
     * The annotation goes on the getter because JUnit reads rules from public fields or methods.
     * JUnit builds a new test instance per test method, so each test gets its own Backend.
     */
    @get:Rule
    val backend = Backend()

    /**
     * Uses the first non-blank text of each laid-out row, in adapter order. Rows scrolled out of
     * view are missing, and a row with no text throws.
     */
    private fun RecyclerView.names(): List<String> = rows().map { it.texts()[0] }

    /** The mall page's top banner names a category (ProductList/3100003, the tickets); a tap opens its list. */
    private fun openListFromBanner(host: AppHost): ShoppingListFragment {
        val mall = host.openMall()
        // findViewHolderForAdapterPosition returns null when position 1 has not been laid out, and
        // the !! then fails the test.
        mall.bannerPages(R.id.ad_pager).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        host.runUntil(what = "the product list") { host.screen() is ShoppingListFragment }
        val list = host.screen() as ShoppingListFragment
        // The recycler is looked up on every check, and its adapter must already be set or the !!
        // throws.
        host.runUntil(what = "the products") { list.recycler(R.id.product_recycleView).adapter!!.itemCount > 0 }
        // Lets the rows get laid out, so names() sees every product and not an empty list.
        host.settle()
        return list
    }

    private fun pickCategory(host: AppHost, list: ShoppingListFragment, name: String) {
        // Opens the category drop-down; its rows appear in class_recycle only after the settle.
        list.requireView().findViewById<View>(R.id.ll_select_type).performClick()
        host.settle()
        // Takes the first laid-out row containing the name, and throws NoSuchElementException when
        // no row matches.
        list.recycler(R.id.class_recycle).rows().first { name in it.texts() }.performClick()
        // Waits for the product list to reload for the new category.
        host.settle()
    }

    @Test
    fun bannerOpensItsCategoryAndTheDropDownSwitchesCategory() {
        val host = startMain()
        val list = openListFromBanner(host)
        assertEquals("交通票券", list.text(R.id.toolbarTitle))
        // The banner's category holds a single product.
        assertEquals(listOf("捷運一日票 MRT Day Pass"), list.recycler(R.id.product_recycleView).names())

        pickCategory(host, list, "美食好物")

        // The drop-down's label shows the picked category.
        assertEquals("美食好物", list.text(R.id.select_type))
        // Newest first.
        assertEquals(
            listOf("咖啡豆 500g Coffee Beans", "冷萃咖啡 Cold Brew", "濾掛咖啡 10 入 Drip Coffee Bags", "牛肉麵套餐 Beef Noodle Set"),
            list.recycler(R.id.product_recycleView).names()
        )
    }

    @Test
    fun sortAndAttributeFiltersAskTheServerAgain() {
        val host = startMain()
        val list = openListFromBanner(host)
        pickCategory(host, list, "美食好物")
        // The same RecyclerView is kept for every later check, so the screen must reuse it across
        // reloads.
        val products = list.recycler(R.id.product_recycleView)

        // Opens the filter panel that holds the sort, attribute and detail lists.
        list.requireView().findViewById<View>(R.id.filter).performClick()
        host.settle()
        list.recycler(R.id.sort_recycle).rows()[1].performClick() // price, low to high
        host.settle()
        assertEquals(
            listOf("冷萃咖啡 Cold Brew", "濾掛咖啡 10 入 Drip Coffee Bags", "牛肉麵套餐 Beef Noodle Set", "咖啡豆 500g Coffee Beans"),
            products.names()
        )

        // Picks an attribute group first; its values then fill filter_detail_recycle.
        list.recycler(R.id.filter_recycle).rows().first { "烘焙度" in it.texts() }.performClick()
        host.settle()
        list.recycler(R.id.filter_detail_recycle).rows().first { "淺焙" in it.texts() }.performClick()
        host.settle()
        // Two of the four products remain, still in price order, because the sort survives the
        // attribute filter.
        assertEquals(listOf("濾掛咖啡 10 入 Drip Coffee Bags", "咖啡豆 500g Coffee Beans"), products.names())

        list.requireView().findViewById<View>(R.id.reset).performClick()
        host.settle()
        // After reset all four products are back.
        assertEquals(4, products.adapter!!.itemCount)
        // Coffee beans come first again, as in the newest-first order, so reset also drops the
        // price sort.
        assertEquals("咖啡豆 500g Coffee Beans", products.names()[0])
    }
}
