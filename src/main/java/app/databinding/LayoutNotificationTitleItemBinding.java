/*
 * Gives typed access to the notification title item, whose single exposed view is its title text.
 * The static inflate methods inflate R.layout.layout_notification_title_item through
 * ViewDataBinding.inflateInternal and return the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldarel.afp.R;

public abstract class LayoutNotificationTitleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  protected LayoutNotificationTitleItemBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  @NonNull
  public static LayoutNotificationTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNotificationTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated item to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<LayoutNotificationTitleItemBinding>inflateInternal(inflater, R.layout.layout_notification_title_item, root, attachToRoot, component);
  }
}
