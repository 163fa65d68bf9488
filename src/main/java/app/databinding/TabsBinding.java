/*
 * Abstract binding that pairs a TabLayout with a ViewPager2 and holds a LoginMainFragment
 * reference. The concrete subclass implements setContext to store it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.peldarel.afp.view.fragment.login.LoginMainFragment;

/**
 * TabsBinding - Layout Binding Class for a tab layout paired with a view pager
 */
public abstract class TabsBinding extends ViewDataBinding {
  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  protected TabsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView logo,
      TabLayout tabLayout, ViewPager2 viewPager) {
    // Stores the tab layout and view pager as public final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Written by the subclass's setContext; null until it is called.
   */
  protected LoginMainFragment mContext;

  /**
   * Implementations store the fragment in mContext.
   */
  public abstract void setContext(LoginMainFragment context);

  /**
   * Returns the last fragment passed to setContext, or null if none was.
   */
  public LoginMainFragment getContext() {
    return mContext;
  }
}
