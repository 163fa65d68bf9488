/*
 * Builds the navigation requests that leave the coupon-info-detail destination, with one static
 * factory per target. Three targets take no arguments and get an ActionOnlyNavDirections that
 * carries only an action id from R.id. The others return a nested NavDirections class that stores
 * its arguments in a private HashMap at construction and copies them into a fresh Bundle on each
 * getArguments call. Each nested class checks its @NonNull string parameters in its constructor
 * and throws IllegalArgumentException before storing anything. The map keys, not the Java
 * parameter names, are the Bundle keys the receiving side must read, and several differ in
 * spelling from their parameters.
 */
package app.coupon2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import androidx.navigation.ActionOnlyNavDirections;

import com.peldarel.afp.R;

import java.util.HashMap;

/**
 * CouponInfoDetail頁面route指向使用方式
 *
 */
public class CouponInfoDetailFragmentDirections {
  /**
   * 到CouponInfo頁面
   * @param voucherCode 優惠券代碼
   * @param userVoucherCode 使用者的優惠券代碼
   */
  public static ActionToCouponInfo actionToCouponInfo(long voucherCode,
      long userVoucherCode) {
    // Both codes pass straight through with no range check, so zero or negative values are stored
    // as given.
    return new ActionToCouponInfo(voucherCode, userVoucherCode);
  }

  /**
   * 到FindCoupon頁面
   * @param tabCode for FindCoupon
   * @param homeSearch 首頁搜尋
   */
  public static ActionToFindCoupon actionToFindCoupon(long tabCode,
      String homeSearch) {
    // homeSearch is checked for null neither here nor in the constructor, so a null search string
    // is stored and later written into the Bundle as null.
    return new ActionToFindCoupon(tabCode, homeSearch);
  }

  /**
   * 到Game頁面
   * @param URL 網址
   */
  public static ActionToGame actionToGame(@NonNull String URL) {
    // A null URL fails in the ActionToGame constructor with IllegalArgumentException, because the
    // @NonNull annotation alone does not stop it at run time.
    return new ActionToGame(URL);
  }

  /**
   * 到Home頁面
   * @Return NavDirections
   */
  @NonNull
  public static NavDirections actionToHome() {
    // No Bundle arguments travel with this action; navigation relies only on the action id.
    return new ActionOnlyNavDirections(R.id.action_navigation_couponInfoDetail_to_navigation_home);
  }

  /**
   * 到Merchant頁面
   * @param ecSTORECODE 商店代碼
   * @param back 按回上頁的控制
   * @param tabIndex 頁籤索引
   */
  public static ActionToMerchant actionToMerchant(boolean back, int tabIndex, long ecSTORECODE) {
    // Arguments are forwarded in the signature's order: back, tabIndex, then the store code. The
    // store code ends up under the Bundle key "ecSTORE_CODE".
    return new ActionToMerchant(back, tabIndex,ecSTORECODE);
  }

  /**
   * 到Mine頁面
   * @param URL 網址
   * @param userName 使用者姓名
   * @param userCode 使用者代碼
   * @param customerInfo 使用者個人資訊
   * @param tabNumber 頁籤編號
   */
  public static ActionToMine actionToMine(@NonNull String URL, @NonNull String userName,
      @NonNull String userCode, @NonNull String customerInfo, int tabNumber) {
    // All four strings must be non-null. The constructor checks them in the order URL, userName,
    // userCode, customerInfo and throws at the first null it finds.
    return new ActionToMine(URL, userName, userCode, customerInfo, tabNumber);
  }

  /**
   * 到MyCoupon頁面
   * @Return NavDirections
   */
  @NonNull
  public static NavDirections actionToMyCoupon() {
    return new ActionOnlyNavDirections(R.id.action_navigation_couponInfoDetail_to_navigation_myCoupon);
  }

  /**
   * 到MyFavourite頁面
   * @Return NavDirections
   */
  @NonNull
  public static NavDirections actionToMyFavourite() {
    // This action also carries no arguments, so any data the target needs must come from
    // elsewhere.
    return new ActionOnlyNavDirections(R.id.action_navigation_couponInfoDetail_to_navigation_myfavourite);
  }

  /**
   * 到Scan頁面
   * @Return NavDirections
   */
  public static ActionToScan actionToScan(@NonNull String url, @NonNull String code) {
    // url and code are stored under the lower-case keys "url" and "code", unlike the "URL" key
    // used by ActionToGame and ActionToMine.
    return new ActionToScan(url, code);
  }

