package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Store coupons after a scan: the store header, the free coupons with the take-all button, the point
 * coupons, and the empty state. The header's close icon (topImage) goes back to the scanner and its
 * reset icon (bgImage) reloads; adviceBgView is the divider between the two lists.
 */
public abstract class AdviceBinding extends ViewDataBinding {
  @NonNull
  public final View adviceBgView;

  @NonNull
  public final RecyclerView adviceRecyclerView;

  @NonNull
  public final TextView areaTypeTv;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final TextView moreAdviceTv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final RecyclerView tabRecyclerView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageView vendorImage;

  protected AdviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose,
      ImageView btnReset,
      TextView btnTakeCoupon,
      NestedScrollView content,
      TextView ecTv,
      ImageView emptyImage,
      ConstraintLayout emptyLayout,
      RecyclerView freeCouponRecyclerView,
      TextView freeCouponTv,
      LinearLayout header2,
      TextView label4Tv,
      RecyclerView pointCouponRecyclerView,
      TextView pointCouponTv,
      View spread,
      View spread2,
      View spread3,
      TextView storeTypeTv,
      TextView tvHeaderTitle,
      ImageView vendorImage,
      CardView vendorImageBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adviceBgView = spread3;
    this.adviceRecyclerView = freeCouponRecyclerView;
    this.areaTypeTv = freeCouponTv;
    this.bgImage = btnReset;
    this.distanceTv = storeTypeTv;
    this.moreAdviceTv = pointCouponTv;
    this.subtitleTv = ecTv;
    this.tabRecyclerView = pointCouponRecyclerView;
    this.titleTv = btnTakeCoupon;
    this.topImage = btnClose;
    this.topLayout = emptyLayout;
    this.vendorImage = vendorImage;
  }
}
