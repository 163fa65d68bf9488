/*
 * Concrete binding for the home screen layout, which has no data expressions. Construction asks
 * the library to map the inflated tree into a 44-slot array, keyed by the id table in the static
 * block. It casts each slot into the base constructor by position, keeps the root ConstraintLayout
 * in a private field, and then marks the binding dirty. Binding state is a single flag guarded by
 * this object's lock: invalidateAll() sets it and requests a rebind, executeBindings() clears it,
 * and hasPendingBindings() reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldarel.afp.R;
import com.wangpeiyuan.cycleviewpager2.CycleViewPager2;

public class HomeFragmentBindingImpl extends HomeFragmentBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so ids take slots 1 to 43. Adding a view id means
        // adding a slot here, raising the count passed to mapBindings, and placing the cast at the
        // matching position in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.image_logo, 2);
        sViewsWithIds.put(R.id.slogan_tv, 3);
        sViewsWithIds.put(R.id.menu_bt_bg, 4);
        sViewsWithIds.put(R.id.menu_bt, 5);
        sViewsWithIds.put(R.id.red_dot, 6);
        sViewsWithIds.put(R.id.shopping_car_image, 7);
        sViewsWithIds.put(R.id.shopping_car_size, 8);
        sViewsWithIds.put(R.id.login_bt, 9);
        sViewsWithIds.put(R.id.edit_text, 10);
        sViewsWithIds.put(R.id.scanner, 11);
        sViewsWithIds.put(R.id.root_view, 12);
        sViewsWithIds.put(R.id.main_layout, 13);
        sViewsWithIds.put(R.id.top_layout, 14);
        sViewsWithIds.put(R.id.user_info_layout, 15);
        sViewsWithIds.put(R.id.image_ad_pager, 16);
        sViewsWithIds.put(R.id.user_name, 17);
        sViewsWithIds.put(R.id.image_user_point, 18);
        sViewsWithIds.put(R.id.user_point, 19);
        sViewsWithIds.put(R.id.activity_image, 20);
        sViewsWithIds.put(R.id.service_layout, 21);
        sViewsWithIds.put(R.id.service_recycleView, 22);
        sViewsWithIds.put(R.id.ll_action1, 23);
        sViewsWithIds.put(R.id.image_action1, 24);
        sViewsWithIds.put(R.id.ll_action2, 25);
        sViewsWithIds.put(R.id.image_action2, 26);
        sViewsWithIds.put(R.id.ll_action3, 27);
        sViewsWithIds.put(R.id.image_action3, 28);
        sViewsWithIds.put(R.id.ll_action4, 29);
        sViewsWithIds.put(R.id.image_action4, 30);
        sViewsWithIds.put(R.id.ad_image_card, 31);
        sViewsWithIds.put(R.id.ad_pager, 32);
        sViewsWithIds.put(R.id.title_tv5, 33);
        sViewsWithIds.put(R.id.coupon_title_recycleView, 34);
        sViewsWithIds.put(R.id.coupon_recycleView, 35);
        sViewsWithIds.put(R.id.title_tv2, 36);
        sViewsWithIds.put(R.id.product_recycleView, 37);
        sViewsWithIds.put(R.id.go_top_btn, 38);
        sViewsWithIds.put(R.id.go_top_bg, 39);
        sViewsWithIds.put(R.id.home_chat_image, 40);
        sViewsWithIds.put(R.id.home_chat_note_bg, 41);
        sViewsWithIds.put(R.id.home_chat_note, 42);
        sViewsWithIds.put(R.id.home_chat_note_cancel, 43);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Every bit set at start, so hasPendingBindings() reports pending work before the first executeBindings() call.
     */
    private long mDirtyFlags = -1L;

    public HomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is the root slot plus 43 ids, so the last id, home_chat_note_cancel, lands in slot
        // 43.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match both the view in that slot and the parameter type at that position.
        // A mismatch throws ClassCastException during construction; for example, slot 10 must be a
        // SearchView for editText. The 0 tracked fields pairs with onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[20]
            , (CardView) bindings[31]
            , (CycleViewPager2) bindings[32]
            , (RecyclerView) bindings[35]
            , (RecyclerView) bindings[34]
            , (SearchView) bindings[10]
            , (ImageView) bindings[39]
            , (ConstraintLayout) bindings[38]
            , (ImageButton) bindings[40]
            , (TextView) bindings[42]
            , (ImageView) bindings[41]
            , (ImageView) bindings[43]
            , (ImageView) bindings[24]
            , (ImageView) bindings[26]
            , (ImageView) bindings[28]
            , (ImageView) bindings[30]
            , (CycleViewPager2) bindings[16]
            , (ImageView) bindings[2]
            , (ImageView) bindings[18]
            , (CardView) bindings[23]
            , (CardView) bindings[25]
            , (CardView) bindings[27]
            , (CardView) bindings[29]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[13]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[4]
            , (RecyclerView) bindings[37]
            , (ImageView) bindings[6]
            , (NestedScrollView) bindings[12]
            , (ImageView) bindings[11]
            , (Space) bindings[21]
            , (RecyclerView) bindings[22]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[3]
            , (TextView) bindings[36]
            , (TextView) bindings[33]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[19]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the library used to locate the root layout. The next line tags the root
        // view with this binding so the binding can later be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 1. Both values are non-zero, so the binding stays pending
        // until a rebind runs executeBindings().
        invalidateAll();
    }

    /**
     * The flag is written under the lock, and requestRebind() runs after the lock is released.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Shares the lock with hasPendingBindings() because long reads and writes are not guaranteed atomic.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * True from construction until executeBindings() sets the flags back to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables: nothing is stored, and any id reports success.
        return true;
    }

    /**
     * No observable fields are registered, so no change ever needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int index, Object variable, int bindingIndex) {
        return false;
    }
}
