/*
 * Exposes the web screen's back icon, progress bar and WebView as final fields, filled once from
 * the views a concrete subclass passes to the protected constructor. The toolbar icon argument
 * gets no field.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  protected ActivityWebBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView backIcon, @NonNull ImageView toolbarIcon,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.progressBar = progressBar;
    this.webView = webView;
  }
}
