/*
 * Builds the NavDirections that leave the home screen. Each static factory either wraps a fixed
 * action id in ActionOnlyNavDirections or calls the private constructor of one nested class. Those
 * constructors reject null for non-null Strings and box every value into a private HashMap under
 * the graph's argument name. A navigation call then reads getActionId and getArguments from the
 * directions, and getArguments copies each stored value into a new Bundle with the put method for
 * its type. equals and hashCode cover the action id and every stored value, so two directions with
 * equal arguments are interchangeable.
 */
package app.ads;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.peldarel.afp.R;

import java.util.HashMap;

/**
 * The actions that leave the home destination (HomeFragment and the adapters of its lists):
 * navigation_home in the graph. Actions without arguments use ActionOnlyNavDirections; the others
 * carry their values in a map keyed by the graph's argument names, which getArguments writes into
 * the Bundle.
 */
public class HomeNavigationActions {
  /**
   * The action carries no arguments, so the destination receives an empty argument Bundle.
   */
  @NonNull
  public static NavDirections actionNavigationHomeToNotifiaciotnGraph() {
    // The action id keeps the graph's own spelling of its name, notifiaciotn included.
    return new ActionOnlyNavDirections(R.id.action_navigation_home_to_notifiaciotn_graph);
  }

  /**
   * toMyCoupon returns the same directions, so both names lead to the same action id.
   */
  @NonNull
  public static NavDirections actionNavigationHomeToNavigationMycoupon() {
    return new ActionOnlyNavDirections(R.id.action_navigation_home_to_navigation_mycoupon);
  }

  /** Another name the callers use for actionNavigationHomeToNavigationMycoupon. */
  @NonNull
  public static NavDirections toMyCoupon() {
    // Delegating keeps the alias on the same action id.
    return actionNavigationHomeToNavigationMycoupon();
  }

  /**
   * toMyFavourite delegates here, so both names give directions with the same action id.
   */
  @NonNull
  public static NavDirections actionNavigationHomeToNavigationMyfavourite() {
    return new ActionOnlyNavDirections(R.id.action_navigation_home_to_navigation_myfavourite);
  }

  /** Another name the callers use for actionNavigationHomeToNavigationMyfavourite. */
  @NonNull
  public static NavDirections toMyFavourite() {
    // Delegating keeps the alias on the same action id.
    return actionNavigationHomeToNavigationMyfavourite();
  }

  /**
   * Returns the concrete class rather than NavDirections, so the caller can read getURL back.
   */
  @NonNull
  public static ActionNavigationHomeToNavigationMyorder actionNavigationHomeToNavigationMyorder(@NonNull String URL) {
    // A null URL makes the constructor throw IllegalArgumentException, despite the annotation.
    return new ActionNavigationHomeToNavigationMyorder(URL);
  }

  @NonNull
  public static NavDirections actionNavigationHomeToNavigationShoppingCart() {
    return new ActionOnlyNavDirections(R.id.action_navigation_home_to_navigation_shopping_cart);
  }

  @NonNull
  public static NavDirections actionNavigationHomeToNavigationGameList() {
    // The id name keeps the graph's mixed case, navigation_gameList.
    return new ActionOnlyNavDirections(R.id.action_navigation_home_to_navigation_gameList);
  }

  /**
   * Returns the concrete class, so the URL can be read back through getURL.
   */
  @NonNull
  public static ActionNavigationHomeToNavigationEvent actionNavigationHomeToNavigationEvent(@NonNull String URL) {
    return new ActionNavigationHomeToNavigationEvent(URL);
  }

  @NonNull
  public static NavDirections actionNavigationHomeToNavigationTrip() {
    return new ActionOnlyNavDirections(R.id.action_navigation_home_to_navigation_trip);
  }

  /**
   * url comes first and code second; both are required and are checked in that order.
   */
  @NonNull
  public static ToScan toScan(@NonNull String url, @NonNull String code) {
    return new ToScan(url, code);
  }

  /**
   * A null URL makes ToTraffic's constructor throw IllegalArgumentException.
   */
  @NonNull
  public static ToTraffic toTraffic(@NonNull String URL) {
    return new ToTraffic(URL);
  }

  /**
   * tabCode is always present; homeSearch may be null and is then still passed on as a null
   * String.
   */
  @NonNull
  public static ToFindCoupon toFindCoupon(long tabCode, @Nullable String homeSearch) {
    return new ToFindCoupon(tabCode, homeSearch);
  }

