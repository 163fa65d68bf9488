/*
 * Holds the views of the game centre screen in final fields, each assigned once by the constructor
 * from the view passed in for it. Screen code reads the fields to show the point totals and their
 * expiry date and to reach the login button, the tabs and the pager.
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

/**
 * Game centre screen: the member's points, the expiring points and their date, a login button, and
 * the game tabs with their pager.
 */
public abstract class MemberPointBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 tabPager;

  @NonNull
  public final TextView userMemberPoint;

  @NonNull
  public final TextView userTextPointTime;

  @NonNull
  public final TextView userTimeOutPoint;

  protected MemberPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      TextView loginBt,
      TabLayout tabLayout,
      ViewPager2 tabpager,
      Toolbar toolbar,
      TextView toolbarTitle,
      TextView userMemberPoint,
      TextView userPointTime,
      TextView userTimeoutPoint) {
    // ViewDataBinding gets the component, root and observable-field count first; the final fields
    // below can only be set in this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = back;
    this.loginButton = loginBt;
    // The tab strip and the pager are kept as separate fields, and nothing in this class links
    // them.
    this.tabLayout = tabLayout;
    this.tabPager = tabpager;
    this.userMemberPoint = userMemberPoint;
    // The userPointTime parameter is stored as userTextPointTime, so readers must use that field
    // name.
    this.userTextPointTime = userPointTime;
    this.userTimeOutPoint = userTimeoutPoint;
  }
}
