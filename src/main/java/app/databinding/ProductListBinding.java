/*
 * Concrete binding for the product list layout. It locates the recycler view and the empty-state
 * views by id, passes them to ProductListBaseBinding, and keeps the root layout. Since no data is
 * bound, it tracks only a pending-rebind flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.peldarel.afp.R;

public class ProductListBinding extends ProductListBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers index the mapBindings array. product_recycleView in slot 1 is passed last
        // as the RecyclerView, and empty_layout in slot 2 becomes containerLayout.
        sViewsWithIds.put(R.id.product_recycleView, 1);
        sViewsWithIds.put(R.id.empty_layout, 2);
        sViewsWithIds.put(R.id.empty_image, 3);
        sViewsWithIds.put(R.id.label4_tv, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProductListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the four ids above plus the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProductListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Lowers dirtyFlags from its all-ones initial value to 0x1 and asks for the first rebind.
        invalidateAll();
    }

    // Marks all bindings dirty.
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables there are no views to update, so clearing the flag completes the
            // rebind.
            dirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the lock shared with invalidateAll and executeBindings().
            if (dirtyFlags != 0) {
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    // dirty count
    private long dirtyFlags = 0xffffffffffffffffL;
}
