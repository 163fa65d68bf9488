/*
 * Concrete login-form binding that reflects one observable boolean from LoginViewModel, read
 * through getRegisterSuccess, in the password field and eye icon. Setting the view model, or a
 * change to that LiveData, sets a dirty bit and requests a rebind. executeBindings then takes and
 * clears the bits under the lock, re-registers the observer on the current LiveData and applies
 * the input type and drawable. The other views are only looked up once by mapBindings and passed
 * to LoginFormBinding.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.login.LoginViewModel;

/**
 * LoginBinding - Implementation of {@link LoginFormBinding}
 */
public class LoginBinding extends LoginFormBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  /**
   * Ids start at 3 because slot 0 is the root and slots 1 and 2 belong to the password field and
   * eye icon, which mapBindings finds by their binding tags rather than by id.
   */
  private static final SparseIntArray viewIdMap;

  private final ScrollView scrollView;

  // Pending bindings: 0x1 live data changed, 0x2 view model set, 0x4 everything
  private long mDirtyFlags = -1;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(com.peldarel.afp.R.id.label_tv, 3);
    viewIdMap.put(com.peldarel.afp.R.id.account_edit, 4);
    viewIdMap.put(com.peldarel.afp.R.id.account_tip, 5);
    viewIdMap.put(com.peldarel.afp.R.id.label2_tv, 6);
    viewIdMap.put(com.peldarel.afp.R.id.password_tip, 7);
    viewIdMap.put(com.peldarel.afp.R.id.login_bt, 8);
    viewIdMap.put(com.peldarel.afp.R.id.fb_layout, 9);
    viewIdMap.put(com.peldarel.afp.R.id.google_layout, 10);
    viewIdMap.put(com.peldarel.afp.R.id.label3_tv, 11);
    viewIdMap.put(com.peldarel.afp.R.id.line1, 12);
    viewIdMap.put(com.peldarel.afp.R.id.line2, 13);
    viewIdMap.put(com.peldarel.afp.R.id.forgot_bt, 14);
    viewIdMap.put(com.peldarel.afp.R.id.spread, 15);
    viewIdMap.put(com.peldarel.afp.R.id.question_bt, 16);
  }

  public LoginBinding(DataBindingComponent bindingComponent, View root) {
    // 17 slots: the root, the two tagged views and the 14 mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includedLayouts, viewIdMap));
  }

  private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observed-field slot, local field 0, for the registerSuccess LiveData;
    // bindings[1] is the password EditText and bindings[2] the eye ImageView.
    super(bindingComponent, root, 1
        , (EditText) bindings[4]
        , (TextView) bindings[5]
        , (EditText) bindings[1]
        , (LinearLayout) bindings[9]
        , (TextView) bindings[14]
        , (LinearLayout) bindings[10]
        , (TextView) bindings[6]
        , (TextView) bindings[11]
        , (TextView) bindings[3]
        , (View) bindings[12]
        , (View) bindings[13]
        , (TextView) bindings[8]
        , (ImageView) bindings[2]
        , (TextView) bindings[7]
        , (TextView) bindings[16]
        , (View) bindings[15]
        );
    // The tagged views and the root have their binding tags cleared once mapped; setRootTag then
    // stores this binding on the root.
    this.passwordEdit.setTag(null);
    this.scrollView = (ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.eyeIcon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 stands for a full rebind; it lies inside the 0x7 mask that executeBindings tests, so
      // every binding step runs.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // 1 is the id of the viewModel variable; any other id is not taken.
    if (1 == variableId) {
      // Throws ClassCastException if the value is not a LoginViewModel; null passes and leads to
      // the masked-password state.
      setViewModel((LoginViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(LoginViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 makes the next pass fetch the LiveData from the new view model.
      mDirtyFlags |= 0x2L;
    }
    // Tells property listeners of this binding that variable 1 changed, then schedules the rebind.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the one slot registered in executeBindings; any other id returns false.
        return onViewModelLiveDataChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onViewModelLiveDataChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelRegisterSuccess,
      int fieldId) {
    switch (fieldId) {
      // Field id 0 means the whole value changed, which is how LiveData updates arrive; returning
      // true makes the base class request a rebind.
      case 0: {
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing together means a change that lands while views are being updated sets
      // fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once, so the whole pass uses the same view model even if setViewModel runs meanwhile.
    LoginViewModel viewModel = mViewModel;
    int passwordInputType = 0;
    Drawable eyeIconDrawable = null;

    if ((dirtyFlags & 0x7L) != 0) {
        // read viewModel.registerSuccess
        LiveData viewModelRegisterSuccess = (viewModel != null) ? viewModel.getRegisterSuccess() : null;
        // Observes the current LiveData in slot 0 and drops the previous one if it differs; with a
        // null view model the slot is unregistered. Updates arrive only once a lifecycle owner is
        // set on the binding.
        updateLiveDataRegistration(0, viewModelRegisterSuccess);
        // safeUnbox turns a null LiveData or a null value into false, so the password stays masked
        // until the value is true.
        boolean registerSuccess = ViewDataBinding.safeUnbox(
            (viewModelRegisterSuccess != null) ? (Boolean) viewModelRegisterSuccess.getValue() : null);
        if((dirtyFlags & 0x7L) != 0) {
          if(registerSuccess) {
              // The bits 0x8 to 0x40 record which branch was taken, and only in the local copy.
              dirtyFlags |= 0x10L;
              dirtyFlags |= 0x40L;
          }
          else {
              dirtyFlags |= 0x8L;
              dirtyFlags |= 0x20L;
          }
        }

        // With true the type is 0x1 | 0x90 = 0x91, visible-password text; with false it is 0x1 |
        // 0x80 = 0x81, masked input.
        passwordInputType = registerSuccess
            ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
            : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // The drawable follows the same boolean, the visible-eyes icon for true and the invisible
        // one for false, loaded through AppCompatResources with the eye icon's context.
        eyeIconDrawable = registerSuccess
            ? AppCompatResources.getDrawable(eyeIcon.getContext(), com.peldarel.afp.R.drawable.icon_eyes_visible)
            : AppCompatResources.getDrawable(eyeIcon.getContext(), com.peldarel.afp.R.drawable.icon_eyes_invisible);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // setInputType needs API level 3 or higher, so the type is applied only on such builds.
        if (getBuildSdkInt() >= 3) {
            this.passwordEdit.setInputType(passwordInputType);
        }
        // Set on each pass where any of the 0x7 bits was dirty, even when the boolean did not
        // change.
        ImageViewBindingAdapter.setImageDrawable(this.eyeIcon, eyeIconDrawable);
    }
  }
}
