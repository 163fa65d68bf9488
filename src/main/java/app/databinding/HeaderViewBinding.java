/*
 * Concrete binding for the header page. mapBindings fills a seven-slot array from the root and six
 * mapped ids, and the private constructor casts the slots into HeaderBinding's argument order. The
 * layout binds nothing, so the dirty flag only records whether the empty first rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * HeaderViewBinding - Implementation of {@link HeaderBinding}
 */
public class HeaderViewBinding extends HeaderBinding {
  /**
   * Has no observed fields, so only invalidateAll sets a pending flag.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  /**
   * Ids map to slots 1 to 6; slot 0 is the root.
   */
  private static final SparseIntArray viewIdMap;

  /**
   * Holds bindings[0], the ConstraintLayout root.
   */
  private final ConstraintLayout rootLayout;

  // Pending bindings; -1 until the first rebind
  private long mDirtyFlags = -1;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(com.peldarel.afp.R.id.header, 1);
    viewIdMap.put(com.peldarel.afp.R.id.tvHeaderTitle, 2);
    viewIdMap.put(com.peldarel.afp.R.id.btnClose, 3);
    viewIdMap.put(com.peldarel.afp.R.id.spread, 4);
    viewIdMap.put(com.peldarel.afp.R.id.nav_host_fragment, 5);
    viewIdMap.put(com.peldarel.afp.R.id.progressBar, 6);
  }

  public HeaderViewBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root plus the six mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
  }

  private HeaderViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow HeaderBinding's order: btnClose maps to 3, so bindings[3] is passed first
    // as the close button, and progressBar maps to 6 and comes fourth. A mismatched view class in
    // the layout makes a cast throw ClassCastException.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[1]
        , (FragmentContainerView) bindings[5]
        , (ProgressBar) bindings[6]
        , (View) bindings[4]
        , (TextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the layout tag mapBindings read from the root before setRootTag stores this binding
    // there.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag and schedules the first, empty rebind.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, since 0x1 is the only flag used.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag means executeBindings has not run since the last invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables: nothing is stored, and any id reports success.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local field ids exist, so no notification marks anything dirty.
    switch (localFieldId) {
      default:
          return false;
    }
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole pass, since no views carry expressions.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
