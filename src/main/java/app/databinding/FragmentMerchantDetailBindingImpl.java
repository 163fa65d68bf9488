/*
 * Binds the merchant page layout to MainBinding without any data expressions. The public
 * constructor has mapBindings collect the root and 32 id-bearing views into a 33-slot array. The
 * private constructor hands every slot, cast to its view type, to the MainBinding constructor,
 * then clears the root's tag, links the root and marks the binding dirty. The dirty flag is the
 * only state: invalidateAll sets it and asks for a rebind, hasPendingBindings reads it, and
 * executeBindings clears it.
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
 * Binding of the merchant page. The CoordinatorLayout root carries an id and is passed to MainBinding as
 * coordinatorLayout, which the fragment returns as its view. No variables.
 */
public class FragmentMerchantDetailBindingImpl extends MainBinding {
  /**
   * Null because no included layouts are mapped.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Slot numbers must be unique and below the count passed to mapBindings, or a view would
   * overwrite another or fall outside the array.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the ids below take slots 1 to 32 in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.area_image, 3);
    sViewsWithIds.put(R.id.favorite, 4);
    sViewsWithIds.put(R.id.share, 5);
    sViewsWithIds.put(R.id.index_layout, 6);
    sViewsWithIds.put(R.id.index_tv, 7);
    sViewsWithIds.put(R.id.total_tv, 8);
    sViewsWithIds.put(R.id.logo_card, 9);
    sViewsWithIds.put(R.id.logo_image, 10);
    sViewsWithIds.put(R.id.title_card, 11);
    sViewsWithIds.put(R.id.store_name_tv, 12);
    sViewsWithIds.put(R.id.store_type_tv, 13);
    sViewsWithIds.put(R.id.distance_tv, 14);
    sViewsWithIds.put(R.id.subtitle_tv, 15);
    sViewsWithIds.put(R.id.layout4, 16);
    sViewsWithIds.put(R.id.delivery_tv, 17);
    sViewsWithIds.put(R.id.layout1, 18);
    sViewsWithIds.put(R.id.takeout_tv, 19);
    sViewsWithIds.put(R.id.layout2, 20);
    sViewsWithIds.put(R.id.delivery_alt_tv, 21);
    sViewsWithIds.put(R.id.takeout_image, 22);
    sViewsWithIds.put(R.id.layout3, 23);
    sViewsWithIds.put(R.id.more_tv, 24);
    sViewsWithIds.put(R.id.links_layout, 25);
    sViewsWithIds.put(R.id.links_recycler, 26);
    sViewsWithIds.put(R.id.tabLayout, 27);
    sViewsWithIds.put(R.id.tabpager, 28);
    sViewsWithIds.put(R.id.chat_layout, 29);
    sViewsWithIds.put(R.id.chat_image, 30);
    sViewsWithIds.put(R.id.chat_tv, 31);
    sViewsWithIds.put(R.id.bottom_layout, 32);
  }

  /**
   * Starts as -1 once the super constructor returns; invalidateAll at the end of the constructor
   * sets it to 1, and only executeBindings brings it to 0.
   */
  private long mDirtyFlags = -1L;

  public FragmentMerchantDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 33 is the root slot plus the 32 ids in sViewsWithIds, so adding an id to the table means
    // raising this count as well.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }

  private FragmentMerchantDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are given in MainBinding's parameter order, so they look shuffled, e.g.
    // bindings[25] comes first and bindings[0] near the end. Swapping two arguments of the same
    // view type would still compile but bind the wrong views, and a type change in the layout
    // makes a cast throw ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
        , (androidx.recyclerview.widget.RecyclerView) bindings[26]
        , (android.widget.TextView) bindings[13]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[14]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
        , (android.widget.TextView) bindings[31]
        , (android.widget.ImageView) bindings[30]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[24]
        , (com.wangpeiyuan.cycleviewpager2.CycleViewPager2) bindings[1]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (com.google.android.material.tabs.TabLayout) bindings[27]
        , (androidx.viewpager2.widget.ViewPager2) bindings[28]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[10]
        , (androidx.cardview.widget.CardView) bindings[9]
        );
    // The root carries an id and is passed above; its lookup tag is dropped here.
    ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
    // setRootTag records this binding on the root view, so DataBindingUtil.getBinding(root)
    // returns this instance.
    setRootTag(root);
    // Called last, once every field is set, because it sets the dirty flag and requests a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Synchronized because the flag may be written on one thread and read on another, and a plain
    // long write is not atomic.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // The rebind runs later through ViewDataBinding and reaches executeBindings, which clears the
    // flag set just above.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, so the initial -1 and the 1 set by invalidateAll both
      // report true.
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

  /**
   * No observable object is registered, since 0 local fields were passed to super, so there is
   * never a field change to react to and false is returned.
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
