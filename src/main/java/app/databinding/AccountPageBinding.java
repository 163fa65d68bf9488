/*
 * Builds the concrete binding for the account page. The public constructor walks the inflated view
 * tree once through mapBindings. The private constructor casts each slot of the resulting array to
 * its view type and passes it to ToolbarPageBinding. The layout binds no variables or observables,
 * so the dirty-flag methods only track whether the first, empty rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * AccountPageBinding - Implementation of {@link ToolbarPageBinding}
 */
public class AccountPageBinding extends ToolbarPageBinding {
  /**
   * Has no observed fields (local field count 0), so invalidateAll is the only source of the 0x1
   * flag.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is taken by the root, so the ids
   * start at 1.
   */
  private static final SparseIntArray viewIdMap;

  /**
   * Holds bindings[0], the root of the inflated page.
   */
  private final ConstraintLayout rootLayout;

  // Pending bindings; -1 until the first rebind
  private long mDirtyFlags = -1;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(com.peldarel.afp.R.id.toolbar, 1);
    viewIdMap.put(com.peldarel.afp.R.id.toolbarTitle, 2);
    viewIdMap.put(com.peldarel.afp.R.id.back, 3);
    viewIdMap.put(com.peldarel.afp.R.id.tip_tv, 4);
    viewIdMap.put(com.peldarel.afp.R.id.tip2_tv, 5);
    viewIdMap.put(com.peldarel.afp.R.id.label_tv, 6);
    viewIdMap.put(com.peldarel.afp.R.id.account_edit, 7);
    viewIdMap.put(com.peldarel.afp.R.id.account_tip, 8);
    viewIdMap.put(com.peldarel.afp.R.id.account_notExist_tip, 9);
    viewIdMap.put(com.peldarel.afp.R.id.label2_tv, 10);
    viewIdMap.put(com.peldarel.afp.R.id.verification_code_edit, 11);
    viewIdMap.put(com.peldarel.afp.R.id.code_bt, 12);
    viewIdMap.put(com.peldarel.afp.R.id.code_bt_enable, 13);
    viewIdMap.put(com.peldarel.afp.R.id.code_tip, 14);
    viewIdMap.put(com.peldarel.afp.R.id.valid_bt, 15);
  }

  public AccountPageBinding(DataBindingComponent bindingComponent, View root) {
    // The size 16 is the root slot plus the 15 mapped ids; a mapped id absent from the inflated
    // tree leaves its slot null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
  }

  private AccountPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow ToolbarPageBinding's parameter order, not slot order: account_edit maps to
    // 7, so bindings[7] goes first as accountEdit, and toolbar maps to 1, so bindings[1] becomes
    // the Toolbar argument. Each cast must match the view's class in the layout, or construction
    // throws ClassCastException. The 0 is the count of observed fields.
    super(bindingComponent, root, 0
        , (EditText) bindings[7]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (ImageView) bindings[3]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[10]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (Toolbar) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[15]
        , (EditText) bindings[11]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the layout tag that mapBindings read from the root; setRootTag then stores this
    // binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and schedules the first executeBindings pass.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, since 0x1 is the only flag this class sets.
      mDirtyFlags = 0x1L;
    }
    // Runs after the lock is released; executeBindings later takes the same lock to clear the
    // flag.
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
    // No variables: nothing is stored, and any id reports success.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local field ids exist, so each notification returns false and requests no rebind.
    switch (localFieldId) {
      default:
          return false;
    }
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole pass, since no views carry expressions; hasPendingBindings
    // reports false afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
