/*
 * Concrete binding for the favorite-item layout, which has no data expressions. The constructor
 * asks the library to walk the inflated tree and fill a 16-slot array. sViewsWithIds places each
 * view id in its slot, and the root goes in slot 0. The constructor then casts the slots into the
 * base constructor by position. After that, invalidateAll() marks the binding dirty and requests a
 * rebind, executeBindings() only clears the flag, and hasPendingBindings() reports it, all under
 * one lock on this object.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldarel.afp.R;

public class FavoriteItemBindingImpl2 extends FavoriteItemBinding  {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has nothing to
     * resolve through includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // highest slot, 15, fits the array size of 16 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_action1, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.ll_action1_cover, 3);
        sViewsWithIds.put(R.id.image_cover, 4);
        sViewsWithIds.put(R.id.no_data, 5);
        sViewsWithIds.put(R.id.title_tv, 6);
        sViewsWithIds.put(R.id.sell_price_tv, 7);
        sViewsWithIds.put(R.id.price_tv, 8);
        sViewsWithIds.put(R.id.ll_type, 9);
        sViewsWithIds.put(R.id.type_image, 10);
        sViewsWithIds.put(R.id.areaType_tv, 11);
        sViewsWithIds.put(R.id.text_subtitle, 12);
        sViewsWithIds.put(R.id.position_image, 13);
        sViewsWithIds.put(R.id.position_tv, 14);
        sViewsWithIds.put(R.id.delete_bt, 15);
    }
    /**
     * All bits set at start, so hasPendingBindings() reports pending work until executeBindings()
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public FavoriteItemBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one root slot plus the 15 ids above. An id that is missing from the inflated tree
        // leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FavoriteItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the base constructor's parameter list. A view of another type
        // at an index throws ClassCastException here. For example, slot 11 holds areaType_tv and
        // goes to areaTypeTv. The 0 tracked fields matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (TextView) bindings[15]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (CardView) bindings[1]
            , (CardView) bindings[3]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[5]
            , (ImageView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (ImageView) bindings[10]
            );
        // Clears the tag the library used to find the root layout, then tags the root view with
        // this binding so the binding can later be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flag is written under the lock, and requestRebind() is called after the lock is released.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Shares the lock with hasPendingBindings() because a long write is not guaranteed atomic.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * True from construction until executeBindings() clears the flags.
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
     * No observable fields are registered, since the field count is 0. There is never a change to
     * react to, so nothing is marked dirty.
     */
    @Override
    protected boolean onFieldChange(int index, Object variable, int bindingIndex) {
        return false;
    }
}
