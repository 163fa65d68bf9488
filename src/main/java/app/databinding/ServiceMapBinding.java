/*
 * Binds the map screen layout to the fields of ServiceMapBaseBinding, and tracks a pending rebind
 * with one flag. The public constructor maps sixteen slots from the id table. The private
 * constructor casts each slot to its view type, passes the views to the superclass in its
 * parameter order and keeps slot 0 as the root ConstraintLayout, clearing its tag. It then
 * registers the binding on the root and calls invalidateAll. No values are bound, so
 * executeBindings only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.peldarel.afp.R;
import com.google.android.gms.maps.MapView;

public class ServiceMapBinding extends ServiceMapBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull

  private final ConstraintLayout mboundView0;

  private long mDirtyFlags;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers for the casts below: toolbar 1, toolbarTitle 2, map_image 3, ll_select_type 4,
    // select_type 5, arrow 6, spread 7, drawerLayout 8, area_recycleView 9, empty_layout 10, image
    // 11, mapView 12, layout_view 13, layout_item 14, menu_recycle 15.
    sViewsWithIds.put( R.id.toolbar, 1 );
    sViewsWithIds.put( R.id.toolbarTitle, 2 );
    sViewsWithIds.put( R.id.map_image, 3 );
    sViewsWithIds.put( R.id.ll_select_type, 4 );
    sViewsWithIds.put( R.id.select_type, 5 );
    sViewsWithIds.put( R.id.arrow, 6 );
    sViewsWithIds.put( R.id.spread, 7 );
    sViewsWithIds.put( R.id.drawerLayout, 8 );
    sViewsWithIds.put( R.id.area_recycleView, 9 );
    sViewsWithIds.put( R.id.empty_layout, 10 );
    sViewsWithIds.put( R.id.image, 11 );
    sViewsWithIds.put( R.id.mapView, 12 );
    sViewsWithIds.put( R.id.layout_view, 13 );
    sViewsWithIds.put( R.id.layout_item, 14 );
    sViewsWithIds.put( R.id.menu_recycle, 15 );
  }

  public ServiceMapBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 slots: the root in slot 0 and the fifteen ids in slots 1 to 15.
    this( bindingComponent, root, mapBindings( bindingComponent, root, 16, sIncludes, sViewsWithIds )
    );
  }

  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1;
    }
    requestRebind();
  }
  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;

  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables: nothing is stored, and any id reports success.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;

  }

  private ServiceMapBinding(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // Arguments follow the superclass's order, not slot order: the list from slot 9 comes first,
    // arrowImage is slot 6, mapImage is slot 3, and the Toolbar and its title come last from slots
    // 1 and 2.
    super( bindingComponent, root, 0, (RecyclerView) bindings[9], (ImageView) bindings[6],
        (DrawerLayout) bindings[8], (ConstraintLayout) bindings[10], (ImageView) bindings[11],
        (ViewPager2) bindings[14], (CardView) bindings[13], (ConstraintLayout) bindings[4],
        (ImageView) bindings[3], (MapView) bindings[12], (RecyclerView) bindings[15],
        (TextView) bindings[5], (View) bindings[7], (Toolbar) bindings[1], (TextView) bindings[2] );
    // -1 sets every bit; invalidateAll then leaves 1, so a rebind is pending from the start.
    this.mDirtyFlags = -1;

    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag( null );

    setRootTag( root );
    invalidateAll();
  }
}
