/*
 * Binds a list layout with an empty-state group (a layout, an image and a label) to the fields of
 * ProductListBinding2. It uses the same id table and slot numbers as RecycleEmptyBinding. The
 * public constructor maps five slots. The private constructor passes slots 3, 2, 4 and 1 to the
 * superclass, keeps slot 0 as the root ConstraintLayout and clears its tag, registers the binding
 * on the root and requests a rebind. Nothing here decides whether the list or the empty group is
 * shown, because executeBindings only clears the dirty flag.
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

public class EmptyListBinding extends ProductListBinding2 {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull

  private final ConstraintLayout mboundView0;

  private long mDirtyFlags;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // recycleView takes slot 1, empty_layout 2, empty_image 3 and label4_tv 4.
    sViewsWithIds.put( R.id.recycleView, 1 );
    sViewsWithIds.put( R.id.empty_layout, 2 );
    sViewsWithIds.put( R.id.empty_image, 3 );
    sViewsWithIds.put( R.id.label4_tv, 4 );
  }

  public EmptyListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root plus the four ids above.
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

  private EmptyListBinding(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // Arguments go image, empty group, label, list, in the superclass's order rather than slot
    // order.
    super( bindingComponent, root, 0, (ImageView) bindings[3],
        (ConstraintLayout) bindings[2], (TextView) bindings[4],
        (RecyclerView) bindings[1] );
    // -1 sets every bit; invalidateAll below replaces it with 1, so the binding starts with a
    // rebind pending.
    this.mDirtyFlags = -1;

    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag( null );

    setRootTag( root );
    invalidateAll();
  }
}
