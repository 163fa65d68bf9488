/*
 * Abstract binding for layout_merchant_voucher_item that exposes the row's text views, its images
 * and a details container as final fields, each assigned once in the constructor. A subclass
 * supplies the views in the constructor's parameter order. Callers get an instance through the
 * static inflate pair. The three-argument form supplies the default DataBindingComponent. The
 * deprecated four-argument form hands the layout id to inflateInternal, which inflates the row and
 * returns its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldarel.afp.R;

public abstract class MerchantVoucherItemBaseBinding extends ViewDataBinding {

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView expiryText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView valueImage;

  @NonNull
  public final TextView valueText;

  /**
   * Fields are assigned by parameter name, not by position, so the argument order differs from the
   * field order; detailsLayout, for example, is the seventh view argument.
   */
  protected MerchantVoucherItemBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, TextView nameText, TextView priceLabel,
      TextView priceText, ImageView logoImage, CardView logoCard, LinearLayout detailsLayout,
      TextView codeText, TextView dateText, TextView expiryText, ImageView valueImage,
      TextView descText, TextView statusText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeText = codeText;
    this.dateText = dateText;
    this.detailsLayout = detailsLayout;
    this.descText = descText;
    this.expiryText = expiryText;
    this.logoImage = logoImage;
    this.nameText = nameText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.valueImage = valueImage;
    this.valueText = valueText;
  }

  @NonNull
  public static MerchantVoucherItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set with DataBindingUtil.setDefaultComponent, or null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MerchantVoucherItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated row to root only when attachToRoot is true; pass false for list rows
    // that their container adds itself.
    return inflateInternal(
        inflater, R.layout.layout_merchant_voucher_item, root, attachToRoot, component);
  }

}
