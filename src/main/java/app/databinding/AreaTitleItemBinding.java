/*
 * Concrete binding for the area title item layout. It finds the views by id and hands the divider
 * and title text to AreaTitleItemBaseBinding. Because the layout binds no data, it only tracks
 * whether a rebind is pending. mapBindings fills a three-slot array, and slot 0, the root
 * ConstraintLayout, is kept here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.peldarel.afp.R;

public class AreaTitleItemBinding extends AreaTitleItemBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_tv, 1);
        // Slot 2 (cursor) is passed to the base as divider and slot 1 (title_tv) becomes
        // titleText, so the slot numbers here and the casts in the private constructor must change
        // together.
        sViewsWithIds.put(R.id.cursor, 2);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AreaTitleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AreaTitleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. There are none, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks all bindings dirty.
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0, which executeBindings() clears.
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
