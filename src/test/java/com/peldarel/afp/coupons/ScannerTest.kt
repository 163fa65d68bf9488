/*
 * Feeds QR results straight into the scanner screens' handleResult and checks where each one
 * leads. Scans made from the home page's scan button land on ScanFragment. A store code there
 * opens ScannerCouponFragment, whose free and point lists and receive-all button are checked
 * against the vouchers Ben holds on the server. The last three tests open ScannerActivity from the
 * coupon web page's scan link and check its answer for a member, for a guest, and for a link
 * without a code. Sign-in only sets MainActivity's static fields, and it is done before the
 * screens that read them open.
 */
package com.peldarel.afp.coupons

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.peldarel.afp.AppHost
import com.peldarel.afp.Backend
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.view.activity.ScannerActivity
import com.peldarel.afp.view.fragment.coupon.storeCoupon.ScannerCouponFragment
import com.peldarel.afp.view.fragment.home.HomeFragment
import com.peldarel.afp.view.fragment.scanner.ScanFragment
import com.peldarel.afp.view.fragment.shopping.ShoppingFragment
import com.peldarel.afp.view.fragment.shopping.coupon.CouponFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The QR scanner: the scanner screen (1208 through getEc) and the store's coupons it leads to (1208 SelectMode 4, 5,
 * 6); ScannerActivity, opened by a page's scan link (UserCheck with a code, HeadScan without). The camera shows
 * nothing here: a scan is the result the scanner view hands its handler.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so that every row of a list is laid out.
@Config(qualifiers = "w360dp-h1600dp")
class ScannerTest {
    @get:Rule
    val backend = Backend()

    /**
     * Only the text and the QR format are given; the result carries no raw bytes and no result
     * points.
     */
    private fun qr(text: String) = Result(text, null, null, BarcodeFormat.QR_CODE)

    /**
     * Ben is member 1000002, and his token comes from the stub server's login for that phone;
     * unlike signInAmy, this leaves userAccount as it is.
     */
    private fun signInBen() {
        MainActivity.userId = "1000002"
        MainActivity.accessToken = backend.server.loginToken("0922333444")!!
    }

    /** The scan button next to the home page's search box, then a scan of text. */
    private fun scanOnHome(host: AppHost, text: String): ScanFragment {
        host.tap(host.waitFor<HomeFragment>().find(R.id.scanner))
        val scan = host.waitFor<ScanFragment>()
        scan.handleResult(qr(text))
        return scan
    }

    /**
     * Store coupon rows show their name in title_tv, not in the name_text the other coupon lists
     * use.
     */
    private fun ScannerCouponFragment.names(list: Int): List<String> =
        find<RecyclerView>(list).rows().map { it.findViewById<TextView>(R.id.title_tv).text.toString() }

    @Test
    fun aStoreQrListsThatStoresFreeAndPointCoupons() {
        val host = startMain()
        signInBen()
        scanOnHome(host, "STORE-500001")
        val coupons = host.waitFor<ScannerCouponFragment>()
        // The store name fills in after the server answers, and waiting on it lets that answer
        // arrive before the lists are read.
        host.runUntil(what = "the store") { coupons.text(R.id.ec_tv) == "Sunrise Cafe 信義店" }
        host.settle()
        // Store 500001 has one free coupon and one point coupon, each shown in its own list.
        assertEquals(listOf("NT$30 off any drink"), coupons.names(R.id.free_coupon_recyclerView))
        assertEquals(listOf("Free cookie with a coffee"), coupons.names(R.id.point_coupon_recyclerView))
    }

    @Test
    fun anUnknownQrShowsTheServersReasonAndTheScannerWaitsForTheNext() {
        val host = startMain()
        scanOnHome(host, "hello")
        host.runUntil(what = "the alert") { host.alertMessage()?.contains("無效的 QR code") == true }
        // After the failed scan the app is still on ScanFragment behind the alert, so another scan
        // can follow.
        assertTrue(host.screen() is ScanFragment)
    }

