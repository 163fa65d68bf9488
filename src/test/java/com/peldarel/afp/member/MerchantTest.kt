/*
 * Opens store pages through the explore map, the favourites screen or a product's store button,
 * and checks the header, carousel, link grid, tabs and routing. Favourite toggles and voucher
 * redemption are checked on the stub server's state first, and the screen is settled only after
 * that. openMerchant walks the map to a store's row, storePage waits for the store name in
 * footerText, and tabPage fetches a tab's fragment by type. Tests that need a member call
 * signInAmy before opening the store.
 */
package com.peldarel.afp.member

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.merchant.MerchantInfoFragment
import app.merchant.MerchantProductFragment
import app.merchant.MerchantVoucherFragment
import app.nav.args.MineFavoriteTabFragment
import com.google.android.material.tabs.TabLayout
import com.peldarel.afp.AppHost
import com.peldarel.afp.Backend
import com.peldarel.afp.R
import com.peldarel.afp.home.row
import com.peldarel.afp.home.service
import com.peldarel.afp.home.startAtHome
import com.peldarel.afp.mall.openProduct
import com.peldarel.afp.mall.startMain
import com.peldarel.afp.view.fragment.exploreArea.ExploreAreaFragment
import com.peldarel.afp.view.fragment.game.GameListFragment
import com.peldarel.afp.view.fragment.mine.favorite.MineFavoriteFragment
import com.peldarel.afp.view.fragment.notification.NotificationDetailFragment
import com.peldarel.afp.view.fragment.shopping.merchant.MerchantFragment
import com.peldarel.afp.view.fragment.shopping.merchant.MoreAdvicesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The merchant page (1403): header, carousel, links, favourite, share, its tabs, and the "more" links page. */
@RunWith(RobolectricTestRunner::class)
class MerchantTest {
    /**
     * A new Backend for each test.
     */
    @get:Rule
    val backend = Backend()

    /** Opens a store's page as a user does: home's "explore map" service (2004), the list of nearby stores, the store's row. */
    private fun openMerchant(host: AppHost, name: String): MerchantFragment {
        host.tap(service(host, "探索地圖"))
        val area = host.waitFor<ExploreAreaFragment>()
        // Tapping the map image fills area_recycleView with the stores.
        host.tap(area.find(R.id.map_image))
        val list = area.find<RecyclerView>(R.id.area_recycleView)
        host.runUntil(what = "the stores") { (list.adapter?.itemCount ?: 0) > 0 }
        // row is asked for each adapter position in turn, and the first row whose texts include
        // the name is tapped. firstNotNullOf throws when no row matches.
        host.tap((0 until list.adapter!!.itemCount).firstNotNullOf { p -> row(host, list, p).takeIf { name in it.texts() } })
        return storePage(host)
    }

    /** The store page in front, once it shows its store. */
    private fun storePage(host: AppHost): MerchantFragment {
        val page = host.waitFor<MerchantFragment>()
        // The footer is empty until the store's data arrives.
        host.runUntil(what = "the store's name") { page.binding.footerText.text.isNotEmpty() }
        host.settle()
        return page
    }

    /**
     * Tab labels in order, for comparing a store's tab set.
     */
    private fun tabTitles(page: MerchantFragment) =
        (0 until page.binding.tabLayout.tabCount).map { page.binding.tabLayout.getTabAt(it)!!.text.toString() }

