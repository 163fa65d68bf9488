package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.shop.adapter.VoucherListener;
import com.peldarel.afp.R;

/**
 * Binding of one coupon search tab: the list and its empty state. The listener variable is only stored.
 */
public class FragmentSubFindCouponBindingImpl extends FragmentSubFindCouponBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the ids below take slots 1 to 4 in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycleView, 1);
    sViewsWithIds.put(R.id.empty_layout, 2);
    sViewsWithIds.put(R.id.empty_image, 3);
    sViewsWithIds.put(R.id.label4_tv, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentSubFindCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentSubFindCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Drops the root's lookup tag; setRootTag then links the root to this binding.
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
    // 6 is the id of the listener variable; any other id is not taken.
    if (6 == variableId) {
      setListener((VoucherListener) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setListener(@Nullable VoucherListener listener) {
    // No expression reads it, so storing it is all there is to do.
    this.mListener = listener;
  }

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
