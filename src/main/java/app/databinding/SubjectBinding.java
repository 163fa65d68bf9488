/*
 * Binds the subject list layout to the fields of SubjectBaseBinding, and tracks a pending rebind
 * with one flag. The public constructor maps ten slots from the id table. The private constructor
 * casts nine of them in the superclass's parameter order, keeps slot 0 as the root
 * ConstraintLayout and clears its tag. It then tags the root with this binding and calls
 * invalidateAll. Because nothing is bound, executeBindings only sets the flag back to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldarel.afp.R;

public class SubjectBinding extends SubjectBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull

  private final ConstraintLayout mboundView0;

  private long mDirtyFlags;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots for the casts below: toolbar 1, toolbarTitle 2, chat_image 3, back 4, spread 5,
    // subject_recycleView 6, empty_layout 7, empty_image 8, label4_tv 9.
    sViewsWithIds.put( R.id.toolbar, 1 );
    sViewsWithIds.put( R.id.toolbarTitle, 2 );
    sViewsWithIds.put( R.id.chat_image, 3 );
    sViewsWithIds.put( R.id.back, 4 );
    sViewsWithIds.put( R.id.spread, 5 );
    sViewsWithIds.put( R.id.subject_recycleView, 6 );
    sViewsWithIds.put( R.id.empty_layout, 7 );
    sViewsWithIds.put( R.id.empty_image, 8 );
    sViewsWithIds.put( R.id.label4_tv, 9 );
  }

  public SubjectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots: the root in slot 0 plus nine ids.
    this( bindingComponent, root, mapBindings( bindingComponent, root, 10, sIncludes, sViewsWithIds )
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
      // Pending from construction or invalidateAll until executeBindings resets the flag to 0.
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

  private SubjectBinding(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // Back (slot 4) and chat (slot 3) come first as the two leading ImageViews, so swapping them
    // would put the wrong view in backButton and chatImage.
    super( bindingComponent, root, 0, (ImageView) bindings[4],
        (ImageView) bindings[3], (ImageView) bindings[8], (ConstraintLayout) bindings[7],
        (TextView) bindings[9], (View) bindings[5], (RecyclerView) bindings[6],
        (Toolbar) bindings[1], (TextView) bindings[2] );
    // -1 sets every bit; invalidateAll below replaces it with 1.
    this.mDirtyFlags = -1;

    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag( null );

    setRootTag( root );
    invalidateAll();
  }

}