    private inline fun <reified T : Fragment> AppHost.tabPage(): T =
        main.supportFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun storePageShowsHeaderCarouselLinksAndTogglesFavouriteAndShares() {
        val host = startApp()
        signInAmy(backend.server)
        val page = openMerchant(host, "Sunrise Cafe 信義店")

        assertEquals("Sunrise Cafe 信義店", page.binding.footerText.text.toString())
        assertEquals("咖啡", page.binding.titleText.text.toString())
        assertEquals("3", page.binding.thirdLabel.text.toString()) // Image2, Image3, Image1
        // The carousel has three pages, matching the label's count.
        assertEquals(3, page.binding.carouselPager.adapter!!.itemCount)
        // Ten link cells show in the grid.
        assertEquals(10, page.binding.itemsList.adapter!!.itemCount)
        // This store has two tabs, while the online shop below has three.
        assertEquals(listOf("Store info", "Coupons"), tabTitles(page))

        // The store is one of Amy's favourites: a tap removes it, the next adds it back.
        assertTrue("52/500001" in backend.server.favourites(AMY_CODE))
        // closeIcon is the favourite control: one tap removes the favourite on the server.
        host.tap(page.binding.closeIcon)
        host.runUntil(what = "favourite removed") { "52/500001" !in backend.server.favourites(AMY_CODE) }
        // Settles before the second tap, so that tap meets the removed state and adds the
        // favourite back.
        host.settle()
        host.tap(page.binding.closeIcon)
        host.runUntil(what = "favourite added") { "52/500001" in backend.server.favourites(AMY_CODE) }

        host.tap(page.binding.shareIcon)
        // The last intent the app sent out of itself is the share; its text must carry the store
        // name.
        val share = host.externalIntents.last()
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Sunrise Cafe 信義店"))
    }

    @Test
    fun guestFavouriteTapOpensLoginCentre() {
        val host = startApp()
        val page = openMerchant(host, "Sunrise Cafe 信義店")
        // A guest's tap on the favourite control opens LoginCenterActivity instead of calling the
        // server.
        host.tap(page.binding.closeIcon)
        assertEquals("com.peldarel.afp.view.fragment.login.LoginCenterActivity", host.top!!.javaClass.name)
    }

    @Test
    fun infoTabShowsOpeningHoursPhoneAndAddress() {
        val host = startApp()
        openMerchant(host, "Sunrise Cafe 信義店")
        // The info tab's fragment exists without a tab tap, since it is the first tab.
        val info = host.tabPage<MerchantInfoFragment>()
        host.runUntil(what = "opening hours") { info.text(R.id.open_time_tv).isNotEmpty() }
        assertEquals("08:00-20:00", info.text(R.id.open_time_tv))
        assertEquals("02-2345-0001", info.text(R.id.phone_tv))
        assertEquals("台北市信義區市府路 45 號", info.text(R.id.address2_tv))
        assertTrue(info.text(R.id.introduce_tv).contains("Single-origin pour-over"))
    }

    @Test
    @Config(qualifiers = "w411dp-h1400dp") // room below the header for the tab's list
    fun vouchersTabRedeemsAVoucherForPoints() {
        val host = startApp()
        signInAmy(backend.server)
        val page = openMerchant(host, "Sunrise Cafe 信義店")
        // Tab 1 is "Coupons" for this store.
        host.tap(page.binding.tabLayout.getTabAt(1)!!.view)
        val tab = host.tabPage<MerchantVoucherFragment>()
        val list = tab.find<RecyclerView>(R.id.recycleView)
        host.runUntil(what = "the store's vouchers") { list.adapter!!.itemCount == 2 }
        host.settle()
        // When the row is missing, the error lists each row's texts and the list height, to show
        // whether the rows were laid out.
        val row = list.rows().firstOrNull { "咖啡買一送餅乾" in it.texts() } ?: error("rows: " + list.rows().map { it.texts() } + " h=" + list.height)
        host.tap(row.findViewById(R.id.status_text))
        // The confirm alert names the cost, 100 points.
        assertTrue(host.alertMessage()!!.contains("100"))
        host.pressOk()
        // The member's points fall from 1,200 (as the game centre shows them) by 100 to 1100.
        host.runUntil(what = "the redeem") { backend.server.user(AMY_CODE).get("Points").asInt == 1100 }
        host.settle()
        // The rows are looked up again after the redeem, and the voucher's row now shows "使用".
        assertTrue("使用" in list.rows().first { "咖啡買一送餅乾" in it.texts() }.texts())
    }

