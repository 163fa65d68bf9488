/*
 * Registers on the login screen's second tab: the phone is checked while it is typed, an SMS code
 * is sent and read back from the server, and then the account is created. The shared helper stops
 * at the go_binding_social question. One test answers it with later, and the login activity
 * finishes with the new member. The other answers with bind now, and BindingSocialActivity opens
 * over it. The last test types a phone that is already registered, and checks that the form
 * refuses it and that no code is sent.
 */
package com.peldarel.afp.account

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import app.databinding.RegisterFragmentBinding
import com.google.android.material.tabs.TabLayout
import com.peldarel.afp.Backend
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.view.activity.LoginActivity
import com.peldarel.afp.view.fragment.login.BindingSocialActivity
import com.peldarel.afp.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Register on the second tab: phone check (1111), SMS code (1112), register (1101). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class RegisterTest {
    @get:Rule
    val backend = Backend()

    /**
     * Selecting tab 1 makes the ViewPager2 add the register page under the tag "f1", which
     * login.tab(1) then finds.
     */
    private fun registerTab(host: AppHost, login: LoginActivity): RegisterFragmentBinding {
        login.screen().requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        host.settle()
        return login.tab(1).binding()
    }

    /** Fills the register tab for Dora with an SMS code and registers, up to the binding question. */
    private fun registerUntilTheBindingQuestion(phone: String): Pair<AppHost, LoginActivity> {
        val host = startMain(backend)
        val login = host.tapLogIn()
        val form = registerTab(host, login)
        host.type(form.nickEdit, "Dora")
        host.type(form.accountEdit, phone)
        form.codeButton.performClick()
        host.runUntil(what = "the code to be sent") { !form.codeButton.isEnabled }
        // The button shows code_hint2 filled with 60, the countdown's first value, which proves
        // the send started.
        assertEquals(String.format(host.app.getString(R.string.code_hint2), 60), form.codeButton.text.toString())

        host.type(form.codeEdit, backend.server.smsCode(phone)!!)
        host.type(form.passwordEdit, "dora1234")
        host.type(form.checkPasswordEdit, "dora1234")
        form.policyCheckBox.isChecked = true
        // The register action is on privacyPolicyText, which is asserted enabled once every field
        // is filled and the policy box is ticked.
        assertTrue(form.privacyPolicyText.isEnabled)
        form.privacyPolicyText.performClick()
        host.runUntil(what = "the binding question") { host.alertMessage() == host.app.getString(R.string.go_binding_social) }
        return host to login
    }

    @Test
    fun registerWithAnSmsCode() {
        val phone = "0955123456"
        val (host, login) = registerUntilTheBindingQuestion(phone)
        // The negative button declines binding for now; the login activity then finishes at once
        // with the new member's name.
        host.press(DialogInterface.BUTTON_NEGATIVE, settle = false)

        assertTrue(login.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals("Dora", shadowOf(login).resultIntent.getStringExtra("userName"))
        assertEquals("Dora", MainActivity.userAccount)
        val user = backend.user(phone)!!
        // The user code is assigned by the server, so it is read from the server's record rather
        // than fixed in the test.
        assertEquals(user.get("User_Code").asString, MainActivity.userId)
        assertEquals(2, user.get("MobileVerified").asInt)
    }

    @Test
    fun bindNowOpensTheBindingPageOverTheLoginScreen() {
        val (host, login) = registerUntilTheBindingQuestion("0955123457")
        // Choosing bind now opens BindingSocialActivity while the login activity stays open,
        // though its result is already RESULT_OK.
        host.press(DialogInterface.BUTTON_POSITIVE)
        host.runUntil(what = "the binding page") { host.top is BindingSocialActivity }
        assertFalse(login.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
    }

    @Test
    fun aPhoneAlreadyRegisteredIsToldAndGetsNoCode() {
        val host = startMain(backend)
        val form = registerTab(host, host.tapLogIn())
        host.type(form.accountEdit, BEN.first)
        // Typing BEN's registered phone alone starts the check; the tip appears without a tap.
        host.runUntil(what = "the phone check") { form.accountExistTip.visibility == View.VISIBLE }
        assertFalse(form.codeButton.isClickable)
        assertEquals(View.VISIBLE, form.codeButtonEnable.visibility)
        // A null smsCode shows that the server never sent BEN a code.
        assertEquals(null, backend.server.smsCode(BEN.first))
    }
}
