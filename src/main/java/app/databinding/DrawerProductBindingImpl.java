/*
 * Binds the product drawer layout: it collects the 28 id-bearing views once, passes them to
 * DrawerProductBinding and stores the dataModel variable without evaluating any expression against
 * it. Construction maps the views, tags the root with this binding and calls invalidateAll, which
 * sets the dirty flag and requests a rebind. executeBindings only clears that flag, and
 * setDataModel only stores the fragment, so setting the variable schedules no rebind and touches
 * no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.peldarel.afp.R;

public class DrawerProductBindingImpl extends DrawerProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run from 1 to 28 in the order listed, and slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawerLayout, 1);
        sViewsWithIds.put(R.id.product_recycleView, 2);
        sViewsWithIds.put(R.id.ll_class, 3);
        sViewsWithIds.put(R.id.class_recycle, 4);
        sViewsWithIds.put(R.id.top_view, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.toolbarTitle, 8);
        sViewsWithIds.put(R.id.cart_image, 9);
        sViewsWithIds.put(R.id.shopping_car_size, 10);
        sViewsWithIds.put(R.id.ll_select_type, 11);
        sViewsWithIds.put(R.id.select_type, 12);
        sViewsWithIds.put(R.id.arrow, 13);
        sViewsWithIds.put(R.id.filter, 14);
        sViewsWithIds.put(R.id.spread, 15);
        sViewsWithIds.put(R.id.ll_filter, 16);
        sViewsWithIds.put(R.id.title_tv, 17);
        sViewsWithIds.put(R.id.spread4, 18);
        sViewsWithIds.put(R.id.filter_back, 19);
        sViewsWithIds.put(R.id.ok_bt, 20);
        sViewsWithIds.put(R.id.title_tv2, 21);
        sViewsWithIds.put(R.id.spread3, 22);
        sViewsWithIds.put(R.id.filter_recycle, 23);
        sViewsWithIds.put(R.id.title_tv3, 24);
        sViewsWithIds.put(R.id.spread2, 25);
        sViewsWithIds.put(R.id.sort_recycle, 26);
        sViewsWithIds.put(R.id.reset, 27);
        sViewsWithIds.put(R.id.filter_detail_recycle, 28);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The value -1 sets every bit, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public DrawerProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots hold the root plus the 28 ids; any id in the layout that is not listed above is
        // not captured.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private DrawerProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow constructor order, not slot order: arrow is mapped to slot 13, so
        // bindings[13] cast to ImageView fills the first view parameter, and slot 1, drawerLayout,
        // arrives fifth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's inflation tag before setRootTag stores this binding on it, so the view
        // can later be resolved back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that one bind pass runs on a later frame.
        invalidateAll();
    }

    public void invalidateAll() {
        // The lock keeps the flag consistent when invalidateAll runs on a different thread from
        // executeBindings.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Runs outside the lock; the library decides when executeBindings actually runs.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The data model is never read here, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that guards the writes, so a concurrent invalidateAll or
            // executeBindings is seen as a whole.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 3 is the id of the dataModel variable; any other id is not taken.
        if (3 == variableId) {
            // The cast throws ClassCastException if an object of another type is passed under id
            // 3.
            setDataModel((com.peldarel.afp.view.fragment.shopping.list.ShoppingListFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDataModel(com.peldarel.afp.view.fragment.shopping.list.ShoppingListFragment dataModel) {
        // Only the field changes; there is no notifyPropertyChanged or requestRebind, so this call
        // refreshes no view.
        this.mDataModel = dataModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing registers for change callbacks here, and returning false means a field change
        // schedules no rebind.
        return false;
    }

}
