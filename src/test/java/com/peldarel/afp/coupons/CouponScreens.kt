package com.peldarel.afp.coupons

import android.app.Dialog
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.peldarel.afp.AppHost
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.ViewIds
import com.peldarel.afp.launchedBefore
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWebView
import stubserver.StubServer

/** Amy, the data file's member with 1200 points and three vouchers (9000001 usable, 9000002 used, 9000003 expired). */
const val AMY_PHONE = "0912345678"
const val AMY_CODE = "1000001"

private var mainActivity: MainActivity? = null

/** The app started as on a later launch, settled on MainActivity's home page. */
fun startMain(): AppHost {
    launchedBefore()
    val host = AppHost()
    host.start(host.launcherIntent())
    host.runUntil(what = "MainActivity") { host.top is MainActivity }
    host.settle()
    mainActivity = host.top as MainActivity
    return host
}

/** What a login leaves behind in MainActivity: the member's code and "Bearer <token>". */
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

inline fun <reified T : Fragment> AppHost.waitFor(): T {
    runUntil(what = T::class.java.simpleName) { screen() is T }
    settle()
    return screen() as T
}

fun <T : View> Fragment.find(id: Int): T = requireView().findViewById<T>(id) ?: error("no view $id on $this")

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

/** Waits for the list's row that shows text and taps it. */
fun AppHost.tapRow(list: RecyclerView, text: String) {
    runUntil(what = text) { list.rows().any { text in it.texts() } }
    tap(list.rows().first { text in it.texts() })
}

/** Taps the home page's menu button, then the popup's row at position (1: My coupons). */
fun AppHost.pickMenu(position: Int) {
    tap(main.findViewById(R.id.menu_bt_bg))
    val content = shadowOf(app).latestPopupWindow.contentView
    content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
    content.layout(0, 0, content.measuredWidth, content.measuredHeight)
    tap(content.findViewById<RecyclerView>(ViewIds.recyclerView).findViewHolderForAdapterPosition(position)!!.itemView)
}

/** The dialog in front. */
val AppHost.alert: Dialog? get() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

fun AppHost.alertMessage(): String? = alert?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** Presses a button of the dialog in front (DialogInterface.BUTTON_POSITIVE / _NEGATIVE). */
fun AppHost.press(which: Int) {
    (alert as? AlertDialog ?: error("no alert; screen: ${screenTexts()}")).getButton(which).performClick()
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

/** Calls a method of the page's JS interface, as the page's script does. */
fun Fragment.callBridge(method: String, vararg args: Any) {
    val target = web().getJavascriptInterface("AppJSInterface") ?: error("no JS interface")
    target.javaClass.methods.first { it.name == method && it.parameterCount == args.size }.invoke(target, *args)
}

/** One user of the server's live state. */
fun StubServer.user(code: String): JsonObject =
    JsonParser.parseString(stateJson()).asJsonObject.getAsJsonArray("Users")
        .map { it.asJsonObject }.first { it.get("User_Code").asString == code }

fun StubServer.points(code: String): Int = user(code).get("Points").asInt

/** The voucher codes the user holds on the server. */
fun StubServer.heldVouchers(code: String): List<Long> =
    user(code).getAsJsonArray("Vouchers").map { it.asJsonObject.get("Voucher_Code").asLong }
