/*
 * Binds a list layout with an empty-state group to the two fields of RecycleEmptyBaseBinding, and
 * tracks a pending rebind with one flag. The public constructor maps five slots from the id table.
 * The private constructor casts four of those slots for the superclass, keeps the root
 * ConstraintLayout from slot 0 and clears its tag. It then tags the root with this binding and
 * calls invalidateAll. A rebind resets the flag and sets nothing on the views, so showing the list
 * or the empty group is left to callers of the fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.peldarel.afp.R;

public class RecycleEmptyBinding extends RecycleEmptyBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull

  private final ConstraintLayout mboundView0;

  private long mDirtyFlags;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // recycleView takes slot 1, empty_layout 2, empty_image 3 and label4_tv 4; the private
    // constructor reads these indexes.
    sViewsWithIds.put( R.id.recycleView, 1 );
    sViewsWithIds.put( R.id.empty_layout, 2 );
    sViewsWithIds.put( R.id.empty_image, 3 );
    sViewsWithIds.put( R.id.label4_tv, 4 );
  }

  public RecycleEmptyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root in slot 0 plus four ids.
    this( bindingComponent, root, mapBindings( bindingComponent, root, 5, sIncludes, sViewsWithIds )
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
      if (this.mDirtyFlags != 0) {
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
    return false;

  }

  private RecycleEmptyBinding(DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super( bindingComponent, root, 0, (ImageView) bindings[3], (ConstraintLayout) bindings[2],
        (TextView) bindings[4], (RecyclerView) bindings[1] );
    this.mDirtyFlags = -1;

    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag that mapping read from the root view before setRootTag sets its own.
    this.mboundView0.setTag( null );

    setRootTag( root );
    // Marks the binding dirty right after construction, so hasPendingBindings is true until the
    // first executeBindings.
    invalidateAll();
  }

}
