/*
 * Turns an inflated layout's root view into its data binding object for the androidx data binding
 * runtime, and answers the reverse lookups from a root tag to a layout id and from a binding
 * variable id to its name. getDataBinder first converts the Android layout resource id into a
 * small internal code through layoutCodes, rejects a root view without a tag, and sends codes 1 to
 * 50 to bindFirstGroup and codes 51 to 76 to bindSecondGroup. Each group method compares the
 * view's tag with the one string expected for that layout and then constructs the matching binding
 * class from the component and view. getLayoutId reads the same tag strings from
 * InnerLayoutIdLookup, so the tag literals, the layout codes and the two lookup tables have to
 * stay in step. collectDependencies returns the data binding library's base adapters mapper as the
 * one other mapper to use alongside this one.
 */
package com.peldarel.afp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.HeaderViewBinding;
import app.databinding.ActivityMainBindingImpl;
import app.databinding.SplashBinding;
import app.databinding.FragmentAdApprachBindingImpl;
import app.databinding.MainPageBinding;
import app.databinding.FragmentBindingSocialBindingImpl;
import app.databinding.FragmentCouponInfoBindingImpl;
import app.databinding.CouponDetailBindingImpl2;
import app.databinding.ListPageBindingImpl;
import app.databinding.ServiceMapBinding;
import app.databinding.FragmentFindCouponBindingImpl;
import app.databinding.FragmentGameListBindingImpl;
import app.databinding.HomeFragmentBindingImpl;
import app.databinding.LoginBinding;
import app.databinding.ActivityTabsBindingImpl;
import app.databinding.WebPageBinding;
import app.databinding.FragmentMerchantDetailBindingImpl;
import app.databinding.FragmentMerchantInfoBindingImpl;
import app.databinding.ProductListBinding;
import app.databinding.EmptyListBinding;
import app.databinding.ShopFilterBindingImpl;
import app.databinding.TabPagerBindingImpl;
import app.databinding.AdviceBinding2;
import app.databinding.SubjectBinding;
import app.databinding.FragmentNotificationDetailBindingImpl;
import app.databinding.SubjectBindingImpl;
import app.databinding.AccountPageBinding;
import app.databinding.RegisterFragmentBindingImpl;
import app.databinding.PasswordEditBinding;
import app.databinding.FragmentScanBindingImpl;
import app.databinding.CouponPanelBinding;
import app.databinding.HomeBinding;
import app.databinding.FragmentShoppingCartBindingImpl;
import app.databinding.ProductDetailBindingImpl;
import app.databinding.DrawerProductBindingImpl;
import app.databinding.FragmentSubFindCouponBindingImpl;
import app.databinding.RecycleEmptyBinding;
import app.databinding.FragmentSubMineCouponBindingImpl;
import app.databinding.ServiceBindingImpl;
import app.databinding.ActionViewBinding;
import app.databinding.LayoutAdItemBindingImpl;
import app.databinding.TitleEditBinding;
import app.databinding.LayoutAfpeditItemBindingImpl;
import app.databinding.LayoutAreaItemBindingImpl;
import app.databinding.AreaTitleItemBinding;
import app.databinding.LayoutAttributeItemBindingImpl;
import app.databinding.ChannelItemBindingImpl;
import app.databinding.CouponItemBindingImpl2;
import app.databinding.LayoutCouponStoreAddressItemBindingImpl;
import app.databinding.EditServiceBinding;
import app.databinding.ExploreLocationBinding;
import app.databinding.FavoriteItemBindingImpl2;
import app.databinding.TypeListBinding;
import app.databinding.LayoutGameItemBindingImpl;
import app.databinding.ActionCardBinding;
import app.databinding.LayoutHotItemBindingImpl;
import app.databinding.ProductItemBinding;
import app.databinding.MenuAreaItemBinding;
import app.databinding.LayoutMenuBindingImpl;
import app.databinding.MenuFilterItemBindingImpl;
import app.databinding.MenuItemBindingImpl;
import app.databinding.LayoutMenuSortItemBindingImpl;
import app.databinding.LayoutMerchantVoucherItemBindingImpl;
import app.databinding.CheckedItemBinding;
import app.databinding.NotificationDetailItemBindingImpl;
import app.databinding.NotificationItemViewBinding;
import app.databinding.LayoutNotificationTitleItemBindingImpl;
import app.databinding.PriceCardBinding;
import app.databinding.LayoutScannerCouponItemBindingImpl;
import app.databinding.CartItemEditBinding;
import app.databinding.LayoutShoppingCartItemBindingImpl;
import app.databinding.LayoutSingleFilterItemBindingImpl;
import app.databinding.StoreItemBindingImpl;
import app.databinding.SubjectItemBindingImpl;
import app.databinding.ContentBinding;
import app.databinding.LayoutTravelItemBindingImpl;

