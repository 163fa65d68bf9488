/*
 * Binds the registration layout to a LoginViewModel. Construction maps 28 slots (the ScrollView
 * root, four views found by layout tag and 23 by id), passes them to RegisterFragmentBinding and
 * invalidates everything. After that, setViewModel or a change in either observed LiveData sets a
 * dirty bit, and a rebind is scheduled. executeBindings snapshots and clears the bits under the
 * lock, then re-reads getLoginSuccess and getRegisterSuccess and re-registers their observers.
 * From each Boolean it picks the input type of one password edit text and the eye drawable of its
 * icon.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.peldarel.afp.R;

public class RegisterFragmentBindingImpl extends RegisterFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 0 to 4 are absent here because those views carry binding tags that mapBindings reads;
    // ids start at slot 5 with the top layout.
    sViewsWithIds.put(R.id.top_layout, 5);
    sViewsWithIds.put(R.id.label3_tv, 6);
    sViewsWithIds.put(R.id.nick_edit, 7);
    sViewsWithIds.put(R.id.nick_tip, 8);
    sViewsWithIds.put(R.id.label_tv, 9);
    sViewsWithIds.put(R.id.account_edit, 10);
    sViewsWithIds.put(R.id.account_tip, 11);
    sViewsWithIds.put(R.id.account_exist_tip, 12);
    sViewsWithIds.put(R.id.label2_tv, 13);
    sViewsWithIds.put(R.id.password_tip, 14);
    sViewsWithIds.put(R.id.label4_tv, 15);
    sViewsWithIds.put(R.id.check_password_tip, 16);
    sViewsWithIds.put(R.id.label5_tv, 17);
    sViewsWithIds.put(R.id.verification_code_edit, 18);
    sViewsWithIds.put(R.id.code_bt, 19);
    sViewsWithIds.put(R.id.code_bt_enable, 20);
    sViewsWithIds.put(R.id.code_tip, 21);
    sViewsWithIds.put(R.id.policy_checkbox, 22);
    sViewsWithIds.put(R.id.user_terms_tv, 23);
    sViewsWithIds.put(R.id.label6_tv, 24);
    sViewsWithIds.put(R.id.privacy_policy_tv, 25);
    sViewsWithIds.put(R.id.policy_tip_tv, 26);
    sViewsWithIds.put(R.id.register_bt, 27);
  }

  // views
  @NonNull
  private final ScrollView scrollRoot;

  // Dirty bits: 0x1 loginSuccess, 0x2 registerSuccess, 0x4 viewModel, 0x8 invalidate all
  private long mDirtyFlags = -1L;
  public RegisterFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 28 is one more than the highest slot, 27 for R.id.register_bt.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }
  private RegisterFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields: slot 0 observes viewModel.getLoginSuccess() and slot 1 observes
    // getRegisterSuccess(), matching the cases in onFieldChange. The casts are positional, so slot
    // 10, from R.id.account_edit, becomes accountEdit, while slots 1 to 4 supply
    // checkPasswordEdit, checkPasswordEyeIcon, passwordEdit and passwordEyeIcon.
    super(bindingComponent, root, 2
        , (android.widget.EditText) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.EditText) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[9]
        , (android.widget.EditText) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.EditText) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[22]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[27]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.TextView) bindings[23]
        , (android.widget.EditText) bindings[18]
        );
    // The tagged views get their tags cleared once mapping has read them.
    this.passwordEdit.setTag(null);
    this.passwordEyeIcon.setTag(null);
    this.scrollRoot = (android.widget.ScrollView) bindings[0];
    this.scrollRoot.setTag(null);
    this.checkPasswordEdit.setTag(null);
    this.checkPasswordEyeIcon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x8 is inside both masks 0xd and 0xe, so the next executeBindings refreshes both
      // password edit texts and both icons even when no view model is set.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including bits left by field changes before the scheduled
      // pass ran.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1: id of the viewModel variable
    if (1 == variableId) {
      setViewModel((app.login.LoginViewModel) variable);
    }
    else {
      // Any other id is rejected and nothing is stored.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable app.login.LoginViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 is in both masks, so a new model, or null, causes both LiveData values to be
      // re-read and both observers to be moved.
      mDirtyFlags |= 0x4L;
    }
    // Reports property id 1, the viewModel variable, to anything listening for property changes on
    // this binding.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Called by the library when an observed LiveData emits; a true return makes it request a
    // rebind. localFieldId is the slot given to updateLiveDataRegistration.
    switch (localFieldId) {
      case 0 :
        return onPasswordVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onCheckPasswordVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    // Slots other than 0 and 1 do not exist here, so they never mark anything dirty.
    return false;
  }
  private boolean onPasswordVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoginSuccess, int fieldId) {
    // 0: any property changed
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x1 matches mask 0xd but not 0xe, so the next pass touches only passwordEdit and
          // passwordEyeIcon.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onCheckPasswordVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRegisterSuccess, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x2 matches mask 0xe only, so only checkPasswordEdit and checkPasswordEyeIcon are
          // refreshed.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so bits set during this pass stay for the next one
      // instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelLoginSuccessGetValue = false;
    java.lang.Boolean viewModelLoginSuccessValue = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoginSuccess = null;
    boolean viewModelRegisterSuccessGetValue = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRegisterSuccess = null;
    java.lang.Boolean viewModelRegisterSuccessValue = null;
    app.login.LoginViewModel viewModel = mViewModel;
    android.graphics.drawable.Drawable passwordEyeIconAndroidDrawableIconEyesVisibleViewModelPasswordGetValueInt10x1EyesVisible = null;
    int checkPasswordEditAndroidInputTypeViewModelCheckPassword129int144 = 0;
    android.graphics.drawable.Drawable checkPasswordEyeIconAndroidDrawableIconEyesVisibleViewModelRegisterSuccessViewModelCheckPasswordGetValueCheckPasswordEyeIconAndroidDrawableIconEyesVisibleViewModelRegisterSuccessViewModelCheckPasswordGetValueCheckPasswordEyeIconAndroidDrawableIconEyesInvisible = null;
    int passwordEditAndroidInputTypeViewModelPassword129int144 = 0;

    // 0xf covers all four dirty bits; with none set, no value is read and no view changes.
    if ((dirtyFlags & 0xfL) != 0) {


        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loginSuccess
                    viewModelLoginSuccess = viewModel.getLoginSuccess();
                }
                // Re-registers slot 0 each time this branch runs, so a replaced model or LiveData
                // moves the observer; a null value unregisters it.
                updateLiveDataRegistration(0, viewModelLoginSuccess);


                if (viewModelLoginSuccess != null) {
                    // read viewModel.loginSuccess.getValue()
                    viewModelLoginSuccessValue = viewModelLoginSuccess.getValue();
                }


                // read safeUnbox(viewModel.loginSuccess.getValue())
                viewModelLoginSuccessGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginSuccessValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelLoginSuccessGetValue) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read viewModel.loginSuccess.getValue() ? @drawable/icon_eyes_visible : @drawable/icon_eyes_invisible
                passwordEyeIconAndroidDrawableIconEyesVisibleViewModelPasswordGetValueInt10x1EyesVisible = viewModelLoginSuccessGetValue ? AppCompatResources.getDrawable(passwordEyeIcon.getContext(), R.drawable.icon_eyes_visible) : AppCompatResources.getDrawable(passwordEyeIcon.getContext(), R.drawable.icon_eyes_invisible);

                // read viewModel.loginSuccess.getValue() ? 144 : 129 (visible-password variation : text password)
                passwordEditAndroidInputTypeViewModelPassword129int144 = viewModelLoginSuccessGetValue ? 144 : 129;
        }
        // Runs for bits 0x2, 0x4 or 0x8; a pure loginSuccess change (0x1) skips it.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.registerSuccess
                    viewModelRegisterSuccess = viewModel.getRegisterSuccess();
                }
                // Same registration for slot 1, which onFieldChange routes to bit 0x2.
                updateLiveDataRegistration(1, viewModelRegisterSuccess);


                if (viewModelRegisterSuccess != null) {
                    // read viewModel.registerSuccess.getValue()
                    viewModelRegisterSuccessValue = viewModelRegisterSuccess.getValue();
                }


                // read safeUnbox(viewModel.registerSuccess.getValue())
                viewModelRegisterSuccessGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRegisterSuccessValue);
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelRegisterSuccessGetValue) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read viewModel.registerSuccess.getValue() ? @drawable/icon_eyes_visible : @drawable/icon_eyes_invisible
                checkPasswordEyeIconAndroidDrawableIconEyesVisibleViewModelRegisterSuccessViewModelCheckPasswordGetValueCheckPasswordEyeIconAndroidDrawableIconEyesVisibleViewModelRegisterSuccessViewModelCheckPasswordGetValueCheckPasswordEyeIconAndroidDrawableIconEyesInvisible = viewModelRegisterSuccessGetValue ? AppCompatResources.getDrawable(checkPasswordEyeIcon.getContext(), R.drawable.icon_eyes_visible) : AppCompatResources.getDrawable(checkPasswordEyeIcon.getContext(), R.drawable.icon_eyes_invisible);

                // read viewModel.registerSuccess.getValue() ? 144 : 129
                checkPasswordEditAndroidInputTypeViewModelCheckPassword129int144 = viewModelRegisterSuccessGetValue ? 144 : 129;
        }
    }
    // Worked case: a null viewModel leaves the LiveData null, and safeUnbox turns the null Boolean
    // into false. passwordEdit then gets input type 129 (0x81, the text class plus the password
    // variation) and the icon shows icon_eyes_invisible. A true value gives 144 and
    // icon_eyes_visible.
    if ((dirtyFlags & 0xdL) != 0) {

        // getBuildSdkInt reports the device SDK level, so setInputType is called on level 3 and
        // above.
        if (getBuildSdkInt() >= 3) {
            // api target 3

            this.passwordEdit.setInputType(passwordEditAndroidInputTypeViewModelPassword129int144);
        }
        // The drawable was resolved through AppCompatResources with the icon's own context before
        // being set here.
        ImageViewBindingAdapter.setImageDrawable(this.passwordEyeIcon, passwordEyeIconAndroidDrawableIconEyesVisibleViewModelPasswordGetValueInt10x1EyesVisible);
    }
    // Same pattern for the second pair: registerSuccess decides checkPasswordEdit's input type and
    // checkPasswordEyeIcon's drawable.
    if ((dirtyFlags & 0xeL) != 0) {

        if (getBuildSdkInt() >= 3) {
            // api target 3

            this.checkPasswordEdit.setInputType(checkPasswordEditAndroidInputTypeViewModelCheckPassword129int144);
        }
        // Only views in a branch whose mask matched are written, so an unchanged pair keeps its
        // current input type and drawable.
        ImageViewBindingAdapter.setImageDrawable(this.checkPasswordEyeIcon, checkPasswordEyeIconAndroidDrawableIconEyesVisibleViewModelRegisterSuccessViewModelCheckPasswordGetValueCheckPasswordEyeIconAndroidDrawableIconEyesVisibleViewModelRegisterSuccessViewModelCheckPasswordGetValueCheckPasswordEyeIconAndroidDrawableIconEyesInvisible);
    }
  }
  }
