/*
 * Abstract binding for a map screen that holds a MapView, a pager of items, two lists, a drawer,
 * an empty-state group and a type selector as public final fields. ServiceMapBinding casts its
 * mapped slots and passes them in the constructor's parameter order, and each field is assigned
 * once there. The map itself is not set up here; a MapView still needs its lifecycle calls
 * forwarded from the screen that hosts it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.maps.MapView;

public abstract class ServiceMapBaseBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView areaRecycleView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ViewPager2 layoutItem;

  @NonNull
  public final CardView layoutView;

  @NonNull
  public final ConstraintLayout llSelectType;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView menuRecycle;

  @NonNull
  public final TextView selectType;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Arguments are matched to fields by parameter name, not position; imageView, for example,
   * receives the mapImage argument.
   */
  protected ServiceMapBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView areaRecycleView, ImageView arrowImage, DrawerLayout drawerLayout,
      ConstraintLayout emptyLayout, ImageView image, ViewPager2 layoutItem, CardView layoutView,
      ConstraintLayout llSelectType, ImageView mapImage, MapView mapView,
      RecyclerView menuRecycle, TextView selectType, View spread, Toolbar toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaRecycleView = areaRecycleView;
    this.arrowImage = arrowImage;
    this.drawerLayout = drawerLayout;
    this.emptyLayout = emptyLayout;
    this.layoutItem = layoutItem;
    this.layoutView = layoutView;
    this.llSelectType = llSelectType;
    this.imageView = mapImage;
    this.mapView = mapView;
    this.menuRecycle = menuRecycle;
    this.selectType = selectType;
    this.toolbarTitle = toolbarTitle;
  }
}
