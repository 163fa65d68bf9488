/*
 * Opens the trip page for the second account through the fourth cell of its home grid, waits for
 * the travel home to load and then counts its services, activities, banner and subjects. It taps
 * the first card's heart and then confirms the change three ways: the toast, the Room DAO read on
 * a separate thread, and the heart's drawable. Finally it switches subject and checks that the
 * card list follows.
 */
package com.peldarel.afp.home

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.peldarel.afp.Backend
import com.peldarel.afp.R
import com.peldarel.afp.sql.FavouriteDataBase
import com.wangpeiyuan.cycleviewpager2.CycleViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.Executors

/** The trip store (J25): the travel home from POST api/Travel, subjects, cards and their favourite hearts (1511, Room). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class TripStoreTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun travelHomeWithSubjectsCardsAndHearts() {
        // Ben's services include "travel" (2007), the fourth cell of his grid.
        val host = startAtHome(backend, account = "0922333444")
        val grid = view<RecyclerView>(host, R.id.service_recycleView)
        host.runUntil(what = "service grid") { grid.adapter?.itemCount == 5 }
        tap(host, row(host, grid, 3))
        // The grid tap must land on the trip destination before any trip view is looked up.
        assertEquals(R.id.navigation_trip, destination(host))

        val cards = view<RecyclerView>(host, R.id.trip_recycleView)
        host.runUntil(what = "travel home") { cards.adapter?.itemCount == 2 }
        host.settle()
        // The list is looked up again rather than reused from the grid variable above, so it reads
        // the list on the page now shown, which has 3 services.
        assertEquals(3, view<RecyclerView>(host, R.id.service_recycleView).adapter!!.itemCount)
        assertEquals(1, view<RecyclerView>(host, R.id.hot_activity_recycleView).adapter!!.itemCount)
        assertEquals(1, view<CycleViewPager2>(host, R.id.ad_pager).adapter!!.itemCount)
        val subjects = view<RecyclerView>(host, R.id.trip_title_recycleView)
        assertEquals(2, subjects.adapter!!.itemCount)
        assertTrue(host.screenTexts().contains("九份老街"))

        // The heart of the first card: 1511 adds it, Room keeps it, the heart turns on.
        val dao = FavouriteDataBase.getDatabase(host.app).favouriteDao()
        // Room rejects queries on the main thread unless the database allows them, so the DAO is
        // read on its own thread and get() blocks for each answer.
        val io = Executors.newSingleThreadExecutor()
        tap(host, row(host, cards, 0).findViewById<ImageView>(R.id.icon_image))
        assertEquals(host.app.getString(R.string.add_favourite), ShadowToast.getTextOfLatestToast())
        host.runUntil(what = "1511 and Room") {
            // Each poll asks again until the stored list holds an entry with this type code.
            io.submit<Boolean> { dao.getFavourites(54).any { it.userFavourite_TypeCode == 9101L } }.get()
        }
        host.runUntil(what = "heart on") {
            // The row is fetched again on each poll, since the adapter may rebind the card to a
            // new view.
            val heart = row(host, cards, 0).findViewById<ImageView>(R.id.icon_image)
            // The drawable is matched by the resource it was created from, which shows the
            // selected heart is set.
            shadowOf(heart.drawable).createdFromResId == R.drawable.icon_favorite_selected
        }
        // The executor is shut down once the Room check is done, so its thread does not outlive
        // the test.
        io.shutdown()

        // The second subject shows its own cards.
        tap(host, row(host, subjects, 1))
        // The second subject has only one card, so the list shrinks from two to one.
        host.runUntil(what = "southern cards") { cards.adapter?.itemCount == 1 }
        host.settle()
        assertTrue(host.screenTexts().contains("駁二藝術特區"))
    }
}
