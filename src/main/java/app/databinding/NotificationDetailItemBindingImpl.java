/*
 * Concrete binding for the notification detail row, which has no data expressions. The constructor
 * maps the inflated tree into an 8-slot array using the ids in the static block, casts the slots
 * into the base constructor by position, and tags the root with this binding. A dirty flag guarded
 * by this object's lock is the only binding state: invalidateAll() sets it, executeBindings()
 * clears it, and hasPendingBindings() reads it.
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

public class NotificationDetailItemBindingImpl extends NotificationDetailItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 7, leaving slot 0 for the root ConstraintLayout that becomes
        // rootLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notification_image, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.time_tv, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.content_desc_tv, 5);
        sViewsWithIds.put(R.id.content_tv, 6);
        sViewsWithIds.put(R.id.imageView, 7);
    }
    /**
     * Starts non-zero, so hasPendingBindings() is true before the first executeBindings() call.
     */
    private long mDirtyFlags = -1L;

    public NotificationDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus the 7 ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NotificationDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the base parameters. A view of another type in a slot throws
        // ClassCastException here; for example, slot 5 must be the TextView content_desc_tv.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the root layout's lookup tag, then tags the root view with this binding so the
        // binding can be found from it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag under the lock, then calls requestRebind() outside it.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Uses the same lock as hasPendingBindings(), since reads and writes of a long are not
     * guaranteed atomic.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Reads under the same lock that executeBindings() and invalidateAll() write under.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * This layout declares no variables, so there is nothing to store.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No observable fields are tracked, since the count is 0, so no change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int index, Object variable, int bindingIndex) {
        return false;
    }
}
