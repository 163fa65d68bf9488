package com.peldarel.afp.member

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.peldarel.afp.Backend
import com.peldarel.afp.R
import com.peldarel.afp.view.fragment.notification.NotificationDetailFragment
import com.peldarel.afp.view.fragment.notification.NotificationFragment
import com.peldarel.afp.view.fragment.notification.NotificationTitleListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Notifications (1031, 1517) from the bottom bar's tab: categories and latest messages, one category's list; a message, from its link, with its share count. */
@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    /**
     * A new Backend for each test.
     */
    @get:Rule
    val backend = Backend()

    /**
     * first throws when no message has this code; a missing ShareCount counts as 0.
     */
    private fun shareCount(code: Long): Int =
        JsonParser.parseString(backend.server.stateJson()).asJsonObject.getAsJsonArray("Messages")
            .map { it.asJsonObject }.first { it.get("IMessage_Code").asLong == code }
            .get("ShareCount")?.asInt ?: 0

    @Test
    @Config(qualifiers = "w411dp-h1400dp") // room for all eight rows: three categories, "Latest" and four messages
    fun pageListsCategoriesThenLatestMessagesAndClearsTheAlert() {
        val host = startApp()
        signInAmy(backend.server)
        // The flag starts as true for this member, so its change below comes from opening the
        // page.
        assertTrue(backend.server.user(AMY_CODE).get("AlertStatus").asBoolean)
        // The bottom bar tab's id is spelled as in the resources.
        host.tab(R.id.notifiaciotn_graph)
        val page = host.waitFor<NotificationFragment>()
        val list = page.find<RecyclerView>(R.id.subject_recycleView)
        // Three categories and "Latest" make four rows, so more than 4 means at least one message
        // has arrived.
        host.runUntil(what = "the notifications") { (list.adapter?.itemCount ?: 0) > 4 }
        host.settle()
        val texts = list.rows().flatMap { it.texts() }
        // Keeps only the four labels and checks that categories come before "Latest".
        assertEquals(listOf("系統公告", "優惠活動", "個人通知", "Latest"), texts.filter { it in setOf("系統公告", "優惠活動", "個人通知", "Latest") }.take(4))
        assertTrue("咖啡週買一送一" in texts)
        // Opening the page has cleared the member's alert flag on the server.
        assertFalse(backend.server.user(AMY_CODE).get("AlertStatus").asBoolean)
    }

    @Test
    fun categoryListShowsItsMessagesAndItsCallToActionOpensTheMessage() {
        val host = startApp()
        signInAmy(backend.server)
        host.tab(R.id.notifiaciotn_graph)
        val page = host.waitFor<NotificationFragment>()
        val list = page.find<RecyclerView>(R.id.subject_recycleView)
        host.runUntil(what = "the categories") { (list.adapter?.itemCount ?: 0) > 0 }
        host.settle()
        // Tapping the category's row opens that category's own list.
        host.tap(list.rows().first { "優惠活動" in it.texts() })

        val category = host.waitFor<NotificationTitleListFragment>()
        val messages = category.find<RecyclerView>(R.id.subject_recycleView)
        // This category holds exactly two messages.
        host.runUntil(what = "the category's messages") { messages.adapter?.itemCount == 2 }
        host.settle()
        assertEquals("優惠活動", category.text(R.id.toolbarTitle))
        val row = messages.rows().first { "咖啡週買一送一" in it.texts() }
        host.tap(row)  // expands; the message has a call to action
        // content_tv is the call-to-action view, shown only once the row is expanded.
        val cta = row.findViewById<View>(R.id.content_tv)
        assertEquals(View.VISIBLE, cta.visibility)
        host.tap(cta)
        val detail = host.waitFor<NotificationDetailFragment>()
        host.runUntil(what = "the message") { detail.text(R.id.title_tv).isNotEmpty() }
        assertEquals("咖啡週買一送一", detail.text(R.id.title_tv))
    }

    @Test
    fun messageDetailShowsTheMessageAndSharingCountsTheShare() {
        // A browser-style VIEW intent with a custom scheme, delivered while the app is not
        // running, opens message 8002.
        val host = openLink("mobii://notification_detail/8002")
        val detail = host.waitFor<NotificationDetailFragment>()
        host.runUntil(what = "the message") { detail.text(R.id.title_tv).isNotEmpty() }
        assertEquals("優惠活動", detail.text(R.id.notification_type_tv))
        assertTrue(detail.text(R.id.body_tv).contains("All Sunrise Cafe stores."))
        // The count is read before the share, so the check is relative to whatever the data starts
        // with.
        val before = shareCount(8002)

        host.tap(detail.find(R.id.share))
        // One share adds exactly one, e.g. 0 becomes 1.
        host.runUntil(what = "the share count") { shareCount(8002) == before + 1 }
        val share = host.externalIntents.last()
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("咖啡週買一送一"))
    }

    @Test
    fun unknownMessageShowsTheServersMessage() {
        // No message has code 9999, so the detail screen shows the server's error in an alert.
        val host = openLink("mobii://notification_detail/9999")
        host.waitFor<NotificationDetailFragment>()
        host.runUntil(what = "an alert") { host.alertMessage() != null }
        assertTrue(host.alertMessage()!!.contains("no such message"))
    }
}
