/*
 * Binds a splash layout with a logo, a version label, a ViewPager2, a close image and a page
 * indicator. The constructor finds these views by id under a root ConstraintLayout, passes them to
 * the superclass constructor and schedules one pass. The layout has no variables or observed
 * fields, so each pass just clears mDirtyFlags, and hasPendingBindings reports whether a pass is
 * still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.peldarel.afp.R;
import com.rd.PageIndicatorView;

public class SplashBinding extends BannerPagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids take slots 1 to 5, so with the root in slot 0 the array has 6 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.tvVersionName, 2);
        sViewsWithIds.put(R.id.pager, 3);
        sViewsWithIds.put(R.id.image_close, 4);
        sViewsWithIds.put(R.id.pageIndicatorView, 5);
    }
    /**
     * Every bit set, so hasPendingBindings() reports pending work before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;

    public SplashBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the superclass's parameter order: image_close (4), logo (1),
        // pageIndicatorView (5), pager (3) and tvVersionName (2).
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (PageIndicatorView) bindings[5]
            , (ViewPager2) bindings[3]
            , (TextView) bindings[2]
        );
        // Clears the root's binding tag and then tags the root with this binding instead.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x1 is the only bit this binding uses; requestRebind schedules executeBindings, which zeroes
     * it.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables: nothing is stored, and any id reports success.
        return true;
    }

    /**
     * Returns false for every slot, since the local field count passed to the superclass is 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
