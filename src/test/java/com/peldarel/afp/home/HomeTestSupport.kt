package com.peldarel.afp.home

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.peldarel.afp.AppHost
import com.peldarel.afp.Backend
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.launchedBefore
import com.peldarel.afp.model.MyPreferences
import com.peldarel.afp.view.fragment.login.LoginType
import org.robolectric.RuntimeEnvironment

/** Accounts of the stub server's data file: account -> (nick name, user code). */
val ACCOUNTS = mapOf(
    "0912345678" to ("Amy Chen" to "1000001"),
    "0922333444" to ("Ben Lin" to "1000002"),
)

/**
 * Starts the app from its launcher icon and waits for the home page (MainActivity's start destination).
 * account: signed in as that account beforehand, as a login leaves the preferences; firstLaunch: the
 * "first launch" alert not yet seen; adSeenToday: the daily ad dialog already shown today; allowPermissions: how
 * the user answers the permission prompts.
 */
fun startAtHome(
    backend: Backend,
    account: String? = null,
    firstLaunch: Boolean = false,
    adSeenToday: Boolean = true,
    allowPermissions: Boolean = true,
): AppHost {
    launchedBefore()
    val prefs = MyPreferences.getInstance(RuntimeEnvironment.getApplication())
    if (!firstLaunch) prefs.setIsFirstLaunch()
    if (adSeenToday) prefs.setAdLaunchTime(System.currentTimeMillis())
    if (account != null) {
        val (name, code) = ACCOUNTS.getValue(account)
        val token = backend.server.loginToken(account)
        prefs.putIsLogin(true)
        prefs.putStoreInfo(token)
        prefs.saveUserInfo(name, code, token, LoginType.Normal.ordinal)
    }
    val host = AppHost(allowPermissions = allowPermissions)
    host.start(host.launcherIntent())
    host.runUntil(what = "MainActivity") { host.top is MainActivity }
    host.runUntil(what = "home page") { currentFragment(host) is com.peldarel.afp.view.fragment.home.HomeFragment }
    host.settle()
    return host
}

fun mainActivity(host: AppHost): MainActivity = host.top as MainActivity

fun nav(host: AppHost): NavController = Navigation.findNavController(mainActivity(host), R.id.nav_host_fragment)

/** The fragment the main graph shows now. */
fun currentFragment(host: AppHost): Fragment? {
    val activity = host.top as? MainActivity ?: return null
    val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) ?: return null
    return navHost.childFragmentManager.primaryNavigationFragment
}

fun <T : View> view(host: AppHost, id: Int): T = mainActivity(host).findViewById<T>(id)!!

/** The row view a RecyclerView shows at position, scrolled into view first. */
fun row(host: AppHost, list: RecyclerView, position: Int): View {
    list.scrollToPosition(position)
    host.step()
    return list.findViewHolderForAdapterPosition(position)?.itemView
        ?: error("row $position of ${list.adapter?.itemCount} is not laid out")
}

/** Taps a view as a finger does: the tap reaches the view's own click listener. */
fun tap(host: AppHost, v: View) {
    check(v.performClick()) { "nothing handles a tap on $v" }
    host.settle()
}

/** The home grid's cell that shows name (a service, or "more"), once the grid has loaded. */
fun service(host: AppHost, name: String): View {
    val grid = view<RecyclerView>(host, R.id.service_recycleView)
    host.runUntil(what = "service grid") { (grid.adapter?.itemCount ?: 0) > 0 }
    return (0 until grid.adapter!!.itemCount).map { row(host, grid, it) }
        .firstOrNull { it.findViewById<TextView>(R.id.text_action1).text == name } ?: error("no cell $name in the home grid")
}

/** The user presses the back key. */
fun pressBack(host: AppHost) {
    for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) host.top!!.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
    host.settle()
}

fun destination(host: AppHost): Int = nav(host).currentDestination!!.id