    @Test
    fun productsTabOfAnOnlineShopListsItsProducts() {
        // The online shop lies past the nearby stores' radius: its page opens from its product's store button.
        val host = startMain()
        host.tap(host.openProduct("捷運一日票 MRT Day Pass").find(R.id.go_store_tv))
        val page = storePage(host)
        // The online shop has a "Products" tab between the other two.
        assertEquals(listOf("Store info", "Products", "Coupons"), tabTitles(page))
        host.tap(page.binding.tabLayout.getTabAt(1)!!.view)
        val tab = host.tabPage<MerchantProductFragment>()
        // The Products tab lists four products for this shop.
        host.runUntil(what = "the shop's products") { tab.find<RecyclerView>(R.id.product_recycleView).adapter!!.itemCount == 4 }
    }

    @Test
    fun aLinkOfTheGridOpensItsScreen() {
        val host = startApp()
        val page = openMerchant(host, "Sunrise Cafe 信義店")
        // A grid cell labelled with the game centre routes to that screen.
        val link = page.binding.itemsList.rows().first { "遊戲中心" in it.texts() }
        host.tap(link)
        // waitFor is the only check here: it returns once a GameListFragment is in front.
        host.waitFor<GameListFragment>()
    }

    @Test
    fun moreLinksPageListsAllLinksAndRoutesThem() {
        // Amy's favourite store, from her home grid's "my favourites": its eleven links fill nine cells and "more".
        val host = startAtHome(backend, account = AMY_PHONE)
        host.tap(service(host, "我的收藏"))
        host.tap(host.waitFor<MineFavoriteFragment>().find<TabLayout>(R.id.tabLayout).getTabAt(2)!!.view)
        // Same lookup as FavouriteTest's tabList: the stores tab is index 2, and it must have a
        // view.
        val stores = host.main.supportFragmentManager.fragments.filterIsInstance<MineFavoriteTabFragment>()
            .first { it.arguments?.getInt("tabIndex") == 2 && it.view != null }.find<RecyclerView>(R.id.recycleView)
        host.runUntil(what = "the stores") { stores.adapter?.itemCount == 1 }
        host.tap(stores.rows().single())
        val page = host.waitFor<MerchantFragment>()
        // Ten cells: nine links plus "More".
        host.runUntil(what = "the links") { page.binding.itemsList.adapter?.itemCount == 10 }
        host.settle()
        val links = page.binding.itemsList
        // Each cell must hold exactly one text, and the labels are compared in grid order.
        assertEquals(listOf("優惠券", "線上商城", "遊戲中心", "最新消息", "咖啡好物", "濾掛咖啡", "買一送餅乾", "松山店", "附近店家", "More"),
            (0 until 10).map { row(host, links, it).texts().single() })
        // Position 9 is the "More" cell.
        host.tap(row(host, links, 9))

        val more = host.waitFor<MoreAdvicesFragment>()
        val list = more.find<RecyclerView>(R.id.advice_recycleView)
        // The more page lists all eleven links.
        host.runUntil(what = "the links") { list.adapter?.itemCount == 11 }
        host.settle()
        // The latest-news link routes to the notification detail screen.
        host.tap(list.rows().first { "最新消息" in it.texts() })
        host.waitFor<NotificationDetailFragment>()
    }

    @Test
    fun unknownStoreShowsTheServersMessage() {
        // The 松山店's link to its 南京店, a store no longer in the data (999).
        val host = startApp()
        val page = openMerchant(host, "Sunrise Cafe 松山店")
        // single() requires exactly one cell that names this store.
        host.tap(page.binding.itemsList.rows().single { "南京店" in it.texts() })
        host.runUntil(what = "an alert") { host.alertMessage() != null }
        // The alert text comes from the server's reply for the missing store.
        assertTrue(host.alertMessage()!!.contains("no such store"))
    }
}
