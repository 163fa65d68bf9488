/*
 * Supplies the scanner coupon row binding. mapBindings returns nine slots, and the private
 * constructor casts eight of them into the base class's parameter order while keeping the root for
 * itself. The binding is marked dirty once on construction, yet binding passes only clear that
 * mark because no variables or observed fields are declared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldarel.afp.R;

/**
 * Binds layout_scanner_coupon_item to ScannerCouponItemBinding. No variables; only the dirty flag
 * changes.
 */
public class LayoutScannerCouponItemBindingImpl extends ScannerCouponItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cover_image, 1);
    sViewsWithIds.put(R.id.price_tv, 2);
    sViewsWithIds.put(R.id.title_tv, 3);
    sViewsWithIds.put(R.id.subTitle_tv, 4);
    sViewsWithIds.put(R.id.price_coupon, 5);
    sViewsWithIds.put(R.id.product_layout, 6);
    sViewsWithIds.put(R.id.action_tv, 7);
    sViewsWithIds.put(R.id.btn_purchase, 8);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public LayoutScannerCouponItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root plus the eight ids above, numbered 1 to 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private LayoutScannerCouponItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order comes from the base constructor: title_tv (slot 3) and subTitle_tv (slot 4) lead,
    // cover_image (slot 1) follows, and price_tv (slot 2) comes near the end. btn_purchase is cast
    // only to View, so any view type in the layout passes that cast.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[7]
        , (View) bindings[8]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field, so no change elsewhere ever marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
