package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldarel.afp.R;
import com.peldarel.afp.view.fragment.coupon.FindCouponFragment;

/**
 * Binding of the coupon search page: search view and tabs, with the filter panel in the drawer. The
 * fragment variable is only stored.
 */
public class FragmentFindCouponBindingImpl extends SearchTabBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the ids below take slots 1 to 19 in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.drawerLayout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.back, 3);
    sViewsWithIds.put(R.id.toolbarTitle, 4);
    sViewsWithIds.put(R.id.edit_text, 5);
    sViewsWithIds.put(R.id.filter, 6);
    sViewsWithIds.put(R.id.spread, 7);
    sViewsWithIds.put(R.id.tabLayout, 8);
    sViewsWithIds.put(R.id.spread2, 9);
    sViewsWithIds.put(R.id.tabpager, 10);
    sViewsWithIds.put(R.id.ll_filter, 11);
    sViewsWithIds.put(R.id.filter_back, 12);
    sViewsWithIds.put(R.id.title_tv, 13);
    sViewsWithIds.put(R.id.spread3, 14);
    sViewsWithIds.put(R.id.filter_count, 15);
    sViewsWithIds.put(R.id.filter_recycle, 16);
    sViewsWithIds.put(R.id.spread4, 17);
    sViewsWithIds.put(R.id.reset_layout, 18);
    sViewsWithIds.put(R.id.ok_bt, 19);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentFindCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private FragmentFindCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[1]
        , (androidx.appcompat.widget.SearchView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.TextView) bindings[19]
        , (android.widget.LinearLayout) bindings[18]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[17]
        , (com.google.android.material.tabs.TabLayout) bindings[8]
        , (androidx.viewpager2.widget.ViewPager2) bindings[10]
        , (android.widget.TextView) bindings[13]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Drops the root's lookup tag; setRootTag then links the root to this binding.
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
    // 4 is the id of the fragment variable; any other id is not taken.
    if (4 == variableId) {
      setFragment((FindCouponFragment) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setFragment(@Nullable FindCouponFragment fragment) {
    // No expression reads it, so storing it is all there is to do.
    this.mFragment = fragment;
  }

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
