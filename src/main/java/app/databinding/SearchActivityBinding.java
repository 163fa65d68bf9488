/*
 * Keeps the views of one coupon tab, so the tab can read its query, react to the filter button and
 * choose between the list and the empty state.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One tab of my coupons: a search view with the filter button, the coupon list and its empty state.
 */
public abstract class SearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ImageView filterButton;

  @NonNull
  public final TextView label4Text;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SearchView searchView;

  protected SearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchView editText,
      ImageView emptyImage,
      ConstraintLayout emptyLayout,
      ImageView filter,
      TextView label4Tv,
      RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The list and the empty layout are separate views, and this class does not switch between
    // them.
    this.emptyLayout = emptyLayout;
    this.filterButton = filter;
    this.label4Text = label4Tv;
    this.recycleView = recycleView;
    // The androidx.appcompat SearchView arrives as editText and is stored as searchView.
    this.searchView = editText;
  }
}