    @Test
    fun oneFreeCouponThenReceiveAllWhenNothingIsLeft() {
        val host = startMain()
        signInBen()
        scanOnHome(host, "STORE-500001")
        val coupons = host.waitFor<ScannerCouponFragment>()
        // childCount counts laid-out rows, so this waits for the single free row to be drawn and
        // not only for its data.
        host.runUntil(what = "the free coupon") { coupons.find<RecyclerView>(R.id.free_coupon_recyclerView).childCount == 1 }
        host.settle()

        val free = coupons.find<RecyclerView>(R.id.free_coupon_recyclerView).rows().single()
        // Tapping the row's price area receives that coupon, and 7001 then appears among Ben's
        // vouchers.
        host.tap(free.findViewById(R.id.price_coupon))
        host.runUntil(what = "the coupon received") { 7001L in backend.server.heldVouchers("1000002") }
        host.settle()

        // Receive all: the only free coupon is already held, so the server gives nothing more.
        host.tap(coupons.find(R.id.btnTakeCoupon))
        host.runUntil(what = "the empty tip") { host.alertMessage() == host.app.getString(R.string.scanner_empty_tip) }
        // The count of 7001 stays at 1, so receive-all added no second copy of it.
        assertEquals(1, backend.server.heldVouchers("1000002").count { it == 7001L })
    }

    @Test
    fun receiveAllGivesEveryFreeCouponOfTheStore() {
        val host = startMain()
        signInBen()
        // Store 500003 has a free coupon Ben does not hold yet, so receive-all succeeds and adds
        // 7003.
        scanOnHome(host, "STORE-500003")
        val coupons = host.waitFor<ScannerCouponFragment>()
        host.runUntil(what = "the free coupon") { coupons.find<RecyclerView>(R.id.free_coupon_recyclerView).childCount == 1 }
        host.settle()
        host.tap(coupons.find(R.id.btnTakeCoupon))
        host.runUntil(what = "the success dialog") { host.alertMessage() == host.app.getString(R.string.success_getAllVoucher) }
        assertTrue(7003L in backend.server.heldVouchers("1000002"))
    }

    /** The coupon web page of the mall, as the mall's "more coupons" opens it. */
    private fun couponPage(host: AppHost): CouponFragment {
        // Setting selectedItemId runs the bottom navigation's item handling, the same as tapping
        // the shopping tab.
        host.main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_shopping
        host.tap(host.waitFor<ShoppingFragment>().find(R.id.more_coupon_tv))
        return host.waitFor<CouponFragment>()
    }

    @Test
    fun aScanLinkWithACodeChecksTheMemberInAtTheScannedStore() {
        val host = startMain()
        signInAmy(backend.server)
        // The code field EVENT-42 sends the scanner down the check-in path.
        assertTrue(couponPage(host).followLink("PeldaRel://ScanerOn|scan|EVENT-42"))
        host.runUntil(what = "the scanner") { host.top is ScannerActivity }
        val scanner = host.top as ScannerActivity
        scanner.handleResult(qr("STORE-500002"))
        // The scanner finishing is the only sign of a handled check-in that the test waits on.
        host.runUntil(what = "the check-in") { scanner.isFinishing }
        // UserCheck answers Success 1: no toast, the scanner closes.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aScanLinkWithACodeTellsAGuestToLogInFirst() {
        val host = startMain()
        assertTrue(couponPage(host).followLink("PeldaRel://ScanerOn|scan|EVENT-42"))
        host.runUntil(what = "the scanner") { host.top is ScannerActivity }
        val scanner = host.top as ScannerActivity
        scanner.handleResult(qr("STORE-500002"))
        host.runUntil(what = "the answer") { scanner.isFinishing }
        // Without a sign-in there is no member, so the scanner finishes with a toast asking to log
        // in first.
        assertEquals("請先登入 (please log in first)", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aScanLinkWithoutACodeSaysWhatWasScanned() {
        val host = startMain()
        // An empty last field takes the path without a code, which shows what was scanned.
        assertTrue(couponPage(host).followLink("PeldaRel://ScanerOn|scan|"))
        host.runUntil(what = "the scanner") { host.top is ScannerActivity }
        (host.top as ScannerActivity).handleResult(qr("STORE-500003"))
        // For STORE-500003 the alert begins with that store's name.
        host.runUntil(what = "the answer") { host.alertMessage()?.startsWith("Noodle House 大安") == true }
    }
}
