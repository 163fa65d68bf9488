/*
 * Exposes the views of the product drawer layout and carries a ShoppingListFragment as its
 * dataModel variable. The fields hold the toolbar controls, the product, class, sort and filter
 * lists, and the buttons of the filter panel. A concrete subclass supplies these through the
 * constructor and implements setDataModel, while getDataModel returns whatever that setter last
 * stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.peldarel.afp.view.fragment.shopping.list.ShoppingListFragment;

public abstract class DrawerProductBinding extends ViewDataBinding {
  @NonNull public final ImageView arrow;

  @NonNull public final ImageView back;

  @NonNull public final ImageView cartImage;

  @NonNull public final RecyclerView classRecycle;

  @NonNull public final DrawerLayout drawerLayout;

  @NonNull public final ImageView filter;

  @NonNull public final ImageView filterBack;

  @NonNull public final RecyclerView filterDetailRecycle;

  @NonNull public final RecyclerView filterRecycle;

  @NonNull public final LinearLayout llClass;

  @NonNull public final ConstraintLayout llFilter;

  @NonNull public final LinearLayout llSelectType;

  @NonNull public final TextView okBt;

  @NonNull public final RecyclerView productRecycleView;

  @NonNull public final TextView reset;

  @NonNull public final TextView selectType;

  @NonNull public final TextView shoppingCarSize;

  @NonNull public final RecyclerView sortRecycle;

  @NonNull public final TextView titleTv;

  @NonNull public final TextView toolbarTitle;

  /**
   * Takes 28 views in a fixed order that the subclass must match, after the binding component,
   * root and local field count that go to the superclass.
   */
  protected DrawerProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, ImageView back, ImageView cartImage, RecyclerView classRecycle,
      DrawerLayout drawerLayout, ImageView filter, ImageView filterBack,
      RecyclerView filterDetailRecycle, RecyclerView filterRecycle, LinearLayout llClass,
      ConstraintLayout llFilter, LinearLayout llSelectType, TextView okBt,
      RecyclerView productRecycleView, TextView reset, TextView selectType, TextView shoppingCarSize,
      RecyclerView sortRecycle, View spread, View spread2, View spread3, View spread4,
      TextView titleTv, TextView titleTv2, TextView titleTv3, Toolbar toolbar, TextView toolbarTitle,
      ConstraintLayout topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.back = back;
    this.cartImage = cartImage;
    this.classRecycle = classRecycle;
    this.drawerLayout = drawerLayout;
    this.filter = filter;
    this.filterBack = filterBack;
    this.filterDetailRecycle = filterDetailRecycle;
    this.filterRecycle = filterRecycle;
    this.llClass = llClass;
    this.llFilter = llFilter;
    this.llSelectType = llSelectType;
    this.okBt = okBt;
    this.productRecycleView = productRecycleView;
    this.reset = reset;
    this.selectType = selectType;
    this.shoppingCarSize = shoppingCarSize;
    this.sortRecycle = sortRecycle;
    this.titleTv = titleTv;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Holds the fragment last passed to setDataModel, and is null until then.
   */
  protected ShoppingListFragment mDataModel;

  /**
   * Implementations decide whether storing the fragment also refreshes any view.
   */
  public abstract void setDataModel(ShoppingListFragment dataModel);

  public ShoppingListFragment getDataModel() {
    // Returns null if no data model has been set yet.
    return mDataModel;
  }
}