  /**
   * 到ShoppingList頁面
   * @Return NavDirections
   */
  public static ActionToShoppingList actionToShoppingList(long userDefineCode,
      @NonNull String title) {
    // title must be non-null. userDefineCode is stored under the key "userDefine_Code".
    return new ActionToShoppingList(userDefineCode, title);
  }

  @SuppressWarnings("unchecked")
  public static class ActionToCouponInfo implements NavDirections {
    /**
     * Filled once by the private constructor and never changed after. Its keys and long types
     * match what CouponInfoFragmentArgs.fromBundle requires, so a Bundle from getArguments passes
     * that method's checks.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToCouponInfo(long voucherCode, long userVoucherCode) {
      // Both longs are autoboxed to Long here, which is what the (long) casts in the getters
      // expect.
      this.arguments.put("voucherCode", voucherCode);
      this.arguments.put("userVoucherCode", userVoucherCode);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changing the returned Bundle does not alter this
      // object's stored arguments.
      Bundle __result = new Bundle();
      // This guard always passes, because the constructor puts both keys and nothing removes them.
      if (arguments.containsKey("voucherCode")) {
        long voucherCode = (long) arguments.get("voucherCode");
        __result.putLong("voucherCode", voucherCode);
      }
      if (arguments.containsKey("userVoucherCode")) {
        long userVoucherCode = (long) arguments.get("userVoucherCode");
        __result.putLong("userVoucherCode", userVoucherCode);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public long getUserVoucherCode() {
      return (long) arguments.get("userVoucherCode");
    }

    @SuppressWarnings("unchecked")
    public long getVoucherCode() {
      return (long) arguments.get("voucherCode");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToCouponInfo that = (ActionToCouponInfo) object;
      if (arguments.containsKey("voucherCode") != that.arguments.containsKey("voucherCode")) {
        return false;
      }
      // Codes are compared as primitives after unboxing.
      if (getVoucherCode() != that.getVoucherCode()) {
        return false;
      }
      if (arguments.containsKey("userVoucherCode") != that.arguments.containsKey("userVoucherCode")) {
        return false;
      }
      if (getUserVoucherCode() != that.getUserVoucherCode()) {
        return false;
      }
      // The action id is fixed per class, so after the getClass check this comparison cannot fail
      // on its own. It mirrors hashCode, which also mixes in the id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      int result = 1;
      // The same long folding as in the args classes: the high 32 bits are XORed onto the low 32
      // before the int cast.
      result = 31 * result + (int)(getVoucherCode() ^ (getVoucherCode() >>> 32));
      result = 31 * result + (int)(getUserVoucherCode() ^ (getUserVoucherCode() >>> 32));
      // The action id enters last, so the result is 31 times the hash of the two codes, plus the
      // id.
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ActionNavigationCouponInfoDetailToNavigationCouponInfo(actionId=" + getActionId() + "){"
          + "voucherCode=" + getVoucherCode()
          + ", userVoucherCode=" + getUserVoucherCode()
          + "}";
    }

    @Override
    public int getActionId() {
      // This is the navigation-graph action id that NavController resolves to the target
      // destination when this object is passed to navigate.
      return R.id.action_navigation_couponInfoDetail_to_navigation_couponInfo;
    }
  }

  @SuppressWarnings("unchecked")
  public static class ActionToFindCoupon implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToFindCoupon(long tabCode, String homeSearch) {
      this.arguments.put("tabCode", tabCode);
      // homeSearch may be null here. The key is still put, so containsKey is true and getArguments
      // writes the null through.
      this.arguments.put("homeSearch", homeSearch);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("tabCode")) {
        long tabCode = (long) arguments.get("tabCode");
        __result.putLong("tabCode", tabCode);
      }
      if (arguments.containsKey("homeSearch")) {
        String homeSearch = (String) arguments.get("homeSearch");
        // putString accepts null, so a receiver reading "homeSearch" sees a null value rather than
        // a missing key.
        __result.putString("homeSearch", homeSearch);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public String getHomeSearch() {
      // Can return null, unlike the @NonNull string getters of the other actions.
      return (String) arguments.get("homeSearch");
    }

    @SuppressWarnings("unchecked")
    public long getTabCode() {
      return (long) arguments.get("tabCode");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToFindCoupon that = (ActionToFindCoupon) object;
      if (arguments.containsKey("tabCode") != that.arguments.containsKey("tabCode")) {
        return false;
      }
      if (getTabCode() != that.getTabCode()) {
        return false;
      }
      if (arguments.containsKey("homeSearch") != that.arguments.containsKey("homeSearch")) {
        return false;
      }
      // A null-safe comparison, needed here because homeSearch is not checked for null.
      if (getHomeSearch() != null ? !getHomeSearch().equals(that.getHomeSearch()) : that.getHomeSearch() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (int)(getTabCode() ^ (getTabCode() >>> 32));
      // A null homeSearch adds 0. For example, tabCode 2 with a null homeSearch gives 31*1 + 2 =
      // 33, then 31*33 + 0 = 1023, then 31*1023 plus the action id.
      result = 31 * result + (getHomeSearch() != null ? getHomeSearch().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ActionNavigationCouponInfoDetailToNavigationFindCoupon(actionId=" + getActionId() + "){"
          + "tabCode=" + getTabCode()
          + ", homeSearch=" + getHomeSearch()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_couponInfoDetail_to_navigation_findCoupon;
    }
  }

  @SuppressWarnings("unchecked")
  public static class ActionToGame implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToGame( @NonNull String URL) {
      // The explicit check is needed because @NonNull does not stop a null at run time. Without
      // it, a null would reach the map and the Bundle.
      if (URL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("URL", URL);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("URL")) {
        String URL = (String) arguments.get("URL");
        // The key is "URL" in upper case, matching what CouponDetailFragmentArgs.fromBundle
        // requires, so that reader accepts this Bundle.
        __result.putString("URL", URL);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getURL() {
      // Never null for an object built through the constructor, which rejects null.
      return (String) arguments.get("URL");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToGame that = (ActionToGame) object;
      if (arguments.containsKey("URL") != that.arguments.containsKey("URL")) {
        return false;
      }
      // This null branch cannot be taken for objects built here, but the comparison stays
      // null-safe.
      if (getURL() != null ? !getURL().equals(that.getURL()) : that.getURL() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getURL() != null ? getURL().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ActionNavigationCouponInfoDetailToNavigationGame(actionId=" + getActionId() + "){"
          + "URL=" + getURL()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_couponInfoDetail_to_navigation_game;
    }
  }

  @SuppressWarnings("unchecked")
  public static class ActionToMerchant implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToMerchant(boolean back, int tabIndex, long ecSTORECODE) {
      // back and tabIndex are autoboxed to Boolean and Integer, and the getters unbox them with
      // matching casts. The stored wrapper types must therefore stay as they are.
      this.arguments.put("back", back);
      this.arguments.put("tabIndex", tabIndex);
      // The key is spelled "ecSTORE_CODE" with an underscore, while the parameter and getter use
      // ecSTORECODE. The Bundle carries the underscored key.
      this.arguments.put("ecSTORE_CODE", ecSTORECODE);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("back")) {
        // Unboxing never meets a null here, because the constructor puts all three keys.
        boolean back = (boolean) arguments.get("back");
        __result.putBoolean("back", back);
      }
      if (arguments.containsKey("tabIndex")) {
        int tabIndex = (int) arguments.get("tabIndex");
        __result.putInt("tabIndex", tabIndex);
      }
      if (arguments.containsKey("ecSTORE_CODE")) {
        long ecSTORECODE = (long) arguments.get("ecSTORE_CODE");
        __result.putLong("ecSTORE_CODE", ecSTORECODE);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getBack() {
      return (boolean) arguments.get("back");
    }

    @SuppressWarnings("unchecked")
    public long getEcSTORECODE() {
      return (long) arguments.get("ecSTORE_CODE");
    }

    @SuppressWarnings("unchecked")
    public int getTabIndex() {
      return (int) arguments.get("tabIndex");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToMerchant that = (ActionToMerchant) object;
      if (arguments.containsKey("back") != that.arguments.containsKey("back")) {
        return false;
      }
      // Both booleans are compared as primitives.
      if (getBack() != that.getBack()) {
        return false;
      }
      if (arguments.containsKey("tabIndex") != that.arguments.containsKey("tabIndex")) {
        return false;
      }
      if (getTabIndex() != that.getTabIndex()) {
        return false;
      }
      if (arguments.containsKey("ecSTORE_CODE") != that.arguments.containsKey("ecSTORE_CODE")) {
        return false;
      }
      if (getEcSTORECODE() != that.getEcSTORECODE()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      int result = 1;
      // true contributes 1 and false 0. For example, back=true with tabIndex=3 gives 31*1 + 1 =
      // 32, then 31*32 + 3 = 995, before the store code and action id are folded in.
      result = 31 * result + (getBack() ? 1 : 0);
      result = 31 * result + getTabIndex();
      // The store code is folded from 64 to 32 bits the same way as the voucher codes.
      result = 31 * result + (int)(getEcSTORECODE() ^ (getEcSTORECODE() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      // The label uses ecSTORECODE without the underscore, so the Bundle key differs from what
      // this string shows.
      return "ActionNavigationCouponInfoDetailToNavigationMerchant(actionId=" + getActionId() + "){"
          + "back=" + getBack()
          + ", tabIndex=" + getTabIndex()
          + ", ecSTORECODE=" + getEcSTORECODE()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_couponInfoDetail_to_navigation_merchant;
    }
  }

  @SuppressWarnings("unchecked")
  public static class ActionToMine implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToMine( @NonNull String URL,  @NonNull String userName,
        @NonNull String userCode,  @NonNull String customerInfo, int tabNumber) {
      // All four strings are checked before anything is put into the map. Each message names the
      // upper-case Bundle key rather than the Java parameter.
      if (URL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      if (userName == null) {
        throw new IllegalArgumentException("Argument \"USER_NAME\" is marked as non-null but was passed a null value.");
      }
      if (userCode == null) {
        throw new IllegalArgumentException("Argument \"USER_CODE\" is marked as non-null but was passed a null value.");
      }
      if (customerInfo == null) {
        throw new IllegalArgumentException("Argument \"CUSTOMER_INFO\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("URL", URL);
      this.arguments.put("USER_NAME", userName);
      this.arguments.put("USER_CODE", userCode);
      this.arguments.put("CUSTOMER_INFO", customerInfo);
      // tabNumber is a primitive int and takes no check. It is boxed to Integer under
      // "TAB_NUMBER".
      this.arguments.put("TAB_NUMBER", tabNumber);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // Writes five keys, and the receiver must read exactly "URL", "USER_NAME", "USER_CODE",
      // "CUSTOMER_INFO" and "TAB_NUMBER".
      Bundle __result = new Bundle();
      if (arguments.containsKey("URL")) {
        String URL = (String) arguments.get("URL");
        __result.putString("URL", URL);
      }
      if (arguments.containsKey("USER_NAME")) {
        String userName = (String) arguments.get("USER_NAME");
        __result.putString("USER_NAME", userName);
      }
      if (arguments.containsKey("USER_CODE")) {
        String userCode = (String) arguments.get("USER_CODE");
        __result.putString("USER_CODE", userCode);
      }
      if (arguments.containsKey("CUSTOMER_INFO")) {
        String customerInfo = (String) arguments.get("CUSTOMER_INFO");
        __result.putString("CUSTOMER_INFO", customerInfo);
      }
      if (arguments.containsKey("TAB_NUMBER")) {
        // Unboxed from the Integer stored by the constructor.
        int tabNumber = (int) arguments.get("TAB_NUMBER");
        __result.putInt("TAB_NUMBER", tabNumber);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCustomerInfo() {
      return (String) arguments.get("CUSTOMER_INFO");
    }

    @SuppressWarnings("unchecked")
    public int getTabNumber() {
      return (int) arguments.get("TAB_NUMBER");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getURL() {
      return (String) arguments.get("URL");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToMine that = (ActionToMine) object;
      // Fields are compared in the order they were stored, and the first mismatch returns false.
      if (arguments.containsKey("URL") != that.arguments.containsKey("URL")) {
        return false;
      }
      if (getURL() != null ? !getURL().equals(that.getURL()) : that.getURL() != null) {
        return false;
      }
      if (arguments.containsKey("USER_NAME") != that.arguments.containsKey("USER_NAME")) {
        return false;
      }
      if (getUserName() != null ? !getUserName().equals(that.getUserName()) : that.getUserName() != null) {
        return false;
      }
      if (arguments.containsKey("USER_CODE") != that.arguments.containsKey("USER_CODE")) {
        return false;
      }
      if (getUserCode() != null ? !getUserCode().equals(that.getUserCode()) : that.getUserCode() != null) {
        return false;
      }
      if (arguments.containsKey("CUSTOMER_INFO") != that.arguments.containsKey("CUSTOMER_INFO")) {
        return false;
      }
      if (getCustomerInfo() != null ? !getCustomerInfo().equals(that.getCustomerInfo()) : that.getCustomerInfo() != null) {
        return false;
      }
      if (arguments.containsKey("TAB_NUMBER") != that.arguments.containsKey("TAB_NUMBER")) {
        return false;
      }
      if (getTabNumber() != that.getTabNumber()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUserCode() {
      // Declared below equals but reads the same map. Never null, because the constructor rejects
      // a null userCode.
      return (String) arguments.get("USER_CODE");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUserName() {
      return (String) arguments.get("USER_NAME");
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getURL() != null ? getURL().hashCode() : 0);
      result = 31 * result + (getUserName() != null ? getUserName().hashCode() : 0);
      result = 31 * result + (getUserCode() != null ? getUserCode().hashCode() : 0);
      result = 31 * result + (getCustomerInfo() != null ? getCustomerInfo().hashCode() : 0);
      // The int tab number is added directly, with no folding.
      result = 31 * result + getTabNumber();
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      // The toString labels drop the underscores of the real keys: USERNAME here is "USER_NAME" in
      // the Bundle.
      return "ActionNavigationCouponInfoDetailToNavigationMine(actionId=" + getActionId() + "){"
          + "URL=" + getURL()
          + ", USERNAME=" + getUserName()
          + ", USERCODE=" + getUserCode()
          + ", CUSTOMERINFO=" + getCustomerInfo()
          + ", TABNUMBER=" + getTabNumber()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_couponInfoDetail_to_navigation_mine;
    }
  }

  @SuppressWarnings("unchecked")
  public static class ActionToScan implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToScan( @NonNull String url,  @NonNull String code) {
      // url is checked first, so when both strings are null the message names url.
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      // Both strings are stored only after both checks pass.
      this.arguments.put("url", url);
      this.arguments.put("code", code);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        // Written with putString under the same lower-case key used in the map.
        __result.putString("url", url);
      }
      if (arguments.containsKey("code")) {
        String code = (String) arguments.get("code");
        __result.putString("code", code);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCode() {
      return (String) arguments.get("code");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToScan that = (ActionToScan) object;
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      // A null-safe comparison, though the constructor already guarantees non-null values.
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
      if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
        return false;
      }
      if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      // For example, url "a" and code "b" give 31*1 + 97 = 128, then 31*128 + 98 = 4066, then
      // 31*4066 plus the action id.
      result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ActionNavigationCouponInfoDetailToNavigationScan(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + ", code=" + getCode()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_couponInfoDetail_to_navigation_scan;
    }
  }

  @SuppressWarnings("unchecked")
  public static class ActionToShoppingList implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToShoppingList(long userDefineCode,  @NonNull String title) {
      // Only title needs a check, because the long code cannot be null.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      // The underscore in "userDefine_Code" is part of the Bundle key that receivers must read.
      this.arguments.put("userDefine_Code", userDefineCode);
      this.arguments.put("title", title);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("userDefine_Code")) {
        long userDefineCode = (long) arguments.get("userDefine_Code");
        // Written as a long, so a receiver must read it with getLong for the value to survive.
        __result.putLong("userDefine_Code", userDefineCode);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    public long getUserDefineCode() {
      return (long) arguments.get("userDefine_Code");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToShoppingList that = (ActionToShoppingList) object;
      if (arguments.containsKey("userDefine_Code") != that.arguments.containsKey("userDefine_Code")) {
        return false;
      }
      // The code is compared as a primitive after unboxing.
      if (getUserDefineCode() != that.getUserDefineCode()) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      int result = 1;
      // For example, userDefineCode -1 has all 64 bits set. -1 >>> 32 is 4294967295, and XOR gives
      // a value whose low 32 bits are 0, so this step yields 31*1 + 0 = 31.
      result = 31 * result + (int)(getUserDefineCode() ^ (getUserDefineCode() >>> 32));
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      // The label shows userDefineCode, while the Bundle key is "userDefine_Code".
      return "ActionNavigationCouponInfoDetailToNavigationShoppingList(actionId=" + getActionId() + "){"
          + "userDefineCode=" + getUserDefineCode()
          + ", title=" + getTitle()
          + "}";
    }

    @Override
    public int getActionId() {
      // The action id for this target, also mixed into equals and hashCode.
      return R.id.action_navigation_couponInfoDetail_to_navigation_shoppingList;
    }
  }
}
