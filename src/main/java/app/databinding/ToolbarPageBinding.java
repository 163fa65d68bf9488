/*
 * Abstract binding for a page with a toolbar, an account input and a verification-code input. It
 * keeps the page's inputs, tips, buttons and title as public final fields, filled once in the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * ToolbarPageBinding - Layout Binding Class for a toolbar page with account and verification code inputs
 */
public abstract class ToolbarPageBinding extends ViewDataBinding {
  public final EditText accountEdit;

  public final TextView accountNotExistTip;

  public final TextView accountTip;

  public final ImageView backButton;

  public final TextView codeButton;

  public final TextView codeButtonEnable;

  public final TextView codeTip;

  public final TextView labelText;

  public final TextView tip2Text;

  public final TextView tipText;

  public final TextView toolbarTitle;

  public final TextView validButton;

  public final EditText verificationCodeEdit;

  /**
   * AccountPageBinding's super call has to follow this parameter order exactly; each argument is a
   * view the subclass cast from its bindings array.
   */
  protected ToolbarPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountEdit, TextView accountNotExistTip, TextView accountTip, ImageView backButton,
      TextView codeButton, TextView codeButtonEnable, TextView codeTip,
      TextView label2Text, TextView labelText, TextView tip2Text, TextView tipText, Toolbar toolbar,
      TextView toolbarTitle, TextView validButton, EditText verificationCodeEdit) {
    // The local field count goes to ViewDataBinding, which sizes its observer slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEdit = accountEdit;
    this.accountNotExistTip = accountNotExistTip;
    this.accountTip = accountTip;
    this.backButton = backButton;
    this.codeButton = codeButton;
    this.codeButtonEnable = codeButtonEnable;
    this.codeTip = codeTip;
    this.labelText = labelText;
    this.tip2Text = tip2Text;
    this.tipText = tipText;
    this.toolbarTitle = toolbarTitle;
    this.validButton = validButton;
    this.verificationCodeEdit = verificationCodeEdit;
  }
}
