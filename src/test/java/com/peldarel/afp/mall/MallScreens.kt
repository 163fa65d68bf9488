package com.peldarel.afp.mall

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.peldarel.afp.AppHost
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.launchedBefore
import com.peldarel.afp.view.fragment.shopping.ShoppingFragment
import com.peldarel.afp.view.fragment.shopping.detail.ShoppingDetailFragment
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** Amy, the data file's member with points, vouchers, two cart lines and favourites. */
const val AMY_PHONE = "0912345678"
const val AMY_CODE = "1000001"

/** The app started as on a later launch (from its icon, or by a link from outside), settled on MainActivity. */
fun startMain(link: String? = null): AppHost {
    launchedBefore()
    val host = AppHost()
    host.start(link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)).addCategory(Intent.CATEGORY_BROWSABLE) } ?: host.launcherIntent())
    host.runUntil(what = "MainActivity") { host.top is MainActivity }
    host.settle()
    mainActivity = host.top as MainActivity
    return host
}

/** The MainActivity of the running test (other activities may stand in front of it). */
private var mainActivity: MainActivity? = null

/** What a login leaves behind in MainActivity: the member's code, "Bearer <token>" and name. */
fun signInAmy(server: StubServer) {
    MainActivity.userId = AMY_CODE
    MainActivity.accessToken = server.loginToken(AMY_PHONE)!!
    MainActivity.userAccount = "Amy"
}

@Suppress("UnusedReceiverParameter")
val AppHost.main: MainActivity
    get() = mainActivity ?: error("MainActivity is not running")

fun AppHost.nav(): NavController = Navigation.findNavController(main, R.id.nav_host_fragment)

/** The fragment the navigation host shows now. */
fun AppHost.screen(): Fragment {
    val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    return host.childFragmentManager.fragments.last { it.isAdded }
}

/** Taps the bottom bar's mall tab and waits for the mall page's first page of hot products. */
fun AppHost.openMall(): ShoppingFragment {
    main.findViewById<BottomNavigationView>(R.id.nav_view).findViewById<View>(R.id.navigation_shopping).performClick()
    runUntil(what = "the mall page") { screen() is ShoppingFragment }
    val mall = screen() as ShoppingFragment
    runUntil(what = "hot products") { mall.recycler(R.id.recently_popular_recycleView).adapter?.itemCount ?: 0 > 0 }
    settle()
    return mall
}

/** The list inside one of the mall page's banner pagers; its rows are the banner pages. */
fun ShoppingFragment.bannerPages(pagerId: Int): RecyclerView {
    val pager = requireView().findViewById<View>(pagerId)
    return generateSequence(listOf(pager)) { level -> level.flatMap { (it as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.takeIf { it.isNotEmpty() } }
        .flatten().filterIsInstance<RecyclerView>().first()
}

/** The mall page's scroller; scrolled to its end, it loads the next page of hot products. */
fun ShoppingFragment.scroller(): NestedScrollView =
    generateSequence(recycler(R.id.recently_popular_recycleView).parent as View?) { it.parent as? View }.filterIsInstance<NestedScrollView>().first()

/** From the mall tab, taps the hot product named [name] (scrolling on to the page that lists it) and waits for its page. */
fun AppHost.openProduct(name: String): ShoppingDetailFragment {
    val mall = openMall()
    val hot = mall.recycler(R.id.recently_popular_recycleView)
    while (hot.rows().none { name in it.texts() }) {
        val shown = hot.adapter!!.itemCount
        mall.scroller().scrollTo(0, mall.scroller().getChildAt(0).height)
        runUntil(what = "the next page of hot products") { hot.adapter!!.itemCount > shown }
        settle()
    }
    hot.rows().first { name in it.texts() }.performClick()
    runUntil(what = "the product page") { screen() is ShoppingDetailFragment }
    val detail = screen() as ShoppingDetailFragment
    runUntil(what = "the product") { detail.requireView().findViewById<View>(R.id.add_cart_tv).isEnabled || alert != null }
    settle()
    return detail
}

fun Fragment.recycler(id: Int): RecyclerView = requireView().findViewById(id)

fun Fragment.text(id: Int): String = requireView().findViewById<TextView>(id).text.toString()

/** The row views a recycler has laid out, in adapter order. */
fun RecyclerView.rows(): List<View> =
    (0 until childCount).map { getChildAt(it) }.sortedBy { getChildAdapterPosition(it) }

/** All texts under a view, depth first. */
fun View.texts(): List<String> {
    val out = mutableListOf<String>()
    fun walk(v: View) {
        if (v is TextView) v.text?.toString()?.takeIf { it.isNotBlank() }?.let { out += it }
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(this)
    return out
}

/** The dialog in front, with its message. */
val AppHost.alert: Dialog? get() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

fun AppHost.alertMessage(): String? =
    alert?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** Presses one of the front dialog's buttons, as a user does. */
fun AppHost.pressDialogButton(which: Int) {
    when (val d = alert ?: error("no dialog shows; screen: ${screenTexts()}")) {
        is AlertDialog -> d.getButton(which).performClick()
        is android.app.AlertDialog -> d.getButton(which).performClick()
        else -> error("not an alert: $d")
    }
    settle()
}

const val OK = DialogInterface.BUTTON_POSITIVE
const val CANCEL = DialogInterface.BUTTON_NEGATIVE

/** One user of the server's live state. */
fun StubServer.user(code: String): JsonObject =
    JsonParser.parseString(stateJson()).asJsonObject.getAsJsonArray("Users")
        .map { it.asJsonObject }.first { it.get("User_Code").asString == code }

fun StubServer.cartOf(code: String): List<JsonObject> = user(code).getAsJsonArray("Cart").map { it.asJsonObject }
