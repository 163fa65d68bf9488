/*
 * Declares the binding for a coupon detail screen. Its constructor receives every view of the
 * layout and keeps these as public fields: the back button, the detail and write-off buttons, the
 * title, time and use-time texts, the QR code image and the uuid text.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CouponDetailBinding2 extends ViewDataBinding {
    public final ImageView backButton;

    public final TextView couponDetailButton;
    public final TextView writeOffButton;
    public final TextView couponTimeText;
    public final TextView couponTitleText;
    public final TextView couponTitle2Text;
    public final ImageView qrCode;
    public final TextView useTimeText;
    public final TextView uuidText;

    /**
     * Parameters are sorted by name, and the subclass passes its slots in that same order. Several
     * views are stored under other names, such as btnWriteOff as writeOffButton and uuID as
     * uuidText.
     */
    protected CouponDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, ConstraintLayout bgNotice, ImageView bgQrCode, TextView btnCouponDetail, TextView btnWriteOff, TextView couponTime, TextView couponTitle, TextView couponTitle2, ImageView noticeLight, ImageView qrCode, View spread, Toolbar toolbar, TextView toolbarTitle, TextView useTime, TextView uuID) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = back;
        this.couponDetailButton = btnCouponDetail;
        this.writeOffButton = btnWriteOff;
        this.couponTimeText = couponTime;
        this.couponTitleText = couponTitle;
        this.couponTitle2Text = couponTitle2;
        this.qrCode = qrCode;
        this.useTimeText = useTime;
        this.uuidText = uuID;
    }
}
