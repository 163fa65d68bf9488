/*
 * Concrete binding for the notification item. mapBindings fills a four-slot array from the root
 * and three mapped ids, and the private constructor passes the cast views to
 * NotificationItemBinding. Nothing is bound, so the dirty flag only records whether the empty
 * first rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * NotificationItemViewBinding - Layout Binding Class for layout_notification_item.xml layout
 */
public class NotificationItemViewBinding extends NotificationItemBinding {
  /**
   * Has no observed fields, so only invalidateAll sets a pending flag.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  /**
   * Ids map to slots 1 to 3; slot 0 is the root.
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
    viewIdMap.put(com.peldarel.afp.R.id.title_tv, 1);
    viewIdMap.put(com.peldarel.afp.R.id.content_tv, 2);
    viewIdMap.put(com.peldarel.afp.R.id.imageView, 3);
  }

  public NotificationItemViewBinding(DataBindingComponent bindingComponent,
      View root) {
    // Four slots: the root plus title_tv, content_tv and imageView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
  }

  private NotificationItemViewBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow NotificationItemBinding's order, not slot order: content_tv at slot 2 goes
    // first, and title_tv at slot 1 goes last as the title.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[1]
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
