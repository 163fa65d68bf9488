/*
 * Starts signed in as Amy and uses command 1506, a SelectMode 3 list, as a probe of her token:
 * Rtn_State 1 means the server still accepts it. logout is called on MainActivity, and the probe
 * is repeated until the server rejects the old token.
 */
package com.peldarel.afp.account

import com.peldarel.afp.Backend
import com.peldarel.afp.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Logout (1109): the server ends the member's session, so its token is no longer accepted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class LogoutTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun logoutEndsTheSession() {
        val host = startMain(backend, AMY.first, "Amy Chen", AMY.third)
        val token = MainActivity.accessToken
        val list = """{"User_Code":"${AMY.third}","SelectMode":3}"""
        assertEquals(1, backend.rtnState("1506", token, list))

        host.main.logout()
        // The logout request finishes in the background, so the probe is repeated until its answer
        // is no longer 1.
        host.runUntil(what = "the session to end") { backend.rtnState("1506", token, list) != 1 }
        assertNotEquals(1, backend.rtnState("1506", token, list))
    }
}
