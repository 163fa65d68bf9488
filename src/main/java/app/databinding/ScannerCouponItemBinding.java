/*
 * Holds the title, subtitle, image and three text views of the layout_scanner_coupon_item layout.
 * Its inflate methods create the binding from that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldarel.afp.R;

/**
 * Layout binding for the layout_scanner_coupon_item layout.
 */
public abstract class ScannerCouponItemBinding extends ViewDataBinding {
    /**
     * Some fields differ from their argument names: coverImage becomes couponImage, actionTv
     * becomes priceText, priceTv becomes sellPriceText and priceCoupon becomes expiryText.
     * productLayout and btnPurchase are not stored.
     */
    protected ScannerCouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleTv, TextView subTitleTv, ImageView coverImage, LinearLayout productLayout, TextView actionTv, View btnPurchase, TextView priceTv, TextView priceCoupon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleTv;
        this.subtitleText = subTitleTv;
        this.couponImage = coverImage;
        this.priceText = actionTv;
        this.sellPriceText = priceTv;
        this.expiryText = priceCoupon;
    }

    public final TextView titleText;

    public final TextView subtitleText;

    public final ImageView couponImage;

    /**
     * Refers to the actionTv view, not priceTv.
     */
    public final TextView priceText;

    public final TextView sellPriceText;

    public final TextView expiryText;

    @NonNull
    public static ScannerCouponItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ScannerCouponItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes that the binding inflateInternal returns for layout_scanner_coupon_item
        // is of this type; any other type throws ClassCastException.
        return ((ScannerCouponItemBinding)inflateInternal(inflater, R.layout.layout_scanner_coupon_item, root, attachToRoot, component));
    }
}
