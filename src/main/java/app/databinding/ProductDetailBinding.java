/*
 * Declares the binding for the product detail screen. Its constructor receives 41 views, sorted by
 * parameter name, and keeps most of them as public fields, many under new names. These include the
 * buy, cart, chat, share, store and favourite controls, the image pager with its page-count texts,
 * the name, price and type texts, a quantity picker, the voucher views, an attribute list, a
 * description tab bar with its pager, and the drawer views.
 */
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

public abstract class ProductDetailBinding extends ViewDataBinding {
    /**
     * Set from addCartTv.
     */
    public final TextView buyBtn;
    public final MaxHeightRecycleView attributeRv;
    public final ImageView backBtn;
    public final ImageView chatBtn;
    public final CustomNumberPicker quantityPicker;
    public final TextView quantityLabel;
    /**
     * Holds a TextView, set from couponTv; voucherTv below comes from couponTypeTv.
     */
    public final TextView voucherLayout;
    public final TextView voucherTv;
    public final DrawerLayout drawerLayout;
    public final TextView storeNameTv;
    public final ImageView favouriteIv;
    public final TextView storeBtn;
    /**
     * currentPageTv and totalPageTv come from indexTv and totalTv.
     */
    public final TextView currentPageTv;
    /**
     * voucherBtn and openDrawerBtn are the llCouponType and llProductType ConstraintLayouts;
     * closeDrawerBtn is the okBt TextView.
     */
    public final ConstraintLayout voucherBtn;
    public final ConstraintLayout openDrawerBtn;
    public final TextView closeDrawerBtn;
    public final CycleViewPager2 imagePager;
    public final TextView priceTv;
    public final TextView productNameTv;
    public final TextView typeTv;
    /**
     * Set from the CoordinatorLayout parameter named rootView, not from _root.
     */
    public final CoordinatorLayout contentLayout;
    public final TextView sellPriceTv;
    public final ImageView shareBtn;
    /**
     * Set from sheetLayout.
     */
    public final ConstraintLayout drawerContent;
    public final ImageView cartBtn;
    public final TextView cartCountTv;
    public final TabLayout descriptionTab;
    public final ViewPager2 descriptionPager;
    public final TextView totalPageTv;
    public final TextView unitTv;
    /**
     * Set from vendorImage; storeNameTv and storeBtn come from ecTv and goStoreTv.
     */
    public final ImageView storeLogoIv;

    /**
     * Parameters are sorted by name, and the subclass must pass its slots in exactly this order. A
     * view added here therefore needs its argument inserted at the same position there. priceTv,
     * sellPriceTv, unitTv and drawerLayout keep their names; the rest are renamed or not stored.
     */
    protected ProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addCartTv, ImageView arrow, MaxHeightRecycleView attributeRecycleView, ImageView back, ImageView chatImage, CustomNumberPicker countPicker, TextView countTv, TextView couponTv, TextView couponTypeTv, LinearLayout dotsIndicator, DrawerLayout drawerLayout, TextView ecTv, ImageView favorite, TextView goStoreTv, TextView indexTv, TextView labelTv, TextView labelTv2, ConstraintLayout llCouponType, LinearLayout llPayment, ConstraintLayout llProductType, TextView okBt, CycleViewPager2 pager, TextView paymentTv, TextView priceTv, TextView productName, TextView productTypeTv, CoordinatorLayout rootView, TextView sellPriceTv, ImageView share, ConstraintLayout sheetLayout, ImageView shoppingCarImage, TextView shoppingCarSize, View spread, TabLayout tabLayout, ViewPager2 tabpager, Toolbar toolbar, TextView toolbarTitle, ConstraintLayout topView, TextView totalTv, TextView unitTv, ImageView vendorImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyBtn = addCartTv;
        this.attributeRv = attributeRecycleView;
        this.backBtn = back;
        this.chatBtn = chatImage;
        this.quantityPicker = countPicker;
        this.quantityLabel = countTv;
        this.voucherLayout = couponTv;
        this.voucherTv = couponTypeTv;
        this.drawerLayout = drawerLayout;
        this.storeNameTv = ecTv;
        this.favouriteIv = favorite;
        this.storeBtn = goStoreTv;
        this.currentPageTv = indexTv;
        this.voucherBtn = llCouponType;
        this.openDrawerBtn = llProductType;
        this.closeDrawerBtn = okBt;
        this.imagePager = pager;
        this.priceTv = priceTv;
        this.productNameTv = productName;
        this.typeTv = productTypeTv;
        this.contentLayout = rootView;
        this.sellPriceTv = sellPriceTv;
        this.shareBtn = share;
        this.drawerContent = sheetLayout;
        this.cartBtn = shoppingCarImage;
        this.cartCountTv = shoppingCarSize;
        this.descriptionTab = tabLayout;
        this.descriptionPager = tabpager;
        this.totalPageTv = totalTv;
        this.unitTv = unitTv;
        this.storeLogoIv = vendorImage;
    }
}
