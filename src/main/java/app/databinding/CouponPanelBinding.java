/*
 * Binding for a coupon panel layout that extends AdviceBinding and binds no data, so its work is
 * locating twenty views and tracking a single pending-rebind flag. The public constructor lets
 * mapBindings place each view in a 21-entry array by the id-to-slot table. The private constructor
 * casts slots 1 to 20 into the superclass and keeps slot 0 as the root layout. After tagging the
 * root with this binding, it calls invalidateAll, which sets dirtyFlags and asks the base class to
 * schedule executeBindings().
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.peldarel.afp.R;

public class CouponPanelBinding extends AdviceBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The highest slot, 20 for label4_tv, fixes the size passed to mapBindings: slots 0 to 20
        // make 21 entries, so adding an id here means raising that count.
        sViewsWithIds.put(R.id.header_2, 1);
        sViewsWithIds.put(R.id.tvHeaderTitle, 2);
        sViewsWithIds.put(R.id.btnReset, 3);
        sViewsWithIds.put(R.id.btnClose, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.spread, 6);
        sViewsWithIds.put(R.id.vendor_image_bg, 7);
        sViewsWithIds.put(R.id.vendor_image, 8);
        sViewsWithIds.put(R.id.ec_tv, 9);
        sViewsWithIds.put(R.id.storeType_tv, 10);
        sViewsWithIds.put(R.id.spread_2, 11);
        sViewsWithIds.put(R.id.free_coupon_tv, 12);
        sViewsWithIds.put(R.id.free_coupon_recyclerView, 13);
        sViewsWithIds.put(R.id.btnTakeCoupon, 14);
        sViewsWithIds.put(R.id.spread_3, 15);
        sViewsWithIds.put(R.id.point_coupon_tv, 16);
        sViewsWithIds.put(R.id.point_coupon_recyclerView, 17);
        sViewsWithIds.put(R.id.empty_layout, 18);
        sViewsWithIds.put(R.id.empty_image, 19);
        sViewsWithIds.put(R.id.label4_tv, 20);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CouponPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private CouponPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow a different order from the slots, e.g. slot 4 (btnClose) is first and
        // slot 3 (btnReset) second. Each cast must match the view type at its slot, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag once mapBindings has used it to locate the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The dirtyFlags initializer has already run, so this moves the flag from all bits set to
        // 0x1 and queues the first rebind.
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
            // Reads under the same lock as invalidateAll and executeBindings(), so a flag set on another thread is
            // seen here.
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
