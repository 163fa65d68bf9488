/*
 * Gives typed access to the icon, image and address text of the coupon store address item layout
 * and inflates that layout. inflate supplies the default binding component to
 * inflateWithComponent, which inflates R.layout.layout_coupon_store_address_item and casts the
 * result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldarel.afp.R;

public abstract class CouponStoreAddressItemBinding extends ViewDataBinding {
  @NonNull public final TextView addressTv;

  @NonNull public final ImageView icon;

  @NonNull public final ImageView image;

  /**
   * Parameters arrive as icon, image, addressTv, an order that differs from the field
   * declarations; a subclass must pass its views in this order.
   */
  protected CouponStoreAddressItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, ImageView image, TextView addressTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.image = image;
    this.addressTv = addressTv;
  }

  @NonNull
  public static CouponStoreAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponStoreAddressItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, the view is returned unattached and parent may be null.
    return (CouponStoreAddressItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_coupon_store_address_item, parent, attachToParent, component);
  }
}
