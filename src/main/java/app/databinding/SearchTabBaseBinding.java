/*
 * Abstract binding for a search screen with a drawer, a search view, a tab bar with a pager and a
 * result list, held as final fields set once in the constructor. A subclass passes the views in
 * the constructor's parameter order. It also carries one FindCouponFragment variable in the
 * protected mFragment. setFragment is abstract, so each subclass decides how it stores the value
 * and whether storing it starts a rebind. getFragment returns the stored value.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.peldarel.afp.view.fragment.coupon.FindCouponFragment;

public abstract class SearchTabBaseBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView leadingImage;

  @NonNull
  public final RecyclerView resultRecycle;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView closeIcon;

  @NonNull
  public final TextView filterTip;

  /**
   * Fields are filled by parameter name, so the order of the arguments is independent of the order
   * of the fields.
   */
  protected SearchTabBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leadingImage, DrawerLayout drawerLayout, SearchView searchView,
      ImageView searchIcon, ImageView shareImage, TextView titleText, RecyclerView resultRecycle,
      ConstraintLayout contentLayout, TextView closeIcon, LinearLayout tabContainer,
      View spread, View spread2, View spread3, View spread4, TabLayout tabLayout,
      ViewPager2 viewPager, TextView titleText2, Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leadingImage = leadingImage;
    this.drawerLayout = drawerLayout;
    this.searchView = searchView;
    this.searchIcon = searchIcon;
    this.shareImage = shareImage;
    this.titleText = titleText;
    this.resultRecycle = resultRecycle;
    this.contentLayout = contentLayout;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.closeIcon = closeIcon;
    this.filterTip = titleText;
  }

  /**
   * Read by getFragment and written by subclass setFragment implementations; null until the first
   * call.
   */
  protected FindCouponFragment mFragment;

  /**
   * A subclass must store the value in mFragment for getFragment to return it.
   */
  public abstract void setFragment(FindCouponFragment fragment);

  public FindCouponFragment getFragment() {
    return mFragment;
  }
}
