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

/**
 * Profile edit binding. It has two input rows, each with a clear icon, plus labels and a
 * LoginViewModel slot.
 */
public abstract class ProfileEditFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView label1Text;

  @NonNull
  public final EditText secondInputEdit;

  @NonNull
  public final ImageView secondClearIcon;

  @NonNull
  public final TextView label2Text;

  @NonNull
  public final TextView label3Text;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Arguments are positional. secondLabelText, thirdLabelText, toolbar and hintText are accepted
   * but not stored; they only hold their places in the list.
   */
  protected ProfileEditFragmentBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView backIcon, @NonNull EditText inputEdit,
      @NonNull ImageView clearIcon, @NonNull TextView label1Text,
      @NonNull TextView secondLabelText, @NonNull TextView thirdLabelText,
      @NonNull EditText secondInputEdit, @NonNull ImageView secondClearIcon,
      @NonNull TextView label2Text, @NonNull TextView label3Text, @NonNull Toolbar toolbar,
      @NonNull TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.inputEdit = inputEdit;
    this.clearIcon = clearIcon;
    this.label1Text = label1Text;
    this.secondInputEdit = secondInputEdit;
    this.secondClearIcon = secondClearIcon;
    this.label2Text = label2Text;
    this.label3Text = label3Text;
  }

  /**
   * Abstract here, so any concrete binding must supply how the model is stored and rebound.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
