package com.peldarel.afp.account

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.peldarel.afp.AppHost
import com.peldarel.afp.Backend
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.launchedBefore
import com.peldarel.afp.model.MyPreferences
import com.peldarel.afp.sql.FavouriteDataBase
import com.peldarel.afp.view.activity.LoginActivity
import com.peldarel.afp.view.fragment.login.LoginType
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog

/** The data file's accounts: phone to (password, user code, nick name). */
val AMY = Triple("0912345678", "abc123", "1000001")
val BEN = Triple("0922333444", "test1234", "1000002")
val CARA = Triple("0933555777", "pass5678", "1000003")

/** The app started as on a later launch, on MainActivity; signed in as [account] if given, as a login leaves it. */
fun startMain(backend: Backend, account: String? = null, name: String = "", code: String = ""): AppHost {
    closeDatabase()
    launchedBefore()
    val prefs = MyPreferences.getInstance(RuntimeEnvironment.getApplication())
    prefs.setIsFirstLaunch()
    prefs.setAdLaunchTime(System.currentTimeMillis())
    if (account != null) {
        val token = backend.server.loginToken(account)
        prefs.putIsLogin(true)
        prefs.putStoreInfo(token)
        prefs.saveUserInfo(name, code, token, LoginType.Normal.ordinal)
    }
    val host = AppHost()
    host.start(host.launcherIntent())
    host.runUntil(what = "MainActivity") { host.top is MainActivity }
    host.settle()
    return host
}

val AppHost.main: MainActivity get() = top as? MainActivity ?: error("MainActivity is not in front: $top")

/** The guest taps "Log in" on the home page, which opens the native login screen. */
fun AppHost.tapLogIn(): LoginActivity {
    tap(main.findViewById(R.id.login_bt))
    runUntil(what = "LoginActivity") { top is LoginActivity }
    return top as LoginActivity
}

/** The fragment the login graph shows now (LoginMainFragment, PhoneVerificationFragment, ...). */
fun LoginActivity.screen(): Fragment {
    val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    return host.childFragmentManager.fragments.last { it.isAdded }
}

/** A tab page of the login screen: 0 login, 1 register (the ViewPager2 adds them to the activity as "f<n>"). */
fun LoginActivity.tab(position: Int): Fragment =
    supportFragmentManager.findFragmentByTag("f$position") ?: error("tab $position is not shown")

/** The data-binding object of a fragment's view: its fields are the screen's views. */
fun <T : ViewDataBinding> Fragment.binding(): T = DataBindingUtil.getBinding(requireView()) ?: error("no binding on $this")

fun AppHost.tap(v: View) {
    check(v.performClick()) { "nothing handles a tap on $v" }
    settle()
}

fun AppHost.type(edit: TextView, text: String) {
    edit.requestFocus()
    edit.text = text
    step()
}

val AppHost.alert: AlertDialog? get() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as? AlertDialog

fun AppHost.alertMessage(): String? = alert?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** Presses one of the alert's buttons (BUTTON_POSITIVE, BUTTON_NEGATIVE); then the screen settles, or one step. */
fun AppHost.press(which: Int = DialogInterface.BUTTON_POSITIVE, settle: Boolean = true) {
    val dialog = alert ?: error("no alert shows; screen: ${screenTexts()}")
    dialog.getButton(which).performClick()
    if (settle) settle() else step()
}

/**
 * What the device does with a sign-in SDK's own screen here: it is not opened (it could not finish offline).
 * Returns the start the app asked for, to hand the SDK's answer back with [ShadowActivity.receiveResult].
 */
fun AppHost.takeStartedForResult(activity: Activity): ShadowActivity.IntentForResult {
    val started = shadowOf(activity).nextStartedActivityForResult ?: error("nothing was started for a result")
    shadowOf(app).nextStartedActivity
    return started
}

/** How many favourites the device keeps (Room, which is not read on the main thread). */
fun localFavourites(): Int {
    var n = -1
    val reader = Thread { n = FavouriteDataBase.getDatabase(RuntimeEnvironment.getApplication()).favouriteDao().count() }
    reader.start()
    reader.join()
    return n
}

/** A new process has no database open yet (the app keeps one in a static). */
fun closeDatabase() {
    FavouriteDataBase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
}

/** The data file's state now: the user whose phone (Account) is given. */
fun Backend.user(phone: String): com.google.gson.JsonObject? =
    com.google.gson.JsonParser.parseString(server.stateJson()).asJsonObject.getAsJsonArray("Users")
        .map { it.asJsonObject }.firstOrNull { it.get("Account").asString == phone }

/** Posts one command to the server as any client would; returns its Base.Rtn_State. */
fun Backend.rtnState(command: String, authorization: String, data: String): Int {
    val conn = java.net.URL(server.baseUrl() + "api/Member").openConnection() as java.net.HttpURLConnection
    conn.requestMethod = "POST"
    conn.doOutput = true
    conn.setRequestProperty("Content-Type", "application/json")
    conn.setRequestProperty("xEyes_Command", command)
    conn.setRequestProperty("Authorization", authorization)
    conn.outputStream.use { it.write(com.google.gson.JsonObject().apply { addProperty("Data", data) }.toString().toByteArray()) }
    val answer = conn.inputStream.use { String(it.readBytes()) }
    return com.google.gson.JsonParser.parseString(answer).asJsonObject.getAsJsonObject("Base").get("Rtn_State").asInt
}

/**
 * What Facebook's login screen hands back when the member allows the app: its result for the request the app's
 * LoginManager made (read from the start that was taken), with an access token for that member.
 */
fun facebookAnswer(started: ShadowActivity.IntentForResult, accessToken: String, facebookUserId: String): Intent {
    val request = started.intent.getBundleExtra(com.facebook.login.LoginFragment.REQUEST_KEY)!!
        .getParcelable<com.facebook.login.LoginClient.Request>(com.facebook.login.LoginFragment.EXTRA_REQUEST)!!
    val token = com.facebook.AccessToken(accessToken, request.applicationId, facebookUserId, request.permissions,
        null, null, com.facebook.AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
    val result = com.facebook.login.LoginClient.Result.createTokenResult(request, token)
    return Intent().putExtra("com.facebook.LoginFragment:Result", result)
}

/**
 * What Google's sign-in screen hands back: the account, with an ID token (a JWT whose claims name the member).
 */
fun googleAnswer(sub: String, email: String, name: String): Intent {
    fun b64(s: String) = android.util.Base64.encodeToString(s.toByteArray(),
        android.util.Base64.URL_SAFE or android.util.Base64.NO_PADDING or android.util.Base64.NO_WRAP)
    val idToken = b64("""{"alg":"RS256"}""") + "." +
        b64("""{"sub":"$sub","email":"$email","name":"$name"}""") + ".c2ln"
    val account = com.google.android.gms.auth.api.signin.GoogleSignInAccount.zaa(sub, idToken, email, name, null, null,
        null, Long.MAX_VALUE / 2000, sub, HashSet<com.google.android.gms.common.api.Scope>())
    return Intent().putExtra("googleSignInAccount", account)
        .putExtra("googleSignInStatus", com.google.android.gms.common.api.Status.RESULT_SUCCESS)
}
