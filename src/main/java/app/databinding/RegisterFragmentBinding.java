/*
 * Exposes the registration screen's edit texts, tip texts, eye icons, code buttons, policy
 * checkbox and top layout as final fields, together with a bindable LoginViewModel. A concrete
 * subclass locates the views and passes them to the protected constructor in a fixed parameter
 * order. The constructor copies them into fields; the label*Tv and labelTv arguments get none.
 * setViewModel is left to subclasses, and getViewModel returns mViewModel, which stays null until
 * a model is assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.login.LoginViewModel;

public abstract class RegisterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountEdit;

  @NonNull
  public final TextView accountExistTip;

  @NonNull
  public final TextView accountTip;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final ImageView passwordEyeIcon;

  @NonNull
  public final TextView passwordTip;

  @NonNull
  public final TextView codeButton;

  @NonNull
  public final TextView codeButtonEnable;

  @NonNull
  public final TextView codeTip;

  @NonNull
  public final EditText nickEdit;

  @NonNull
  public final TextView label4Text;

  @NonNull
  public final EditText checkPasswordEdit;

  @NonNull
  public final ImageView checkPasswordEyeIcon;

  @NonNull
  public final TextView label5Text;

  @NonNull
  public final AppCompatCheckBox policyCheckBox;

  @NonNull
  public final TextView label6Text;

  @NonNull
  public final TextView policyTipText;

  @NonNull
  public final TextView privacyPolicyText;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView userTermsText;

  @NonNull
  public final EditText codeEdit;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Parameters are positional and many share the TextView type, so a caller that swaps two of them
   * still compiles but puts each view in the other's field.
   */
  protected RegisterFragmentBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull EditText accountEdit, @NonNull TextView accountExistTip,
      @NonNull TextView accountTip, @NonNull EditText passwordEdit,
      @NonNull ImageView passwordEyeIcon, @NonNull TextView passwordTip,
      @NonNull TextView codeButton, @NonNull TextView codeButtonEnable, @NonNull TextView codeTip,
      @NonNull TextView label2Tv, @NonNull TextView label3Tv, @NonNull TextView label4Tv,
      @NonNull TextView label5Tv, @NonNull TextView label6Tv, @NonNull TextView labelTv,
      @NonNull EditText nickEdit, @NonNull TextView label4Text, @NonNull EditText checkPasswordEdit,
      @NonNull ImageView checkPasswordEyeIcon, @NonNull TextView label5Text,
      @NonNull AppCompatCheckBox policyCheckBox, @NonNull TextView label6Text,
      @NonNull TextView policyTipText, @NonNull TextView privacyPolicyText,
      @NonNull ConstraintLayout topLayout, @NonNull TextView userTermsText,
      @NonNull EditText verificationCodeEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEdit = accountEdit;
    this.accountExistTip = accountExistTip;
    this.accountTip = accountTip;
    this.passwordEdit = passwordEdit;
    this.passwordEyeIcon = passwordEyeIcon;
    this.passwordTip = passwordTip;
    this.codeButton = codeButton;
    this.codeButtonEnable = codeButtonEnable;
    this.codeTip = codeTip;
    this.nickEdit = nickEdit;
    this.label4Text = label4Text;
    this.checkPasswordEdit = checkPasswordEdit;
    this.checkPasswordEyeIcon = checkPasswordEyeIcon;
    this.label5Text = label5Text;
    this.policyCheckBox = policyCheckBox;
    this.label6Text = label6Text;
    this.policyTipText = policyTipText;
    this.privacyPolicyText = privacyPolicyText;
    this.topLayout = topLayout;
    this.userTermsText = userTermsText;
    // The field name differs from the parameter: the verification code edit text is read back as
    // codeEdit.
    this.codeEdit = verificationCodeEdit;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }
}
