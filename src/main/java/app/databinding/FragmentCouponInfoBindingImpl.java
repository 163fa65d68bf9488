/*
 * Ties the coupon information layout to CouponDetailBinding. A static table assigns each view id a
 * slot, mapBindings walks the inflated tree into a 24-slot array, and the private constructor
 * casts each slot to the type that CouponDetailBinding's constructor expects in its parameter
 * order. The layout has no expressions, so the only state is one dirty flag: invalidateAll sets it
 * and asks for a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldarel.afp.R;

/**
 * Implementation of {@link CouponDetailBinding} for fragment_coupon_info. No variables.
 */
public class FragmentCouponInfoBindingImpl extends CouponDetailBinding {
  /**
   * Null because the layout includes no other binding layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Id-to-slot table that mapBindings uses to place each found view.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the ids below take slots 1 to 23 in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.toolbarTitle, 3);
    sViewsWithIds.put(R.id.ll_action1, 4);
    sViewsWithIds.put(R.id.voucher_image, 5);
    sViewsWithIds.put(R.id.coupon_title_tv, 6);
    sViewsWithIds.put(R.id.coupon_title2_tv, 7);
    sViewsWithIds.put(R.id.area_image, 8);
    sViewsWithIds.put(R.id.notice_content_tv, 9);
    sViewsWithIds.put(R.id.coupon_point_tv, 10);
    sViewsWithIds.put(R.id.coupon_date_tv, 11);
    sViewsWithIds.put(R.id.spread, 12);
    sViewsWithIds.put(R.id.arrow_image, 13);
    sViewsWithIds.put(R.id.coupon_address_recycler, 14);
    sViewsWithIds.put(R.id.coupon_address2_recycler, 15);
    sViewsWithIds.put(R.id.store_divider, 16);
    sViewsWithIds.put(R.id.coupon_content_tv, 17);
    sViewsWithIds.put(R.id.coupon_note_tv, 18);
    sViewsWithIds.put(R.id.bottom_bar, 19);
    sViewsWithIds.put(R.id.bg_btnUseCoupon, 20);
    sViewsWithIds.put(R.id.btnUseCoupon, 21);
    sViewsWithIds.put(R.id.bg_btnUseCoupon_free, 22);
    sViewsWithIds.put(R.id.btnUseCoupon_free, 23);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts with all bits set, so the binding reports pending work until executeBindings first
   * runs.
   */
  private long mDirtyFlags = -1L;

  public FragmentCouponInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 24 is the root slot plus the 23 ids in the table; it must be larger than the highest slot
    // number used.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private FragmentCouponInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent constructor's order: slot 8 (area_image) first, slot 13
    // (arrow_image) second, slot 2 (back) third; a slot whose view has another type throws
    // ClassCastException here.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[23]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (androidx.core.widget.NestedScrollView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[16]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        );
    // Slot 0 is the layout root, cast to its ConstraintLayout type.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Drops the root's lookup tag; setRootTag then links the root to this binding.
    this.mboundView0.setTag(null);
    // Must follow the tag clearing, since it stores this binding in the root's tag.
    setRootTag(root);
    // Marks the binding dirty and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only flag this binding uses.
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Locked on the same object as the writers, so the check sees the latest flag.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables: nothing is stored, and any id reports success.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields, so no change ever marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    // No expressions: clearing the flags ends the pending state.
    synchronized(this) {
      // Back to 0, after which hasPendingBindings returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
