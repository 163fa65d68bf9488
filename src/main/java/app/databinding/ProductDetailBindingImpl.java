/*
 * Builds the concrete binding for the product detail layout, which has no variables or observed
 * fields. The public constructor has mapBindings walk the inflated views into a 42-slot array,
 * placing each by the static id table. The private constructor casts each slot to the parent's
 * matching parameter type and passes all 41 in parameter order. It then keeps slot 0 as the root,
 * registers the binding on it and calls invalidateAll. mDirtyFlags, read and written under the
 * instance lock, is the only shared state; executeBindings clears it, so hasPendingBindings
 * returns false after the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldarel.afp.view.customview.MaxHeightRecycleView;

public class ProductDetailBindingImpl extends ProductDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each of the 41 view ids to a slot from 1 to 41 in the bindings array; slot 0 is the
     * root ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * The int literal -1 widens to -1L, which has every bit set. hasPendingBindings() therefore reports pending
     * work until executeBindings() clears the flags or invalidateAll narrows them to 0x1.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mRootView;

    static {
        // drawerLayout takes slot 1, and the private constructor passes bindings[1] as the
        // drawerLayout parameter.
        sViewsWithIds.put(com.peldarel.afp.R.id.drawerLayout, 1);
        sViewsWithIds.put(com.peldarel.afp.R.id.toolbarTitle, 2);
        sViewsWithIds.put(com.peldarel.afp.R.id.toolbar, 3);
        sViewsWithIds.put(com.peldarel.afp.R.id.shopping_car_image, 4);
        sViewsWithIds.put(com.peldarel.afp.R.id.shopping_car_size, 5);
        sViewsWithIds.put(com.peldarel.afp.R.id.chat_image, 6);
        sViewsWithIds.put(com.peldarel.afp.R.id.back, 7);
        // root_view gets slot 8 and is cast to a CoordinatorLayout, a different view from the
        // slot-0 root.
        sViewsWithIds.put(com.peldarel.afp.R.id.root_view, 8);
        sViewsWithIds.put(com.peldarel.afp.R.id.top_view, 9);
        sViewsWithIds.put(com.peldarel.afp.R.id.pager, 10);
        sViewsWithIds.put(com.peldarel.afp.R.id.favorite, 11);
        sViewsWithIds.put(com.peldarel.afp.R.id.share, 12);
        sViewsWithIds.put(com.peldarel.afp.R.id.dotsIndicator, 13);
        sViewsWithIds.put(com.peldarel.afp.R.id.index_tv, 14);
        sViewsWithIds.put(com.peldarel.afp.R.id.total_tv, 15);
        sViewsWithIds.put(com.peldarel.afp.R.id.spread, 16);
        sViewsWithIds.put(com.peldarel.afp.R.id.product_name, 17);
        sViewsWithIds.put(com.peldarel.afp.R.id.price_tv, 18);
        sViewsWithIds.put(com.peldarel.afp.R.id.sell_price_tv, 19);
        sViewsWithIds.put(com.peldarel.afp.R.id.unit_tv, 20);
        sViewsWithIds.put(com.peldarel.afp.R.id.ll_product_type, 21);
        sViewsWithIds.put(com.peldarel.afp.R.id.label_tv, 22);
        sViewsWithIds.put(com.peldarel.afp.R.id.product_type_tv, 23);
        sViewsWithIds.put(com.peldarel.afp.R.id.count_tv, 24);
        sViewsWithIds.put(com.peldarel.afp.R.id.count_picker, 25);
        sViewsWithIds.put(com.peldarel.afp.R.id.vendor_image, 26);
        sViewsWithIds.put(com.peldarel.afp.R.id.ec_tv, 27);
        sViewsWithIds.put(com.peldarel.afp.R.id.go_store_tv, 28);
        sViewsWithIds.put(com.peldarel.afp.R.id.coupon_tv, 29);
        sViewsWithIds.put(com.peldarel.afp.R.id.ll_coupon_type, 30);
        sViewsWithIds.put(com.peldarel.afp.R.id.coupon_type_tv, 31);
        sViewsWithIds.put(com.peldarel.afp.R.id.arrow, 32);
        sViewsWithIds.put(com.peldarel.afp.R.id.tabLayout, 33);
        sViewsWithIds.put(com.peldarel.afp.R.id.tabpager, 34);
        sViewsWithIds.put(com.peldarel.afp.R.id.ll_payment, 35);
        // add_cart_tv takes slot 36. The private constructor passes it first, as addCartTv, so it
        // ends up as buyBtn.
        sViewsWithIds.put(com.peldarel.afp.R.id.add_cart_tv, 36);
        sViewsWithIds.put(com.peldarel.afp.R.id.payment_tv, 37);
        // sheetLayout (slot 38) ends up in the parent's drawerContent field.
        sViewsWithIds.put(com.peldarel.afp.R.id.sheetLayout, 38);
        sViewsWithIds.put(com.peldarel.afp.R.id.label_tv2, 39);
        sViewsWithIds.put(com.peldarel.afp.R.id.attribute_recycleView, 40);
        sViewsWithIds.put(com.peldarel.afp.R.id.ok_bt, 41);
    }

    public ProductDetailBindingImpl(DataBindingComponent bindingComponent,  View root) {
        // 42 counts the 41 id slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    /**
     * Sets the flags to a single bit inside the lock. requestRebind() is called only after the lock is
     * released.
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
        // No variables or expressions exist, so a rebind writes nothing to the views; clearing the
        // flags is all it does.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // Reports whether dirty flags are still pending.
    @Override
    public boolean hasPendingBindings() {
        // The lock is the same one that invalidateAll and executeBindings write under, so the
        // 64-bit flag word is never read half-written from another thread.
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
     * The local field count passed up is 0, so nothing is observed and no field change can mark
     * the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    private ProductDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. Slot 36 (add_cart_tv)
        // comes first as addCartTv, and slot 26 (vendor_image) comes last as vendorImage, which
        // the parent stores as storeLogoIv. A slot moved out of place either fails its cast or
        // lands in the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[32]
            , (MaxHeightRecycleView) bindings[40]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.peldarel.afp.view.customview.CustomNumberPicker) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[1]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[41]
            , (com.wangpeiyuan.cycleviewpager2.CycleViewPager2) bindings[10]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[16]
            , (com.google.android.material.tabs.TabLayout) bindings[33]
            , (androidx.viewpager2.widget.ViewPager2) bindings[34]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[26]
            );
        // Slot 0 is the outer ConstraintLayout, a different view from the CoordinatorLayout in
        // slot 8 that the parent keeps as contentLayout.
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        // Lets the library find this binding again from the root view.
        setRootTag(root);
        // Called last, so the rebind it requests starts from a fully built binding. Here the flags
        // drop from all bits set to 0x1.
        invalidateAll();
    }

}
