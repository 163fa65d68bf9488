/*
 * Builds the concrete binding for the menu filter item layout, which has no variables or observed
 * fields. mapBindings fills a four-slot array from the static id table. The private constructor
 * passes slots 3, 2 and 1 to the parent and keeps slot 0 as the root, and invalidateAll marks the
 * binding dirty and requests a rebind. That rebind's executeBindings only clears the flags, after
 * which hasPendingBindings returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MenuFilterItemBindingImpl extends MenuFilterItemBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * title_tv, selected_tv and label_tv take slots 1 to 3; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until the flags are
     * cleared.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRootView;

    static {
        sViewsWithIds.put(com.peldarel.afp.R.id.title_tv, 1);
        sViewsWithIds.put(com.peldarel.afp.R.id.selected_tv, 2);
        sViewsWithIds.put(com.peldarel.afp.R.id.label_tv, 3);
    }

    public MenuFilterItemBindingImpl(DataBindingComponent bindingComponent,  View root) {
        // 4 counts the three id slots plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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


    private MenuFilterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots run backwards to match the parent's labelTv, selectedTv, titleTv order: slot 3
        // (label_tv) comes first and slot 1 (title_tv) last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
