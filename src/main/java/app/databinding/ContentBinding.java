/*
 * Binds a layout that shows scrollable text to the fields of TabItemBinding, and tracks a pending
 * rebind with one flag. Slot 0 is cast to a NestedScrollView and passed straight to the
 * superclass, so this class keeps no separate root field. The constructor clears the tag on the
 * inherited scrollView, tags the root with this binding and then calls invalidateAll. A rebind
 * clears the flag and touches no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldarel.afp.R;

public class ContentBinding extends TabItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( R.id.content_tv, 1 );
    }

    public ContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: slot 0 is the NestedScrollView root and slot 1 is content_tv.
        this( bindingComponent, root, mapBindings( bindingComponent, root, 2, sIncludes, sViewsWithIds ) );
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

    private ContentBinding(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The TextView from slot 1 comes before the scroll view from slot 0, in the superclass's
        // parameter order.
        super( bindingComponent, root, 0, (TextView) bindings[1], (NestedScrollView) bindings[0] );
        this.mDirtyFlags = -1;

        // Clears the tag on the inherited scrollView before setRootTag marks the root with this
        // binding.
        this.scrollView.setTag( null );

        setRootTag( root );
        invalidateAll();
    }

}
