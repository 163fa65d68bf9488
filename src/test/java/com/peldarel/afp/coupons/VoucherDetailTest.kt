/*
 * Covers a voucher's own screen, CouponInfoFragment, opened from the home page's coupon list or
 * from My coupons. It checks the voucher's details and stores, redeeming it for points after a
 * confirmation, the share bar, a guest being sent to log in, and a held voucher's QR screen. The
 * QR test reads the code back out of the drawn bitmap with ZXing. It then moves the stub server's
 * clock to make the code change, and marks the voucher used at the store to bring up the used
 * dialog. Points and vouchers are read from the server's state.
 */
package com.peldarel.afp.coupons

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.peldarel.afp.AppHost
import com.peldarel.afp.Backend
import com.peldarel.afp.R
import com.peldarel.afp.view.fragment.home.HomeFragment
import com.peldarel.afp.view.fragment.login.LoginCenterActivity
import com.peldarel.afp.view.fragment.shopping.coupon.CouponInfoDetailFragment
import com.peldarel.afp.view.fragment.mine.coupon.MineCouponFragment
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

    /** The home page's coupon card of that name opens the voucher page. */
    private fun open(host: AppHost, name: String): CouponInfoFragment {
        host.tapRow(host.waitFor<HomeFragment>().find(R.id.coupon_recycleView), name)
        val info = host.waitFor<CouponInfoFragment>()
        // The page appears before the voucher loads; a non-empty title shows that the data is on
        // screen.
        host.runUntil(what = "the voucher") { info.text(R.id.coupon_title2_tv).isNotEmpty() }
        host.settle()
        return info
    }

    /** The text a QR image holds, read as a scanner reads it. */
    private fun ImageView.decoded(): String {
        // This expects the image to be a BitmapDrawable. Its ARGB pixels go through a luminance
        // source and HybridBinarizer into QRCodeReader, which throws if it finds no code, so an
        // unreadable image fails the test.
        val bitmap = (drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    @Test
    fun theVoucherPageShowsItsStoresAndRedeemsForPoints() {
        val host = startMain()
        signInAmy(backend.server)
        val info = open(host, "Free cookie with a coffee")
        assertEquals("Free cookie with a coffee", info.text(R.id.coupon_title2_tv))
        // The cost shows as a bare "100", the same figure that redeeming takes from Amy's 1200.
        assertEquals("100", info.text(R.id.coupon_point_tv))
        val stores = info.find<RecyclerView>(R.id.coupon_address_recycler).rows().flatMap { it.texts() }
        // The stores' texts are flattened across all rows, and the failure message lists them all
        // if the store is missing.
        assertTrue(stores.toString(), "Sunrise Cafe 信義店" in stores)

        host.tap(info.find(R.id.btnUseCoupon))
        host.press(DialogInterface.BUTTON_POSITIVE)
        host.runUntil(what = "the redeemed voucher") { 7002L in backend.server.heldVouchers(AMY_CODE) }
        host.settle()
        assertEquals(1100, backend.server.points(AMY_CODE))
        // After the confirmed redeem, the free-use button reads 使用, the label a held voucher
        // shows.
        assertEquals("使用", info.text(R.id.btnUseCoupon_free))
    }

    @Test
    fun aGuestIsSentToLogInAndTheShareBarSharesTheVoucher() {
        val host = startMain()
        val info = open(host, "Free cookie with a coffee")
        host.tap(info.find(R.id.bottom_bar))
        // The share bar starts a single ACTION_SEND intent that leaves the app.
        val share = host.externalIntents.single()
        assertEquals(Intent.ACTION_SEND, share.action)
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text is share_store_content filled with the voucher's name and with
        // consumerUrlMap[6] plus the share path, which ends in 7002 for this coupon.
        assertEquals(String.format(host.app.getString(R.string.share_store_content), "Free cookie with a coffee", host.main.consumerUrlMap[6] + "web/Share/Voucher/7002"), text)

        info.find<android.view.View>(R.id.btnUseCoupon).performClick()
        // The click is made without tap's settle, and this wait runs the looper until the login
        // centre is on top.
        host.runUntil(what = "the login centre") { host.top is LoginCenterActivity }
        // A guest's tap redeems nothing, so Amy's points stay at 1200.
        assertEquals(1200, backend.server.points(AMY_CODE))
    }

    @Test
    fun aHeldVoucherShowsTheServersLiveQrCodeAndSaysSoOnceTheStoreHasUsedIt() {
        val host = startMain()
        signInAmy(backend.server)
        // The home menu's "My coupons" row, then the voucher's row.
        host.waitFor<HomeFragment>()
        host.pickMenu(1)
        val mine = host.waitFor<MineCouponFragment>()
        // The wait is on childCount, the laid-out rows, because rows().single() below needs the
        // one usable voucher to be drawn.
        host.runUntil(what = "my vouchers") { (mine.view?.findViewById<RecyclerView>(R.id.recycleView)?.childCount ?: 0) > 0 }
        host.settle()
        host.tap(mine.find<RecyclerView>(R.id.recycleView).rows().single().findViewById(R.id.logo_image))
        val info = host.waitFor<CouponInfoFragment>()
        // The button reading 使用 marks a held voucher, and tapping it in that state opens the QR
        // screen.
        host.runUntil(what = "the voucher") { info.text(R.id.btnUseCoupon_free) == "使用" }

        host.tap(info.find(R.id.btnUseCoupon_free))
        val qr = host.waitFor<CouponInfoDetailFragment>()
        host.runUntil(what = "the title") { qr.text(R.id.coupon_title_2) == "NT$30 off any drink" }
        val image = qr.find<ImageView>(R.id.qrCode)
        host.runUntil(what = "the QR code") { image.drawable != null }
        assertTrue(qr.text(R.id.uuID).startsWith("UUID : "))
        val first = image.decoded()
        // The decoded text starts with UV and the voucher code 9000001; the number after the dash
        // is compared again further down.
        assertTrue(first, first.startsWith("UV9000001-"))

        // The server's code moves on with its clock; the page's 5-second check draws the new one.
        backend.server.advanceClock(30)
        // The server's clock is moved by 30, and the long timeout gives the page's periodic check
        // room to run several times.
        host.runUntil(timeoutMs = 30_000, what = "the new QR code") { image.decoded() != first }
        val now = image.decoded()
        // The number after the dash is compared, so the new code must carry a larger number and
        // not only a different one.
        assertTrue(now, now.startsWith("UV9000001-") && now.split("-")[1].toLong() > first.split("-")[1].toLong())

        // The store's till marks it used; the page's 5-second check reports it.
        assertTrue(backend.server.markVoucherUsed(9000001, 500001))
        // The used dialog names the store where the voucher was used.
        host.runUntil(timeoutMs = 30_000, what = "the used dialog") { host.alertMessage()?.contains("Sunrise Cafe 信義店") == true }
        assertNotNull(host.alert)
    }
}
