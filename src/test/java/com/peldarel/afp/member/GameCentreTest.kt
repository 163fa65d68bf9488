/*
 * Checks the game centre reached from home: a signed-in member sees points, expiry, per-tab game
 * counts and a game page whose URL carries the member code, while a guest sees a dash, the login
 * button and the login centre on tapping a game.
 */
package com.peldarel.afp.member

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.peldarel.afp.Backend
import com.peldarel.afp.R
import com.peldarel.afp.view.fragment.game.GameFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The game centre (1509 points, 1702 games), from home's "game centre" service, and the game page it opens. */
@RunWith(RobolectricTestRunner::class)
class GameCentreTest {
    /**
     * A new Backend for each test.
     */
    @get:Rule
    val backend = Backend()

    @Test
    fun listShowsPointsAndGamesByConditionAndOpensAGame() {
        val host = startApp()
        // Sets the MainActivity fields before the game centre opens, so the screen loads as the
        // signed-in member.
        signInAmy(backend.server)
        val page = host.openGameCentre()
        // Points are shown with a thousands separator, so the check is on "1,200".
        host.runUntil(what = "the points") { page.text(R.id.user_member_point) == "1,200" }
        assertEquals("100", page.text(R.id.user_timeout_point))
        assertEquals("2030/12/31", page.text(R.id.user_point_time))
        assertEquals(View.GONE, page.find<View>(R.id.login_bt).visibility)

        assertEquals(2, host.games(0).adapter!!.itemCount) // 3001 and 3003 are free
        // Tab 1 lists one game, and its list is read only after the tab is tapped.
        host.tap(page.find<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        assertEquals(1, host.games(1).adapter!!.itemCount)

        host.tap(page.find<TabLayout>(R.id.tabLayout).getTabAt(0)!!.view)
        host.tap(host.games(0).rows().first())
        val game = host.waitFor<GameFragment>()
        val url = game.web().lastLoadedUrl
        // Only the prefix is compared, so the token after M_idToken= may be any value; the URL is
        // the failure message.
        assertTrue(url, url.startsWith(backend.server.baseUrl() + "web/GameCenter/Game/3001?GameType=1&isApp=1&userCode=$AMY_CODE&M_idToken="))
    }

    @Test
    fun guestSeesDashesAndTheLoginButtonAndAGameAsksForLogin() {
        val host = startApp()
        val page = host.openGameCentre()
        // Without signInAmy the points field shows a dash.
        assertEquals("－", page.text(R.id.user_member_point))
        assertEquals(View.VISIBLE, page.find<View>(R.id.login_bt).visibility)
        host.tap(host.games(0).rows().first())
        // The tap leaves MainActivity, and the activity in front is checked by its class name.
        assertEquals("com.peldarel.afp.view.fragment.login.LoginCenterActivity", host.top!!.javaClass.name)
    }
}
