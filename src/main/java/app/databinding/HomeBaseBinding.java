/*
 * Base binding for the home screen layout. Its constructor receives the views HomeBinding locates
 * and stores twelve of them in public final fields that screen code can use directly. It keeps no
 * other state and passes bindingComponent, root and localFieldCount straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HomeBaseBinding extends ViewDataBinding {

    public final com.wangpeiyuan.cycleviewpager2.CycleViewPager2 adPager;
    public final com.wangpeiyuan.cycleviewpager2.CycleViewPager2 topBannerPager;
    public final android.widget.ImageView backButton;
    public final androidx.recyclerview.widget.RecyclerView couponRecyclerView;
    public final androidx.constraintlayout.widget.ConstraintLayout goTopButton;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.TextView moreCouponText;
    public final androidx.recyclerview.widget.RecyclerView produceRecyclerView;
    public final androidx.recyclerview.widget.RecyclerView recentlyPopularRecyclerView;
    public final androidx.recyclerview.widget.RecyclerView serviceRecyclerView;
    public final android.widget.ImageView shoppingCarImage;
    public final android.widget.TextView shoppingCarSize;

    /**
     * The order of these view parameters must match the casts in HomeBinding; reordering one side
     * alone puts a view in the wrong field or fails a cast.
     */
    protected HomeBaseBinding(Object bindingComponent, View root, int localFieldCount
        , com.wangpeiyuan.cycleviewpager2.CycleViewPager2 adPager
        , com.wangpeiyuan.cycleviewpager2.CycleViewPager2 topBannerPager
        , android.widget.ImageView back
        , androidx.recyclerview.widget.RecyclerView couponRecyclerView
        , android.widget.ImageView goTopBg
        , androidx.constraintlayout.widget.ConstraintLayout goTopButton
        , androidx.cardview.widget.CardView layoutAd2
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.TextView moreCouponText
        , androidx.recyclerview.widget.RecyclerView produceRecyclerView
        , androidx.recyclerview.widget.RecyclerView recentlyPopularRecyclerView
        , androidx.recyclerview.widget.RecyclerView serviceRecyclerView
        , android.widget.ImageView shoppingCarImage
        , android.widget.TextView shoppingCarSize
        , android.widget.TextView titleTv
        , android.widget.TextView titleTv2
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView toolbarTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adPager = adPager;
        this.topBannerPager = topBannerPager;
        // backButton holds the view passed as back, which HomeBinding takes from slot 5.
        this.backButton = back;
        this.couponRecyclerView = couponRecyclerView;
        this.goTopButton = goTopButton;
        // scrollView receives HomeBinding's slot 6, the view with id ll_action1.
        this.scrollView = scrollView;
        this.moreCouponText = moreCouponText;
        this.produceRecyclerView = produceRecyclerView;
        this.recentlyPopularRecyclerView = recentlyPopularRecyclerView;
        this.serviceRecyclerView = serviceRecyclerView;
        this.shoppingCarImage = shoppingCarImage;
        this.shoppingCarSize = shoppingCarSize;
    }
}
