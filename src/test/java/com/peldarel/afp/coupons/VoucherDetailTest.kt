package com.peldarel.afp.coupons

import android.content.DialogInterface
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.HomeNavigationActions
import com.peldarel.afp.AppHost
import com.peldarel.afp.Backend
import com.peldarel.afp.R
import com.peldarel.afp.view.fragment.login.LoginCenterActivity
import com.peldarel.afp.view.fragment.shopping.coupon.CouponInfoDetailFragment
import com.peldarel.afp.view.fragment.shopping.coupon.CouponInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A voucher's own page (1206) with its redeem (1510), and a held voucher's live QR code (1206 SelectMode 5, 1516). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class VoucherDetailTest {
    @get:Rule
    val backend = Backend()

    /** A home coupon card opens the voucher page (voucher code, and the held voucher's code or 0). */
    private fun open(host: AppHost, voucher: Long, held: Long): CouponInfoFragment {
        host.nav().navigate(HomeNavigationActions.toCouponInfo(voucher, held))
        val info = host.waitFor<CouponInfoFragment>()
        host.runUntil(what = "the voucher") { info.text(R.id.coupon_title2_tv).isNotEmpty() }
        host.settle()
        return info
    }

    @Test
    fun theVoucherPageShowsItsStoresAndRedeemsForPoints() {
        val host = startMain()
        signInAmy(backend.server)
        val info = open(host, 7002, 0)
        assertEquals("Free cookie with a coffee", info.text(R.id.coupon_title2_tv))
        assertEquals("100", info.text(R.id.coupon_point_tv))
        val stores = info.find<RecyclerView>(R.id.coupon_address_recycler).rows().flatMap { it.texts() }
        assertTrue(stores.toString(), "Sunrise Cafe 信義店" in stores)

        host.tap(info.find(R.id.btnUseCoupon))
        host.press(DialogInterface.BUTTON_POSITIVE)
        host.runUntil(what = "the redeemed voucher") { 7002L in backend.server.heldVouchers(AMY_CODE) }
        host.settle()
        assertEquals(1100, backend.server.points(AMY_CODE))
        assertEquals("使用", info.text(R.id.btnUseCoupon_free))
    }

    @Test
    fun aGuestIsSentToLogInAndTheShareBarSharesTheVoucher() {
        val host = startMain()
        val info = open(host, 7002, 0)
        host.tap(info.find(R.id.bottom_bar))
        val share = host.externalIntents.single()
        assertEquals(Intent.ACTION_SEND, share.action)
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        assertEquals(String.format(host.app.getString(R.string.share_store_content), "Free cookie with a coffee", host.main.consumerUrlMap[6] + "web/Share/Voucher/7002"), text)

        info.find<android.view.View>(R.id.btnUseCoupon).performClick()
        host.runUntil(what = "the login centre") { host.top is LoginCenterActivity }
        assertEquals(1200, backend.server.points(AMY_CODE))
    }

    @Test
    fun aHeldVoucherShowsItsQrCodeAndSaysSoOnceTheStoreHasUsedIt() {
        val host = startMain()
        signInAmy(backend.server)
        val info = open(host, 7001, 9000001)
        assertEquals("使用", info.text(R.id.btnUseCoupon_free))

        host.tap(info.find(R.id.btnUseCoupon_free))
        val qr = host.waitFor<CouponInfoDetailFragment>()
        host.runUntil(what = "the title") { qr.text(R.id.coupon_title_2) == "NT$30 off any drink" }
        host.runUntil(what = "the QR code") { qr.find<ImageView>(R.id.qrCode).drawable != null }
        assertTrue(qr.text(R.id.uuID).startsWith("UUID : "))

        // The store's till marks it used; the page's 5-second check reports it.
        assertTrue(backend.server.markVoucherUsed(9000001, 500001))
        host.runUntil(timeoutMs = 30_000, what = "the used dialog") { host.alertMessage()?.contains("Sunrise Cafe 信義店") == true }
        assertNotNull(host.alert)
    }
}
