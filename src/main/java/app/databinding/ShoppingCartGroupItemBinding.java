package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldarel.afp.R;

/**
 * Binding for layout_shopping_cart_group_item: one store's group of cart lines, with its check
 * box, store name (the title view, stored as priceTv), edit button and item list. The divider and
 * the title icon are accepted but not stored.
 */
public abstract class ShoppingCartGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView editBt;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final TextView priceTv;

  protected ShoppingCartGroupItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkbox, TextView editBt, RecyclerView recycleView,
      View spread, TextView title, ImageView titleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkbox;
    this.editBt = editBt;
    this.itemsRecyclerView = recycleView;
    this.priceTv = title;
  }

  @NonNull
  public static ShoppingCartGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoppingCartGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShoppingCartGroupItemBinding>inflateInternal(inflater, R.layout.layout_shopping_cart_group_item, root, attachToRoot, component);
  }
}
