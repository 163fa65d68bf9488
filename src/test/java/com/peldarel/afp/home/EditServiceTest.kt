package com.peldarel.afp.home

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ads.HomeViewModel
import com.google.gson.JsonParser
import com.peldarel.afp.AppHost
import com.peldarel.afp.Backend
import com.peldarel.afp.R
import com.peldarel.afp.view.fragment.edit.EditServiceFragment
import com.peldarel.afp.view.fragment.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Edit my services (J28): 1110 loads the rows, row 1 is the member's own list; add, remove, reorder, 1108 saves. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class EditServiceTest {
    @get:Rule
    val backend = Backend()

    private fun homeFunctions(host: AppHost): List<Long> =
        ViewModelProvider(currentFragment(host) as HomeFragment)[HomeViewModel::class.java].functions.map { it.function_Code }

    /** The home grid shows Icon_Quantity (8) cells: past that many services its last cell is "more", to this page. */
    private fun openEditPage(host: AppHost) {
        tap(host, service(host, host.app.getString(R.string.more_services)))
        assertEquals(R.id.navigation_edit_service, destination(host))
    }

    private fun rows(host: AppHost) = view<RecyclerView>(host, R.id.afp_recycle_view)

    /** The services of the page's row at position (row 1 is the member's own list). */
    private fun inner(host: AppHost, position: Int): RecyclerView = row(host, rows(host), position).findViewById(R.id.recycle_view)

    private fun own(host: AppHost): RecyclerView = inner(host, 1)

    private fun ownCodes(host: AppHost): List<Long> =
        (currentFragment(host) as EditServiceFragment).let {
            val vm = EditServiceFragment::class.java.getDeclaredField("serviceViewModel").apply { isAccessible = true }
                .get(it) as app.edit.EditServiceViewModel
            vm.items[1].model_Function.map { f -> f.function_Code }
        }

    @Test
    fun editAddRemoveReorderAndSaveThenTheHomeGridFollows() {
        val host = startAtHome(backend, account = "0912345678")
        val amy = listOf(2001L, 2002L, 2003L, 2004L, 2006L, 2009L, 2011L, 2005L, 2007L)
        assertEquals(amy, homeFunctions(host))
        assertEquals(8, view<RecyclerView>(host, R.id.service_recycleView).adapter!!.itemCount)
        openEditPage(host)
        host.runUntil(what = "1110 rows") { rows(host).adapter?.itemCount == 5 }
        assertEquals(amy, ownCodes(host))

        tap(host, row(host, rows(host), 1).findViewById(R.id.edit_bt))
        assertEquals(View.VISIBLE, view<View>(host, R.id.ok_bt).visibility)
        fun tip() = row(host, rows(host), 1).findViewById<TextView>(R.id.tip_tv2)

        // Nine, the most the page keeps: "transport" (2008) of "life services" (2001, 2003, 2004, 2008) stays out.
        tap(host, row(host, inner(host, 2), 3))
        assertEquals(amy, ownCodes(host))
        assertEquals(host.app.getString(R.string.edit_tip_most), tip().text.toString())

        // Remove: down to four, then the "least" tip instead of a removal.
        repeat(5) { tap(host, row(host, own(host), 4)) }
        assertEquals(amy.take(4), ownCodes(host))
        tap(host, row(host, own(host), 0))
        assertEquals(4, ownCodes(host).size)
        assertEquals(View.VISIBLE, tip().visibility)
        assertEquals(host.app.getString(R.string.edit_tip_less), tip().text.toString())

        // Add "transport", then from "member services" (2002, 2006, 2009) the favourites (2006).
        tap(host, row(host, inner(host, 2), 3))
        tap(host, row(host, inner(host, 3), 1))
        assertEquals(amy.take(4) + listOf(2008L, 2006L), ownCodes(host))

        // Reorder: a drag of row 1's first service onto its second, as ItemTouchHelper reports it.
        val list = own(host)
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        val first = ownCodes(host)
        callback.onMove(list, list.findViewHolderForAdapterPosition(0)!!, list.findViewHolderForAdapterPosition(1)!!)
        val saved = ownCodes(host)
        assertEquals(listOf(first[1], first[0]) + first.drop(2), saved)

        // Save (1108), back home: the grid shows the saved list in its order, every one in a cell.
        tap(host, view(host, R.id.ok_bt))
        host.settle()
        val stored = JsonParser.parseString(backend.server.stateJson()).asJsonObject.getAsJsonArray("Users")
            .map { it.asJsonObject }.single { it.get("User_Code").asString == "1000001" }.getAsJsonArray("Functions").map { it.asLong }
        assertEquals(saved, stored)
        tap(host, view(host, R.id.back))
        assertEquals(R.id.navigation_home, destination(host))
        host.runUntil(what = "home grid in the saved order") { homeFunctions(host) == saved }
        host.runUntil(what = "a cell each") { view<RecyclerView>(host, R.id.service_recycleView).adapter?.itemCount == 6 }
    }
}
