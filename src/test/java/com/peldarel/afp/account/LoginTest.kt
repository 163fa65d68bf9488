/*
 * Covers sign-in on the native login screen: a password login from home, the form's input checks
 * and a server rejection. It also covers a Google login by an account the server has not seen,
 * which must first check a phone. Each test starts as a guest, opens LoginActivity with tapLogIn,
 * and works the LoginFormBinding of tab 0. The Google sign-in screen is never opened: its start is
 * taken, and a built answer is handed back with receiveResult. A test passes when the activity
 * finishes with RESULT_OK and MainActivity's static fields name the member.
 */
package com.peldarel.afp.account

import android.app.Activity
import app.databinding.LoginFormBinding
import app.databinding.ToolbarPageBinding
import com.peldarel.afp.Backend
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.model.MyPreferences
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

/** Password login (1104) on the login tab, and the phone check (1112) an unverified member goes through after a login. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class LoginTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun passwordLoginFromHomeKeepsTheMemberAndHomeGreetsThemWithTheirPoints() {
        val host = startMain(backend)
        val login = host.tapLogIn()
        val form = login.tab(0).binding<LoginFormBinding>()
        host.type(form.accountEdit, AMY.first)
        host.type(form.passwordEdit, AMY.second)
        // With Amy's password "abc123" the form passes the client's checks; the next test shows
        // that "abcdef" does not.
        assertTrue(form.loginButton.isEnabled)

        form.loginButton.performClick()
        host.runUntil(what = "the login to finish") { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals(AMY.third, MainActivity.userId)
        assertEquals("Amy Chen", MainActivity.userAccount)
        // The token is kept as a ready Authorization header value, with the "Bearer " prefix
        // included.
        assertTrue(MainActivity.accessToken.startsWith("Bearer "))
        assertEquals(LoginType.Normal, MainActivity.loginType)
        assertTrue(MyPreferences.getInstance(host.app).isLogin)
        host.runUntil(what = "favourites in Room") { localFavourites() == 4 }
        // The greeting comes after the login activity closes and home reloads, so the test waits
        // for both Amy's name and her points text.
        host.runUntil(what = "home's greeting") { host.top is MainActivity && host.screenTexts().containsAll(listOf("Hello Amy Chen", "1,200P")) }
    }

    @Test
    fun badInputKeepsTheButtonOffAndAWrongPasswordShowsTheServersMessage() {
        val host = startMain(backend)
        val login = host.tapLogIn()
        val form = login.tab(0).binding<LoginFormBinding>()
        host.type(form.accountEdit, AMY.first)
        host.type(form.passwordEdit, "abcdef")
        // The login button stays off, so a password like this one never reaches the server.
        assertFalse(form.loginButton.isEnabled)

        // "wrong99" passes the client's checks, so the login request is sent and the server
        // rejects it.
        host.type(form.passwordEdit, "wrong99")
        form.loginButton.performClick()
        host.runUntil(what = "the error") { host.alert != null }
        // The alert shows the server's own message text, not a string from the app's resources.
        assertTrue(host.alertMessage()!!.contains("wrong account or password"))
        assertFalse(login.isFinishing)
        // userId stays empty because nobody signed in.
        assertEquals("", MainActivity.userId)
    }

    @Test
    fun aNewGoogleMemberChecksTheirPhoneByCodeAndIsThenSignedInToItsAccountWithGoogle() {
        // Cara logs in with a Google account the server has not seen, then checks her phone.
        val host = startMain(backend)
        // The Google sub "google-uid-3003" is unknown to the server, so the login asks for a phone
        // check, the go_verification_tip alert, instead of finishing.
        val login = host.tapLogIn()
        login.tab(0).binding<LoginFormBinding>().googleLayout.performClick()
        val started = host.takeStartedForResult(login)
        // receiveResult delivers the built Google answer to the login activity as the result of
        // the start that was taken.
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, googleAnswer("google-uid-3003", "cara@example.com", "Cara"))
        host.runUntil(what = "the verify prompt") { host.alertMessage() == host.app.getString(R.string.go_verification_tip) }
        host.press()

        val verify = login.screen() as PhoneVerificationFragment
        val page = verify.binding<ToolbarPageBinding>()
        // The phone_label text shows that the page opened to check a phone, not to reset a
        // password.
        assertEquals(host.app.getString(R.string.phone_label), page.labelText.text.toString())
        host.type(page.accountEdit, CARA.first)
        page.codeButton.performClick()
        host.runUntil(what = "the code to be sent") { !page.codeButton.isEnabled }
        host.type(page.verificationCodeEdit, backend.server.smsCode(CARA.first)!!)
        page.validButton.performClick()
        host.runUntil(what = "the code check") { host.alertMessage() == host.app.getString(R.string.code_success2) }
        host.press(settle = false)

        host.runUntil(what = "the login to finish") { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals(CARA.third, MainActivity.userId)
        assertTrue(MainActivity.accessToken.startsWith("Bearer "))
        assertEquals(LoginType.Google, MainActivity.loginType)
        // After the code check Cara's record has MobileVerified 2, where a new Facebook member
        // starts at 0 (see SocialTest).
        assertEquals(2, backend.user(CARA.first)!!.get("MobileVerified").asInt)
        // Cara's record now has exactly one third-party entry, and it holds the Google sub; that
        // is what makes the next Google login reach her user code.
        assertEquals("google-uid-3003", backend.user(CARA.first)!!.getAsJsonArray("Thirds").single().asJsonObject.get("Token").asString)
    }
}
