/*
 * Exposes the profile edit screen's views and a bindable LoginViewModel. The protected constructor
 * receives views under layout-style parameter names and stores each under a different field name.
 * setViewModel is left to subclasses, and getViewModel returns mViewModel, which is null until a
 * model is assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.login.LoginViewModel;

public abstract class ProfileEditFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText confirmPasswordInput;

  @NonNull
  public final ImageView confirmPasswordToggle;

  @NonNull
  public final TextView passwordMismatchText;

  @NonNull
  public final EditText newPasswordInput;

  @NonNull
  public final ImageView newPasswordToggle;

  @NonNull
  public final TextView passwordInvalidText;

  @NonNull
  public final TextView submitButton;

  @Bindable
  protected LoginViewModel mViewModel;

  protected ProfileEditFragmentBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView backIcon, @NonNull EditText inputEdit,
      @NonNull ImageView clearIcon, @NonNull TextView label1Text,
      @NonNull TextView secondLabelText, @NonNull TextView thirdLabelText,
      @NonNull EditText secondInputEdit, @NonNull ImageView secondClearIcon,
      @NonNull TextView label2Text, @NonNull TextView label3Text, @NonNull Toolbar toolbar,
      @NonNull TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are filled by parameter, not by position: backButton takes backIcon,
    // confirmPasswordInput takes inputEdit and confirmPasswordToggle takes clearIcon.
    this.backButton = backIcon;
    this.confirmPasswordInput = inputEdit;
    this.confirmPasswordToggle = clearIcon;
    this.passwordMismatchText = label1Text;
    // The new-password fields take the second set of views: secondInputEdit and secondClearIcon,
    // with label2Text going to passwordInvalidText.
    this.newPasswordInput = secondInputEdit;
    this.newPasswordToggle = secondClearIcon;
    this.passwordInvalidText = label2Text;
    // submitButton is a TextView filled from label3Text.
    this.submitButton = label3Text;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }
}
