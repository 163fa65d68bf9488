package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldarel.afp.view.fragment.tripStore.TripStoreFragment;
import com.wangpeiyuan.cycleviewpager2.CycleViewPager2;

/**
 * Base binding for fragment_trip_store: the banner pager, the back icon, the five lists and the
 * title over the first list, plus the bound TripStoreFragment.
 */
public abstract class HomeBinding2 extends ViewDataBinding {
  @NonNull
  public final CycleViewPager2 bannerPager;

  @NonNull
  public final ImageView iconImage;

  /** hot_activity_recycleView: the top ads. */
  @NonNull
  public final RecyclerView firstList;

  /** service_recycleView: the function grid. */
  @NonNull
  public final RecyclerView secondList;

  /** subject_recycleView: the slide ads. */
  @NonNull
  public final RecyclerView thirdList;

  /** trip_recycleView: the travel list. */
  @NonNull
  public final RecyclerView fourthList;

  /** trip_title_recycleView: the subject titles over the travel list. */
  @NonNull
  public final RecyclerView fifthList;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected TripStoreFragment mFragment;

  /**
   * Views come in the id order of the layout's names (adPager, back, hotActivityRecycleView, ...).
   * llAction1, llSubject, titleTv2, titleTv3, toolbar and toolbarTitle are accepted but not stored.
   */
  protected HomeBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CycleViewPager2 adPager, ImageView back, RecyclerView hotActivityRecycleView,
      NestedScrollView llAction1, LinearLayout llSubject, RecyclerView serviceRecycleView,
      RecyclerView subjectRecycleView, TextView titleTv, TextView titleTv2, TextView titleTv3,
      Toolbar toolbar, TextView toolbarTitle, RecyclerView tripRecycleView,
      RecyclerView tripTitleRecycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerPager = adPager;
    this.iconImage = back;
    this.firstList = hotActivityRecycleView;
    this.secondList = serviceRecycleView;
    this.thirdList = subjectRecycleView;
    this.fourthList = tripRecycleView;
    this.fifthList = tripTitleRecycleView;
    this.titleText = titleTv;
  }

  public abstract void setFragment(@Nullable TripStoreFragment fragment);

  @Nullable
  public TripStoreFragment getFragment() {
    return mFragment;
  }
}
