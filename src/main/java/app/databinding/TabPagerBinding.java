/*
 * Exposes the back button, edit text, tab strip and ViewPager2 of the tab pager layout, which a
 * subclass supplies through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
  @NonNull public final ImageView backButton;

  @NonNull public final TextView editText;

  @NonNull public final TabLayout tabLayout;

  @NonNull public final ViewPager2 tabPager;

  /**
   * The back parameter is stored as backButton, and the arguments must follow this order.
   */
  protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView editText, TabLayout tabLayout, ViewPager2 tabPager, Toolbar toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = back;
    this.editText = editText;
    this.tabLayout = tabLayout;
    this.tabPager = tabPager;
  }
}