  /**
   * ecSTORECODE is stored under the graph's key ecSTORE_CODE, with the underscore.
   */
  @NonNull
  public static ToMerchant toMerchant(boolean back, int tabIndex, long ecSTORECODE) {
    return new ToMerchant(back, tabIndex, ecSTORECODE);
  }

  /**
   * Both codes are primitive longs, so neither can be null and no check is made.
   */
  @NonNull
  public static ToCouponInfo toCouponInfo(long voucherCode, long userVoucherCode) {
    return new ToCouponInfo(voucherCode, userVoucherCode);
  }

  /**
   * A null title throws IllegalArgumentException; userDefineCode goes out under the key
   * userDefine_Code.
   */
  @NonNull
  public static ToShoppingList toShoppingList(long userDefineCode, @NonNull String title) {
    return new ToShoppingList(userDefineCode, title);
  }

  /**
   * Both values go out under the underscored keys product_Code and userDefine_Code.
   */
  @NonNull
  public static ToShoppingDetail toShoppingDetail(long productCode, long userDefineCode) {
    return new ToShoppingDetail(productCode, userDefineCode);
  }

  /**
   * The four Strings are checked in order URL, USERNAME, USERCODE, CUSTOMERINFO, and the first
   * null one names its graph key in the exception.
   */
  @NonNull
  public static ToMine toMine(@NonNull String URL, @NonNull String USERNAME,
      @NonNull String USERCODE, @NonNull String CUSTOMERINFO, int TABNUMBER) {
    return new ToMine(URL, USERNAME, USERCODE, CUSTOMERINFO, TABNUMBER);
  }

  /**
   * A null URL makes ToCampaign's constructor throw IllegalArgumentException.
   */
  @NonNull
  public static ToCampaign toCampaign(@NonNull String URL) {
    return new ToCampaign(URL);
  }

  /**
   * A null URL makes ToFinancialManage's constructor throw IllegalArgumentException.
   */
  @NonNull
  public static ToFinancialManage toFinancialManage(@NonNull String URL) {
    return new ToFinancialManage(URL);
  }

  @NonNull
  public static ToService toService(@NonNull String URL, boolean SHOWAD) {
    // SHOWAD is stored under the graph key SHOW_AD; only URL is checked for null.
    return new ToService(URL, SHOWAD);
  }

