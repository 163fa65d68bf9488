/*
 * Declares the cart screen's typed view fields and keeps seven of the eleven views its subclass
 * passes in; the empty image, the label, the toolbar and its title are accepted but not stored.
 * Several fields take parameters with other names, so the pairing is set by the constructor below,
 * not by the names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shopping cart screen: the cart groups, the edit-all switch, the total with the checkout button, and
 * the empty cart holder with its keep-shopping button.
 */
public abstract class EditItemsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView buyButton;

  @NonNull
  public final TextView buyShoppingButton;

  @NonNull
  public final TextView goStoreText;

  @NonNull
  public final ConstraintLayout holderEmptyCart;

  @NonNull
  public final RecyclerView itemRecyclerView;

  @NonNull
  public final TextView titleText;

  protected EditItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      TextView buyBt,
      TextView editTv,
      ImageView emptyImage,
      ConstraintLayout emptyLayout,
      TextView keepShoppingBt,
      TextView label4Tv,
      RecyclerView recycleView,
      Toolbar toolbar,
      TextView toolbarTitle,
      TextView totalTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = back;
    this.buyButton = buyBt;
    // Holds the keep-shopping button of the empty cart.
    this.buyShoppingButton = keepShoppingBt;
    // Holds the total text view, passed as totalTv.
    this.goStoreText = totalTv;
    // Holds emptyLayout, the container shown when the cart has no items.
    this.holderEmptyCart = emptyLayout;
    this.itemRecyclerView = recycleView;
    // Holds the edit-all switch text, passed as editTv.
    this.titleText = editTv;
  }
}
