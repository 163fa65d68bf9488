/*
 * Covers the third-party paths: a Google login for a member it is bound to, a first Facebook
 * login, and binding Facebook from the binding page. The providers' screens are never shown.
 * takeStartedForResult removes their start, and facebookAnswer or googleAnswer builds the result
 * handed back with receiveResult. Each test then waits for the app's answer and checks both the UI
 * and the server's stored user record. The Facebook answer is built from the request inside the
 * intent that was taken, so it has to come after the start.
 */
package com.peldarel.afp.account

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.auth.DeepLinkHelper
import app.databinding.LoginFormBinding
import app.databinding.ToolbarPageBinding
import com.peldarel.afp.Backend
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.view.fragment.login.BindingSocialActivity
import com.peldarel.afp.view.fragment.login.LoginType
import com.peldarel.afp.view.fragment.login.PhoneVerificationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Facebook and Google: third-party login (1105) and binding them to a member (1506). The providers' own screens
 * can't finish here: each job goes as far as the SDK's start, then the answer the SDK would give is handed back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class SocialTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun googleLoginSignsInTheMemberItIsBoundTo() {
        val host = startMain(backend)
        val login = host.tapLogIn()
        login.tab(0).binding<LoginFormBinding>().googleLayout.performClick()
        val started = host.takeStartedForResult(login)
        // The start goes to Google's SignInHubActivity, which proves the tap reached the Google
        // SDK.
        assertTrue(started.intent.component!!.className.contains("SignInHubActivity"))

        // The login yields AMY.third, so "google-uid-1001" is the sub bound to Amy in the data
        // file.
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK,
            googleAnswer("google-uid-1001", "amy@example.com", "Amy Chen"))
        host.runUntil(what = "the login to finish") { login.isFinishing }
        assertEquals(AMY.third, MainActivity.userId)
        assertEquals(LoginType.Google, MainActivity.loginType)
        assertTrue(MainActivity.accessToken.startsWith("Bearer "))
    }

    @Test
    fun aNewFacebookMemberIsAskedToVerifyTheirPhone() {
        val host = startMain(backend)
        val login = host.tapLogIn()
        login.tab(0).binding<LoginFormBinding>().fbLayout.performClick()
        val started = host.takeStartedForResult(login)

        // facebookAnswer reads the LoginClient.Request from the taken intent, so the result
        // matches the request the app made.
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, facebookAnswer(started, "fb9000001", "9000001"))
        host.runUntil(what = "the verify prompt") { host.alertMessage() == host.app.getString(R.string.go_verification_tip) }
        // The new member has no phone yet, so the record is found by an empty Account.
        val user = backend.user("")!!
        assertEquals("fb9000001", user.getAsJsonArray("Thirds")[0].asJsonObject.get("Token").asString)
        // MobileVerified 0 is the reason the verify prompt appears.
        assertEquals(0, user.get("MobileVerified").asInt)

        host.press()
        val page = (login.screen() as PhoneVerificationFragment).binding<ToolbarPageBinding>()
        assertEquals(host.app.getString(R.string.phone_label), page.labelText.text.toString())
        assertFalse(login.isFinishing)
    }

    @Test
    fun aMemberBindsFacebookOnTheBindingPage() {
        val host = startMain(backend, AMY.first, "Amy Chen", AMY.third)
        // The ThirdBinding deep link opens the binding page straight from home, without the menus.
        DeepLinkHelper.handleDeepLink(host.main.findViewById(R.id.nav_host_fragment), "PeldaRel://ThirdBinding")
        host.runUntil(what = "the binding page") { host.top is BindingSocialActivity }
        host.settle()
        val social = host.top as BindingSocialActivity
        val facebook = social.findViewById<TextView>(R.id.fb_bt)
        val google = social.findViewById<TextView>(R.id.google_bt)
        // Amy already has Google bound, so its button shows bound and is disabled, while Facebook
        // is still enabled.
        assertEquals(host.app.getString(R.string.bound), google.text.toString())
        assertFalse(google.isEnabled)
        assertTrue(facebook.isEnabled)

        facebook.performClick()
        val started = host.takeStartedForResult(social)
        shadowOf(social).receiveResult(started.intent, Activity.RESULT_OK, facebookAnswer(started, "fb7000001", "7000001"))
        // The Facebook button becoming disabled is the sign that the server accepted the binding.
        host.runUntil(what = "the binding") { !facebook.isEnabled }
        assertEquals(host.app.getString(R.string.bound), facebook.text.toString())
        assertEquals(View.GONE, social.findViewById<View>(R.id.progressBar).visibility)
        val thirds = backend.user(AMY.first)!!.getAsJsonArray("Thirds").map { it.asJsonObject }
        // Among Amy's third-party entries, the one with Mode 1 must hold the new Facebook token.
        assertEquals("fb7000001", thirds.single { it.get("Mode").asInt == 1 }.get("Token").asString)
    }
}
