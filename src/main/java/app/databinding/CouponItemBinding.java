/*
 * Holds typed references to the views of the coupon item layout and inflates that layout into a
 * binding. Callers use inflate, which passes the default binding component to
 * inflateWithComponent. That method inflates R.layout.layout_coupon_item through
 * ViewDataBinding.inflateInternal and casts the result, so the concrete subclass for that layout
 * supplies the view references through the protected constructor.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.peldarel.afp.R;

public abstract class CouponItemBinding extends ViewDataBinding {
  @NonNull public final TextView couponName;

  @NonNull public final TextView dateTv;

  @NonNull public final ImageView imageCoupon;

  @NonNull public final LinearLayout llPoint;

  @NonNull public final TextView pointTv;

  @NonNull public final TextView storeName;

  @NonNull public final TextView typeTv;

  /**
   * Each view is stored in a final field, and _localFieldCount goes to the superclass, which sizes
   * its tracking of observable fields by it.
   */
  protected CouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView couponName, TextView couponType, TextView dateTv, ImageView imageCoupon,
      CardView llAction1, LinearLayout llPoint, TextView pointTv, TextView storeName,
      TextView typeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponName = couponName;
    this.dateTv = dateTv;
    this.imageCoupon = imageCoupon;
    this.llPoint = llPoint;
    this.pointTv = pointTv;
    this.storeName = storeName;
    this.typeTv = typeTv;
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the inflated root is added to parent; when false, parent only
    // supplies layout parameters and may be null.
    return inflateWithComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast succeeds only if the layout is bound to a CouponItemBinding subclass; otherwise it
    // throws ClassCastException.
    return (CouponItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_coupon_item, parent, attachToParent, component);
  }
}
