/*
 * Declares the typed view fields of a toolbar page with a scrolling body and a one-button bottom
 * bar, filled once by a subclass's constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * A page under a toolbar with a scrolling body showing the logo and a bottom bar holding one button.
 */
public abstract class BrowseBinding extends ViewDataBinding {
  /**
   * Image in the toolbar, separate from the toolbar title text.
   */
  @NonNull
  public final ImageView back;

  /**
   * Container of btnUseCouponFree.
   */
  @NonNull
  public final ConstraintLayout bgBtnUseCouponFree;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final TextView btnUseCouponFree;

  @NonNull
  public final NestedScrollView llAction1;

  @NonNull
  public final ImageView logoLogin;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  protected BrowseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      ConstraintLayout bgBtnUseCouponFree,
      ConstraintLayout bottomBar,
      TextView btnUseCouponFree,
      NestedScrollView llAction1,
      ImageView logoLogin,
      Toolbar toolbar,
      TextView toolbarTitle) {
    // Each field takes the parameter of the same name, so a subclass's argument order alone
    // decides which view lands in which field; a swapped pair of views of one type would not fail.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bgBtnUseCouponFree = bgBtnUseCouponFree;
    this.bottomBar = bottomBar;
    this.btnUseCouponFree = btnUseCouponFree;
    this.llAction1 = llAction1;
    this.logoLogin = logoLogin;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }
}
