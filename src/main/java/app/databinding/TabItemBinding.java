/*
 * Gives typed access to the content text and its NestedScrollView in the tab item layout and
 * inflates that layout. inflate passes the default binding component to inflateWithComponent,
 * which inflates R.layout.layout_tab_item through ViewDataBinding.inflateInternal and casts the
 * result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.peldarel.afp.R;

public abstract class TabItemBinding extends ViewDataBinding {
  @NonNull public final TextView contentTv;

  @NonNull public final NestedScrollView scrollView;

  /**
   * Views arrive as contentTv, then scrollView, and a subclass must keep this order.
   */
  protected TabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTv, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.scrollView = scrollView;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, the root is returned without being added to parent.
    return (TabItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_tab_item, parent, attachToParent, component);
  }
}
