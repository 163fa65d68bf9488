/*
 * Holds the container, the title text and the list RecyclerView of the coupon-finding fragment
 * layout, and carries a VoucherListener variable. A subclass fills the views through the
 * constructor and implements setListener, while getListener returns whatever is in mListener,
 * which is null before any listener is stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.shop.adapter.VoucherListener;

public abstract class FragmentSubFindCouponBinding extends ViewDataBinding {
  @NonNull public final ConstraintLayout container;

  @NonNull public final TextView titleTv;

  @NonNull public final RecyclerView listRecycler;

  protected FragmentSubFindCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ConstraintLayout container, TextView titleTv, RecyclerView listRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleTv = titleTv;
    this.listRecycler = listRecycler;
  }

  protected VoucherListener mListener;

  public abstract void setListener(VoucherListener listener);

  public VoucherListener getListener() {
    return mListener;
  }
}
