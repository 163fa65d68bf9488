/*
 * Holds the views of a main screen as public final fields for the code that drives it. These
 * include a RecyclerView list, a ViewPager2 with its TabLayout, a CycleViewPager2 carousel, a
 * CoordinatorLayout, a header CardView and several labels and icons. The constructor only copies
 * arguments into fields, in several cases under a different name, and declares no variables or
 * bindings of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.wangpeiyuan.cycleviewpager2.CycleViewPager2;

public abstract class MainBinding extends ViewDataBinding {
    /**
     * Several fields are renamed from their arguments. The rightIcon argument is stored twice, so
     * rightIcon and shareIcon refer to the same view.
     */
    protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, RecyclerView itemsList, TextView titleText, ImageView leftIcon, ImageView rightIcon, TextView subtitleText, TextView priceText, TextView actionText, LinearLayout titleCard, TextView footerText, ImageView closeIcon, ConstraintLayout afpLayout, TextView textTv, ImageView afpImg, ImageView closeLayout, TextView textAfp, LinearLayout layout1, LinearLayout layout2, LinearLayout layout3, LinearLayout layout4, LinearLayout linearLayoutCard, TextView textClick, CycleViewPager2 banner, CoordinatorLayout coordinatorLayout, ImageView imgMore, TabLayout tabLay, ViewPager2 viewPage, TextView tvHome, TextView tvGoods, ConstraintLayout bottomNavigationView, TextView tvScanner, ImageView imgExpand, CardView headerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.itemsList = itemsList;
        this.titleText = titleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.actionText = actionText;
        this.footerText = footerText;
        this.closeIcon = closeIcon;
        // afpLayout, afpImg and textAfp become bottomLayout, bottomIcon and bottomText.
        this.bottomLayout = afpLayout;
        this.bottomIcon = afpImg;
        this.bottomText = textAfp;
        // layout1 to layout4 map in order to tabContainerA to tabContainerD.
        this.tabContainerA = layout1;
        this.tabContainerB = layout2;
        this.tabContainerC = layout3;
        this.tabContainerD = layout4;
        // banner becomes carouselPager, imgMore becomes searchIcon, and tabLay and viewPage become
        // tabLayout and viewPager.
        this.carouselPager = banner;
        this.coordinatorLayout = coordinatorLayout;
        this.searchIcon = imgMore;
        this.tabLayout = tabLay;
        this.viewPager = viewPage;
        // tvHome, tvGoods and tvScanner map to firstLabel, secondLabel and thirdLabel.
        this.firstLabel = tvHome;
        this.secondLabel = tvGoods;
        this.thirdLabel = tvScanner;
        // moreIcon holds the imgExpand argument, and takeoutIcon below holds the closeLayout
        // argument.
        this.moreIcon = imgExpand;
        this.headerCard = headerLayout;
        this.shareIcon = rightIcon;
        this.takeoutIcon = closeLayout;
    }

    public final ConstraintLayout rootLayout;

    public final RecyclerView itemsList;

    public final TextView titleText;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final TextView subtitleText;

    public final TextView priceText;

    public final TextView actionText;

    public final TextView footerText;

    public final ImageView closeIcon;

    public final ConstraintLayout bottomLayout;

    public final ImageView bottomIcon;

    public final TextView bottomText;

    public final LinearLayout tabContainerA;

    public final LinearLayout tabContainerB;

    public final LinearLayout tabContainerC;

    public final LinearLayout tabContainerD;

    public final CycleViewPager2 carouselPager;

    public final CoordinatorLayout coordinatorLayout;

    public final ImageView searchIcon;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public final TextView firstLabel;

    public final TextView secondLabel;

    public final TextView thirdLabel;

    public final ImageView moreIcon;

    public final CardView headerCard;
    /**
     * Same view as rightIcon, assigned from that argument in the constructor.
     */
    public final ImageView shareIcon;
    public final ImageView takeoutIcon;
}
