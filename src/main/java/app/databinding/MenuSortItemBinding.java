/*
 * Gives typed access to the icon, title and subtitle of the sort menu item layout and inflates
 * that layout. inflate passes the default binding component on to inflateWithComponent, which
 * inflates R.layout.layout_menu_sort_item through ViewDataBinding.inflateInternal and casts the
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

public abstract class MenuSortItemBinding extends ViewDataBinding {
  @NonNull public final ImageView icon;

  @NonNull public final TextView titleTv;

  @NonNull public final TextView subTitleTv;

  /**
   * Views arrive as icon, titleTv, subTitleTv, and a subclass must keep that order.
   */
  protected MenuSortItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleTv, TextView subTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleTv = titleTv;
    this.subTitleTv = subTitleTv;
  }

  @NonNull
  public static MenuSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuSortItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // If attachToParent is false, parent only supplies layout parameters and may be null.
    return (MenuSortItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_menu_sort_item, parent, attachToParent, component);
  }
}
