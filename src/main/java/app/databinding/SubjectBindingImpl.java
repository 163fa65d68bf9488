package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldarel.afp.R;

/**
 * Binds the subject list layout to ListScreenBinding. It declares no variables, so its only state
 * is the dirty flag.
 */
public class SubjectBindingImpl extends ListScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id owns a fixed slot in the bindings array. Slot 0 is kept for the root, so the
        // array size below is 6 ids + 1 = 7.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbarTitle, 2);
        sViewsWithIds.put(R.id.chat_image, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.spread, 5);
        sViewsWithIds.put(R.id.subject_recycleView, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set, so hasPendingBindings() reports pending work even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public SubjectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // If the layout lacks one of these ids, its slot stays null, and the cast hands that null
        // to a field marked NonNull.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SubjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (View) bindings[5]
            , (RecyclerView) bindings[6]
            , (Toolbar) bindings[1]
            , (TextView) bindings[2]
            );
        // Slot 0 must be a ConstraintLayout; any other root type throws ClassCastException here.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The plain tag is cleared before setRootTag, which may itself store the binding in a view
        // tag. Reversing the two lines could erase it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flag is set under the lock, and requestRebind() runs only after the lock is released.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * A long write is not guaranteed atomic in Java, so executeBindings() and hasPendingBindings() share one lock.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * There are no observable variables, so no change is ever reported.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables: nothing is stored, and any id reports success.
        return true;
    }

    @Override
    protected boolean onFieldChange(int index, Object variable, int bindingIndex) {
        return false;
    }
}
