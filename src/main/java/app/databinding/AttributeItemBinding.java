/*
 * Exposes the single text view of an attribute row and inflates layout_attribute_item through the
 * data-binding library.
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
 * Binding for layout_attribute_item: one selectable attribute value.
 */
public abstract class AttributeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView attributeText;

  protected AttributeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attributeText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The only view kept; the root stays reachable through the base binding.
    this.attributeText = attributeText;
  }

  @NonNull
  public static AttributeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttributeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout parameters and the caller adds the row
    // itself.
    return ViewDataBinding.<AttributeItemBinding>inflateInternal(inflater, R.layout.layout_attribute_item, root, attachToRoot, component);
  }
}
