/*
 * Abstract binding for the login form. It exposes the account and password inputs, their tips, the
 * action buttons and the eye icon as public final fields, and holds the view model that subclasses
 * bind. The subclass's setViewModel stores the value in mViewModel, and getViewModel reads it
 * back.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.login.LoginViewModel;

/**
 * LoginFormBinding - Layout Binding Class for the login form
 */
public abstract class LoginFormBinding extends ViewDataBinding {
  public final EditText accountEdit;

  public final TextView accountTip;

  public final LinearLayout fbLayout;

  public final TextView forgotButton;

  public final LinearLayout googleLayout;

  public final TextView loginButton;

  public final EditText passwordEdit;

  public final ImageView eyeIcon;

  public final TextView passwordTip;

  public final TextView questionButton;

  /**
   * Written by the subclass's setViewModel; null until a view model is set.
   */
  protected LoginViewModel mViewModel;

  /**
   * LoginBinding's super call has to follow this parameter order; the label, line and spread views
   * are passed but not stored as fields.
   */
  protected LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountEdit, TextView accountTip, EditText passwordEdit, LinearLayout fbLayout,
      TextView forgotButton, LinearLayout googleLayout, TextView label2Text, TextView label3Text,
      TextView labelText, View line1, View line2, TextView loginButton, ImageView eyeIcon,
      TextView passwordTip, TextView questionButton, View spread) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEdit = accountEdit;
    this.accountTip = accountTip;
    this.passwordEdit = passwordEdit;
    this.fbLayout = fbLayout;
    this.forgotButton = forgotButton;
    this.googleLayout = googleLayout;
    this.loginButton = loginButton;
    this.eyeIcon = eyeIcon;
    this.passwordTip = passwordTip;
    this.questionButton = questionButton;
  }

  /**
   * Implementations store the model and schedule a rebind of the views that depend on it.
   */
  public abstract void setViewModel(LoginViewModel viewModel);

  /**
   * Returns the last model passed to setViewModel, or null if none was.
   */
  public LoginViewModel getViewModel() {
    return mViewModel;
  }
}
