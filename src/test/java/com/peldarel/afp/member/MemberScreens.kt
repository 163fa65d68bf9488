package com.peldarel.afp.member

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.game.viewmodel.GameTabFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.peldarel.afp.AppHost
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.home.service
import com.peldarel.afp.launchedBefore
import com.peldarel.afp.view.fragment.game.GameListFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWebView
import stubserver.StubServer

/** Amy: the data file's member with points, favourites of each kind and notifications. */
const val AMY_PHONE = "0912345678"
const val AMY_CODE = "1000001"

/** The app started as on a later launch, settled on MainActivity (home). */
fun startApp(): AppHost {
    launchedBefore()
    val host = AppHost()
    host.start(host.launcherIntent())
    host.runUntil(what = "MainActivity") { host.top is MainActivity }
    host.settle()
    return host
}

/** A link the system delivers from a browser (a VIEW intent) while the app is not running. */
fun openLink(link: String): AppHost {
    launchedBefore()
    return AppHost().apply { start(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)) }
}

/** What a login leaves in MainActivity: the member's code, "Bearer <token>" and name. */
fun signInAmy(server: StubServer) {
    MainActivity.userId = AMY_CODE
    MainActivity.accessToken = server.loginToken(AMY_PHONE)!!
    MainActivity.userAccount = "Amy"
}

val AppHost.main: MainActivity get() = top as? MainActivity ?: error("MainActivity is not in front: $top")

fun AppHost.nav(): NavController = Navigation.findNavController(main, R.id.nav_host_fragment)

/** Taps the bottom bar's tab [id] on its item view. */
fun AppHost.tab(id: Int) = tap(main.findViewById<BottomNavigationView>(R.id.nav_view).findViewById(id))

/** Taps home's "game centre" service (in the grid a guest's home loads) and waits for the game centre. */
fun AppHost.openGameCentre(): GameListFragment {
    tap(service(this, "遊戲中心"))
    return waitFor()
}

/** The game list of the game centre's tab [index], once it has its games. */
fun AppHost.games(index: Int): RecyclerView {
    val tab = main.supportFragmentManager.fragments.filterIsInstance<GameTabFragment>()
        .first { it.arguments?.getInt("tabIndex") == index && it.view != null }
    val list = tab.find<RecyclerView>(R.id.recycleView)
    runUntil(what = "games of tab $index") { (list.adapter?.itemCount ?: 0) > 0 }
    settle()
    return list
}

/** The fragment the navigation host shows now. */
fun AppHost.screen(): Fragment {
    val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    return host.childFragmentManager.fragments.last { it.isAdded }
}

/** Waits until the navigation host shows a T, and returns it. */
inline fun <reified T : Fragment> AppHost.waitFor(): T {
    runUntil(what = T::class.java.simpleName) { (top as? MainActivity)?.let { screen() is T } == true }
    settle()
    return screen() as T
}

fun <T : View> Fragment.find(id: Int): T = requireView().findViewById<T>(id) ?: error("no view ${id} on $this")

fun Fragment.text(id: Int): String = find<TextView>(id).text.toString()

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

/** Taps a view as a finger does and lets the screen settle. */
fun AppHost.tap(v: View) {
    check(v.performClick()) { "nothing handles a tap on $v" }
    settle()
}

/** The dialog in front. */
val AppHost.alert: Dialog? get() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

fun AppHost.alertMessage(): String? = alert?.findViewById<TextView>(android.R.id.message)?.text?.toString()

fun AppHost.pressOk() {
    (alert as? AlertDialog ?: error("no alert; screen: ${screenTexts()}")).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    settle()
}

/** The web view of a web screen and what Robolectric records of it. */
fun Fragment.webView(): WebView = find(R.id.webView)

fun Fragment.web(): ShadowWebView = shadowOf(webView())

/** A link the page's user taps: the screen's WebViewClient decides where it goes, as a WebView asks it. */
fun Fragment.followLink(url: String): Boolean =
    web().webViewClient.shouldOverrideUrlLoading(webView(), object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    })

/** Calls a method of the page's JS interface, as the page's script does (off the main thread in a WebView). */
fun Fragment.callBridge(method: String, vararg args: Any, name: String = "AppJSInterface") {
    val target = bridge(name)
    val m = target.javaClass.methods.first { it.name == method && it.parameterCount == args.size }
    m.invoke(target, *args)
}

/** The object a page reaches as window.<name>. */
fun Fragment.bridge(name: String = "AppJSInterface"): Any =
    web().getJavascriptInterface(name) ?: error("no JS interface $name")

/** One user of the server's live state. */
fun StubServer.user(code: String): JsonObject =
    JsonParser.parseString(stateJson()).asJsonObject.getAsJsonArray("Users")
        .map { it.asJsonObject }.first { it.get("User_Code").asString == code }

/** The user's favourites on the server as "type/code". */
fun StubServer.favourites(code: String): Set<String> =
    user(code).getAsJsonArray("Favourites").map { it.asJsonObject }
        .map { "${it.get("UserFavourite_Type").asInt}/${it.get("UserFavourite_TypeCode").asLong}" }.toSet()
