/*
 * Binds the shopping cart row, whose views include a check box, a CustomNumberPicker, two cards
 * with images and several price and label texts. The constructor builds a thirteen-slot array with
 * mapBindings, casts twelve children in the base class's parameter order, keeps the
 * ConstraintLayout root, attaches itself to that root and schedules a pass. Since there are no
 * variables, those passes never write to the views; they only reset the dirty flag, leaving values
 * to the layout or caller code.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldarel.afp.R;
import com.peldarel.afp.view.customview.CustomNumberPicker;

/**
 * Binds layout_shopping_cart_item to ShoppingCartItemBaseBinding. No variables; only the dirty
 * flag changes.
 */
public class LayoutShoppingCartItemBindingImpl extends ShoppingCartItemBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.check_box, 1);
    sViewsWithIds.put(R.id.card_view, 2);
    sViewsWithIds.put(R.id.image, 3);
    sViewsWithIds.put(R.id.second_card_view, 4);
    sViewsWithIds.put(R.id.product_image, 5);
    sViewsWithIds.put(R.id.count_text, 6);
    sViewsWithIds.put(R.id.subtitle_text, 7);
    sViewsWithIds.put(R.id.price_text, 8);
    sViewsWithIds.put(R.id.tag_text, 9);
    sViewsWithIds.put(R.id.sell_price_text, 10);
    sViewsWithIds.put(R.id.number_picker, 11);
    sViewsWithIds.put(R.id.name_text, 12);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public LayoutShoppingCartItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots: the root at 0 and the twelve ids above at 1 to 12.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private LayoutShoppingCartItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Base order differs from slot order: number_picker (slot 11) is second, name_text (slot 12)
    // is fourth, and the two CardViews from slots 2 and 4 come ninth and tenth. Each cast fails if
    // the layout changes that view's type.
    super(bindingComponent, root, 0
        , (CheckBox) bindings[1]
        , (CustomNumberPicker) bindings[11]
        , (ImageView) bindings[5]
        , (TextView) bindings[12]
        , (ImageView) bindings[3]
        , (TextView) bindings[8]
        , (TextView) bindings[10]
        , (TextView) bindings[6]
        , (CardView) bindings[2]
        , (CardView) bindings[4]
        , (TextView) bindings[9]
        , (TextView) bindings[7]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Answers true for every variable id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass; no view is written, and hasPendingBindings turns
      // false afterwards.
      mDirtyFlags = 0;
    }
  }
}
