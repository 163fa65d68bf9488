/*
 * Binds layout_edit_service's five named views to the fields of EditServiceBaseBinding, and tracks
 * a pending rebind with one flag. The public constructor maps the layout into six slots, and the
 * private constructor casts each slot to its view type and passes the views on in the superclass's
 * order. The root ConstraintLayout is kept in its own field, with its tag cleared. The root is
 * then tagged with this binding and invalidateAll marks a rebind as pending. Rebinding only clears
 * the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldarel.afp.R;

public class EditServiceBinding extends EditServiceBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull

  private final ConstraintLayout mboundView0;

  private long mDirtyFlags;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers drive the casts below: title_tv 1 becomes titleText, tip_tv 2 tipText, edit_bt
    // 3 editButton, recycle_view 4 recycleView and tip_tv2 5 tipText2.
    sViewsWithIds.put( R.id.title_tv, 1 );
    sViewsWithIds.put( R.id.tip_tv, 2 );
    sViewsWithIds.put( R.id.edit_bt, 3 );
    sViewsWithIds.put( R.id.recycle_view, 4 );
    sViewsWithIds.put( R.id.tip_tv2, 5 );
  }

  public EditServiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root in slot 0 plus five ids.
    this( bindingComponent, root, mapBindings( bindingComponent, root, 6, sIncludes, sViewsWithIds )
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

  private EditServiceBinding(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // Arguments follow the superclass's parameter order, not slot order, so slot 3 comes first as
    // editButton.
    super( bindingComponent, root, 0, (TextView) bindings[3], (RecyclerView) bindings[4],
        (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[1] );
    this.mDirtyFlags = -1;

    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag( null );

    setRootTag( root );
    invalidateAll();
  }

}
