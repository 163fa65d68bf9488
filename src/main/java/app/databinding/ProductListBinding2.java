package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A product or voucher list with its empty state (icon and hint). productListLayout is the empty state
 * shown when the list has no rows.
 */
public abstract class ProductListBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout productListLayout;

  @NonNull
  public final RecyclerView productRecyclerView;

  protected ProductListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyImage,
      ConstraintLayout emptyLayout,
      TextView label4Tv,
      RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productListLayout = emptyLayout;
    this.productRecyclerView = recycleView;
  }
}
