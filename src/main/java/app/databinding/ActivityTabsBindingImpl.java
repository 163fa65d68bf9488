/*
 * Binds the tabs layout. mapBindings fills four slots: the root, then the logo, tab layout and
 * pager ids. The private constructor casts slots 1 to 3 into an ImageView, TabLayout and
 * ViewPager2 for TabsBinding. Its one variable, a LoginMainFragment, is stored through setVariable
 * or setContext but is not read in executeBindings, which only clears the pending flag set by
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldarel.afp.R;

public class ActivityTabsBindingImpl extends TabsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.logo, 1);
    sViewsWithIds.put(R.id.tabLayout, 2);
    sViewsWithIds.put(R.id.tabpager, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;
  public ActivityTabsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityTabsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
  public boolean setVariable(int variableId, Object variable) {
    // 2 is the id of the context variable; any other id is not taken.
    if (2 == variableId) {
      // The cast throws ClassCastException when id 2 arrives with an object that is not a
      // LoginMainFragment. A null value passes the cast and clears the stored reference.
      setContext((com.peldarel.afp.view.fragment.login.LoginMainFragment) variable);
      return true;
    }
    // Returning false tells the caller that this binding has no variable with that id.
    return false;
  }

  @Override
  public void setContext(com.peldarel.afp.view.fragment.login.LoginMainFragment context) {
    // Only stores the reference: no dirty bit is set and no rebind is requested.
    this.mContext = context;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
