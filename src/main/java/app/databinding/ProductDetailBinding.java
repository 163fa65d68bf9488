package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.peldarel.afp.view.customview.CustomNumberPicker;
import com.peldarel.afp.view.customview.MaxHeightRecycleView;
import com.google.android.material.tabs.TabLayout;
import com.wangpeiyuan.cycleviewpager2.CycleViewPager2;

/**
 * Holds the views of the product detail screen. Every field is final and set only in the
 * constructor, so it keeps the view found when the layout was bound.
 */
public abstract class ProductDetailBinding extends ViewDataBinding {
    public final TextView addCartTv;
    public final MaxHeightRecycleView attributeRecycleView;
    public final ImageView back;
    public final ImageView chatImage;
    public final CustomNumberPicker countPicker;
    public final TextView countTv;
    public final TextView couponTv;
    public final TextView couponTypeTv;
    public final DrawerLayout drawerLayout;
    public final TextView ecTv;
    public final ImageView favorite;
    public final TextView goStoreTv;
    public final TextView indexTv;
    public final ConstraintLayout llCouponType;
    public final ConstraintLayout llProductType;
    public final TextView okBt;
    public final CycleViewPager2 pager;
    public final TextView priceTv;
    public final TextView productName;
    public final TextView productTypeTv;
    /**
     * Despite its name, this is the CoordinatorLayout from slot 8 in ProductDetailBindingImpl. It
     * is not the ConstraintLayout at the root of the binding.
     */
    public final CoordinatorLayout rootView;
    public final TextView sellPriceTv;
    public final ImageView share;
    public final ConstraintLayout sheetLayout;
    public final ImageView shoppingCarImage;
    public final TextView shoppingCarSize;
    public final TabLayout tabLayout;
    public final ViewPager2 tabpager;
    public final TextView totalTv;
    public final TextView unitTv;
    public final ImageView vendorImage;

    /**
     * Takes 41 views by position. ProductDetailBindingImpl passes them by casting entries of its
     * bindings array, for example addCartTv from slot 36 and arrow from slot 32. Any added,
     * removed or reordered parameter must be mirrored there. Many neighbouring parameters are
     * TextViews, so swapping two of them still compiles and silently mixes up the views.
     */
    protected ProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addCartTv, ImageView arrow, MaxHeightRecycleView attributeRecycleView, ImageView back, ImageView chatImage, CustomNumberPicker countPicker, TextView countTv, TextView couponTv, TextView couponTypeTv, LinearLayout dotsIndicator, DrawerLayout drawerLayout, TextView ecTv, ImageView favorite, TextView goStoreTv, TextView indexTv, TextView labelTv, TextView labelTv2, ConstraintLayout llCouponType, LinearLayout llPayment, ConstraintLayout llProductType, TextView okBt, CycleViewPager2 pager, TextView paymentTv, TextView priceTv, TextView productName, TextView productTypeTv, CoordinatorLayout rootView, TextView sellPriceTv, ImageView share, ConstraintLayout sheetLayout, ImageView shoppingCarImage, TextView shoppingCarSize, View spread, TabLayout tabLayout, ViewPager2 tabpager, Toolbar toolbar, TextView toolbarTitle, ConstraintLayout topView, TextView totalTv, TextView unitTv, ImageView vendorImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCartTv = addCartTv;
        this.attributeRecycleView = attributeRecycleView;
        this.back = back;
        this.chatImage = chatImage;
        this.countPicker = countPicker;
        this.countTv = countTv;
        this.couponTv = couponTv;
        this.couponTypeTv = couponTypeTv;
        this.drawerLayout = drawerLayout;
        this.ecTv = ecTv;
        this.favorite = favorite;
        this.goStoreTv = goStoreTv;
        this.indexTv = indexTv;
        this.llCouponType = llCouponType;
        this.llProductType = llProductType;
        this.okBt = okBt;
        this.pager = pager;
        this.priceTv = priceTv;
        this.productName = productName;
        this.productTypeTv = productTypeTv;
        this.rootView = rootView;
        this.sellPriceTv = sellPriceTv;
        this.share = share;
        this.sheetLayout = sheetLayout;
        this.shoppingCarImage = shoppingCarImage;
        this.shoppingCarSize = shoppingCarSize;
        this.tabLayout = tabLayout;
        this.tabpager = tabpager;
        this.totalTv = totalTv;
        this.unitTv = unitTv;
        this.vendorImage = vendorImage;
    }
}
