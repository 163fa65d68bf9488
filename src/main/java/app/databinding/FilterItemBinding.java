/*
 * Abstract binding for the filter item layout that exposes a title TextView and a RecyclerView
 * list as public final fields. TypeListBinding is its concrete subclass, and inflate lets the data
 * binding library build the binding for the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * FilterItemBinding - Layout Binding Class for layout_filter_item.xml layout
 */
public abstract class FilterItemBinding extends ViewDataBinding {
  public final TextView titleText;

  public final RecyclerView typeList;

  protected FilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RecyclerView typeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.typeList = typeList;
  }

  public static FilterItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates layout_filter_item and casts the binding the library creates for it; with
    // attachToRoot false, root only supplies layout parameters.
    return (FilterItemBinding) ViewDataBinding.inflateInternal(inflater, com.peldarel.afp.R.layout.layout_filter_item, root, attachToRoot, component);
  }
}
