/*
 * Builds the concrete binding for the shop filter layout, which has no variables or observed
 * fields. mapBindings fills an 18-slot array from the static id table. The private constructor
 * casts each slot to the parent's matching parameter and keeps slot 0 as the root. invalidateAll
 * then sets one dirty bit and asks for a rebind. executeBindings only clears that bit, so
 * hasPendingBindings returns false once the rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ShopFilterBindingImpl extends ShopFilterBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the seventeen view ids slots 1 to 17; slot 0 is the root ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before invalidateAll narrows the
     * flags to 0x1.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRootView;

    static {
        sViewsWithIds.put(com.peldarel.afp.R.id.drawerLayout, 1);
        sViewsWithIds.put(com.peldarel.afp.R.id.toolbar, 2);
        sViewsWithIds.put(com.peldarel.afp.R.id.toolbarTitle, 3);
        sViewsWithIds.put(com.peldarel.afp.R.id.add_coupon_tv, 4);
        sViewsWithIds.put(com.peldarel.afp.R.id.back, 5);
        sViewsWithIds.put(com.peldarel.afp.R.id.tabLayout, 6);
        sViewsWithIds.put(com.peldarel.afp.R.id.tabpager, 7);
        sViewsWithIds.put(com.peldarel.afp.R.id.ll_filter, 8);
        sViewsWithIds.put(com.peldarel.afp.R.id.title_tv, 9);
        sViewsWithIds.put(com.peldarel.afp.R.id.spread4, 10);
        sViewsWithIds.put(com.peldarel.afp.R.id.filter_back, 11);
        sViewsWithIds.put(com.peldarel.afp.R.id.filter_count, 12);
        sViewsWithIds.put(com.peldarel.afp.R.id.spread3, 13);
        sViewsWithIds.put(com.peldarel.afp.R.id.filter_recycle, 14);
        sViewsWithIds.put(com.peldarel.afp.R.id.spread2, 15);
        sViewsWithIds.put(com.peldarel.afp.R.id.reset_layout, 16);
        sViewsWithIds.put(com.peldarel.afp.R.id.reset, 17);
    }

    public ShopFilterBindingImpl(DataBindingComponent bindingComponent,  View root) {
        // 18 counts the seventeen id slots plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    /**
     * Sets the flags to a single bit while holding the lock, then calls requestRebind() after releasing it.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Clears the pending dirty flags.
    @Override
    protected void executeBindings() {
        // Nothing is bound to the views here, so a rebind only resets the flags.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables: nothing is stored, and any id reports success.
        return true;
    }

    /**
     * With a local field count of 0 nothing is observed, so no field change ever requests a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    private ShopFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. Slot 14 (filter_recycle) goes in as
        // filterRecycle and becomes both filterRecycler and filterList; slot 8 (ll_filter) becomes
        // both llFilter and filterPanel.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        // Stores this binding on the root view so the library can find it from that view.
        setRootTag(root);
        // Called last, once every field is set. It narrows the flags from all bits set to 0x1 and
        // requests the first rebind.
        invalidateAll();
    }

}
