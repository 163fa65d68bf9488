/*
 * Gives the coupon information screen typed access to its views through public fields set once in
 * the constructor. A subclass maps the inflated views and passes them in parameter order, and the
 * constructor copies them into fields that mostly carry names different from their parameters.
 * Callers reach the views only through these field names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Coupon information screen: the voucher texts and image, the store lists with their expand arrow, and the
 * bottom bar with the redeem and the free-coupon buttons. Views are passed in id order; the toolbar, its
 * title and the scroll view are accepted but not stored.
 */
public abstract class CouponDetailBinding extends ViewDataBinding {
  /**
   * Expand arrow of the store list; receives the view passed as arrowImage.
   */
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView backIcon;

  /**
   * Two store lists; couponAddressRecycler and couponAddress2Recycler each receive the parameter
   * of the same name.
   */
  @NonNull
  public final RecyclerView couponAddress2Recycler;

  @NonNull
  public final RecyclerView couponAddressRecycler;

  /**
   * The redeem button's container; couponBgButtonFree holds the free-coupon button's.
   */
  @NonNull
  public final ConstraintLayout couponBgButton;

  @NonNull
  public final ConstraintLayout couponBgButtonFree;

  @NonNull
  public final ConstraintLayout couponBottomLayout;

  @NonNull
  public final TextView couponContentText;

  @NonNull
  public final TextView couponDateText;

  @NonNull
  public final TextView couponNoteText;

  @NonNull
  public final TextView couponPointText;

  @NonNull
  public final TextView couponTitle2Text;

  @NonNull
  public final TextView couponTitleText;

  @NonNull
  public final ImageView minusImage;

  @NonNull
  public final TextView noticeContentText;

  @NonNull
  public final View spreadView;

  @NonNull
  public final View storeDivider;

  @NonNull
  public final TextView useCouponButton;

  @NonNull
  public final TextView useCouponFreeButton;

  @NonNull
  public final ImageView voucherImage;

  protected CouponDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView areaImage,
      ImageView arrowImage,
      ImageView back,
      ConstraintLayout bgBtnUseCoupon,
      ConstraintLayout bgBtnUseCouponFree,
      ConstraintLayout bottomBar,
      TextView btnUseCoupon,
      TextView btnUseCouponFree,
      RecyclerView couponAddress2Recycler,
      RecyclerView couponAddressRecycler,
      TextView couponContentTv,
      TextView couponDateTv,
      TextView couponNoteTv,
      TextView couponPointTv,
      TextView couponTitle2Tv,
      TextView couponTitleTv,
      NestedScrollView llAction1,
      TextView noticeContentTv,
      View spread,
      View storeDivider,
      Toolbar toolbar,
      TextView toolbarTitle,
      ImageView voucherImage) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are paired with parameters by position, not by name, so reordering parameters moves
    // views between fields with no error when their types match.
    this.arrowIcon = arrowImage;
    this.backIcon = back;
    this.couponAddress2Recycler = couponAddress2Recycler;
    this.couponAddressRecycler = couponAddressRecycler;
    this.couponBgButton = bgBtnUseCoupon;
    this.couponBgButtonFree = bgBtnUseCouponFree;
    this.couponBottomLayout = bottomBar;
    this.couponContentText = couponContentTv;
    this.couponDateText = couponDateTv;
    this.couponNoteText = couponNoteTv;
    this.couponPointText = couponPointTv;
    this.couponTitle2Text = couponTitle2Tv;
    this.couponTitleText = couponTitleTv;
    // Holds the view passed as areaImage.
    this.minusImage = areaImage;
    this.noticeContentText = noticeContentTv;
    // Holds the view passed as spread; storeDivider below is a separate view.
    this.spreadView = spread;
    this.storeDivider = storeDivider;
    // The redeem and free-coupon labels sit inside the two button containers above.
    this.useCouponButton = btnUseCoupon;
    this.useCouponFreeButton = btnUseCouponFree;
    this.voucherImage = voucherImage;
  }
}
