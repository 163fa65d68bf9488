/*
 * Binds a layout holding a back image and a list to the fields of RecyclerBinding, and tracks a
 * pending rebind with a single flag. The public constructor maps the views into a three-slot array
 * and hands it to the private constructor. The private constructor passes two slots to the
 * superclass, clears the root's tag, registers the binding on the root and calls invalidateAll. A
 * rebind writes nothing to any view and only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldarel.afp.R;

public class AdviceBinding2 extends RecyclerBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view id to its index in the array that mapBindings returns; index 0 is not listed
     * because the constructor reads it as the root.
     */
    private static final SparseIntArray sViewsWithIds;

    @NonNull

    private final ConstraintLayout mboundView0;

    /**
     * 1 while a rebind is pending and 0 once executeBindings has run; every access is under the
     * instance lock.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( R.id.back, 1 );
        sViewsWithIds.put( R.id.advice_recycleView, 2 );
    }

    public AdviceBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array length: the root in slot 0, back in slot 1 and advice_recycleView in slot
        // 2.
        this( bindingComponent, root, mapBindings( bindingComponent, root, 3, sIncludes, sViewsWithIds ) );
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

    private AdviceBinding2(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slot 2 goes in as the RecyclerView and slot 1 as the ImageView, in the order the
        // superclass constructor takes them, not in slot order.
        super( bindingComponent, root, 0, (RecyclerView) bindings[2], (ImageView) bindings[1] );
        this.mDirtyFlags = -1;

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag( null );

        setRootTag( root );
        invalidateAll();
    }
}
