/*
 * Binding for an editable cart group layout on top of ShoppingCartGroupItemBinding; it declares no
 * data variables and so writes nothing into its views. The public constructor collects seven slots
 * through mapBindings. The private constructor casts slots 1 to 6 for the superclass and keeps
 * slot 0 as the root layout. It then tags the root with this binding and schedules a first rebind,
 * with pending state kept in dirtyFlags under the instance lock.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.peldarel.afp.R;

public class CartItemEditBinding extends ShoppingCartGroupItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each number is an index into the array mapBindings returns. The private constructor
        // reads these slots in a different order from their numbers, e.g. slot 4 (edit_bt) is
        // passed second as a TextView.
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(R.id.title_image, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.edit_bt, 4);
        sViewsWithIds.put(R.id.spread, 5);
        sViewsWithIds.put(R.id.recycleView, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CartItemEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CartItemEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding as a tag on the root view, so the binding can later be looked up
        // from that view.
        setRootTag(root);
        invalidateAll();
    }

    // Marks all bindings dirty.
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 stays set until executeBindings() clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    // dirty count
    private long dirtyFlags = 0xffffffffffffffffL;
}
