/*
 * Abstract binding for the notification item layout that exposes its title and content TextViews
 * as public final fields. inflate lets the data binding library create the concrete subclass for
 * layout_notification_item.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * NotificationItemBinding - Layout Binding Class for layout_notification_item.xml layout
 */
public abstract class NotificationItemBinding extends ViewDataBinding {
  public final TextView contentText;

  public final TextView titleText;

  /**
   * NotificationItemViewBinding's super call has to follow this argument order.
   */
  protected NotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText, ImageView titleImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.titleText = titleText;
  }

  public static NotificationItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast assumes the library maps layout_notification_item to a subclass of this type; with
    // attachToRoot false, root only supplies layout parameters.
    return (NotificationItemBinding) ViewDataBinding.inflateInternal(inflater, com.peldarel.afp.R.layout.layout_notification_item, root, attachToRoot, component);
  }
}
