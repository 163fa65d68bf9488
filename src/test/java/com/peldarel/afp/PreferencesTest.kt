/*
 * Stores a signed-in user through MyPreferences, then checks that the raw shared-preferences file
 * holds the key but neither the name nor the token in plain text. It clears the singleton and
 * MainActivity's fields as a new process has them and reads the user back. Deleting the user and
 * loading again falls back to the guest store info.
 */
package com.peldarel.afp

import android.content.Context
import com.peldarel.afp.model.MyPreferences
import com.peldarel.afp.view.fragment.login.LoginType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** MyPreferences keeps the user's info encrypted (app.crypto) and reads it back. */
@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun keepsAUsersInfoEncryptedAndReadsItBack() {
        val app = RuntimeEnvironment.getApplication()
        MyPreferences.getInstance(app).apply {
            putIsLogin(true)
            putStoreInfo("Bearer token-1")
            saveUserInfo("Amy Chen", "1000001", "Bearer token-1", LoginType.Normal.ordinal)
        }
        // Read straight from the MOBII_PREFERENCES file, past MyPreferences, to see what is really
        // written.
        val stored = app.getSharedPreferences("MOBII_PREFERENCES", Context.MODE_PRIVATE).all
        assertTrue(stored.containsKey("userName"))
        assertFalse(stored.values.any { it.toString().contains("Amy") || it.toString().contains("token-1") })

        // As a new process does: a new instance reads the file.
        MyPreferences::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // Cleared so that the checks after loadUserInfo can only pass with values read from the
        // file.
        MainActivity.userAccount = ""
        MainActivity.userId = ""
        MainActivity.accessToken = ""
        val prefs = MyPreferences.getInstance(app)
        prefs.loadUserInfo()
        assertTrue(prefs.isLogin)
        assertEquals("Amy Chen", MainActivity.userAccount)
        assertEquals("1000001", MainActivity.userId)
        assertEquals("Bearer token-1", MainActivity.accessToken)
        assertEquals(LoginType.Normal, MainActivity.loginType)

        prefs.deleteUserInfo()
        assertFalse(prefs.isLogin)
        assertEquals("", MainActivity.userId)
        assertEquals(LoginType.Guest, MainActivity.loginType)

        // The next start, logged out, uses the store info kept for guests.
        prefs.putStoreInfoNotLogin("guest-token")
        // With no signed-in user, loadUserInfo sets the access token from the guest store info.
        prefs.loadUserInfo()
        assertEquals("guest-token", MainActivity.accessToken)
    }
}
