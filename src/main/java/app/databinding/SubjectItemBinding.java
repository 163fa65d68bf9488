/*
 * Gives typed access to the ad image, title and subtitle of the subject item layout and inflates
 * that layout. inflate hands the default binding component to inflateWithComponent, which inflates
 * R.layout.layout_subject_item with ViewDataBinding.inflateInternal and casts the result to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.peldarel.afp.R;

public abstract class SubjectItemBinding extends ViewDataBinding {
  @NonNull public final ImageView imageAd;

  @NonNull public final TextView subTitleTv;

  @NonNull public final TextView titleTv;

  /**
   * The parameter order is imageAd, llAction1, subTitleTv, titleTv, and a subclass must pass its
   * views in exactly this order.
   */
  protected SubjectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageAd, CardView llAction1, TextView subTitleTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAd = imageAd;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static SubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubjectItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The root of the returned binding is added to parent only when attachToParent is true.
    return (SubjectItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_subject_item, parent, attachToParent, component);
  }
}
