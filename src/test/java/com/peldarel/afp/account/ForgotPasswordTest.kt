/*
 * Drives the login tab's two links from a guest start on MainActivity, with the Backend rule
 * answering every request the app makes. The reset test goes from PhoneVerificationFragment to
 * ResetPwFragment and back to LoginMainFragment, reading the SMS code from the server's state
 * instead of a phone. It then proves the new password by logging BEN in with it. The Q&A test
 * checks the address the web page is given, and that back and then close leave the login activity
 * cancelled.
 */
package com.peldarel.afp.account

import android.app.Activity
import android.webkit.WebView
import app.databinding.LoginFormBinding
import app.databinding.ProfileEditFragmentBinding
import app.databinding.ToolbarPageBinding
import com.peldarel.afp.Backend
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.view.fragment.login.LoginMainFragment
import com.peldarel.afp.view.fragment.login.PhoneVerificationFragment
import com.peldarel.afp.view.fragment.login.QuestionFragment
import com.peldarel.afp.view.fragment.login.ResetPwFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The login tab's links: forgot password (code 1112, new password 1103) and the Q&A page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class ForgotPasswordTest {
    /**
     * JUnit builds a new test class instance for each test, so each test gets its own Backend with
     * the data file's starting state.
     */
    @get:Rule
    val backend = Backend()

    @Test
    fun forgottenPasswordIsResetByAnSmsCode() {
        val host = startMain(backend)
        val login = host.tapLogIn()
        host.tap(login.tab(0).binding<LoginFormBinding>().forgotButton)

        val page = (login.screen() as PhoneVerificationFragment).binding<ToolbarPageBinding>()
        assertEquals(host.app.getString(R.string.title_forgot_pw), page.toolbarTitle.text.toString())
        host.type(page.accountEdit, BEN.first)
        page.codeButton.performClick()
        // The disabled button shows that the send went through; only after that does smsCode have
        // a code for BEN to return.
        host.runUntil(what = "the code to be sent") { !page.codeButton.isEnabled }
        host.type(page.verificationCodeEdit, backend.server.smsCode(BEN.first)!!)
        page.validButton.performClick()
        // The check is answered asynchronously, so the test waits for the code_success text
        // itself, which no error message would match.
        host.runUntil(what = "the code check") { host.alertMessage() == host.app.getString(R.string.code_success) }
        host.press()

        val reset = (login.screen() as ResetPwFragment).binding<ProfileEditFragmentBinding>()
        host.type(reset.newPasswordInput, "newpass1")
        host.type(reset.confirmPasswordInput, "newpass1")
        reset.submitButton.performClick()
        host.runUntil(what = "the reset") { host.alertMessage() == host.app.getString(R.string.reset_pw_success) }
        host.press()
        // Pressing OK on the reset_pw_success alert returns the graph to the main login screen,
        // where the tab is looked up again.
        assertTrue(login.screen() is LoginMainFragment)

        val form = login.tab(0).binding<LoginFormBinding>()
        host.type(form.accountEdit, BEN.first)
        host.type(form.passwordEdit, "newpass1")
        form.loginButton.performClick()
        host.runUntil(what = "the login to finish") { login.isFinishing }
        // RESULT_OK and BEN's user code 1000002 can only come from the server accepting
        // "newpass1", the password set by the reset.
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals(BEN.third, MainActivity.userId)
    }

    @Test
    fun questionLinkOpensTheQaPageAndBackLeadsOut() {
        val host = startMain(backend)
        // The base is read while MainActivity is still in front, because host.main fails once the
        // login screen covers it.
        val base = host.main.consumerUrlMap[1]
        val login = host.tapLogIn()
        host.tap(login.tab(0).binding<LoginFormBinding>().questionButton)

        val qa = login.screen() as QuestionFragment
        val web = qa.requireView().findViewById<WebView>(R.id.webView)
        assertEquals("${base}Info/QA?isApp=1", shadowOf(web).lastLoadedUrl)

        host.tap(qa.requireView().findViewById(R.id.back))
        assertTrue(login.screen() is LoginMainFragment)
        // Closing without a login leaves RESULT_CANCELED, in contrast to the RESULT_OK that a
        // finished login sets.
        host.tap(login.findViewById(R.id.btnClose))
        assertTrue(login.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).resultCode)
    }
}
