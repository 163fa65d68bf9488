/*
 * Holds typed references to the views of one store card and offers the entry points that create
 * the binding. A subclass passes the views to the constructor, which keeps six of them as public
 * fields. The three-argument inflate delegates to the four-argument one with the default
 * data-binding component, which inflates layout_area_item and returns the binding for it.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldarel.afp.R;

/**
 * Binding for layout_area_item, one store card of the explore lists: its image, name, first
 * attribute, type icon and name, and distance.
 */
public abstract class AreaItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView areaTypeText;

  @NonNull
  public final TextView attributeText;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView typeImage;

  @NonNull
  public final ImageView viewImage;

  /**
   * The image card is accepted but not stored.
   */
  protected AreaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView distanceTv, ImageView viewImage, CardView imageCard, TextView titleText,
      TextView attributeText, TextView areaTypeText, ImageView typeImage) {
    // Hands the binding component, the root view and the count of observed local fields to the
    // base binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.areaTypeText = areaTypeText;
    this.attributeText = attributeText;
    this.distanceTv = distanceTv;
    this.titleText = titleText;
    this.typeImage = typeImage;
    this.viewImage = viewImage;
  }

  @NonNull
  public static AreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component is set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot works as in LayoutInflater: true adds the card to root, while false uses root
    // only for layout parameters, as a RecyclerView adapter needs since the list attaches rows
    // itself.
    return ViewDataBinding.<AreaItemBinding>inflateInternal(inflater, R.layout.layout_area_item, root, attachToRoot, component);
  }
}
