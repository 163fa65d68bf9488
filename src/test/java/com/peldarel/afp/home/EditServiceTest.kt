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

    /** The "more" cell of the home grid; where the grid shows every service, the action that cell takes. */
    private fun openEditPage(host: AppHost) {
        val grid = view<RecyclerView>(host, R.id.service_recycleView)
        host.runUntil(what = "service grid") { (grid.adapter?.itemCount ?: 0) > 0 }
        val more = host.app.getString(R.string.more_services)
        val cell = (0 until grid.adapter!!.itemCount).map { row(host, grid, it) }
            .firstOrNull { it.findViewById<TextView>(R.id.action_text)?.text == more }
        if (cell != null) tap(host, cell)
        else {
            nav(host).navigate(R.id.action_navigation_home_to_navigation_edit_service)
            host.settle()
        }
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
        val host = startAtHome(backend, account = "0922333444")
        assertEquals(listOf(2001L, 2003L, 2005L, 2007L, 2008L), homeFunctions(host))
        openEditPage(host)
        host.runUntil(what = "1110 rows") { rows(host).adapter?.itemCount == 5 }
        assertEquals(listOf(2001L, 2003L, 2005L, 2007L, 2008L), ownCodes(host))

        tap(host, row(host, rows(host), 1).findViewById(R.id.edit_bt))
        assertEquals(View.VISIBLE, view<View>(host, R.id.ok_bt).visibility)

        // Remove: down to four, then the "least" tip instead of a removal.
        tap(host, row(host, own(host), 4))
        assertEquals(listOf(2001L, 2003L, 2005L, 2007L), ownCodes(host))
        tap(host, row(host, own(host), 0))
        assertEquals(4, ownCodes(host).size)
        val tip = row(host, rows(host), 1).findViewById<TextView>(R.id.tip_tv2)
        assertEquals(View.VISIBLE, tip.visibility)
        assertEquals(host.app.getString(R.string.edit_tip_less), tip.text.toString())

        // Add from the "member services" row (2002, 2006, 2009), then from "life services" (2001, 2003, 2004, 2008)
        // the two not yet chosen: nine, the most the page keeps.
        for (i in 0 until 3) tap(host, row(host, inner(host, 3), i))
        assertEquals(listOf(2001L, 2003L, 2005L, 2007L, 2002L, 2006L, 2009L), ownCodes(host))
        tap(host, row(host, inner(host, 2), 2))
        tap(host, row(host, inner(host, 2), 3))
        assertEquals(listOf(2001L, 2003L, 2005L, 2007L, 2002L, 2006L, 2009L, 2004L, 2008L), ownCodes(host))

        // Reorder: a drag of row 1's first service onto its second, as ItemTouchHelper reports it.
        val list = own(host)
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        val first = ownCodes(host)
        callback.onMove(list, list.findViewHolderForAdapterPosition(0)!!, list.findViewHolderForAdapterPosition(1)!!)
        val saved = ownCodes(host)
        assertEquals(listOf(first[1], first[0]) + first.drop(2), saved)

        // Save (1108), back home: the grid shows the saved list in its order.
        tap(host, view(host, R.id.ok_bt))
        host.settle()
        val stored = JsonParser.parseString(backend.server.stateJson()).asJsonObject.getAsJsonArray("Users")
            .map { it.asJsonObject }.single { it.get("User_Code").asString == "1000002" }.getAsJsonArray("Functions").map { it.asLong }
        assertEquals(saved, stored)
        tap(host, view(host, R.id.back))
        assertEquals(R.id.navigation_home, destination(host))
        host.runUntil(what = "home grid in the saved order") { homeFunctions(host) == saved }
    }
}
