/*
 * Builds the concrete binding for the coupon detail layout, which binds no variables and watches
 * no fields. mapBindings places the inflated views into a 16-slot array by the static id table,
 * and the private constructor hands them to the parent by position. invalidateAll then marks the
 * binding dirty and asks for a rebind. Each rebind's executeBindings only clears the flags that
 * hasPendingBindings reads, so the only state here is that one flag word, guarded by the instance
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CouponDetailBindingImpl2 extends CouponDetailBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each of the fifteen ids a slot from 1 to 15; slot 0 stays free for the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, so hasPendingBindings() is true until executeBindings() clears the flags or invalidateAll narrows
     * them to 0x1.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRootView;

    static {
        sViewsWithIds.put(com.peldarel.afp.R.id.toolbar, 1);
        sViewsWithIds.put(com.peldarel.afp.R.id.toolbarTitle, 2);
        sViewsWithIds.put(com.peldarel.afp.R.id.back, 3);
        sViewsWithIds.put(com.peldarel.afp.R.id.btnCouponDetail, 4);
        sViewsWithIds.put(com.peldarel.afp.R.id.spread, 5);
        sViewsWithIds.put(com.peldarel.afp.R.id.coupon_title, 6);
        sViewsWithIds.put(com.peldarel.afp.R.id.coupon_title_2, 7);
        sViewsWithIds.put(com.peldarel.afp.R.id.coupon_time, 8);
        sViewsWithIds.put(com.peldarel.afp.R.id.bg_qrCode, 9);
        sViewsWithIds.put(com.peldarel.afp.R.id.qrCode, 10);
        sViewsWithIds.put(com.peldarel.afp.R.id.btnWrite_off, 11);
        sViewsWithIds.put(com.peldarel.afp.R.id.bg_notice, 12);
        sViewsWithIds.put(com.peldarel.afp.R.id.notice_light, 13);
        sViewsWithIds.put(com.peldarel.afp.R.id.use_time, 14);
        sViewsWithIds.put(com.peldarel.afp.R.id.uuID, 15);
    }

    public CouponDetailBindingImpl2(DataBindingComponent bindingComponent,  View root) {
        // 16 counts the fifteen id slots plus slot 0 for the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * Sets the flags to one bit inside the lock, then calls requestRebind() outside it.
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
     * The local field count passed up is 0, so no observable is registered and this callback has
     * nothing to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    private CouponDetailBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast to the type of the parent's matching parameter, in that
        // parameter's order. Slot 3 (back) goes first and ends as backButton, and slot 11
        // (btnWrite_off) fills btnWriteOff, which the parent keeps as writeOffButton.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        // Registers this binding on the root view so the library can look it up from that view
        // later.
        setRootTag(root);
        // Runs last, after every field is set, so the first rebind it requests finds a fully built
        // binding.
        invalidateAll();
    }

}
