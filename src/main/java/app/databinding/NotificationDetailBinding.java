/*
 * Keeps the views of the notification detail screen in final fields, set once by the constructor,
 * so screen code reaches each one by name. The scroll root and the go-to-top view are both
 * exposed, so scrolling back to the start can be driven from outside.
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
 * Notification detail screen: category, title, date, picture and body in a scroll view, with back, share
 * and go-to-top buttons.
 */
public abstract class NotificationDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView bodyTv;

  @NonNull
  public final ConstraintLayout goTopButton;

  @NonNull
  public final ImageView imageAd;

  @NonNull
  public final TextView notificationType;

  @NonNull
  public final NestedScrollView scrollRoot;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  protected NotificationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      TextView bodyTv,
      ConstraintLayout goTopBtn,
      ImageView imageAd,
      TextView notificationTypeTv,
      NestedScrollView scrollRoot,
      ImageView share,
      TextView timeTv,
      TextView titleTv,
      Toolbar toolbar,
      TextView toolbarTitle) {
    // ViewDataBinding receives the component, root and field count first; each final field must
    // then be assigned exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = back;
    this.bodyTv = bodyTv;
    // goTopBtn is a ConstraintLayout rather than a button widget, so any click handling is set on
    // the layout itself.
    this.goTopButton = goTopBtn;
    this.imageAd = imageAd;
    // The category text arrives as notificationTypeTv and is stored under the shorter name
    // notificationType.
    this.notificationType = notificationTypeTv;
    this.scrollRoot = scrollRoot;
    this.shareButton = share;
    this.timeText = timeTv;
    this.titleText = titleTv;
  }
}