  /**
   * action_navigation_home_to_navigation_myorder to navigation_myorder (URL:String).
   */
  public static class ActionNavigationHomeToNavigationMyorder implements NavDirections {
    /**
     * Argument values by graph name; only the constructor writes to it, so after construction
     * every key is present.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationHomeToNavigationMyorder(@NonNull String URL) {
      if (URL == null) {
        // The message names the graph key, so a failing call shows which argument was null.
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("URL", URL);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changing a returned Bundle leaves the directions as
      // they were.
      Bundle __result = new Bundle();
      // The key is always present after construction, so the URL is always copied.
      if (arguments.containsKey("URL")) {
        String URL = (String) arguments.get("URL");
        __result.putString("URL", URL);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The id a navigation call looks up to pick this action and its destination.
      return R.id.action_navigation_home_to_navigation_myorder;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getURL() {
      // Never null, since the constructor refuses a null URL.
      return (String) arguments.get("URL");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      // getClass rather than instanceof, so directions of another class never compare equal, even
      // with the same URL.
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionNavigationHomeToNavigationMyorder that = (ActionNavigationHomeToNavigationMyorder) object;
      // Both sides always hold the key, so this check never decides alone; the URL and action id
      // below do.
      if (arguments.containsKey("URL") != that.arguments.containsKey("URL")) {
        return false;
      }
      // Strings compare by content, so two directions built with equal URLs are equal.
      if (getURL() != null ? !getURL().equals(that.getURL()) : that.getURL() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For URL "a", whose hash is 97, result becomes 31 * 1 + 97 = 128, and then 128 * 31 plus
      // the action id.
      result = 31 * result + (getURL() != null ? getURL().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label names the action, followed by its id and URL.
      return "ActionNavigationHomeToNavigationMyorder(actionId=" + getActionId() + "){"
          + "URL=" + getURL()
          + "}";
    }
  }

  /**
   * action_navigation_home_to_navigation_event to navigation_event (URL:String).
   */
  public static class ActionNavigationHomeToNavigationEvent implements NavDirections {
    /**
     * Holds the one URL under the key "URL".
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationHomeToNavigationEvent(@NonNull String URL) {
      if (URL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      // Reached only with a non-null URL, which the check above guarantees.
      this.arguments.put("URL", URL);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // The Bundle holds one String under "URL", the name the destination reads.
      Bundle __result = new Bundle();
      if (arguments.containsKey("URL")) {
        String URL = (String) arguments.get("URL");
        __result.putString("URL", URL);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The event action's id in the app's R.
      return R.id.action_navigation_home_to_navigation_event;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getURL() {
      // Never null, since the constructor refuses a null URL.
      return (String) arguments.get("URL");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionNavigationHomeToNavigationEvent that = (ActionNavigationHomeToNavigationEvent) object;
      if (arguments.containsKey("URL") != that.arguments.containsKey("URL")) {
        return false;
      }
      // The URL decides equality, since both sides always hold the key.
      if (getURL() != null ? !getURL().equals(that.getURL()) : that.getURL() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The same fold as in the other one-URL directions: 31 times the URL's hash sum, then the
      // action id.
      result = 31 * result + (getURL() != null ? getURL().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label names the event action with its id and URL.
      return "ActionNavigationHomeToNavigationEvent(actionId=" + getActionId() + "){"
          + "URL=" + getURL()
          + "}";
    }
  }

  /**
   * action_navigation_home_to_navigation_scanner to navigation_scanner (url:String, code:String).
   */
  public static class ToScan implements NavDirections {
    /**
     * Holds url and code under lowercase keys, unlike the URL key of the one-URL directions.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToScan(@NonNull String url, @NonNull String code) {
      // url is checked first; a null url throws before code is looked at.
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      // Reached only when both Strings are non-null.
      this.arguments.put("code", code);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both Strings go into the Bundle under the names url and code.
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      }
      if (arguments.containsKey("code")) {
        String code = (String) arguments.get("code");
        __result.putString("code", code);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The scanner action's id, though this class is named ToScan.
      return R.id.action_navigation_home_to_navigation_scanner;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrl() {
      // Never null after construction.
      return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCode() {
      // Never null after construction.
      return (String) arguments.get("code");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToScan that = (ToScan) object;
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      // url is compared first; unequal urls return false before code is read.
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
      if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
        return false;
      }
      // code is compared by content, like url.
      if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      // Each field folds in in order: url, then code, then the action id, so swapping url and code
      // changes the hash.
      result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label uses the action's long name rather than the class name ToScan.
      return "ActionNavigationHomeToNavigationScanner(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + ", code=" + getCode()
          + "}";
    }
  }

  /**
   * action_navigation_home_to_navigation_traffic to navigation_traffic (URL:String).
   */
  public static class ToTraffic implements NavDirections {
    /**
     * Holds the one URL under the key "URL".
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToTraffic(@NonNull String URL) {
      if (URL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      // Reached only with a non-null URL.
      this.arguments.put("URL", URL);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("URL")) {
        String URL = (String) arguments.get("URL");
        // The destination reads the URL under the key "URL".
        __result.putString("URL", URL);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The traffic action's id in the app's R.
      return R.id.action_navigation_home_to_navigation_traffic;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getURL() {
      // Never null after construction.
      return (String) arguments.get("URL");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToTraffic that = (ToTraffic) object;
      if (arguments.containsKey("URL") != that.arguments.containsKey("URL")) {
        return false;
      }
      // Equal URLs and the same action id make two ToTraffic equal.
      if (getURL() != null ? !getURL().equals(that.getURL()) : that.getURL() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The URL's hash, or 0 for null, is folded in before the action id.
      result = 31 * result + (getURL() != null ? getURL().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label uses the action's long name rather than ToTraffic.
      return "ActionNavigationHomeToNavigationTraffic(actionId=" + getActionId() + "){"
          + "URL=" + getURL()
          + "}";
    }
  }

  /**
   * action_navigation_home_to_navigation_find_coupon to navigation_find_coupon (tabCode:long,
   * homeSearch:String?).
   */
  public static class ToFindCoupon implements NavDirections {
    /**
     * Holds tabCode boxed as a Long and homeSearch as a String or null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToFindCoupon(long tabCode, @Nullable String homeSearch) {
      // The long parameter is boxed to Long, which the (long) casts below unbox.
      this.arguments.put("tabCode", tabCode);
      // Stored even when null, so containsKey is true and the Bundle later gets a null string
      // entry.
      this.arguments.put("homeSearch", homeSearch);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("tabCode")) {
        // The stored value is a Long, so the cast unboxes without a ClassCastException.
        long tabCode = (long) arguments.get("tabCode");
        __result.putLong("tabCode", tabCode);
      }
      if (arguments.containsKey("homeSearch")) {
        String homeSearch = (String) arguments.get("homeSearch");
        // putString accepts null, so a null homeSearch reaches the destination as a present but
        // null value.
        __result.putString("homeSearch", homeSearch);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The find_coupon action's id in the app's R.
      return R.id.action_navigation_home_to_navigation_find_coupon;
    }

    @SuppressWarnings("unchecked")
    public long getTabCode() {
      // Unboxes the Long stored by the constructor.
      return (long) arguments.get("tabCode");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getHomeSearch() {
      // May be null, as the constructor allows.
      return (String) arguments.get("homeSearch");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToFindCoupon that = (ToFindCoupon) object;
      if (arguments.containsKey("tabCode") != that.arguments.containsKey("tabCode")) {
        return false;
      }
      // Primitive comparison, since both values unbox to long.
      if (getTabCode() != that.getTabCode()) {
        return false;
      }
      if (arguments.containsKey("homeSearch") != that.arguments.containsKey("homeSearch")) {
        return false;
      }
      // Two null homeSearch values count as equal; otherwise the Strings compare by content.
      if (getHomeSearch() != null ? !getHomeSearch().equals(that.getHomeSearch()) : that.getHomeSearch() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The long is folded to an int: tabCode 5 gives 5, and tabCode -1 gives 0xFFFFFFFF00000000
      // cast to int, which is 0.
      result = 31 * result + (int) (getTabCode() ^ (getTabCode() >>> 32));
      result = 31 * result + (getHomeSearch() != null ? getHomeSearch().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label lists tabCode and homeSearch, with a null homeSearch shown as null.
      return "ActionNavigationHomeToNavigationFindCoupon(actionId=" + getActionId() + "){"
          + "tabCode=" + getTabCode()
          + ", homeSearch=" + getHomeSearch()
          + "}";
    }
  }

  /**
   * action_navigation_home_to_navigation_merchant to navigation_merchant (back:boolean,
   * tabIndex:int, ecSTORE_CODE:long).
   */
  public static class ToMerchant implements NavDirections {
    /**
     * Holds a Boolean, an Integer and a Long, all boxed from primitives.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToMerchant(boolean back, int tabIndex, long ecSTORECODE) {
      // back is boxed to Boolean, which getBack unboxes.
      this.arguments.put("back", back);
      this.arguments.put("tabIndex", tabIndex);
      // The parameter without the underscore is stored under ecSTORE_CODE, the graph's argument
      // name.
      this.arguments.put("ecSTORE_CODE", ecSTORECODE);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("back")) {
        // Each stored value unboxes into the primitive type its put method takes.
        boolean back = (boolean) arguments.get("back");
        __result.putBoolean("back", back);
      }
      if (arguments.containsKey("tabIndex")) {
        int tabIndex = (int) arguments.get("tabIndex");
        __result.putInt("tabIndex", tabIndex);
      }
      if (arguments.containsKey("ecSTORE_CODE")) {
        long ecSTORECODE = (long) arguments.get("ecSTORE_CODE");
        // The destination reads the store code as a long under ecSTORE_CODE.
        __result.putLong("ecSTORE_CODE", ecSTORECODE);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The merchant action's id in the app's R.
      return R.id.action_navigation_home_to_navigation_merchant;
    }

    @SuppressWarnings("unchecked")
    public boolean getBack() {
      // Unboxes the Boolean stored by the constructor.
      return (boolean) arguments.get("back");
    }

    @SuppressWarnings("unchecked")
    public int getTabIndex() {
      // Unboxes the Integer stored by the constructor.
      return (int) arguments.get("tabIndex");
    }

    @SuppressWarnings("unchecked")
    public long getEcSTORECODE() {
      // Reads the underscored key, matching what the constructor stored.
      return (long) arguments.get("ecSTORE_CODE");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToMerchant that = (ToMerchant) object;
      if (arguments.containsKey("back") != that.arguments.containsKey("back")) {
        return false;
      }
      // Each primitive is compared directly; the first mismatch returns false.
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
      // Compared as longs, so codes that differ only in their high 32 bits still differ.
      if (getEcSTORECODE() != that.getEcSTORECODE()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // true adds 1 and false adds 0, so back = true and back = false give different hashes when
      // the other values are equal.
      result = 31 * result + (getBack() ? 1 : 0);
      result = 31 * result + getTabIndex();
      // The long code is folded by XOR of its two halves before it is added.
      result = 31 * result + (int) (getEcSTORECODE() ^ (getEcSTORECODE() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label shows the parameter name ecSTORECODE rather than the Bundle key.
      return "ActionNavigationHomeToNavigationMerchant(actionId=" + getActionId() + "){"
          + "back=" + getBack()
          + ", tabIndex=" + getTabIndex()
          + ", ecSTORECODE=" + getEcSTORECODE()
          + "}";
    }
  }

  /**
   * action_navigation_home_to_navigation_couponInfo to navigation_couponInfo (voucherCode:long,
   * userVoucherCode:long).
   */
  public static class ToCouponInfo implements NavDirections {
    /**
     * Holds both codes boxed as Longs.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToCouponInfo(long voucherCode, long userVoucherCode) {
      // Neither code is checked, since primitive longs cannot be null.
      this.arguments.put("voucherCode", voucherCode);
      this.arguments.put("userVoucherCode", userVoucherCode);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("voucherCode")) {
        // Both codes go out with putLong, so the destination reads them as longs.
        long voucherCode = (long) arguments.get("voucherCode");
        __result.putLong("voucherCode", voucherCode);
      }
      if (arguments.containsKey("userVoucherCode")) {
        long userVoucherCode = (long) arguments.get("userVoucherCode");
        __result.putLong("userVoucherCode", userVoucherCode);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The couponInfo action's id, with the graph's mixed case.
      return R.id.action_navigation_home_to_navigation_couponInfo;
    }

    @SuppressWarnings("unchecked")
    public long getVoucherCode() {
      // Unboxes the Long stored by the constructor.
      return (long) arguments.get("voucherCode");
    }

    @SuppressWarnings("unchecked")
    public long getUserVoucherCode() {
      // Unboxes the Long stored by the constructor.
      return (long) arguments.get("userVoucherCode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToCouponInfo that = (ToCouponInfo) object;
      if (arguments.containsKey("voucherCode") != that.arguments.containsKey("voucherCode")) {
        return false;
      }
      // voucherCode is compared first, then userVoucherCode.
      if (getVoucherCode() != that.getVoucherCode()) {
        return false;
      }
      if (arguments.containsKey("userVoucherCode") != that.arguments.containsKey("userVoucherCode")) {
        return false;
      }
      if (getUserVoucherCode() != that.getUserVoucherCode()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Each long folds to an int, so voucherCode 1 and userVoucherCode 2 give (31 * 1 + 1) * 31 +
      // 2 = 994 before the action id is added.
      result = 31 * result + (int) (getVoucherCode() ^ (getVoucherCode() >>> 32));
      result = 31 * result + (int) (getUserVoucherCode() ^ (getUserVoucherCode() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label lists both codes in constructor order.
      return "ActionNavigationHomeToNavigationCouponInfo(actionId=" + getActionId() + "){"
          + "voucherCode=" + getVoucherCode()
          + ", userVoucherCode=" + getUserVoucherCode()
          + "}";
    }
  }

  /**
   * action_navigation_home_to_navigation_shopping_list to navigation_shopping_list
   * (userDefine_Code:long, title:String).
   */
  public static class ToShoppingList implements NavDirections {
    /**
     * Holds userDefine_Code as a Long and title as a String.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToShoppingList(long userDefineCode, @NonNull String title) {
      // Stored before title is checked; when title is null the constructor throws, and no object
      // is returned.
      this.arguments.put("userDefine_Code", userDefineCode);
      if (title == null) {
        // The message names the graph key title.
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("userDefine_Code")) {
        // The stored Long unboxes into the long putLong takes.
        long userDefineCode = (long) arguments.get("userDefine_Code");
        __result.putLong("userDefine_Code", userDefineCode);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        // title is never null here, since the constructor refuses null.
        __result.putString("title", title);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The shopping_list action's id in the app's R.
      return R.id.action_navigation_home_to_navigation_shopping_list;
    }

    @SuppressWarnings("unchecked")
    public long getUserDefineCode() {
      // Reads the underscored key the constructor used.
      return (long) arguments.get("userDefine_Code");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      // Never null after construction.
      return (String) arguments.get("title");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToShoppingList that = (ToShoppingList) object;
      if (arguments.containsKey("userDefine_Code") != that.arguments.containsKey("userDefine_Code")) {
        return false;
      }
      // The code is compared as a long before the title is read.
      if (getUserDefineCode() != that.getUserDefineCode()) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      // Titles compare by content.
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The code's two 32-bit halves are XORed before it joins the hash, then the title's hash and
      // the action id follow.
      result = 31 * result + (int) (getUserDefineCode() ^ (getUserDefineCode() >>> 32));
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label shows userDefineCode without the underscore of its Bundle key.
      return "ActionNavigationHomeToNavigationShoppingList(actionId=" + getActionId() + "){"
          + "userDefineCode=" + getUserDefineCode()
          + ", title=" + getTitle()
          + "}";
    }
  }

  /**
   * action_navigation_home_to_navigation_shopping_detail to navigation_shopping_detail
   * (product_Code:long, userDefine_Code:long).
   */
  public static class ToShoppingDetail implements NavDirections {
    /**
     * Holds product_Code and userDefine_Code, both boxed as Longs.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToShoppingDetail(long productCode, long userDefineCode) {
      // Both codes are primitives, so no null check is made.
      this.arguments.put("product_Code", productCode);
      // The same key as in ToShoppingList, so a destination reading userDefine_Code works with
      // either.
      this.arguments.put("userDefine_Code", userDefineCode);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("product_Code")) {
        long productCode = (long) arguments.get("product_Code");
        // Both values go out with putLong under the underscored keys.
        __result.putLong("product_Code", productCode);
      }
      if (arguments.containsKey("userDefine_Code")) {
        long userDefineCode = (long) arguments.get("userDefine_Code");
        __result.putLong("userDefine_Code", userDefineCode);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The shopping_detail action's id in the app's R.
      return R.id.action_navigation_home_to_navigation_shopping_detail;
    }

    @SuppressWarnings("unchecked")
    public long getProductCode() {
      // Unboxes the Long stored under product_Code.
      return (long) arguments.get("product_Code");
    }

    @SuppressWarnings("unchecked")
    public long getUserDefineCode() {
      // Unboxes the Long stored under userDefine_Code.
      return (long) arguments.get("userDefine_Code");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToShoppingDetail that = (ToShoppingDetail) object;
      if (arguments.containsKey("product_Code") != that.arguments.containsKey("product_Code")) {
        return false;
      }
      // The product code decides first; equal products then compare their userDefine codes.
      if (getProductCode() != that.getProductCode()) {
        return false;
      }
      if (arguments.containsKey("userDefine_Code") != that.arguments.containsKey("userDefine_Code")) {
        return false;
      }
      if (getUserDefineCode() != that.getUserDefineCode()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Order matters: the same two codes swapped give a different hash.
      result = 31 * result + (int) (getProductCode() ^ (getProductCode() >>> 32));
      result = 31 * result + (int) (getUserDefineCode() ^ (getUserDefineCode() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label lists both codes in constructor order.
      return "ActionNavigationHomeToNavigationShoppingDetail(actionId=" + getActionId() + "){"
          + "productCode=" + getProductCode()
          + ", userDefineCode=" + getUserDefineCode()
          + "}";
    }
  }

  /**
   * action_navigation_home_to_navigation_mine to navigation_mine (URL:String, USER_NAME:String,
   * USER_CODE:String, CUSTOMER_INFO:String, TAB_NUMBER:int).
   */
  public static class ToMine implements NavDirections {
    /**
     * Holds four Strings and one boxed Integer under upper-case, underscored keys.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToMine(@NonNull String URL, @NonNull String USERNAME, @NonNull String USERCODE,
        @NonNull String CUSTOMERINFO, int TABNUMBER) {
      // Each String is checked just before it is stored, so the first null argument stops
      // construction.
      if (URL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("URL", URL);
      // The message names the graph key USER_NAME, not the parameter USERNAME.
      if (USERNAME == null) {
        throw new IllegalArgumentException("Argument \"USER_NAME\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("USER_NAME", USERNAME);
      if (USERCODE == null) {
        throw new IllegalArgumentException("Argument \"USER_CODE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("USER_CODE", USERCODE);
      if (CUSTOMERINFO == null) {
        throw new IllegalArgumentException("Argument \"CUSTOMER_INFO\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("CUSTOMER_INFO", CUSTOMERINFO);
      // TABNUMBER is a primitive int, boxed to Integer with no check.
      this.arguments.put("TAB_NUMBER", TABNUMBER);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("URL")) {
        String URL = (String) arguments.get("URL");
        __result.putString("URL", URL);
      }
      if (arguments.containsKey("USER_NAME")) {
        String USERNAME = (String) arguments.get("USER_NAME");
        __result.putString("USER_NAME", USERNAME);
      }
      if (arguments.containsKey("USER_CODE")) {
        String USERCODE = (String) arguments.get("USER_CODE");
        __result.putString("USER_CODE", USERCODE);
      }
      if (arguments.containsKey("CUSTOMER_INFO")) {
        String CUSTOMERINFO = (String) arguments.get("CUSTOMER_INFO");
        __result.putString("CUSTOMER_INFO", CUSTOMERINFO);
      }
      if (arguments.containsKey("TAB_NUMBER")) {
        // The stored Integer unboxes into the int putInt takes.
        int TABNUMBER = (int) arguments.get("TAB_NUMBER");
        __result.putInt("TAB_NUMBER", TABNUMBER);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The mine action's id in the app's R.
      return R.id.action_navigation_home_to_navigation_mine;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getURL() {
      // Never null after construction.
      return (String) arguments.get("URL");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUSERNAME() {
      // Reads USER_NAME, the key the constructor used.
      return (String) arguments.get("USER_NAME");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUSERCODE() {
      // Reads USER_CODE, the key the constructor used.
      return (String) arguments.get("USER_CODE");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCUSTOMERINFO() {
      // Reads CUSTOMER_INFO, the key the constructor used.
      return (String) arguments.get("CUSTOMER_INFO");
    }

    @SuppressWarnings("unchecked")
    public int getTABNUMBER() {
      // Unboxes the Integer stored under TAB_NUMBER.
      return (int) arguments.get("TAB_NUMBER");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToMine that = (ToMine) object;
      if (arguments.containsKey("URL") != that.arguments.containsKey("URL")) {
        return false;
      }
      if (getURL() != null ? !getURL().equals(that.getURL()) : that.getURL() != null) {
        return false;
      }
      if (arguments.containsKey("USER_NAME") != that.arguments.containsKey("USER_NAME")) {
        return false;
      }
      // The four Strings are compared by content in constructor order; the first mismatch returns
      // false.
      if (getUSERNAME() != null ? !getUSERNAME().equals(that.getUSERNAME()) : that.getUSERNAME() != null) {
        return false;
      }
      if (arguments.containsKey("USER_CODE") != that.arguments.containsKey("USER_CODE")) {
        return false;
      }
      if (getUSERCODE() != null ? !getUSERCODE().equals(that.getUSERCODE()) : that.getUSERCODE() != null) {
        return false;
      }
      if (arguments.containsKey("CUSTOMER_INFO") != that.arguments.containsKey("CUSTOMER_INFO")) {
        return false;
      }
      if (getCUSTOMERINFO() != null ? !getCUSTOMERINFO().equals(that.getCUSTOMERINFO()) : that.getCUSTOMERINFO() != null) {
        return false;
      }
      if (arguments.containsKey("TAB_NUMBER") != that.arguments.containsKey("TAB_NUMBER")) {
        return false;
      }
      // The tab number is compared as an int.
      if (getTABNUMBER() != that.getTABNUMBER()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getURL() != null ? getURL().hashCode() : 0);
      result = 31 * result + (getUSERNAME() != null ? getUSERNAME().hashCode() : 0);
      result = 31 * result + (getUSERCODE() != null ? getUSERCODE().hashCode() : 0);
      result = 31 * result + (getCUSTOMERINFO() != null ? getCUSTOMERINFO().hashCode() : 0);
      // The int is added as is, so tab numbers 0 and 1 shift the hash by 31 times one step.
      result = 31 * result + getTABNUMBER();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label lists all five values, using the parameter names rather than the Bundle keys.
      return "ActionNavigationHomeToNavigationMine(actionId=" + getActionId() + "){"
          + "URL=" + getURL()
          + ", USERNAME=" + getUSERNAME()
          + ", USERCODE=" + getUSERCODE()
          + ", CUSTOMERINFO=" + getCUSTOMERINFO()
          + ", TABNUMBER=" + getTABNUMBER()
          + "}";
    }
  }

  /**
   * action_navigation_home_to_navigation_campaign to navigation_campaign (URL:String).
   */
  public static class ToCampaign implements NavDirections {
    /**
     * Holds the one URL under the key "URL".
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToCampaign(@NonNull String URL) {
      // A null URL stops construction here.
      if (URL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("URL", URL);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("URL")) {
        String URL = (String) arguments.get("URL");
        // The destination reads the URL under "URL".
        __result.putString("URL", URL);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The campaign action's id in the app's R.
      return R.id.action_navigation_home_to_navigation_campaign;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getURL() {
      // Never null after construction.
      return (String) arguments.get("URL");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToCampaign that = (ToCampaign) object;
      if (arguments.containsKey("URL") != that.arguments.containsKey("URL")) {
        return false;
      }
      // Equal URLs and the same action id make two ToCampaign equal.
      if (getURL() != null ? !getURL().equals(that.getURL()) : that.getURL() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The URL's hash is folded in before the action id.
      result = 31 * result + (getURL() != null ? getURL().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label uses the action's long name rather than ToCampaign.
      return "ActionNavigationHomeToNavigationCampaign(actionId=" + getActionId() + "){"
          + "URL=" + getURL()
          + "}";
    }
  }

  /**
   * action_navigation_home_to_navigation_financialManage to navigation_financialManage
   * (URL:String).
   */
  public static class ToFinancialManage implements NavDirections {
    /**
     * Holds the one URL under the key "URL".
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToFinancialManage(@NonNull String URL) {
      // A null URL stops construction here.
      if (URL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("URL", URL);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("URL")) {
        String URL = (String) arguments.get("URL");
        // The destination reads the URL under "URL".
        __result.putString("URL", URL);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The financialManage action's id, with the graph's mixed case.
      return R.id.action_navigation_home_to_navigation_financialManage;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getURL() {
      // Never null after construction.
      return (String) arguments.get("URL");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToFinancialManage that = (ToFinancialManage) object;
      if (arguments.containsKey("URL") != that.arguments.containsKey("URL")) {
        return false;
      }
      // URLs compare by content.
      if (getURL() != null ? !getURL().equals(that.getURL()) : that.getURL() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The URL's hash, then the action id, as in the other one-URL directions.
      result = 31 * result + (getURL() != null ? getURL().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label uses the action's long name rather than ToFinancialManage.
      return "ActionNavigationHomeToNavigationFinancialManage(actionId=" + getActionId() + "){"
          + "URL=" + getURL()
          + "}";
    }
  }

  /**
   * action_navigation_home_to_navigation_service to navigation_service (URL:String,
   * SHOW_AD:boolean).
   */
  public static class ToService implements NavDirections {
    /**
     * Holds the URL and a boxed Boolean under SHOW_AD.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToService(@NonNull String URL, boolean SHOWAD) {
      // Only URL can be null; SHOWAD is a primitive.
      if (URL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("URL", URL);
      // Boxed to Boolean, which getSHOWAD unboxes.
      this.arguments.put("SHOW_AD", SHOWAD);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("URL")) {
        String URL = (String) arguments.get("URL");
        __result.putString("URL", URL);
      }
      if (arguments.containsKey("SHOW_AD")) {
        // The destination reads the flag as a boolean under SHOW_AD.
        boolean SHOWAD = (boolean) arguments.get("SHOW_AD");
        __result.putBoolean("SHOW_AD", SHOWAD);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The service action's id in the app's R.
      return R.id.action_navigation_home_to_navigation_service;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getURL() {
      return (String) arguments.get("URL");
    }

    @SuppressWarnings("unchecked")
    public boolean getSHOWAD() {
      // Unboxes the Boolean stored under SHOW_AD.
      return (boolean) arguments.get("SHOW_AD");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToService that = (ToService) object;
      if (arguments.containsKey("URL") != that.arguments.containsKey("URL")) {
        return false;
      }
      if (getURL() != null ? !getURL().equals(that.getURL()) : that.getURL() != null) {
        return false;
      }
      if (arguments.containsKey("SHOW_AD") != that.arguments.containsKey("SHOW_AD")) {
        return false;
      }
      // The flag is compared only once the URLs have matched.
      if (getSHOWAD() != that.getSHOWAD()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getURL() != null ? getURL().hashCode() : 0);
      // true adds 1 and false adds 0, so the flag changes the hash by 31 before the action id is
      // folded in.
      result = 31 * result + (getSHOWAD() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label shows SHOWAD, the parameter name, rather than the Bundle key SHOW_AD.
      return "ActionNavigationHomeToNavigationService(actionId=" + getActionId() + "){"
          + "URL=" + getURL()
          + ", SHOWAD=" + getSHOWAD()
          + "}";
    }
  }
}
