/*
 * Concrete binding for a product item layout on top of HotProduceItemBinding. The layout binds no
 * data, so the class locates four views, keeps the root layout, and tracks a single pending-rebind
 * flag under its own lock.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.peldarel.afp.R;

public class ProductItemBinding extends HotProduceItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 4 index the array from mapBindings, which is why its size is 5, with the root
        // in slot 0.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.sell_price_tv, 3);
        sViewsWithIds.put(R.id.price_tv, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProductItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProductItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 1, 4, 3, 2 (image, price_tv, sell_price_tv, title_tv), and each must
        // keep the type cast here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // Clearing the flag is the whole rebind; hasPendingBindings() then returns false until
            // invalidateAll runs again.
            dirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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

    /**
     * Returns false because no observable fields are registered; the 0 passed to super as the
     * local field count leaves none.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    // dirty count
    private long dirtyFlags = 0xffffffffffffffffL;
}
