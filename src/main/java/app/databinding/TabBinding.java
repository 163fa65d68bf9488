/*
 * Keeps the three views of one explore-area row in final fields, set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout_explore_area_item: a location icon, a title and an arrow.
 */
public abstract class TabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView iconExploreLocation;

  @NonNull
  public final TextView titleTv;

  /**
   * Each parameter goes to the field of the same name. The two ImageViews share a type, so
   * swapping them compiles silently.
   */
  protected TabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, ImageView iconExploreLocation, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.iconExploreLocation = iconExploreLocation;
    this.titleTv = titleTv;
  }
}
