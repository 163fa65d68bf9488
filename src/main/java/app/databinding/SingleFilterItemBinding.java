/*
 * Binds the one text view of a single-choice filter row. The three-argument inflate supplies the
 * default binding component and delegates to the four-argument form, which inflates
 * layout_single_filter_item through ViewDataBinding.inflateInternal.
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

/**
 * Binding for layout_single_filter_item: one filter choice of a single-choice group.
 */
public abstract class SingleFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView filterText;

  protected SingleFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView filterText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The row exposes only this TextView, so any selected look has to be applied to it.
    this.filterText = filterText;
  }

  @NonNull
  public static SingleFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each call inflates a fresh row. attachToRoot decides whether it is added to root now.
    return ViewDataBinding.<SingleFilterItemBinding>inflateInternal(inflater, R.layout.layout_single_filter_item, root, attachToRoot, component);
  }
}
