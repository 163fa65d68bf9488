/*
 * Concrete binding for the home screen layout, which has no data variables. It locates eighteen
 * views, hands them to HomeBaseBinding, and tracks whether a rebind is pending. mapBindings fills
 * a 19-slot array from the id table. The private constructor passes slots 1 to 18 up in the base
 * constructor's parameter order and keeps slot 0 as the root layout. dirtyFlags, guarded by the
 * instance lock, is raised by invalidateAll, cleared by executeBindings() and read by
 * hasPendingBindings().
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.peldarel.afp.R;

public class HomeBinding extends HomeBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id's number is its index in the mapBindings result, with slot 0 left for the root.
        // Because the last id is 18, the size 19 in the public constructor must grow with any new
        // entry.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbarTitle, 2);
        sViewsWithIds.put(R.id.shopping_car_image, 3);
        sViewsWithIds.put(R.id.shopping_car_size, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.ll_action1, 6);
        sViewsWithIds.put(R.id.adTop_pager, 7);
        sViewsWithIds.put(R.id.service_recycleView, 8);
        sViewsWithIds.put(R.id.layout_ad2, 9);
        sViewsWithIds.put(R.id.ad_pager, 10);
        sViewsWithIds.put(R.id.title_tv, 11);
        sViewsWithIds.put(R.id.more_coupon_tv, 12);
        sViewsWithIds.put(R.id.coupon_recycleView, 13);
        sViewsWithIds.put(R.id.produce_recycleView, 14);
        sViewsWithIds.put(R.id.title_tv2, 15);
        sViewsWithIds.put(R.id.recently_popular_recycleView, 16);
        sViewsWithIds.put(R.id.go_top_btn, 17);
        sViewsWithIds.put(R.id.go_top_bg, 18);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, adTop_pager sits in slot 7 and is passed second, so it lands in
        // topBannerPager, while ad_pager in slot 10 is passed first into adPager.
        super(bindingComponent, root, 0
            , (com.wangpeiyuan.cycleviewpager2.CycleViewPager2) bindings[10]
            , (com.wangpeiyuan.cycleviewpager2.CycleViewPager2) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it to find the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The dirtyFlags initializer has already run by now, so this moves the flag from all bits
        // set to 0x1 and queues the first executeBindings().
        invalidateAll();
    }

    // Marks all bindings dirty.
    public void invalidateAll() {
        synchronized(this) {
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
            // Returns true until executeBindings() clears the flag.
            if (dirtyFlags != 0) {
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    // dirty count
    private long dirtyFlags = 0xffffffffffffffffL;
}