/**
 * Holds no instance state: every table is static and filled once, when this class or one of its
 * nested classes is initialised, so separate instances behave the same. Adding a layout takes four
 * matching edits: a new code constant, a layoutCodes entry, a case in the getDataBinder dispatch
 * plus the same case in the right group method, and an InnerLayoutIdLookup key equal to the tag
 * that group method checks.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a resource id it does not hold, and
   * getDataBinder treats a code of 0 as a layout this mapper does not handle. A constant set to 0
   * would make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_FRAGMENTADAPPRACH = 4;

  private static final int LAYOUT_FRAGMENTBEFORELOGIN = 5;

  private static final int LAYOUT_FRAGMENTBINDINGSOCIAL = 6;

  private static final int LAYOUT_FRAGMENTCOUPONINFO = 7;

  private static final int LAYOUT_FRAGMENTCOUPONINFODETAIL = 8;

  private static final int LAYOUT_FRAGMENTEDITSERVICE = 9;

  private static final int LAYOUT_FRAGMENTEXPLOREAREA = 10;

  private static final int LAYOUT_FRAGMENTFINDCOUPON = 11;

  private static final int LAYOUT_FRAGMENTGAMELIST = 12;

  private static final int LAYOUT_FRAGMENTHOME = 13;

  private static final int LAYOUT_FRAGMENTLOGIN = 14;

  private static final int LAYOUT_FRAGMENTMAINLOGIN = 15;

  private static final int LAYOUT_FRAGMENTMAINWEBVIEW = 16;

  private static final int LAYOUT_FRAGMENTMERCHANTDETAIL = 17;

  private static final int LAYOUT_FRAGMENTMERCHANTINFO = 18;

  private static final int LAYOUT_FRAGMENTMERCHANTPRODUCT = 19;

  private static final int LAYOUT_FRAGMENTMERCHANTVOUCHER = 20;

  private static final int LAYOUT_FRAGMENTMINECOUPON = 21;

  private static final int LAYOUT_FRAGMENTMINEFAVORITE = 22;

  private static final int LAYOUT_FRAGMENTMOREADVICES = 23;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 24;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONDETAIL = 25;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONLIST = 26;

  private static final int LAYOUT_FRAGMENTPHONEVERIFICATION = 27;

  private static final int LAYOUT_FRAGMENTREGISTER = 28;

  private static final int LAYOUT_FRAGMENTRESETPW = 29;

  private static final int LAYOUT_FRAGMENTSCAN = 30;

  private static final int LAYOUT_FRAGMENTSCANNERCOUPON = 31;

  private static final int LAYOUT_FRAGMENTSHOPPING = 32;

  private static final int LAYOUT_FRAGMENTSHOPPINGCART = 33;

  private static final int LAYOUT_FRAGMENTSHOPPINGDETAIL = 34;

  private static final int LAYOUT_FRAGMENTSHOPPINGLIST = 35;

  private static final int LAYOUT_FRAGMENTSUBFINDCOUPON = 36;

  private static final int LAYOUT_FRAGMENTSUBGAMELIST = 37;

  private static final int LAYOUT_FRAGMENTSUBMINECOUPON = 38;

  private static final int LAYOUT_FRAGMENTTRIPSTORE = 39;

  /**
   * Code 40 is the first layout_ resource, yet the layout_ names are split between both groups at
   * the 50/51 boundary; the name prefix plays no part in dispatch, only the numeric code does.
   */
  private static final int LAYOUT_LAYOUTACTIONSVIEW1 = 40;

  private static final int LAYOUT_LAYOUTADITEM = 41;

  private static final int LAYOUT_LAYOUTADDCOUPON = 42;

  private static final int LAYOUT_LAYOUTAFPEDITITEM = 43;

  private static final int LAYOUT_LAYOUTAREAITEM = 44;

  private static final int LAYOUT_LAYOUTAREATITLEITEM = 45;

  private static final int LAYOUT_LAYOUTATTRIBUTEITEM = 46;

  private static final int LAYOUT_LAYOUTCHANNELITEM = 47;

  private static final int LAYOUT_LAYOUTCOUPONITEM = 48;

  private static final int LAYOUT_LAYOUTCOUPONSTOREADDRESSITEM = 49;

  /**
   * Code 50 is the highest one that getDataBinder hands to bindFirstGroup. The two case lists
   * there split the range at this point, so renumbering around it means moving cases in both the
   * dispatch switch and the group methods.
   */
  private static final int LAYOUT_LAYOUTEDITSERVICE = 50;

  /**
   * Code 51 opens the range handled by bindSecondGroup. A code sent to a group whose switch lacks
   * it falls through to that group's return null rather than throwing, so the dispatch lists and
   * the group switches must agree.
   */
  private static final int LAYOUT_LAYOUTEXPLOREAREAITEM = 51;

  private static final int LAYOUT_LAYOUTFAVORITEITEM = 52;

  private static final int LAYOUT_LAYOUTFILTERITEM = 53;

  private static final int LAYOUT_LAYOUTGAMEITEM = 54;

  private static final int LAYOUT_LAYOUTHOMECOUPONITEM = 55;

  private static final int LAYOUT_LAYOUTHOTITEM = 56;

  private static final int LAYOUT_LAYOUTHOTPRODUCEITEM = 57;

  private static final int LAYOUT_LAYOUTMENU = 58;

  private static final int LAYOUT_LAYOUTMENUAREAITEM = 59;

  private static final int LAYOUT_LAYOUTMENUFILTERITEM = 60;

  private static final int LAYOUT_LAYOUTMENUITEM = 61;

  private static final int LAYOUT_LAYOUTMENUSORTITEM = 62;

  private static final int LAYOUT_LAYOUTMERCHANTVOUCHERITEM = 63;

  private static final int LAYOUT_LAYOUTMULTIPLEFILTERITEM = 64;

  private static final int LAYOUT_LAYOUTNOTIFICATIONDETAILITEM = 65;

  private static final int LAYOUT_LAYOUTNOTIFICATIONITEM = 66;

  private static final int LAYOUT_LAYOUTNOTIFICATIONTITLEITEM = 67;

  private static final int LAYOUT_LAYOUTPRODUCEITEM = 68;

  private static final int LAYOUT_LAYOUTSCANNERCOUPONITEM = 69;

  private static final int LAYOUT_LAYOUTSHOPPINGCARTGROUPITEM = 70;

  private static final int LAYOUT_LAYOUTSHOPPINGCARTITEM = 71;

  private static final int LAYOUT_LAYOUTSINGLEFILTERITEM = 72;

  private static final int LAYOUT_LAYOUTSTOREITEM = 73;

  private static final int LAYOUT_LAYOUTSUBJECTITEM = 74;

  private static final int LAYOUT_LAYOUTTABITEM = 75;

  /**
   * Code 76 is the highest and also equals the number of layouts, which is the initial capacity
   * passed to both layoutCodes and InnerLayoutIdLookup.sKeys; a new layout would take code 77.
   */
  private static final int LAYOUT_LAYOUTTRAVELITEM = 76;

  // Maps layout resource ids to the internal layout codes above.
  private static final SparseIntArray layoutCodes = new SparseIntArray(76);

  static {
    // Keys are R.layout resource ids and values are the codes above. SparseIntArray.put replaces
    // the value for a key already present, so a repeated layout id would keep only the later code.
    // Example: R.layout.activity_login stores 1, so getDataBinder with that id reads back
    // LAYOUT_ACTIVITYLOGIN.
    layoutCodes.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutCodes.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutCodes.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutCodes.put(R.layout.fragment_ad_apprach, LAYOUT_FRAGMENTADAPPRACH);
    layoutCodes.put(R.layout.fragment_before_login, LAYOUT_FRAGMENTBEFORELOGIN);
    layoutCodes.put(R.layout.fragment_binding_social, LAYOUT_FRAGMENTBINDINGSOCIAL);
    layoutCodes.put(R.layout.fragment_coupon_info, LAYOUT_FRAGMENTCOUPONINFO);
    layoutCodes.put(R.layout.fragment_coupon_info_detail, LAYOUT_FRAGMENTCOUPONINFODETAIL);
    layoutCodes.put(R.layout.fragment_edit_service, LAYOUT_FRAGMENTEDITSERVICE);
    layoutCodes.put(R.layout.fragment_explore_area, LAYOUT_FRAGMENTEXPLOREAREA);
    layoutCodes.put(R.layout.fragment_find_coupon, LAYOUT_FRAGMENTFINDCOUPON);
    layoutCodes.put(R.layout.fragment_game_list, LAYOUT_FRAGMENTGAMELIST);
    layoutCodes.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutCodes.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    layoutCodes.put(R.layout.fragment_main_login, LAYOUT_FRAGMENTMAINLOGIN);
    layoutCodes.put(R.layout.fragment_main_webview, LAYOUT_FRAGMENTMAINWEBVIEW);
    layoutCodes.put(R.layout.fragment_merchant_detail, LAYOUT_FRAGMENTMERCHANTDETAIL);
    layoutCodes.put(R.layout.fragment_merchant_info, LAYOUT_FRAGMENTMERCHANTINFO);
    layoutCodes.put(R.layout.fragment_merchant_product, LAYOUT_FRAGMENTMERCHANTPRODUCT);
    layoutCodes.put(R.layout.fragment_merchant_voucher, LAYOUT_FRAGMENTMERCHANTVOUCHER);
    layoutCodes.put(R.layout.fragment_mine_coupon, LAYOUT_FRAGMENTMINECOUPON);
    layoutCodes.put(R.layout.fragment_mine_favorite, LAYOUT_FRAGMENTMINEFAVORITE);
    layoutCodes.put(R.layout.fragment_more_advices, LAYOUT_FRAGMENTMOREADVICES);
    layoutCodes.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    layoutCodes.put(R.layout.fragment_notification_detail, LAYOUT_FRAGMENTNOTIFICATIONDETAIL);
    layoutCodes.put(R.layout.fragment_notification_list, LAYOUT_FRAGMENTNOTIFICATIONLIST);
    layoutCodes.put(R.layout.fragment_phone_verification, LAYOUT_FRAGMENTPHONEVERIFICATION);
    layoutCodes.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    layoutCodes.put(R.layout.fragment_reset_pw, LAYOUT_FRAGMENTRESETPW);
    layoutCodes.put(R.layout.fragment_scan, LAYOUT_FRAGMENTSCAN);
    layoutCodes.put(R.layout.fragment_scanner_coupon, LAYOUT_FRAGMENTSCANNERCOUPON);
    layoutCodes.put(R.layout.fragment_shopping, LAYOUT_FRAGMENTSHOPPING);
    layoutCodes.put(R.layout.fragment_shopping_cart, LAYOUT_FRAGMENTSHOPPINGCART);
    layoutCodes.put(R.layout.fragment_shopping_detail, LAYOUT_FRAGMENTSHOPPINGDETAIL);
    layoutCodes.put(R.layout.fragment_shopping_list, LAYOUT_FRAGMENTSHOPPINGLIST);
    layoutCodes.put(R.layout.fragment_sub_find_coupon, LAYOUT_FRAGMENTSUBFINDCOUPON);
    layoutCodes.put(R.layout.fragment_sub_game_list, LAYOUT_FRAGMENTSUBGAMELIST);
    layoutCodes.put(R.layout.fragment_sub_mine_coupon, LAYOUT_FRAGMENTSUBMINECOUPON);
    layoutCodes.put(R.layout.fragment_trip_store, LAYOUT_FRAGMENTTRIPSTORE);
    layoutCodes.put(R.layout.layout_actions_view1, LAYOUT_LAYOUTACTIONSVIEW1);
    layoutCodes.put(R.layout.layout_ad_item, LAYOUT_LAYOUTADITEM);
    layoutCodes.put(R.layout.layout_add_coupon, LAYOUT_LAYOUTADDCOUPON);
    layoutCodes.put(R.layout.layout_afpedit_item, LAYOUT_LAYOUTAFPEDITITEM);
    layoutCodes.put(R.layout.layout_area_item, LAYOUT_LAYOUTAREAITEM);
    layoutCodes.put(R.layout.layout_area_title_item, LAYOUT_LAYOUTAREATITLEITEM);
    layoutCodes.put(R.layout.layout_attribute_item, LAYOUT_LAYOUTATTRIBUTEITEM);
    layoutCodes.put(R.layout.layout_channel_item, LAYOUT_LAYOUTCHANNELITEM);
    layoutCodes.put(R.layout.layout_coupon_item, LAYOUT_LAYOUTCOUPONITEM);
    layoutCodes.put(R.layout.layout_coupon_store_address_item, LAYOUT_LAYOUTCOUPONSTOREADDRESSITEM);
    layoutCodes.put(R.layout.layout_edit_service, LAYOUT_LAYOUTEDITSERVICE);
    layoutCodes.put(R.layout.layout_explore_area_item, LAYOUT_LAYOUTEXPLOREAREAITEM);
    layoutCodes.put(R.layout.layout_favorite_item, LAYOUT_LAYOUTFAVORITEITEM);
    layoutCodes.put(R.layout.layout_filter_item, LAYOUT_LAYOUTFILTERITEM);
    layoutCodes.put(R.layout.layout_game_item, LAYOUT_LAYOUTGAMEITEM);
    layoutCodes.put(R.layout.layout_home_coupon_item, LAYOUT_LAYOUTHOMECOUPONITEM);
    layoutCodes.put(R.layout.layout_hot_item, LAYOUT_LAYOUTHOTITEM);
    layoutCodes.put(R.layout.layout_hot_produce_item, LAYOUT_LAYOUTHOTPRODUCEITEM);
    layoutCodes.put(R.layout.layout_menu, LAYOUT_LAYOUTMENU);
    layoutCodes.put(R.layout.layout_menu_area_item, LAYOUT_LAYOUTMENUAREAITEM);
    layoutCodes.put(R.layout.layout_menu_filter_item, LAYOUT_LAYOUTMENUFILTERITEM);
    layoutCodes.put(R.layout.layout_menu_item, LAYOUT_LAYOUTMENUITEM);
    layoutCodes.put(R.layout.layout_menu_sort_item, LAYOUT_LAYOUTMENUSORTITEM);
    layoutCodes.put(R.layout.layout_merchant_voucher_item, LAYOUT_LAYOUTMERCHANTVOUCHERITEM);
    layoutCodes.put(R.layout.layout_multiple_filter_item, LAYOUT_LAYOUTMULTIPLEFILTERITEM);
    layoutCodes.put(R.layout.layout_notification_detail_item, LAYOUT_LAYOUTNOTIFICATIONDETAILITEM);
    layoutCodes.put(R.layout.layout_notification_item, LAYOUT_LAYOUTNOTIFICATIONITEM);
    layoutCodes.put(R.layout.layout_notification_title_item, LAYOUT_LAYOUTNOTIFICATIONTITLEITEM);
    layoutCodes.put(R.layout.layout_produce_item, LAYOUT_LAYOUTPRODUCEITEM);
    layoutCodes.put(R.layout.layout_scanner_coupon_item, LAYOUT_LAYOUTSCANNERCOUPONITEM);
    layoutCodes.put(R.layout.layout_shopping_cart_group_item, LAYOUT_LAYOUTSHOPPINGCARTGROUPITEM);
    layoutCodes.put(R.layout.layout_shopping_cart_item, LAYOUT_LAYOUTSHOPPINGCARTITEM);
    layoutCodes.put(R.layout.layout_single_filter_item, LAYOUT_LAYOUTSINGLEFILTERITEM);
    layoutCodes.put(R.layout.layout_store_item, LAYOUT_LAYOUTSTOREITEM);
    layoutCodes.put(R.layout.layout_subject_item, LAYOUT_LAYOUTSUBJECTITEM);
    layoutCodes.put(R.layout.layout_tab_item, LAYOUT_LAYOUTTABITEM);
    // This last put gives 76 entries, one per code constant, and no code is stored under two
    // layout ids.
    layoutCodes.put(R.layout.layout_travel_item, LAYOUT_LAYOUTTRAVELITEM);
  }

  /**
   * Builds the binding for a code between 1 and 50. The caller passes a non-null tag taken from
   * the root view; the switch checks it against the single tag string for that layout, throws
   * IllegalArgumentException naming the layout and the received tag when they differ, and
   * otherwise constructs a new binding from the component and view. A code outside this group
   * matches no case and the method returns null.
   */
  private final ViewDataBinding bindFirstGroup(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch (internalId) {
    case  LAYOUT_ACTIVITYLOGIN:
    // The literal sits on the left of equals, so a null tag would produce the exception below
    // instead of a NullPointerException. The string must equal the InnerLayoutIdLookup key for
    // activity_login, since getLayoutId maps that same tag back to R.layout.activity_login.
    if (!"layout/activity_login_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
    }
    // The binding class for activity_login is HeaderViewBinding; binding class names and layout
    // names do not line up across this switch, so read each case to find which binding a layout
    // gets rather than deriving it from the layout name.
    return new HeaderViewBinding(component, view);
    case  LAYOUT_ACTIVITYMAIN:
    if (!"layout/activity_main_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
    }
    // Each case constructs a new binding on every call and nothing is stored in this mapper, so
    // two calls with the same view produce two separate binding objects.
    return new ActivityMainBindingImpl(component, view);
    case  LAYOUT_ACTIVITYSPLASH:
    if (!"layout/activity_splash_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
    }
    return new SplashBinding(component, view);
    case  LAYOUT_FRAGMENTADAPPRACH:
    if (!"layout/fragment_ad_apprach_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_ad_apprach is invalid. Received: " + tag);
    }
    return new FragmentAdApprachBindingImpl(component, view);
    case  LAYOUT_FRAGMENTBEFORELOGIN:
    if (!"layout/fragment_before_login_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_before_login is invalid. Received: " + tag);
    }
    // fragment_before_login, code 5, yields MainPageBinding. Changing the class named in a case
    // changes which binding callers receive for that layout without any table needing an edit,
    // since the tables hold only ids, codes and tags.
    return new MainPageBinding(component, view);
    case  LAYOUT_FRAGMENTBINDINGSOCIAL:
    if (!"layout/fragment_binding_social_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_binding_social is invalid. Received: " + tag);
    }
    return new FragmentBindingSocialBindingImpl(component, view);
    case  LAYOUT_FRAGMENTCOUPONINFO:
    if (!"layout/fragment_coupon_info_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_coupon_info is invalid. Received: " + tag);
    }
    return new FragmentCouponInfoBindingImpl(component, view);
    case  LAYOUT_FRAGMENTCOUPONINFODETAIL:
    if (!"layout/fragment_coupon_info_detail_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_coupon_info_detail is invalid. Received: " + tag);
    }
    return new CouponDetailBindingImpl2(component, view);
    case  LAYOUT_FRAGMENTEDITSERVICE:
    if (!"layout/fragment_edit_service_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_edit_service is invalid. Received: " + tag);
    }
    return new ListPageBindingImpl(component, view);
    case  LAYOUT_FRAGMENTEXPLOREAREA:
    if (!"layout/fragment_explore_area_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_explore_area is invalid. Received: " + tag);
    }
    return new ServiceMapBinding(component, view);
    case  LAYOUT_FRAGMENTFINDCOUPON:
    if (!"layout/fragment_find_coupon_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_find_coupon is invalid. Received: " + tag);
    }
    return new FragmentFindCouponBindingImpl(component, view);
    case  LAYOUT_FRAGMENTGAMELIST:
    if (!"layout/fragment_game_list_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_game_list is invalid. Received: " + tag);
    }
    return new FragmentGameListBindingImpl(component, view);
    case  LAYOUT_FRAGMENTHOME:
    if (!"layout/fragment_home_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
    }
    return new HomeFragmentBindingImpl(component, view);
    case  LAYOUT_FRAGMENTLOGIN:
    if (!"layout/fragment_login_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
    }
    return new LoginBinding(component, view);
    case  LAYOUT_FRAGMENTMAINLOGIN:
    if (!"layout/fragment_main_login_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_main_login is invalid. Received: " + tag);
    }
    // fragment_main_login, code 15, yields ActivityTabsBindingImpl. A root tagged
    // "layout/fragment_login_0" fails this check even though that string is valid for code 14,
    // because each case accepts exactly one tag.
    return new ActivityTabsBindingImpl(component, view);
    case  LAYOUT_FRAGMENTMAINWEBVIEW:
    if (!"layout/fragment_main_webview_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_main_webview is invalid. Received: " + tag);
    }
    return new WebPageBinding(component, view);
    case  LAYOUT_FRAGMENTMERCHANTDETAIL:
    if (!"layout/fragment_merchant_detail_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_merchant_detail is invalid. Received: " + tag);
    }
    return new FragmentMerchantDetailBindingImpl(component, view);
    case  LAYOUT_FRAGMENTMERCHANTINFO:
    if (!"layout/fragment_merchant_info_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_merchant_info is invalid. Received: " + tag);
    }
    return new FragmentMerchantInfoBindingImpl(component, view);
    case  LAYOUT_FRAGMENTMERCHANTPRODUCT:
    if (!"layout/fragment_merchant_product_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_merchant_product is invalid. Received: " + tag);
    }
    // fragment_merchant_product, code 19, yields ProductListBinding, and the next case,
    // fragment_merchant_voucher with code 20, yields EmptyListBinding; neighbouring codes do not
    // share a binding class.
    return new ProductListBinding(component, view);
    case  LAYOUT_FRAGMENTMERCHANTVOUCHER:
    if (!"layout/fragment_merchant_voucher_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_merchant_voucher is invalid. Received: " + tag);
    }
    return new EmptyListBinding(component, view);
    case  LAYOUT_FRAGMENTMINECOUPON:
    if (!"layout/fragment_mine_coupon_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_mine_coupon is invalid. Received: " + tag);
    }
    return new ShopFilterBindingImpl(component, view);
    case  LAYOUT_FRAGMENTMINEFAVORITE:
    if (!"layout/fragment_mine_favorite_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_mine_favorite is invalid. Received: " + tag);
    }
    return new TabPagerBindingImpl(component, view);
    case  LAYOUT_FRAGMENTMOREADVICES:
    if (!"layout/fragment_more_advices_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_more_advices is invalid. Received: " + tag);
    }
    return new AdviceBinding2(component, view);
    case  LAYOUT_FRAGMENTNOTIFICATION:
    if (!"layout/fragment_notification_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
    }
    // fragment_notification, code 24, gets SubjectBinding, while fragment_notification_list, code
    // 26 below, gets the separate class SubjectBindingImpl; editing one case leaves the other
    // layout's binding as it is.
    return new SubjectBinding(component, view);
    case  LAYOUT_FRAGMENTNOTIFICATIONDETAIL:
    if (!"layout/fragment_notification_detail_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_notification_detail is invalid. Received: " + tag);
    }
    return new FragmentNotificationDetailBindingImpl(component, view);
    case  LAYOUT_FRAGMENTNOTIFICATIONLIST:
    if (!"layout/fragment_notification_list_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_notification_list is invalid. Received: " + tag);
    }
    return new SubjectBindingImpl(component, view);
    case  LAYOUT_FRAGMENTPHONEVERIFICATION:
    if (!"layout/fragment_phone_verification_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_phone_verification is invalid. Received: " + tag);
    }
    return new AccountPageBinding(component, view);
    case  LAYOUT_FRAGMENTREGISTER:
    if (!"layout/fragment_register_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
    }
    return new RegisterFragmentBindingImpl(component, view);
    case  LAYOUT_FRAGMENTRESETPW:
    if (!"layout/fragment_reset_pw_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_reset_pw is invalid. Received: " + tag);
    }
    return new PasswordEditBinding(component, view);
    case  LAYOUT_FRAGMENTSCAN:
    if (!"layout/fragment_scan_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_scan is invalid. Received: " + tag);
    }
    return new FragmentScanBindingImpl(component, view);
    case  LAYOUT_FRAGMENTSCANNERCOUPON:
    if (!"layout/fragment_scanner_coupon_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_scanner_coupon is invalid. Received: " + tag);
    }
    return new CouponPanelBinding(component, view);
    case  LAYOUT_FRAGMENTSHOPPING:
    if (!"layout/fragment_shopping_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_shopping is invalid. Received: " + tag);
    }
    // fragment_shopping, code 32, yields HomeBinding, whereas fragment_home, code 13 above, yields
    // HomeFragmentBindingImpl; the two layouts do not share a binding class.
    return new HomeBinding(component, view);
    case  LAYOUT_FRAGMENTSHOPPINGCART:
    if (!"layout/fragment_shopping_cart_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_shopping_cart is invalid. Received: " + tag);
    }
    return new FragmentShoppingCartBindingImpl(component, view);
    case  LAYOUT_FRAGMENTSHOPPINGDETAIL:
    if (!"layout/fragment_shopping_detail_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_shopping_detail is invalid. Received: " + tag);
    }
    return new ProductDetailBindingImpl(component, view);
    case  LAYOUT_FRAGMENTSHOPPINGLIST:
    if (!"layout/fragment_shopping_list_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_shopping_list is invalid. Received: " + tag);
    }
    return new DrawerProductBindingImpl(component, view);
    case  LAYOUT_FRAGMENTSUBFINDCOUPON:
    if (!"layout/fragment_sub_find_coupon_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_sub_find_coupon is invalid. Received: " + tag);
    }
    return new FragmentSubFindCouponBindingImpl(component, view);
    case  LAYOUT_FRAGMENTSUBGAMELIST:
    if (!"layout/fragment_sub_game_list_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_sub_game_list is invalid. Received: " + tag);
    }
    return new RecycleEmptyBinding(component, view);
    case  LAYOUT_FRAGMENTSUBMINECOUPON:
    if (!"layout/fragment_sub_mine_coupon_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_sub_mine_coupon is invalid. Received: " + tag);
    }
    return new FragmentSubMineCouponBindingImpl(component, view);
    case  LAYOUT_FRAGMENTTRIPSTORE:
    if (!"layout/fragment_trip_store_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_trip_store is invalid. Received: " + tag);
    }
    return new ServiceBindingImpl(component, view);
    case  LAYOUT_LAYOUTACTIONSVIEW1:
    if (!"layout/layout_actions_view1_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_actions_view1 is invalid. Received: " + tag);
    }
    return new ActionViewBinding(component, view);
    case  LAYOUT_LAYOUTADITEM:
    if (!"layout/layout_ad_item_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_ad_item is invalid. Received: " + tag);
    }
    return new LayoutAdItemBindingImpl(component, view);
    case  LAYOUT_LAYOUTADDCOUPON:
    if (!"layout/layout_add_coupon_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_add_coupon is invalid. Received: " + tag);
    }
    // layout_add_coupon, code 42, yields TitleEditBinding. Both the tag and the exception text use
    // the layout name, so a failure message points at the layout, not at the binding class.
    return new TitleEditBinding(component, view);
    case  LAYOUT_LAYOUTAFPEDITITEM:
    if (!"layout/layout_afpedit_item_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_afpedit_item is invalid. Received: " + tag);
    }
    return new LayoutAfpeditItemBindingImpl(component, view);
    case  LAYOUT_LAYOUTAREAITEM:
    if (!"layout/layout_area_item_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_area_item is invalid. Received: " + tag);
    }
    return new LayoutAreaItemBindingImpl(component, view);
    case  LAYOUT_LAYOUTAREATITLEITEM:
    if (!"layout/layout_area_title_item_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_area_title_item is invalid. Received: " + tag);
    }
    return new AreaTitleItemBinding(component, view);
    case  LAYOUT_LAYOUTATTRIBUTEITEM:
    if (!"layout/layout_attribute_item_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_attribute_item is invalid. Received: " + tag);
    }
    return new LayoutAttributeItemBindingImpl(component, view);
    case  LAYOUT_LAYOUTCHANNELITEM:
    if (!"layout/layout_channel_item_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_channel_item is invalid. Received: " + tag);
    }
    return new ChannelItemBindingImpl(component, view);
    case  LAYOUT_LAYOUTCOUPONITEM:
    if (!"layout/layout_coupon_item_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_coupon_item is invalid. Received: " + tag);
    }
    return new CouponItemBindingImpl2(component, view);
    case  LAYOUT_LAYOUTCOUPONSTOREADDRESSITEM:
    if (!"layout/layout_coupon_store_address_item_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_coupon_store_address_item is invalid. Received: " + tag);
    }
    return new LayoutCouponStoreAddressItemBindingImpl(component, view);
    // layout_edit_service, code 50, is the last case in this group. fragment_edit_service, code 9
    // above, is a different layout with its own tag and its own binding class,
    // ListPageBindingImpl.
    case  LAYOUT_LAYOUTEDITSERVICE:
    if (!"layout/layout_edit_service_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_edit_service is invalid. Received: " + tag);
    }
    return new EditServiceBinding(component, view);
    }
    // Reached only when internalId matches none of the fifty cases. getDataBinder passes only
    // codes 1 to 50 here, so through that path this line is not hit; any other caller would
    // receive null.
    return null;
  }

  /**
   * Same scheme as bindFirstGroup for codes 51 to 76: tag check, then a new binding, with
   * IllegalArgumentException on a tag mismatch and null for a code outside the range. Worked
   * example: code 62 is layout_menu_sort_item, which requires the tag
   * "layout/layout_menu_sort_item_0" and returns a new LayoutMenuSortItemBindingImpl.
   */
  private final ViewDataBinding bindSecondGroup(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch (internalId) {
    case  LAYOUT_LAYOUTEXPLOREAREAITEM:
    // A root inflated from another layout carries a different tag; for example a view tagged
    // "layout/layout_filter_item_0" reaching this case throws, and the message quotes that
    // received tag.
    if (!"layout/layout_explore_area_item_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_explore_area_item is invalid. Received: " + tag);
    }
    return new ExploreLocationBinding(component, view);
    case  LAYOUT_LAYOUTFAVORITEITEM:
    if (!"layout/layout_favorite_item_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_favorite_item is invalid. Received: " + tag);
    }
    return new FavoriteItemBindingImpl2(component, view);
    case  LAYOUT_LAYOUTFILTERITEM:
    if (!"layout/layout_filter_item_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_filter_item is invalid. Received: " + tag);
    }
    // layout_filter_item, code 53, yields TypeListBinding, while layout_multiple_filter_item and
    // layout_single_filter_item below, codes 64 and 72, each get their own classes.
    return new TypeListBinding(component, view);
    case  LAYOUT_LAYOUTGAMEITEM:
    if (!"layout/layout_game_item_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_game_item is invalid. Received: " + tag);
    }
    return new LayoutGameItemBindingImpl(component, view);
    case  LAYOUT_LAYOUTHOMECOUPONITEM:
    if (!"layout/layout_home_coupon_item_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_home_coupon_item is invalid. Received: " + tag);
    }
    return new ActionCardBinding(component, view);
    case  LAYOUT_LAYOUTHOTITEM:
    if (!"layout/layout_hot_item_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_hot_item is invalid. Received: " + tag);
    }
    return new LayoutHotItemBindingImpl(component, view);
    case  LAYOUT_LAYOUTHOTPRODUCEITEM:
    if (!"layout/layout_hot_produce_item_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_hot_produce_item is invalid. Received: " + tag);
    }
    return new ProductItemBinding(component, view);
    case  LAYOUT_LAYOUTMENU:
    if (!"layout/layout_menu_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_menu is invalid. Received: " + tag);
    }
    // layout_menu, code 58, is the one entry in this group without the _item suffix; its tag still
    // follows the same "layout/<name>_0" form as every other case.
    return new LayoutMenuBindingImpl(component, view);
    case  LAYOUT_LAYOUTMENUAREAITEM:
    if (!"layout/layout_menu_area_item_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_menu_area_item is invalid. Received: " + tag);
    }
    return new MenuAreaItemBinding(component, view);
    case  LAYOUT_LAYOUTMENUFILTERITEM:
    if (!"layout/layout_menu_filter_item_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_menu_filter_item is invalid. Received: " + tag);
    }
    return new MenuFilterItemBindingImpl(component, view);
    case  LAYOUT_LAYOUTMENUITEM:
    if (!"layout/layout_menu_item_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_menu_item is invalid. Received: " + tag);
    }
    return new MenuItemBindingImpl(component, view);
    case  LAYOUT_LAYOUTMENUSORTITEM:
    if (!"layout/layout_menu_sort_item_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_menu_sort_item is invalid. Received: " + tag);
    }
    return new LayoutMenuSortItemBindingImpl(component, view);
    case  LAYOUT_LAYOUTMERCHANTVOUCHERITEM:
    if (!"layout/layout_merchant_voucher_item_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_merchant_voucher_item is invalid. Received: " + tag);
    }
    return new LayoutMerchantVoucherItemBindingImpl(component, view);
    case  LAYOUT_LAYOUTMULTIPLEFILTERITEM:
    if (!"layout/layout_multiple_filter_item_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_multiple_filter_item is invalid. Received: " + tag);
    }
    return new CheckedItemBinding(component, view);
    case  LAYOUT_LAYOUTNOTIFICATIONDETAILITEM:
    if (!"layout/layout_notification_detail_item_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_notification_detail_item is invalid. Received: " + tag);
    }
    return new NotificationDetailItemBindingImpl(component, view);
    case  LAYOUT_LAYOUTNOTIFICATIONITEM:
    if (!"layout/layout_notification_item_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_notification_item is invalid. Received: " + tag);
    }
    // layout_notification_item, code 66, yields NotificationItemViewBinding, while its neighbours
    // 65 and 67 build NotificationDetailItemBindingImpl and
    // LayoutNotificationTitleItemBindingImpl.
    return new NotificationItemViewBinding(component, view);
    case  LAYOUT_LAYOUTNOTIFICATIONTITLEITEM:
    if (!"layout/layout_notification_title_item_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_notification_title_item is invalid. Received: " + tag);
    }
    return new LayoutNotificationTitleItemBindingImpl(component, view);
    case  LAYOUT_LAYOUTPRODUCEITEM:
    if (!"layout/layout_produce_item_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_produce_item is invalid. Received: " + tag);
    }
    return new PriceCardBinding(component, view);
    case  LAYOUT_LAYOUTSCANNERCOUPONITEM:
    if (!"layout/layout_scanner_coupon_item_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_scanner_coupon_item is invalid. Received: " + tag);
    }
    return new LayoutScannerCouponItemBindingImpl(component, view);
    case  LAYOUT_LAYOUTSHOPPINGCARTGROUPITEM:
    if (!"layout/layout_shopping_cart_group_item_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_shopping_cart_group_item is invalid. Received: " + tag);
    }
    // layout_shopping_cart_group_item, code 70, yields CartItemEditBinding, and
    // layout_shopping_cart_item, code 71, yields LayoutShoppingCartItemBindingImpl. Swapping these
    // two codes in layoutCodes alone would make each layout's root fail the tag check in the
    // other's case.
    return new CartItemEditBinding(component, view);
    case  LAYOUT_LAYOUTSHOPPINGCARTITEM:
    if (!"layout/layout_shopping_cart_item_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_shopping_cart_item is invalid. Received: " + tag);
    }
    return new LayoutShoppingCartItemBindingImpl(component, view);
    case  LAYOUT_LAYOUTSINGLEFILTERITEM:
    if (!"layout/layout_single_filter_item_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_single_filter_item is invalid. Received: " + tag);
    }
    return new LayoutSingleFilterItemBindingImpl(component, view);
    case  LAYOUT_LAYOUTSTOREITEM:
    if (!"layout/layout_store_item_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_store_item is invalid. Received: " + tag);
    }
    return new StoreItemBindingImpl(component, view);
    case  LAYOUT_LAYOUTSUBJECTITEM:
    if (!"layout/layout_subject_item_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_subject_item is invalid. Received: " + tag);
    }
    return new SubjectItemBindingImpl(component, view);
    case  LAYOUT_LAYOUTTABITEM:
    if (!"layout/layout_tab_item_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_tab_item is invalid. Received: " + tag);
    }
    // layout_tab_item, code 75, yields ContentBinding.
    return new ContentBinding(component, view);
    case  LAYOUT_LAYOUTTRAVELITEM:
    if (!"layout/layout_travel_item_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_travel_item is invalid. Received: " + tag);
    }
    // layout_travel_item, code 76, is the final case both in this switch and in the dispatch list
    // in getDataBinder.
    return new LayoutTravelItemBindingImpl(component, view);
    }
    // Reached only for a code outside 51 to 76, which the dispatch in getDataBinder does not send
    // here; a caller reaching it gets null.
    return null;
  }

  /**
   * Returns the other mappers the androidx data binding runtime should consult besides this one;
   * here a single entry, the base adapters mapper from the data binding library. A fresh list and
   * a fresh mapper object are made on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required: inside this file the simple name DataBinderMapperImpl
    // refers to this class itself, so an unqualified new would add another instance of this mapper
    // instead of the library's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id that was never put, so an unknown layout fails the > 0
    // test below. Example: R.layout.layout_travel_item reads 76 and passes.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read here; the component goes unchanged to the binding
      // constructor in the group method.
      final Object tag = view.getTag();
      // The null check is done once here, before dispatch, so both group methods receive a
      // non-null tag from this path and compare it with their expected string.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch only picks which group method runs; the layout-specific work happens there. A
      // positive code missing from both case lists would skip the switch and return null from the
      // end of the method.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN:
        case  LAYOUT_ACTIVITYMAIN:
        case  LAYOUT_ACTIVITYSPLASH:
        case  LAYOUT_FRAGMENTADAPPRACH:
        case  LAYOUT_FRAGMENTBEFORELOGIN:
        case  LAYOUT_FRAGMENTBINDINGSOCIAL:
        case  LAYOUT_FRAGMENTCOUPONINFO:
        case  LAYOUT_FRAGMENTCOUPONINFODETAIL:
        case  LAYOUT_FRAGMENTEDITSERVICE:
        case  LAYOUT_FRAGMENTEXPLOREAREA:
        case  LAYOUT_FRAGMENTFINDCOUPON:
        case  LAYOUT_FRAGMENTGAMELIST:
        case  LAYOUT_FRAGMENTHOME:
        case  LAYOUT_FRAGMENTLOGIN:
        case  LAYOUT_FRAGMENTMAINLOGIN:
        case  LAYOUT_FRAGMENTMAINWEBVIEW:
        case  LAYOUT_FRAGMENTMERCHANTDETAIL:
        case  LAYOUT_FRAGMENTMERCHANTINFO:
        case  LAYOUT_FRAGMENTMERCHANTPRODUCT:
        case  LAYOUT_FRAGMENTMERCHANTVOUCHER:
        case  LAYOUT_FRAGMENTMINECOUPON:
        case  LAYOUT_FRAGMENTMINEFAVORITE:
        case  LAYOUT_FRAGMENTMOREADVICES:
        case  LAYOUT_FRAGMENTNOTIFICATION:
        case  LAYOUT_FRAGMENTNOTIFICATIONDETAIL:
        case  LAYOUT_FRAGMENTNOTIFICATIONLIST:
        case  LAYOUT_FRAGMENTPHONEVERIFICATION:
        case  LAYOUT_FRAGMENTREGISTER:
        case  LAYOUT_FRAGMENTRESETPW:
        case  LAYOUT_FRAGMENTSCAN:
        case  LAYOUT_FRAGMENTSCANNERCOUPON:
        case  LAYOUT_FRAGMENTSHOPPING:
        case  LAYOUT_FRAGMENTSHOPPINGCART:
        case  LAYOUT_FRAGMENTSHOPPINGDETAIL:
        case  LAYOUT_FRAGMENTSHOPPINGLIST:
        case  LAYOUT_FRAGMENTSUBFINDCOUPON:
        case  LAYOUT_FRAGMENTSUBGAMELIST:
        case  LAYOUT_FRAGMENTSUBMINECOUPON:
        case  LAYOUT_FRAGMENTTRIPSTORE:
        case  LAYOUT_LAYOUTACTIONSVIEW1:
        case  LAYOUT_LAYOUTADITEM:
        case  LAYOUT_LAYOUTADDCOUPON:
        case  LAYOUT_LAYOUTAFPEDITITEM:
        case  LAYOUT_LAYOUTAREAITEM:
        case  LAYOUT_LAYOUTAREATITLEITEM:
        case  LAYOUT_LAYOUTATTRIBUTEITEM:
        case  LAYOUT_LAYOUTCHANNELITEM:
        case  LAYOUT_LAYOUTCOUPONITEM:
        case  LAYOUT_LAYOUTCOUPONSTOREADDRESSITEM:
        case  LAYOUT_LAYOUTEDITSERVICE: {
          // Example: fragment_home maps to 13, which appears in this list. So bindFirstGroup
          // expects the tag "layout/fragment_home_0" and returns a new HomeFragmentBindingImpl.
          return bindFirstGroup(component, view, localizedLayoutId, tag);
        }
        // Worked example for this list: R.layout.layout_travel_item reads code 76 from
        // layoutCodes, lands in these cases, and bindSecondGroup returns a new
        // LayoutTravelItemBindingImpl when the root's tag is "layout/layout_travel_item_0".
        case  LAYOUT_LAYOUTEXPLOREAREAITEM:
        case  LAYOUT_LAYOUTFAVORITEITEM:
        case  LAYOUT_LAYOUTFILTERITEM:
        case  LAYOUT_LAYOUTGAMEITEM:
        case  LAYOUT_LAYOUTHOMECOUPONITEM:
        case  LAYOUT_LAYOUTHOTITEM:
        case  LAYOUT_LAYOUTHOTPRODUCEITEM:
        case  LAYOUT_LAYOUTMENU:
        case  LAYOUT_LAYOUTMENUAREAITEM:
        case  LAYOUT_LAYOUTMENUFILTERITEM:
        case  LAYOUT_LAYOUTMENUITEM:
        case  LAYOUT_LAYOUTMENUSORTITEM:
        case  LAYOUT_LAYOUTMERCHANTVOUCHERITEM:
        case  LAYOUT_LAYOUTMULTIPLEFILTERITEM:
        case  LAYOUT_LAYOUTNOTIFICATIONDETAILITEM:
        case  LAYOUT_LAYOUTNOTIFICATIONITEM:
        case  LAYOUT_LAYOUTNOTIFICATIONTITLEITEM:
        case  LAYOUT_LAYOUTPRODUCEITEM:
        case  LAYOUT_LAYOUTSCANNERCOUPONITEM:
        case  LAYOUT_LAYOUTSHOPPINGCARTGROUPITEM:
        case  LAYOUT_LAYOUTSHOPPINGCARTITEM:
        case  LAYOUT_LAYOUTSINGLEFILTERITEM:
        case  LAYOUT_LAYOUTSTOREITEM:
        case  LAYOUT_LAYOUTSUBJECTITEM:
        case  LAYOUT_LAYOUTTABITEM:
        case  LAYOUT_LAYOUTTRAVELITEM: {
          return bindSecondGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null is the answer for a layout id that layoutCodes does not contain; no tag is read in that
    // case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any table lookup, so views[0] below is read only
    // when at least one view is present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns the layout resource id whose root carries the given tag ("layout/<name>_0"), or 0 for
   * a tag this mapper does not know.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so it is answered without loading
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The match is on the exact string: "layout/fragment_home_0" returns R.layout.fragment_home,
    // while "layout/fragment_home" or "layout/Fragment_home_0" returns 0. Reading sKeys here is
    // what first initialises InnerLayoutIdLookup and runs its static block.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test guards the unboxing: a missing key gives null from the HashMap, and unboxing
    // null into int would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names the binding variable ids the bindings here use. Id 1 is viewModel, the id the login
   * bindings pass to setVariable and notifyPropertyChanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was not put, so any id outside 0 to 6 gives null
    // rather than an exception. Example: 3 gives "dataModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holding the table in a nested class defers building it until sKeys is first read, which
   * happens on the first convertBrIdToString call; getDataBinder and getLayoutId never touch it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 7 equals the seven ids, 0 to 6, put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0, "_all", is the data binding library's id for a change to every property of an object
      // rather than to one named property.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(2, "context");
      sKeys.put(3, "dataModel");
      sKeys.put(4, "fragment");
      sKeys.put(5, "handler");
      sKeys.put(6, "listener");
    }
  }

  /**
   * Like InnerBrLookup, a nested class, so this map is built on the first getLayoutId call with a
   * non-null tag rather than when DataBinderMapperImpl loads. It is the inverse of the tag checks
   * in the group methods: each key is the tag one case accepts, and each value is the layout id
   * that layoutCodes maps to that case's code.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 76 matches the number of puts below; the keys are distinct, so no put
     * replaces another.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(76);

    static {
      // Trace: getLayoutId("layout/activity_login_0") returns R.layout.activity_login, and passing
      // that id to getDataBinder reads code 1 and reaches the activity_login case, which accepts
      // the same tag string.
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/fragment_ad_apprach_0", R.layout.fragment_ad_apprach);
      sKeys.put("layout/fragment_before_login_0", R.layout.fragment_before_login);
      sKeys.put("layout/fragment_binding_social_0", R.layout.fragment_binding_social);
      sKeys.put("layout/fragment_coupon_info_0", R.layout.fragment_coupon_info);
      sKeys.put("layout/fragment_coupon_info_detail_0", R.layout.fragment_coupon_info_detail);
      sKeys.put("layout/fragment_edit_service_0", R.layout.fragment_edit_service);
      sKeys.put("layout/fragment_explore_area_0", R.layout.fragment_explore_area);
      sKeys.put("layout/fragment_find_coupon_0", R.layout.fragment_find_coupon);
      sKeys.put("layout/fragment_game_list_0", R.layout.fragment_game_list);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_main_login_0", R.layout.fragment_main_login);
      sKeys.put("layout/fragment_main_webview_0", R.layout.fragment_main_webview);
      sKeys.put("layout/fragment_merchant_detail_0", R.layout.fragment_merchant_detail);
      sKeys.put("layout/fragment_merchant_info_0", R.layout.fragment_merchant_info);
      sKeys.put("layout/fragment_merchant_product_0", R.layout.fragment_merchant_product);
      sKeys.put("layout/fragment_merchant_voucher_0", R.layout.fragment_merchant_voucher);
      sKeys.put("layout/fragment_mine_coupon_0", R.layout.fragment_mine_coupon);
      sKeys.put("layout/fragment_mine_favorite_0", R.layout.fragment_mine_favorite);
      sKeys.put("layout/fragment_more_advices_0", R.layout.fragment_more_advices);
      sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
      sKeys.put("layout/fragment_notification_detail_0", R.layout.fragment_notification_detail);
      sKeys.put("layout/fragment_notification_list_0", R.layout.fragment_notification_list);
      sKeys.put("layout/fragment_phone_verification_0", R.layout.fragment_phone_verification);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/fragment_reset_pw_0", R.layout.fragment_reset_pw);
      sKeys.put("layout/fragment_scan_0", R.layout.fragment_scan);
      sKeys.put("layout/fragment_scanner_coupon_0", R.layout.fragment_scanner_coupon);
      sKeys.put("layout/fragment_shopping_0", R.layout.fragment_shopping);
      sKeys.put("layout/fragment_shopping_cart_0", R.layout.fragment_shopping_cart);
      sKeys.put("layout/fragment_shopping_detail_0", R.layout.fragment_shopping_detail);
      sKeys.put("layout/fragment_shopping_list_0", R.layout.fragment_shopping_list);
      sKeys.put("layout/fragment_sub_find_coupon_0", R.layout.fragment_sub_find_coupon);
      sKeys.put("layout/fragment_sub_game_list_0", R.layout.fragment_sub_game_list);
      sKeys.put("layout/fragment_sub_mine_coupon_0", R.layout.fragment_sub_mine_coupon);
      sKeys.put("layout/fragment_trip_store_0", R.layout.fragment_trip_store);
      sKeys.put("layout/layout_actions_view1_0", R.layout.layout_actions_view1);
      sKeys.put("layout/layout_ad_item_0", R.layout.layout_ad_item);
      sKeys.put("layout/layout_add_coupon_0", R.layout.layout_add_coupon);
      sKeys.put("layout/layout_afpedit_item_0", R.layout.layout_afpedit_item);
      sKeys.put("layout/layout_area_item_0", R.layout.layout_area_item);
      sKeys.put("layout/layout_area_title_item_0", R.layout.layout_area_title_item);
      sKeys.put("layout/layout_attribute_item_0", R.layout.layout_attribute_item);
      sKeys.put("layout/layout_channel_item_0", R.layout.layout_channel_item);
      sKeys.put("layout/layout_coupon_item_0", R.layout.layout_coupon_item);
      sKeys.put("layout/layout_coupon_store_address_item_0", R.layout.layout_coupon_store_address_item);
      sKeys.put("layout/layout_edit_service_0", R.layout.layout_edit_service);
      sKeys.put("layout/layout_explore_area_item_0", R.layout.layout_explore_area_item);
      sKeys.put("layout/layout_favorite_item_0", R.layout.layout_favorite_item);
      sKeys.put("layout/layout_filter_item_0", R.layout.layout_filter_item);
      sKeys.put("layout/layout_game_item_0", R.layout.layout_game_item);
      sKeys.put("layout/layout_home_coupon_item_0", R.layout.layout_home_coupon_item);
      sKeys.put("layout/layout_hot_item_0", R.layout.layout_hot_item);
      sKeys.put("layout/layout_hot_produce_item_0", R.layout.layout_hot_produce_item);
      sKeys.put("layout/layout_menu_0", R.layout.layout_menu);
      sKeys.put("layout/layout_menu_area_item_0", R.layout.layout_menu_area_item);
      sKeys.put("layout/layout_menu_filter_item_0", R.layout.layout_menu_filter_item);
      sKeys.put("layout/layout_menu_item_0", R.layout.layout_menu_item);
      sKeys.put("layout/layout_menu_sort_item_0", R.layout.layout_menu_sort_item);
      sKeys.put("layout/layout_merchant_voucher_item_0", R.layout.layout_merchant_voucher_item);
      sKeys.put("layout/layout_multiple_filter_item_0", R.layout.layout_multiple_filter_item);
      sKeys.put("layout/layout_notification_detail_item_0", R.layout.layout_notification_detail_item);
      sKeys.put("layout/layout_notification_item_0", R.layout.layout_notification_item);
      sKeys.put("layout/layout_notification_title_item_0", R.layout.layout_notification_title_item);
      sKeys.put("layout/layout_produce_item_0", R.layout.layout_produce_item);
      sKeys.put("layout/layout_scanner_coupon_item_0", R.layout.layout_scanner_coupon_item);
      sKeys.put("layout/layout_shopping_cart_group_item_0", R.layout.layout_shopping_cart_group_item);
      sKeys.put("layout/layout_shopping_cart_item_0", R.layout.layout_shopping_cart_item);
      sKeys.put("layout/layout_single_filter_item_0", R.layout.layout_single_filter_item);
      sKeys.put("layout/layout_store_item_0", R.layout.layout_store_item);
      sKeys.put("layout/layout_subject_item_0", R.layout.layout_subject_item);
      sKeys.put("layout/layout_tab_item_0", R.layout.layout_tab_item);
      // The final key pairs with code 76; a new layout needs its own key here in the same
      // "layout/<name>_0" form as its tag check.
      sKeys.put("layout/layout_travel_item_0", R.layout.layout_travel_item);
    }
  }
}
