/*
 * Exposes four views of the hot-produce item layout as final fields and offers two static inflate
 * entry points. The three-argument overload forwards with the default binding component, and the
 * four-argument one passes the layout id to ViewDataBinding.inflateInternal, which builds the
 * concrete binding.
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
 * Binding for layout_hot_produce_item: a product's image, name, price and special price. The
 * title_tv view is stored as subtitleTv.
 */
public abstract class HotProduceItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView sellPriceTv;

  @NonNull
  public final TextView subtitleTv;

  /**
   * Parameter order decides which view goes into which field, so swapping two TextView arguments
   * would still compile but bind the wrong views.
   */
  protected HotProduceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView priceTv, TextView sellPriceTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.priceTv = priceTv;
    this.sellPriceTv = sellPriceTv;
    this.subtitleTv = titleTv;
  }

  @NonNull
  public static HotProduceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was set through DataBindingUtil.setDefaultComponent, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotProduceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HotProduceItemBinding>inflateInternal(inflater, R.layout.layout_hot_produce_item, root, attachToRoot, component);
  }
}
