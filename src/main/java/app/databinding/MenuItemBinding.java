/*
 * Gives typed access to the red dot, title image and title text of the menu item layout and
 * inflates that layout. inflate passes the default binding component to inflateWithComponent,
 * which inflates R.layout.layout_menu_item through ViewDataBinding.inflateInternal and casts the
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

public abstract class MenuItemBinding extends ViewDataBinding {
  @NonNull public final ImageView redDot;

  @NonNull public final ImageView titleImage;

  @NonNull public final TextView titleTv;

  /**
   * A subclass must pass its views in the order redDot, titleImage, titleTv.
   */
  protected MenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView redDot, ImageView titleImage, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.redDot = redDot;
    this.titleImage = titleImage;
    this.titleTv = titleTv;
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent may be null and the root is returned unattached.
    return inflateWithComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (MenuItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_menu_item, parent, attachToParent, component);
  }
}
