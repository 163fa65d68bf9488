/*
 * Binds a price card layout that has no variables. The constructor maps the root ConstraintLayout
 * and five views by id, passes the five views to the superclass constructor and starts one binding
 * pass, which only clears the pending flag. mDirtyFlags is the sole state, and invalidateAll,
 * hasPendingBindings and executeBindings each read or write it under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldarel.afp.R;

public class PriceCardBinding extends ProduceItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids map to slots 1 to 5, and slot 0 holds the root, giving the size 6 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_action1, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.sell_price_tv, 4);
        sViewsWithIds.put(R.id.price_tv, 5);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;

    public PriceCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PriceCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the superclass constructor declares its views, not in slot
        // order: 2, 1, 5, 4, 3.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (CardView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and requests a rebind, and the next executeBindings clears it
     * again. Example: construction leaves 0x1, the pass sets 0, and hasPendingBindings then
     * returns false.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
     * With a local field count of 0 nothing is observed, so false is returned for every change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // Cleared under the same lock as invalidateAll and hasPendingBindings(), so they always see a
        // consistent value.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
