/*
 * Binds a NestedScrollView-rooted layout of text views, rows, plain views, an empty-state group
 * and a list to StoreDetailBinding, and takes one variable, a MerchantInfoFragment. mapBindings
 * fills 25 slots, and the private constructor casts them into the superclass fields and marks the
 * binding dirty. setVariable routes id 4 to setFragment, which only stores the fragment. Since no
 * expression reads it, executeBindings only clears the dirty flag, and setting the fragment does
 * not schedule a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.merchant.MerchantInfoFragment;
import com.peldarel.afp.R;

/**
 * Implementation of {@link StoreDetailBinding} for fragment_merchant_info. The fragment variable is only
 * stored.
 */
public class FragmentMerchantInfoBindingImpl extends StoreDetailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Each id's slot must match the index the constructor reads for that view.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the ids below take slots 1 to 24 in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.introduce_tv, 1);
    sViewsWithIds.put(R.id.empty_layout, 2);
    sViewsWithIds.put(R.id.empty_image, 3);
    sViewsWithIds.put(R.id.label4_tv, 4);
    sViewsWithIds.put(R.id.spread3, 5);
    sViewsWithIds.put(R.id.ll_address, 6);
    sViewsWithIds.put(R.id.address_tv, 7);
    sViewsWithIds.put(R.id.area_list, 8);
    sViewsWithIds.put(R.id.spread9, 9);
    sViewsWithIds.put(R.id.ll_address2, 10);
    sViewsWithIds.put(R.id.address2_tv, 11);
    sViewsWithIds.put(R.id.spread5, 12);
    sViewsWithIds.put(R.id.ll_card, 13);
    sViewsWithIds.put(R.id.open_time_tv, 14);
    sViewsWithIds.put(R.id.spread7, 15);
    sViewsWithIds.put(R.id.ll_phone, 16);
    sViewsWithIds.put(R.id.phone_tv, 17);
    sViewsWithIds.put(R.id.spread6, 18);
    sViewsWithIds.put(R.id.ll_website, 19);
    sViewsWithIds.put(R.id.website_tv, 20);
    sViewsWithIds.put(R.id.fb_tv, 21);
    sViewsWithIds.put(R.id.ig_tv, 22);
    sViewsWithIds.put(R.id.line_tv, 23);
    sViewsWithIds.put(R.id.just_ka_tv, 24);
  }

  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  /**
   * Initialized to -1 after the super constructor returns, then set to 1 by invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public FragmentMerchantInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 25 covers slot 0 for the root and slots 1 to 24 listed above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private FragmentMerchantInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 5, 9, 12, 15 and 18 are cast only to View, so any view type passes there. Every other
    // cast throws ClassCastException if the layout changes that view's type.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[23]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[17]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[18]
        , (android.view.View) bindings[15]
        , (android.view.View) bindings[9]
        , (android.widget.TextView) bindings[20]
        );
    // The root is not in the id table, so it lands in slot 0 and is kept in this class rather than
    // passed to StoreDetailBinding.
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    // Drops the root's lookup tag; setRootTag then links the root to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after all fields are assigned because it requests a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0 is used; hasPendingBindings treats any nonzero value as pending.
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
    // 4 is the id of the fragment variable; any other id is not taken.
    if (4 == variableId) {
      // A value that is not a MerchantInfoFragment throws ClassCastException here; null passes the
      // cast and clears the stored fragment.
      setFragment((MerchantInfoFragment) variable);
      return true;
    }
    // false tells the caller this layout has no variable with that id.
    return false;
  }

  /**
   * Unlike invalidateAll, it neither touches mDirtyFlags nor calls requestRebind, so a new
   * fragment does not change the views.
   */
  @Override
  public void setFragment(@Nullable MerchantInfoFragment fragment) {
    // No expression reads it, so storing it is all there is to do.
    this.mFragment = fragment;
  }

  /**
   * No observable is tracked, since 0 local fields were passed to super, so false is returned for
   * any change.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No expressions: clearing the flags ends the pending state.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
