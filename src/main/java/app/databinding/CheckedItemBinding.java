/*
 * Binds a row layout with a title, a count and a check image to the fields of
 * MultipleFilterItemBinding, and tracks a pending rebind with one flag. The public constructor
 * maps four slots and hands them to the private one. That constructor passes slots 3, 2 and 1 to
 * the superclass, clears the root's tag, registers the binding on the root and requests a first
 * rebind. No values are written to views, so a rebind only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldarel.afp.R;

public class CheckedItemBinding extends MultipleFilterItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull

  private final ConstraintLayout mboundView0;

  private long mDirtyFlags;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // title_tv takes slot 1, count_tv slot 2 and checked slot 3; the private constructor reads
    // these same indexes.
    sViewsWithIds.put( R.id.title_tv, 1 );
    sViewsWithIds.put( R.id.count_tv, 2 );
    sViewsWithIds.put( R.id.checked, 3 );
  }

  public CheckedItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root in slot 0 plus the three ids above.
    this( bindingComponent, root, mapBindings( bindingComponent, root, 4, sIncludes, sViewsWithIds )
    );
  }

  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1;
    }
    requestRebind();
  }
  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction or from invalidateAll until executeBindings next runs.
      if (this.mDirtyFlags != 0) {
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
    return false;

  }

  private CheckedItemBinding(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    super( bindingComponent, root, 0, (ImageView) bindings[3],
        (TextView) bindings[2], (TextView) bindings[1] );
    this.mDirtyFlags = -1;

    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag( null );

    setRootTag( root );
    invalidateAll();
  }

}
