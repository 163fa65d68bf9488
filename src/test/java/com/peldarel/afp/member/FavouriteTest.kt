/*
 * Checks the favourites screen for the member signed in through startAtHome with AMY_PHONE: the
 * tab labels and each tab's titles, delete in edit mode checked against the stub server's state,
 * and opening a store from its tab. openFavourites taps the home service and waits for
 * MineFavoriteFragment. tabList picks the MineFavoriteTabFragment whose "tabIndex" argument
 * matches and whose view exists, and titlesOf waits for that list to fill before reading each
 * row's title_tv. Tests tap a tab before reading any tab other than the first.
 */
package com.peldarel.afp.member

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.nav.args.MineFavoriteTabFragment
import com.google.android.material.tabs.TabLayout
import com.peldarel.afp.AppHost
import com.peldarel.afp.Backend
import com.peldarel.afp.R
import com.peldarel.afp.home.service
import com.peldarel.afp.home.startAtHome
import com.peldarel.afp.view.fragment.mine.favorite.MineFavoriteFragment
import com.peldarel.afp.view.fragment.shopping.merchant.MerchantFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My favourites (1511): four tabs, edit mode and delete, and a tap on an item. */
@RunWith(RobolectricTestRunner::class)
class FavouriteTest {
    /**
     * A new Backend for each test, as JUnit builds a new instance per test method.
     */
    @get:Rule
    val backend = Backend()

    /** Amy, signed in before, opens the app and taps "my favourites" (2006) in her home grid. */
    private fun openFavourites(): Pair<AppHost, MineFavoriteFragment> {
        val host = startAtHome(backend, account = AMY_PHONE)
        host.tap(service(host, "我的收藏"))
        // waitFor's type parameter is inferred as MineFavoriteFragment from the Pair return type.
        return host to host.waitFor()
    }

    /** The list of the tab on show. */
    private fun AppHost.tabList(index: Int): RecyclerView {
        val tab = main.supportFragmentManager.fragments.filterIsInstance<MineFavoriteTabFragment>()
            .first { it.arguments?.getInt("tabIndex") == index && it.view != null }
        return tab.find(R.id.recycleView)
    }

    private fun AppHost.titlesOf(index: Int): List<String> {
        val list = tabList(index)
        // Waits for the data, not just the screen. A tab whose list stays empty makes runUntil
        // wait on it, and a missing adapter fails the !!.
        runUntil(what = "tab $index") { list.adapter!!.itemCount > 0 }
        settle()
        // Every row must hold a title_tv, or findViewById returns null and the call throws.
        return list.rows().map { it.findViewById<android.widget.TextView>(R.id.title_tv).text.toString() }
    }

    @Test
    fun fourTabsListTheFavouritesOfEachKind() {
        val (host, page) = openFavourites()
        val tabs = page.find<TabLayout>(R.id.tabLayout)
        // Tabs are compared by their labels, in order.
        assertEquals(listOf("Nearby", "Products", "Stores", "Travel"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // Tab 0 is read without a tap because it is the one shown first.
        assertEquals(listOf("大安森林公園"), host.titlesOf(0))
        // Each tab is tapped before its list is read, so the tab fragment with that index has a
        // view for tabList to find.
        val titles = (1..3).map {
            host.tap(tabs.getTabAt(it)!!.view)
            host.titlesOf(it)
        }
        assertEquals(listOf(listOf("Drip Coffee Bags"), listOf("Sunrise Cafe 信義店"), listOf("九份老街")), titles)
    }

    @Test
    fun editModeDeletesAFavourite() {
        val (host, page) = openFavourites()
        // Called only to wait until tab 0's row is laid out before edit mode starts.
        host.titlesOf(0)
        host.tap(page.find(R.id.edit_tv))
        // The edit button's label flips to "Done" while edit mode is on.
        assertEquals("Done", page.text(R.id.edit_tv))
        // single() fails unless tab 0 shows exactly one row.
        val row = host.tabList(0).rows().single()
        val delete = row.findViewById<View>(R.id.delete_bt)
        assertEquals(View.VISIBLE, delete.visibility)

        host.tap(delete)
        // The entries read as "type/code", so type 53 with code 500004 must leave the server
        // before the row count is checked.
        host.runUntil(what = "the delete") { "53/500004" !in backend.server.favourites(AMY_CODE) }
        host.runUntil(what = "the row gone") { host.tabList(0).adapter!!.itemCount == 0 }
        // The member's other favourite stays, so delete removes only the tapped entry.
        assertTrue("52/500001" in backend.server.favourites(AMY_CODE))
        host.tap(page.find(R.id.edit_tv))
        assertEquals("Edit", page.text(R.id.edit_tv))
    }

    @Test
    fun tappingAStoreOpensItsPage() {
        val (host, page) = openFavourites()
        host.tap(page.find<TabLayout>(R.id.tabLayout).getTabAt(2)!!.view)
        host.titlesOf(2)
        host.tap(host.tabList(2).rows().single())
        val merchant = host.waitFor<MerchantFragment>()
        // The footer text fills in only once the store has loaded; it is the sign that loading is
        // done.
        host.runUntil(what = "the store's name") { merchant.binding.footerText.text.isNotEmpty() }
        assertEquals("Sunrise Cafe 信義店", merchant.binding.footerText.text.toString())
    }
}
