/*
 * Binds a row layout with an icon, a title and an arrow to the fields of TabBinding, and tracks a
 * pending rebind with one flag. The public constructor maps four slots from the id table. The
 * private constructor hands three of them to the superclass in its parameter order, keeps slot 0
 * as the root ConstraintLayout and clears its tag. It then registers the binding on the root and
 * calls invalidateAll. executeBindings sets no view values; it only resets the flag, so
 * hasPendingBindings then reports false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldarel.afp.R;

public class ExploreLocationBinding extends TabBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    @NonNull

    private final ConstraintLayout mboundView0;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // icon_explore_location takes slot 1, title_tv slot 2 and arrow slot 3.
        sViewsWithIds.put( R.id.icon_explore_location, 1 );
        sViewsWithIds.put( R.id.title_tv, 2 );
        sViewsWithIds.put( R.id.arrow, 3 );
    }

    public ExploreLocationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root in slot 0 plus three ids.
        this( bindingComponent, root, mapBindings( bindingComponent, root, 4, sIncludes, sViewsWithIds ) )
        ;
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
            // True after construction or invalidateAll, until executeBindings clears the flag.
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

    private ExploreLocationBinding(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Two ImageViews are passed, so the order matters: slot 3 (arrow) goes first and slot 1
        // (the icon) second, then the title from slot 2.
        super( bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[1],
            (TextView) bindings[2] );
        this.mDirtyFlags = -1;

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag( null );

        setRootTag( root );
        invalidateAll();
    }

}
