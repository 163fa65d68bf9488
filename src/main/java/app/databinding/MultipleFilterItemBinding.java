/*
 * Wraps one row of a multiple-choice filter and offers two ways to inflate it. The three-argument
 * inflate fills in the default binding component and delegates to the four-argument form. That
 * form inflates layout_multiple_filter_item through ViewDataBinding.inflateInternal and returns
 * the typed binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldarel.afp.R;

/**
 * Binding for layout_multiple_filter_item: one filter choice of a multiple-choice group, with the
 * mark shown while it is selected. The count text is accepted but not stored.
 */
public abstract class MultipleFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkedView;

  @NonNull
  public final TextView titleText;

  protected MultipleFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checked, TextView countTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    // The mark view is kept so the row can show or hide it as the choice is toggled.
    this.checkedView = checked;
    this.titleText = titleTv;
  }

  @NonNull
  public static MultipleFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is handed on as it is, and the overload below accepts it as @Nullable.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultipleFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new row is added to root at once. Per LayoutInflater, root
    // still supplies the layout params when the row is not attached.
    return ViewDataBinding.<MultipleFilterItemBinding>inflateInternal(inflater, R.layout.layout_multiple_filter_item, root, attachToRoot, component);
  }
}
