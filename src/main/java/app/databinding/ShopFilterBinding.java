/*
 * Declares the binding for a shop screen. It exposes a tab bar and pager, back and add-coupon
 * controls, a drawer layout, and the filter views: a panel, a list, a count text, a back button
 * and a reset area. The constructor receives 17 views sorted by parameter name, which is the order
 * the subclass must pass them in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ShopFilterBinding extends ViewDataBinding {
    public final TextView addCouponText;
    public final ImageView backButton;
    public final DrawerLayout drawerLayout;
    public final ImageView filterBackButton;
    public final TextView filterCountText;
    public final RecyclerView filterRecycler;
    public final ConstraintLayout llFilter;
    public final LinearLayout resetLayout;
    /**
     * The filter list and the drawer panel under the names the coupon tabs read them by.
     */
    public final RecyclerView filterList;
    public final ConstraintLayout filterPanel;
    public final TabLayout tabLayout;
    public final ViewPager2 tabPager;

    /**
     * The arguments are positional: the subclass passes its slots in this same order. Adding a
     * view means inserting its argument at the matching position in both places.
     */
    protected ShopFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addCouponTv, ImageView back, DrawerLayout drawerLayout, ImageView filterBack, TextView filterCount, RecyclerView filterRecycle, ConstraintLayout llFilter, TextView reset, LinearLayout resetLayout, View spread2, View spread3, View spread4, TabLayout tabLayout, ViewPager2 tabpager, TextView titleTv, Toolbar toolbar, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCouponText = addCouponTv;
        this.backButton = back;
        this.drawerLayout = drawerLayout;
        this.filterBackButton = filterBack;
        this.filterCountText = filterCount;
        this.filterRecycler = filterRecycle;
        this.llFilter = llFilter;
        // filterList is the same RecyclerView as filterRecycler, and filterPanel is the same
        // ConstraintLayout as llFilter. Work done through either name affects the one view.
        this.filterList = filterRecycle;
        this.filterPanel = llFilter;
        this.resetLayout = resetLayout;
        this.tabLayout = tabLayout;
        this.tabPager = tabpager;

    }
}
