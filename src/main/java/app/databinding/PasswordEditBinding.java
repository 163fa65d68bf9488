/*
 * Binds a password-editing screen to a LoginViewModel. Two LiveData<Boolean> values from the view
 * model each pick an eye icon and an input type for one pair of views: registerSuccess drives
 * newPasswordInput and newPasswordToggle, and loginSuccess drives confirmPasswordInput and
 * confirmPasswordToggle. setViewModel, invalidateAll and the LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views the bits select. Bit 0x1 marks a registerSuccess change, 0x2 a
 * loginSuccess change, 0x4 a new view model and 0x8 a full invalidation.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.login.LoginViewModel;

import com.peldarel.afp.R;

public class PasswordEditBinding extends ProfileEditFragmentBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the views that take no expressions to slots 5 to 12. Slot 0 and slots 1 to 4
     * are filled from the binding tags the root and the bound views carry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.toolbarTitle, 6);
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.label_tv, 8);
        sViewsWithIds.put(R.id.password_tip, 9);
        sViewsWithIds.put(R.id.label2_tv, 10);
        sViewsWithIds.put(R.id.check_password_tip, 11);
        sViewsWithIds.put(R.id.save_bt, 12);
    }
    /**
     * All bits set, so hasPendingBindings() reports pending work until the first executeBindings() clears them.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;

    public PasswordEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0, the four bound views at 1 to 4 and the eight id-mapped views at
        // 5 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PasswordEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable slots. Slot 0 holds registerSuccess and slot 1
        // holds loginSuccess, as registered in executeBindings.
        super(bindingComponent, root, 2
            , (ImageView) bindings[7]
            , (EditText) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (EditText) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (Toolbar) bindings[5]
            , (TextView) bindings[6]
        );
        // Clears the binding tags by which mapBindings located the four bound views and the root.
        this.confirmPasswordInput.setTag(null);
        this.confirmPasswordToggle.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.newPasswordInput.setTag(null);
        this.newPasswordToggle.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Marks everything dirty and requests the first pass, so both pairs of views are set even
        // if setViewModel is never called; with no view model, both Boolean values unbox to false.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside both masks 0xd and 0xe, so the next executeBindings() rebinds both fields.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any bit left by a setter or a LiveData callback counts as pending until executeBindings
     * swaps the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Stores the model first, then sets 0x4 so the next pass re-reads both LiveData values and
     * re-registers their observers. notifyPropertyChanged(1) uses the same id that setVariable
     * accepts for this variable. Passing null unregisters both slots on the next pass, and both
     * pairs of views fall back to the hidden state.
     */
    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 1 is the id of the viewModel variable; any other id is not taken.
        if (1 == variableId) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Dispatches by local slot, so each callback sets only the bit that rebinds the pair of views
     * its value drives. A true result makes the base class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onConfirmVisibleChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onPasswordVisibleChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the whole-value change a LiveData reports, sets 0x2. Any other id returns
     * false and changes nothing.
     */
    private boolean onPasswordVisibleChanged(androidx.lifecycle.MutableLiveData<Boolean> VMLoginSuccess, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * For slot 0 this sets 0x1, which falls inside 0xd but not 0xe, so only newPasswordInput and
     * newPasswordToggle are rebound.
     */
    private boolean onConfirmVisibleChanged(androidx.lifecycle.MutableLiveData<Boolean> VMRegisterSuccess, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and zeroes the field in one locked step. A change that arrives
        // during this pass then sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = this.mViewModel;
        LiveData<Boolean> viewModelLoginSuccess = null;
        Drawable viewModelLoginSuccessClearIconAndroidDrawableIconEyesInvisibleClearIconAndroidDrawableIconEyesVisible = null;
        LiveData<Boolean> viewModelRegisterSuccess = null;
        Drawable viewModelRegisterSuccessSecondClearIconAndroidDrawableIconEyesInvisibleSecondClearIconAndroidDrawableIconEyesVisible = null;
        boolean viewModelLoginSuccessGet = false;
        int viewModelLoginSuccessGetPasswordEdittextInputTypePasswordEdittextInputTypeText = 0;
        boolean viewModelRegisterSuccessGet = false;
        int viewModelRegisterSuccessGetConfirmPasswordEdittextInputTypePasswordEdittextInputTypeText = 0;

        // 0xf covers every bit a setter or callback can set. The nested checks split it: 0xd (0x1,
        // 0x4, 0x8) selects the registerSuccess pair and 0xe (0x2, 0x4, 0x8) the loginSuccess
        // pair. Example: a loginSuccess callback leaves only 0x2, so only the second block and the
        // confirm-password views run.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.registerSuccess
                    viewModelRegisterSuccess = viewModel.getRegisterSuccess();
                }
                // Registering here even when the value is null keeps slot 0 tied to the current
                // view model's LiveData; a null argument drops the old observer.
                updateLiveDataRegistration(0, viewModelRegisterSuccess);

                // safeUnbox turns a null LiveData or a null value into false, so a missing model
                // shows the invisible-eye icon and a password input type.
                viewModelRegisterSuccessGet = safeUnbox(viewModelRegisterSuccess != null ? viewModelRegisterSuccess.getValue() : null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelRegisterSuccessGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                    }
                }

                // The drawable is loaded with the toggle's own context, so it resolves against
                // that view's theme.
                viewModelRegisterSuccessSecondClearIconAndroidDrawableIconEyesInvisibleSecondClearIconAndroidDrawableIconEyesVisible = viewModelRegisterSuccessGet ? AppCompatResources.getDrawable(newPasswordToggle.getContext(), R.drawable.icon_eyes_visible) : AppCompatResources.getDrawable(newPasswordToggle.getContext(), R.drawable.icon_eyes_invisible);
                // visible password text when shown, hidden password text otherwise
                viewModelRegisterSuccessGetConfirmPasswordEdittextInputTypePasswordEdittextInputTypeText = viewModelRegisterSuccessGet ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }
            // Example: after setViewModel, 0x4 matches both 0xd and 0xe, so both blocks run and
            // both LiveData slots are re-registered.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loginSuccess
                    viewModelLoginSuccess = viewModel.getLoginSuccess();
                }
                updateLiveDataRegistration(1, viewModelLoginSuccess);

                viewModelLoginSuccessGet = safeUnbox(viewModelLoginSuccess != null ? viewModelLoginSuccess.getValue() : null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelLoginSuccessGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

                viewModelLoginSuccessClearIconAndroidDrawableIconEyesInvisibleClearIconAndroidDrawableIconEyesVisible = viewModelLoginSuccessGet ? AppCompatResources.getDrawable(confirmPasswordToggle.getContext(), R.drawable.icon_eyes_visible) : AppCompatResources.getDrawable(confirmPasswordToggle.getContext(), R.drawable.icon_eyes_invisible);
                viewModelLoginSuccessGetPasswordEdittextInputTypePasswordEdittextInputTypeText = viewModelLoginSuccessGet ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }
        }
        // The view writes use the same masks as the reads above, so a view is touched only in a
        // pass that computed its values. Otherwise the locals would still hold their defaults of
        // null and 0.
        if ((dirtyFlags & 0xeL) != 0) {
                // The input type is applied only when getBuildSdkInt() returns 3 or more; the icon is set
                // either way.
                if (getBuildSdkInt() >= 3) {
                    this.confirmPasswordInput.setInputType(viewModelLoginSuccessGetPasswordEdittextInputTypePasswordEdittextInputTypeText);
                }
                ImageViewBindingAdapter.setImageDrawable(this.confirmPasswordToggle, viewModelLoginSuccessClearIconAndroidDrawableIconEyesInvisibleClearIconAndroidDrawableIconEyesVisible);
        }
        // Runs for 0x1, 0x4 or 0x8 and applies the registerSuccess results to the new-password
        // pair.
        if ((dirtyFlags & 0xdL) != 0) {
                if (getBuildSdkInt() >= 3) {
                    this.newPasswordInput.setInputType(viewModelRegisterSuccessGetConfirmPasswordEdittextInputTypePasswordEdittextInputTypeText);
                }
                ImageViewBindingAdapter.setImageDrawable(this.newPasswordToggle, viewModelRegisterSuccessSecondClearIconAndroidDrawableIconEyesInvisibleSecondClearIconAndroidDrawableIconEyesVisible);
        }
    }
}
