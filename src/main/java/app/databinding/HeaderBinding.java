/*
 * Abstract binding for a page made of a header, a fragment container and a progress bar. It keeps
 * the close button and progress bar as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * HeaderBinding - Layout Binding Class for a page with header, navigation host and progress bar
 */
public abstract class HeaderBinding extends ViewDataBinding {
  public final ImageView closeButton;

  public final ProgressBar progressBar;

  /**
   * HeaderViewBinding's super call has to follow this argument order.
   */
  protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, LinearLayout header, FragmentContainerView navHostFragment,
      ProgressBar progressBar, View spread, TextView tvHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.progressBar = progressBar;
  }
}
