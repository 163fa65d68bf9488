/*
 * Binds a notification detail layout with a toolbar, back and share icons, a scroll area, text
 * views, an image and a button layout to NotificationDetailBinding. No data expressions are
 * involved. The public constructor has mapBindings collect the root and 11 id-bearing views into a
 * 12-slot array, and the private constructor passes those views, cast to their types, to the
 * superclass. It then marks the binding dirty. Its only state is mDirtyFlags, which invalidateAll
 * sets, hasPendingBindings reads and executeBindings clears.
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
 * Implementation of {@link NotificationDetailBinding} for fragment_notification_detail. No variables.
 */
public class FragmentNotificationDetailBindingImpl extends NotificationDetailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Keys are view ids and values are slots, which must stay below the count passed to mapBindings.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the ids below take slots 1 to 11 in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.toolbarTitle, 3);
    sViewsWithIds.put(R.id.share, 4);
    sViewsWithIds.put(R.id.scroll_root, 5);
    sViewsWithIds.put(R.id.notification_type_tv, 6);
    sViewsWithIds.put(R.id.title_tv, 7);
    sViewsWithIds.put(R.id.time_tv, 8);
    sViewsWithIds.put(R.id.image_ad, 9);
    sViewsWithIds.put(R.id.body_tv, 10);
    sViewsWithIds.put(R.id.go_top_btn, 11);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Holds -1 from its initializer until the constructor's invalidateAll sets it to 1;
   * executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public FragmentNotificationDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is one root slot plus the 11 ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentNotificationDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in NotificationDetailBinding's parameter order, so bindings[2] comes first
    // and bindings[1] near the end. A type change in the layout makes the matching cast throw
    // ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (androidx.core.widget.NestedScrollView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    // The root has no entry in the id table, so mapBindings leaves it in slot 0 and it is kept
    // here.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Drops the root's lookup tag; setRootTag then links the root to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Last step, because it sets the dirty flag and asks for a rebind only after every field is
    // assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // ViewDataBinding schedules the rebind, which later reaches executeBindings and clears the
    // flag.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The lock makes this read of the non-volatile long see a whole value written by
      // invalidateAll or executeBindings.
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
   * With 0 local fields passed to super, no observable is tracked, so there is never a change to
   * react to.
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
