/*
 * Exposes views of the main screen layout to callers as final fields, set once when a concrete
 * subclass passes the views it has located into the protected constructor. Of the three views
 * received, only the bottom navigation bar and the progress layout get fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final ConstraintLayout progressBar;

  protected ActivityMainBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull FragmentContainerView navHostFragment,
      @NonNull BottomNavigationView navView, @NonNull ConstraintLayout progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navView = navView;
    this.progressBar = progressBar;
  }
}
