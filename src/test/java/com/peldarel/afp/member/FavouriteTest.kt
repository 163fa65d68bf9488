package com.peldarel.afp.member

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ads.HomeNavigationActions
import app.nav.args.FindCouponFragment2
import com.google.android.material.tabs.TabLayout
import com.peldarel.afp.AppHost
import com.peldarel.afp.Backend
import com.peldarel.afp.R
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
    @get:Rule
    val backend = Backend()

    private fun openFavourites(host: AppHost): MineFavoriteFragment {
        host.nav().navigate(HomeNavigationActions.actionNavigationHomeToNavigationMyfavourite())
        return host.waitFor()
    }

    /** The list of the tab on show. */
    private fun AppHost.tabList(index: Int): RecyclerView {
        val tab = main.supportFragmentManager.fragments.filterIsInstance<FindCouponFragment2>()
            .first { it.arguments?.getInt("tabIndex") == index && it.view != null }
        return tab.find(R.id.recycleView)
    }

    private fun AppHost.titlesOf(index: Int): List<String> {
        val list = tabList(index)
        runUntil(what = "tab $index") { list.adapter!!.itemCount > 0 }
        settle()
        return list.rows().map { it.findViewById<android.widget.TextView>(R.id.title_tv).text.toString() }
    }

    @Test
    fun fourTabsListTheFavouritesOfEachKind() {
        val host = startApp()
        signInAmy(backend.server)
        val page = openFavourites(host)
        val tabs = page.find<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Nearby", "Products", "Stores", "Travel"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        assertEquals(listOf("大安森林公園"), host.titlesOf(0))
        for (i in 1..3) {
            tabs.getTabAt(i)!!.select()
            host.settle()
            assertEquals(1, host.titlesOf(i).size)
        }
        assertEquals(listOf("Sunrise Cafe 信義店"), host.titlesOf(2))
    }

    @Test
    fun editModeDeletesAFavourite() {
        val host = startApp()
        signInAmy(backend.server)
        val page = openFavourites(host)
        host.titlesOf(0)
        host.tap(page.find(R.id.edit_tv))
        assertEquals("Done", page.text(R.id.edit_tv))
        val row = host.tabList(0).rows().single()
        val delete = row.findViewById<View>(R.id.delete_bt)
        assertEquals(View.VISIBLE, delete.visibility)

        host.tap(delete)
        host.runUntil(what = "the delete") { "53/500004" !in backend.server.favourites(AMY_CODE) }
        host.runUntil(what = "the row gone") { host.tabList(0).adapter!!.itemCount == 0 }
        assertTrue("52/500001" in backend.server.favourites(AMY_CODE))
        host.tap(page.find(R.id.edit_tv))
        assertEquals("Edit", page.text(R.id.edit_tv))
    }

    @Test
    fun tappingAStoreOpensItsPage() {
        val host = startApp()
        signInAmy(backend.server)
        val page = openFavourites(host)
        page.find<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        host.settle()
        host.titlesOf(2)
        host.tap(host.tabList(2).rows().single())
        val merchant = host.waitFor<MerchantFragment>()
        host.runUntil(what = "the store's name") { merchant.binding.footerText.text.isNotEmpty() }
        assertEquals("Sunrise Cafe 信義店", merchant.binding.footerText.text.toString())
    }
}
