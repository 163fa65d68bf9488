package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldarel.afp.R;
import com.peldarel.afp.view.fragment.tripStore.TripStoreFragment;
import com.wangpeiyuan.cycleviewpager2.CycleViewPager2;

/**
 * Binds the service screen layout to HomeBinding2. Its one variable, fragment, is read by no view,
 * so the dirty flag is its only binding state.
 */
public class ServiceBindingImpl extends HomeBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen ids take slots 1 to 14, and slot 0 is reserved for the root, giving the array
        // size 14 + 1 = 15 used below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbarTitle, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.ll_action1, 4);
        sViewsWithIds.put(R.id.ad_pager, 5);
        sViewsWithIds.put(R.id.service_recycleView, 6);
        sViewsWithIds.put(R.id.title_tv, 7);
        sViewsWithIds.put(R.id.hot_activity_recycleView, 8);
        sViewsWithIds.put(R.id.ll_subject, 9);
        sViewsWithIds.put(R.id.title_tv2, 10);
        sViewsWithIds.put(R.id.subject_recycleView, 11);
        sViewsWithIds.put(R.id.title_tv3, 12);
        sViewsWithIds.put(R.id.trip_title_recycleView, 13);
        sViewsWithIds.put(R.id.trip_recycleView, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Non-zero from the start, so hasPendingBindings() is true before the first invalidateAll or
     * executeBindings() call.
     */
    private long mDirtyFlags = -1L;

    public ServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Any id missing from the layout leaves a null slot, which the private constructor passes
        // on without a check.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, not slot order; for example, the
        // first argument is slot 5. Slot 4, the ll_action1 id, must be a NestedScrollView in this
        // layout or the cast throws.
        super(bindingComponent, root, 0
            , (CycleViewPager2) bindings[5]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[8]
            , (NestedScrollView) bindings[4]
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (Toolbar) bindings[1]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[14]
            , (RecyclerView) bindings[13]
            );
        // Slot 0 is read as the root ConstraintLayout. A different root type throws
        // ClassCastException.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The plain tag must be cleared before setRootTag runs, since setRootTag may store the
        // binding in a tag itself.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then calls requestRebind() outside it.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Clears all pending bits, under the same lock hasPendingBindings() reads with, because long
     * access is not guaranteed atomic.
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
     * Variable id 4 (fragment, in the mapper's variable id table) goes to setFragment; other ids are
     * refused.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (4 == variableId) {
            setFragment((TripStoreFragment) variable);
            return true;
        }
        return false;
    }

    /**
     * Stores the fragment. No view reads it, so nothing is rebound.
     */
    @Override
    public void setFragment(@Nullable TripStoreFragment fragment) {
        this.mFragment = fragment;
    }

    /**
     * Always false: nothing observable is bound here.
     */
    @Override
    protected boolean onFieldChange(int index, Object variable, int bindingIndex) {
        return false;
    }
}
