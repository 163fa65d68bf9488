/*
 * Builds the area-item binding. mapBindings walks the inflated tree into an eight-slot array, and
 * the private constructor casts each slot and passes seven of them to the base class in that
 * class's parameter order, keeping the root locally. A single dirty bit drives the rebind cycle,
 * but executeBindings only clears it, since the layout has no variables to push into views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldarel.afp.R;

/**
 * Binds layout_area_item to AreaItemBinding. No variables; only the dirty flag changes.
 */
public class LayoutAreaItemBindingImpl extends AreaItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_action1, 1);
    sViewsWithIds.put(R.id.image_ad, 2);
    sViewsWithIds.put(R.id.text_place_title, 3);
    sViewsWithIds.put(R.id.text_tag, 4);
    sViewsWithIds.put(R.id.type_image, 5);
    sViewsWithIds.put(R.id.text_tag2, 6);
    sViewsWithIds.put(R.id.distance_tv, 7);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public LayoutAreaItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight is the root slot plus the seven ids registered above. The count must exceed the
    // highest slot in sViewsWithIds, which is 7 here.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LayoutAreaItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order. For example, distance_tv sits
    // in slot 7 yet is passed first, and ll_action1 in slot 1 is passed third as a CardView.
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (ImageView) bindings[2]
        , (CardView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (ImageView) bindings[5]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
