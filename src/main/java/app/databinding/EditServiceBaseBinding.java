/*
 * Abstract binding for layout_edit_service that exposes a title, two tip texts, an edit button and
 * a list as final fields, each set once in the constructor. A subclass supplies the views in the
 * constructor's parameter order. The three-argument inflate supplies the default
 * DataBindingComponent and delegates to the deprecated overload. That overload passes the layout
 * id to inflateInternal.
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
import androidx.recyclerview.widget.RecyclerView;

import com.peldarel.afp.R;

public abstract class EditServiceBaseBinding extends ViewDataBinding {

  @NonNull
  public final TextView editButton;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView tipText2;

  @NonNull
  public final TextView titleText;

  /**
   * _localFieldCount goes to ViewDataBinding; EditServiceBinding passes 0 because it observes no
   * fields.
   */
  protected EditServiceBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView editButton, RecyclerView recycleView, TextView tipText, TextView tipText2,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editButton = editButton;
    this.recycleView = recycleView;
    this.tipText = tipText;
    this.tipText2 = tipText2;
    this.titleText = titleText;
  }

  @NonNull
  public static EditServiceBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component set through DataBindingUtil.setDefaultComponent,
    // or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditServiceBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by id and attaches it to root only when attachToRoot is true.
    return inflateInternal(
        inflater, R.layout.layout_edit_service, root, attachToRoot, component);
  }

}
