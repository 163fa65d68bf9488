/*
 * Concrete binding for the action item layout. mapBindings fills a four-slot array from the root
 * and three mapped ids, and the private constructor passes the cast views to ActionsViewBinding.
 * Nothing is bound, so the dirty flag only tracks whether the empty first rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * ActionViewBinding - Layout Binding Class for layout_actions_view1.xml layout
 */
public class ActionViewBinding extends ActionsViewBinding {
  /**
   * Has no observed fields, so only invalidateAll sets a pending flag.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  /**
   * Slots 1 to 3 go to image_action1_bg, image_action1 and text_action1; slot 0 is the root.
   */
  private static final SparseIntArray viewIdMap;

  // Pending bindings; -1 until the first rebind
  private long mDirtyFlags = -1;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(com.peldarel.afp.R.id.image_action1_bg, 1);
    viewIdMap.put(com.peldarel.afp.R.id.image_action1, 2);
    viewIdMap.put(com.peldarel.afp.R.id.text_action1, 3);
  }

  public ActionViewBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root plus the three mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
  }

  private ActionViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from argument order: bindings[2], image_action1, goes first as
    // actionImage, and the root at slot 0 becomes actionLayout.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (CardView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[3]
        );
    // actionLayout is the root here, so this clears the root's layout tag before setRootTag stores
    // the binding on it; the superclass constructor has already assigned the field.
    this.actionLayout.setTag(null);
    setRootTag(root);
    // Sets the flag and schedules the first, empty rebind.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from invalidateAll until executeBindings clears the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * This layout declares no variables, so there is nothing to store.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so no change notification marks anything dirty.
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
