/*
 * Holds the views of an ad item layout that declares no data variables, on top of
 * ServiceItemBinding. The public constructor asks mapBindings to collect the inflated views into a
 * six-slot array. The private constructor casts slots 1 to 5 to their view types, passes them to
 * the superclass, and keeps slot 0 as the root layout. After that, dirtyFlags, guarded by the
 * object's lock, is the only state the class changes.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.peldarel.afp.R;

public class AdItemBinding extends ServiceItemBinding {

    /**
     * Null because this layout includes no other bound layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers start at 1 because slot 0 holds the root view. R.id.text_tag2 in slot 5 is
        // the last, so the array asked of mapBindings needs 6 entries.
        sViewsWithIds.put(R.id.ll_action1, 1);
        sViewsWithIds.put(R.id.image_ad, 2);
        sViewsWithIds.put(R.id.text_place_title, 3);
        sViewsWithIds.put(R.id.text_tag, 4);
        sViewsWithIds.put(R.id.text_tag2, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AdItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The root arrives as an untyped array entry, so this cast throws ClassCastException if
        // the layout's root is not a ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The dirtyFlags initializer has already run by this point, so this call lowers the flag
        // from all 64 bits set to 0x1 and queues the first rebind.
        invalidateAll();
    }

    // Marks all bindings dirty.
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used; executeBindings() clears it and hasPendingBindings() reports it.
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
