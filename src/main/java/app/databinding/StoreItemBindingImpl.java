/*
 * Builds the concrete binding for the store item layout, which has no variables or observed
 * fields. mapBindings fills a three-slot array from the static id table. The private constructor
 * passes the image and title views to the parent and keeps slot 0 as the root. invalidateAll then
 * sets one dirty bit and requests a rebind whose executeBindings clears it again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class StoreItemBindingImpl extends StoreItemBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with all bits set, so hasPendingBindings() is true before any clearing.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRootView;

    static {
        sViewsWithIds.put(com.peldarel.afp.R.id.title_tv, 1);
        // title_tv takes slot 1 and image takes slot 2; slot 0 is the root.
        sViewsWithIds.put(com.peldarel.afp.R.id.image, 2);
    }

    public StoreItemBindingImpl(DataBindingComponent bindingComponent,  View root) {
        // 3 counts the two id slots plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Clears the pending dirty flags.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // Reports whether dirty flags are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        return false;
    }


    private StoreItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (image) is passed before slot 1 (title_tv) to match the parent's image, titleTv
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Runs after the fields and root tag are set, so the rebind it requests sees a complete
        // binding.
        invalidateAll();
    }

}
