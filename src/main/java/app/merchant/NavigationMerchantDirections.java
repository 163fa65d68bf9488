/*
 * Builds the navigation requests that leave the merchant screen: each static factory returns a
 * NavDirections object that pairs one action id from R.id with the arguments its destination
 * expects. Actions without arguments use ActionOnlyNavDirections. The others use nested classes
 * that keep their arguments in a private HashMap, filled once by a private constructor, so outside
 * code can only get one through the factories. A caller hands the object to the navigation
 * library, which reads getActionId and getArguments. getArguments copies each map entry into a
 * fresh Bundle under the exact key the destination reads, and the nested classes also define value
 * equality, hashing and a readable toString over those same arguments.
 */
package app.merchant;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.peldarel.afp.R;

import java.util.HashMap;

/**
 * Has no fields of its own; callers use its static factories and the nested action classes they
 * return.
 */
public class NavigationMerchantDirections {
  /**
   * Returns an action that re-enters the merchant destination with back, tabIndex and ecSTORECODE;
   * the nested class stores the store code under the key ecSTORE_CODE, not under the parameter
   * name.
   */
  @NonNull
  public static MerchantSelfAction actionToMerchantSelf(boolean back, int tabIndex,
      long ecSTORECODE) {
    return new MerchantSelfAction(back, tabIndex, ecSTORECODE);
  }

  /**
   * Takes no arguments, so an ActionOnlyNavDirections carrying just the action id is enough; its
   * argument Bundle is empty.
   */
  @NonNull
  public static NavDirections actionToBindingSocial() {
    return new ActionOnlyNavDirections(R.id.action_navigation_merchant_to_navigation_bindingSocial);
  }

  /**
   * The long parameter type ends up under the upper-case key TYPE, which is what
   * AreaAction.getArguments writes and what the destination must read.
   */
  @NonNull
  public static AreaAction actionToArea(long type) {
    return new AreaAction(type);
  }

  /**
   * Passing null for URL makes the CampaignAction constructor throw IllegalArgumentException right
   * here, before any navigation happens.
   */
  @NonNull
  public static CampaignAction actionToCampaign(@NonNull String URL) {
    return new CampaignAction(URL);
  }

  /**
   * Both codes are longs and go into the Bundle under their own names, voucherCode and
   * userVoucherCode; neither is range-checked, so zero or negative values pass through unchanged.
   */
  @NonNull
  public static CouponInfoAction actionToCouponInfo(long voucherCode, long userVoucherCode) {
    return new CouponInfoAction(voucherCode, userVoucherCode);
  }

  @NonNull
  public static NavDirections actionToGameList() {
    return new ActionOnlyNavDirections(R.id.action_navigation_merchant_to_navigation_gameList);
  }

  @NonNull
  public static NavDirections actionToHome() {
    return new ActionOnlyNavDirections(R.id.action_navigation_merchant_to_navigation_home);
  }

  @NonNull
  public static NavDirections actionToMineFavorite() {
    return new ActionOnlyNavDirections(R.id.action_navigation_merchant_to_navigation_mineFavorite);
  }

  /**
   * Unlike the two self actions, this one has no back flag; only tabIndex and the store code are
   * forwarded.
   */
  @NonNull
  public static MoreAdvicesAction actionToMoreAdvices(int tabIndex, long ecSTORECODE) {
    return new MoreAdvicesAction(tabIndex, ecSTORECODE);
  }

  /**
   * Takes the same three values as actionToMerchantSelf but returns a different class with a
   * different action id, so the two results never compare equal, even with identical arguments.
   */
  @NonNull
  public static NavigationSelfAction actionToNavigationSelf(boolean back, int tabIndex,
      long ecSTORECODE) {
    return new NavigationSelfAction(back, tabIndex, ecSTORECODE);
  }

  /**
   * Takes no parameters, yet returns a ShoppingAction rather than ActionOnlyNavDirections because
   * that class always writes a back value into its Bundle.
   */
  @NonNull
  public static ShoppingAction actionToShopping() {
    return new ShoppingAction();
  }

  /**
   * The two longs are stored under product_Code and userDefine_Code, the underscored keys the
   * detail destination reads.
   */
  @NonNull
  public static ShoppingDetailAction actionToShoppingDetail(long productCode, long userDefineCode) {
    return new ShoppingDetailAction(productCode, userDefineCode);
  }

  /**
   * The title is required; a null title makes the constructor throw IllegalArgumentException and
   * no action is returned.
   */
  @NonNull
  public static ShoppingListAction actionToShoppingList(long userDefineCode,
      @NonNull String title) {
    return new ShoppingListAction(userDefineCode, title);
  }

  /**
   * Same shape as actionToCampaign, but the result carries the delivery order action id, so a
   * CampaignAction and a DeliveryOrderAction with the same URL are never equal.
   */
  @NonNull
  public static DeliveryOrderAction actionToDeliveryOrder(@NonNull String URL) {
    return new DeliveryOrderAction(URL);
  }

  /**
   * homeSearch has no non-null check, so null is accepted, stored in the map and later written to
   * the Bundle as a null string.
   */
  @NonNull
  public static FindCouponAction actionToFindCoupon(long tabCode, String homeSearch) {
    return new FindCouponAction(tabCode, homeSearch);
  }

  @NonNull
  public static NavDirections actionToMineCoupon() {
    return new ActionOnlyNavDirections(R.id.action_navigation_merchant_to_navigation_mineCoupon);
  }

  /**
   * All four strings must be non-null; the constructor checks them in the order URL, USERNAME,
   * USERCODE, CUSTOMERINFO, throws on the first null, and names the underscored key in the
   * message.
   */
  @NonNull
  public static MineAction actionToMine(@NonNull String URL, @NonNull String USERNAME,
      @NonNull String USERCODE, @NonNull String CUSTOMERINFO, int TABNUMBER) {
    return new MineAction(URL, USERNAME, USERCODE, CUSTOMERINFO, TABNUMBER);
  }

  /**
   * SHOWAD is stored as a Boolean under the key SHOW_AD, next to the required URL.
   */
  @NonNull
  public static ServiceAction actionToService(@NonNull String URL, boolean SHOWAD) {
    return new ServiceAction(URL, SHOWAD);
  }

  /**
   * Carries three arguments for the merchant self action; the constructor always fills every key,
   * so the getters can unbox without a presence check.
   */
  public static class MerchantSelfAction implements NavDirections {
    /**
     * Raw map from argument key to boxed value (Boolean, Integer, Long); each getter casts back to
     * the primitive the constructor stored, and a value of another type would throw
     * ClassCastException when read.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Autoboxing turns back, tabIndex and ecSTORECODE into Boolean, Integer and Long, which match
     * the casts in getArguments and in the getters.
     */
    private MerchantSelfAction(boolean back, int tabIndex, long ecSTORECODE) {
      this.arguments.put("back", back);
      this.arguments.put("tabIndex", tabIndex);
      this.arguments.put("ecSTORE_CODE", ecSTORECODE);
    }

    /**
     * Called by the navigation library when this action is followed; it builds a new Bundle on
     * each call, so changes to the returned Bundle do not alter this object.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("back")) {
        boolean back = (boolean) arguments.get("back");
        __result.putBoolean("back", back);
      }
      if (arguments.containsKey("tabIndex")) {
        int tabIndex = (int) arguments.get("tabIndex");
        __result.putInt("tabIndex", tabIndex);
      }
      // The Bundle key is ecSTORE_CODE; a destination that looks for ecSTORECODE would find
      // nothing.
      if (arguments.containsKey("ecSTORE_CODE")) {
        long ecSTORECODE = (long) arguments.get("ecSTORE_CODE");
        __result.putLong("ecSTORE_CODE", ecSTORECODE);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_merchant_self;
    }

    /**
     * Unboxes directly; unlike ShoppingAction.getBack it has no presence guard, because the
     * constructor always sets back.
     */
    @SuppressWarnings("unchecked")
    public boolean getBack() {
      return (boolean) arguments.get("back");
    }

    @SuppressWarnings("unchecked")
    public int getTabIndex() {
      return (int) arguments.get("tabIndex");
    }

    @SuppressWarnings("unchecked")
    public long getEcStoreCode() {
      return (long) arguments.get("ecSTORE_CODE");
    }

    /**
     * Two actions are equal only if they are the same class, agree on which keys are present and
     * hold equal values for each. The final action id check always passes once the classes match,
     * since getActionId returns a constant.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      MerchantSelfAction that = (MerchantSelfAction) object;
      // Presence is compared before value because a getter on a missing key would unbox null and
      // throw; here the constructor sets every key, so both sides always have them.
      if (arguments.containsKey("back") != that.arguments.containsKey("back")) {
        return false;
      }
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
      if (getEcStoreCode() != that.getEcStoreCode()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Mixes each value with the usual 31 multiplier, in the same order that equals checks them, so
     * equal objects get equal hashes. Example with back=true, tabIndex=2, code=5: 1 becomes
     * 31*1+1=32, then 32*31+2=994, then 994*31+5=30819, then 30819*31 plus the action id, wrapping
     * on int overflow.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getBack() ? 1 : 0);
      result = 31 * result + getTabIndex();
      // Folds the 64-bit code into an int by XOR of its high and low halves; for 4294967297 (high
      // half 1, low half 1) the result is 0, the same as for a code of 0.
      result = 31 * result + (int) (getEcStoreCode() ^ (getEcStoreCode() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * The labels use the parameter name ecSTORECODE rather than the Bundle key, so log output does
     * not show the key the destination reads.
     */
    @Override
    public String toString() {
      return "ActionNavigationMerchantSelf(actionId=" + getActionId() + "){"
          + "back=" + getBack()
          + ", tabIndex=" + getTabIndex()
          + ", ecSTORECODE=" + getEcStoreCode()
          + "}";
    }
  }

  /**
   * Single-argument action whose value is stored and sent under the key TYPE.
   */
  public static class AreaAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private AreaAction(long TYPE) {
      this.arguments.put("TYPE", TYPE);
    }

    /**
     * The containsKey guard always passes here, because the constructor always stores TYPE.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("TYPE")) {
        long TYPE = (long) arguments.get("TYPE");
        __result.putLong("TYPE", TYPE);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_merchant_to_navigation_area;
    }

    @SuppressWarnings("unchecked")
    public long getType() {
      return (long) arguments.get("TYPE");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      AreaAction that = (AreaAction) object;
      if (arguments.containsKey("TYPE") != that.arguments.containsKey("TYPE")) {
        return false;
      }
      if (getType() != that.getType()) {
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
      // Example: TYPE=3 gives (int)(3 ^ 0)=3, so result becomes 31*1+3=34 before the action id is
      // mixed in.
      result = 31 * result + (int) (getType() ^ (getType() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationMerchantToNavigationArea(actionId=" + getActionId() + "){"
          + "TYPE=" + getType()
          + "}";
    }
  }

  /**
   * Wraps one required URL string for the campaign destination.
   */
  public static class CampaignAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private CampaignAction(@NonNull String URL) {
      // Rejects null up front, so getUrl can honour its non-null annotation; equals and hashCode
      // still guard against null anyway.
      if (URL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("URL", URL);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("URL")) {
        String URL = (String) arguments.get("URL");
        __result.putString("URL", URL);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_merchant_to_navigation_campaign;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrl() {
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
      CampaignAction that = (CampaignAction) object;
      if (arguments.containsKey("URL") != that.arguments.containsKey("URL")) {
        return false;
      }
      // Strings are compared with equals, not by reference, so two actions built from separate but
      // equal URL strings are equal.
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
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
      // Example: with URL "a" the string hash is 97, so result is 31*1+97=128 before the action id
      // term is added.
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationMerchantToNavigationCampaign(actionId=" + getActionId() + "){"
          + "URL=" + getUrl()
          + "}";
    }
  }

  /**
   * Carries two voucher identifiers to the coupon info destination.
   */
  public static class CouponInfoAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private CouponInfoAction(long voucherCode, long userVoucherCode) {
      this.arguments.put("voucherCode", voucherCode);
      this.arguments.put("userVoucherCode", userVoucherCode);
    }

    /**
     * Each long is written with putLong under the same name it was stored with, so the destination
     * reads voucherCode and userVoucherCode as longs.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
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

    @Override
    public int getActionId() {
      return R.id.action_navigation_merchant_to_navigation_couponInfo;
    }

    @SuppressWarnings("unchecked")
    public long getVoucherCode() {
      return (long) arguments.get("voucherCode");
    }

    @SuppressWarnings("unchecked")
    public long getUserVoucherCode() {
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
      // Both longs are compared by value; the action id check afterwards cannot fail once the
      // class check above has passed.
      CouponInfoAction that = (CouponInfoAction) object;
      if (arguments.containsKey("voucherCode") != that.arguments.containsKey("voucherCode")) {
        return false;
      }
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
      // Each long is folded to an int before mixing; voucherCode=1 and userVoucherCode=2 give
      // 31+1=32, then 32*31+2=994, before the action id term.
      result = 31 * result + (int) (getVoucherCode() ^ (getVoucherCode() >>> 32));
      result = 31 * result + (int) (getUserVoucherCode() ^ (getUserVoucherCode() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationMerchantToNavigationCouponInfo(actionId=" + getActionId() + "){"
          + "voucherCode=" + getVoucherCode()
          + ", userVoucherCode=" + getUserVoucherCode()
          + "}";
    }
  }

  /**
   * Forwards a tab index and store code to the more-advices destination, using the same keys,
   * tabIndex and ecSTORE_CODE, as the two self actions.
   */
  public static class MoreAdvicesAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * tabIndex is boxed as Integer and the code as Long; getTabIndex and getEcStoreCode rely on
     * exactly these boxed types.
     */
    private MoreAdvicesAction(int tabIndex, long ecSTORECODE) {
      this.arguments.put("tabIndex", tabIndex);
      this.arguments.put("ecSTORE_CODE", ecSTORECODE);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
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

    @Override
    public int getActionId() {
      return R.id.action_navigation_merchant_to_navigation_moreAdvices;
    }

    @SuppressWarnings("unchecked")
    public int getTabIndex() {
      return (int) arguments.get("tabIndex");
    }

    @SuppressWarnings("unchecked")
    public long getEcStoreCode() {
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
      MoreAdvicesAction that = (MoreAdvicesAction) object;
      if (arguments.containsKey("tabIndex") != that.arguments.containsKey("tabIndex")) {
        return false;
      }
      if (getTabIndex() != that.getTabIndex()) {
        return false;
      }
      if (arguments.containsKey("ecSTORE_CODE") != that.arguments.containsKey("ecSTORE_CODE")) {
        return false;
      }
      if (getEcStoreCode() != that.getEcStoreCode()) {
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
      // Example with tabIndex=2 and code=5: 1 becomes 33, then 33*31+5=1028, then 1028*31 plus the
      // action id.
      result = 31 * result + getTabIndex();
      result = 31 * result + (int) (getEcStoreCode() ^ (getEcStoreCode() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationMerchantToNavigationMoreAdvices(actionId=" + getActionId() + "){"
          + "tabIndex=" + getTabIndex()
          + ", ecSTORECODE=" + getEcStoreCode()
          + "}";
    }
  }

  /**
   * Same arguments and keys as MerchantSelfAction; it differs only in its action id and its
   * toString label.
   */
  public static class NavigationSelfAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NavigationSelfAction(boolean back, int tabIndex, long ecSTORECODE) {
      this.arguments.put("back", back);
      this.arguments.put("tabIndex", tabIndex);
      this.arguments.put("ecSTORE_CODE", ecSTORECODE);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("back")) {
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

    @Override
    public int getActionId() {
      // This id is what separates this class from MerchantSelfAction when the navigation library
      // resolves the route.
      return R.id.action_navigation_merchant_to_navigation_self;
    }

    @SuppressWarnings("unchecked")
    public boolean getBack() {
      return (boolean) arguments.get("back");
    }

    @SuppressWarnings("unchecked")
    public int getTabIndex() {
      return (int) arguments.get("tabIndex");
    }

    @SuppressWarnings("unchecked")
    public long getEcStoreCode() {
      return (long) arguments.get("ecSTORE_CODE");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        // The getClass comparison means a MerchantSelfAction holding the same values is not equal
        // to this one.
        return false;
      }
      NavigationSelfAction that = (NavigationSelfAction) object;
      if (arguments.containsKey("back") != that.arguments.containsKey("back")) {
        return false;
      }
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
      if (getEcStoreCode() != that.getEcStoreCode()) {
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
      result = 31 * result + (getBack() ? 1 : 0);
      result = 31 * result + getTabIndex();
      result = 31 * result + (int) (getEcStoreCode() ^ (getEcStoreCode() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationMerchantToNavigationSelf(actionId=" + getActionId() + "){"
          + "back=" + getBack()
          + ", tabIndex=" + getTabIndex()
          + ", ecSTORECODE=" + getEcStoreCode()
          + "}";
    }
  }

  /**
   * Action with a back flag that defaults to false when the map has no back entry.
   */
  public static class ShoppingAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Adds nothing to the map, so every instance built here reports back=false.
     */
    private ShoppingAction() {
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // When back is absent, the else branch still writes false, so the destination always
      // receives an explicit back value.
      if (arguments.containsKey("back")) {
        boolean back = (boolean) arguments.get("back");
        __result.putBoolean("back", back);
      } else {
        __result.putBoolean("back", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_merchant_to_navigation_shopping;
    }

    /**
     * The short-circuit && returns false when the key is missing, so the cast never unboxes a null
     * value.
     */
    @SuppressWarnings("unchecked")
    public boolean getBack() {
      return arguments.containsKey("back") && (boolean) arguments.get("back");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ShoppingAction that = (ShoppingAction) object;
      // Instances from the factory all have an empty map, so presence and value match and any two
      // of them compare equal.
      if (arguments.containsKey("back") != that.arguments.containsKey("back")) {
        return false;
      }
      if (getBack() != that.getBack()) {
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
      // With back false, every such instance hashes to 31*(31*1+0)+actionId, that is 961 plus the
      // action id.
      result = 31 * result + (getBack() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationMerchantToNavigationShopping(actionId=" + getActionId() + "){"
          + "back=" + getBack()
          + "}";
    }
  }

  /**
   * Sends a product code and a user-defined code to the shopping detail destination.
   */
  public static class ShoppingDetailAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The keys keep underscores (product_Code, userDefine_Code) that the Java names drop;
     * getArguments and the getters must use the same spelling.
     */
    private ShoppingDetailAction(long productCode, long userDefineCode) {
      this.arguments.put("product_Code", productCode);
      this.arguments.put("userDefine_Code", userDefineCode);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("product_Code")) {
        long productCode = (long) arguments.get("product_Code");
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
      return R.id.action_navigation_merchant_to_navigation_shopping_detail;
    }

    @SuppressWarnings("unchecked")
    public long getProductCode() {
      return (long) arguments.get("product_Code");
    }

    @SuppressWarnings("unchecked")
    public long getUserDefineCode() {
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
      ShoppingDetailAction that = (ShoppingDetailAction) object;
      if (arguments.containsKey("product_Code") != that.arguments.containsKey("product_Code")) {
        return false;
      }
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
      // Uses the same high/low XOR fold as the other long arguments; productCode=7 and
      // userDefineCode=0 give 31+7=38, then 38*31+0=1178, before the action id.
      result = 31 * result + (int) (getProductCode() ^ (getProductCode() >>> 32));
      result = 31 * result + (int) (getUserDefineCode() ^ (getUserDefineCode() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationMerchantToNavigationShoppingDetail(actionId=" + getActionId() + "){"
          + "productCode=" + getProductCode()
          + ", userDefineCode=" + getUserDefineCode()
          + "}";
    }
  }

  /**
   * Opens a shopping list for one user-defined code and carries a title string, which is the only
   * required reference argument.
   */
  public static class ShoppingListAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ShoppingListAction(long userDefineCode, @NonNull String title) {
      this.arguments.put("userDefine_Code", userDefineCode);
      // The code is stored before this check, so a null title throws after the map is partly
      // filled; that half-built object is never returned.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("userDefine_Code")) {
        long userDefineCode = (long) arguments.get("userDefine_Code");
        __result.putLong("userDefine_Code", userDefineCode);
      }
      // The title goes out with putString under the key title.
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_merchant_to_navigation_shoppingList;
    }

    @SuppressWarnings("unchecked")
    public long getUserDefineCode() {
      return (long) arguments.get("userDefine_Code");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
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
      ShoppingListAction that = (ShoppingListAction) object;
      if (arguments.containsKey("userDefine_Code") != that.arguments.containsKey("userDefine_Code")) {
        return false;
      }
      if (getUserDefineCode() != that.getUserDefineCode()) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      // The null branch does not run for objects from the factory, because the constructor rejects
      // a null title; the equals path compares content.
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
      result = 31 * result + (int) (getUserDefineCode() ^ (getUserDefineCode() >>> 32));
      // The title's String hash takes the place of the 0 used for null; for title "a" and code 0:
      // 31*1+0=31, then 31*31+97=1058, then the action id term.
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationMerchantToNavigationShoppingList(actionId=" + getActionId() + "){"
          + "userDefineCode=" + getUserDefineCode()
          + ", title=" + getTitle()
          + "}";
    }
  }

  /**
   * Same single-URL shape as CampaignAction, routed to the delivery order destination.
   */
  public static class DeliveryOrderAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private DeliveryOrderAction(@NonNull String URL) {
      if (URL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("URL", URL);
    }

    /**
     * Builds a new Bundle holding just URL; no other key is ever added.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("URL")) {
        String URL = (String) arguments.get("URL");
        __result.putString("URL", URL);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_merchant_to_navigation_deliveryOrder;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrl() {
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
      DeliveryOrderAction that = (DeliveryOrderAction) object;
      if (arguments.containsKey("URL") != that.arguments.containsKey("URL")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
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
      // Mixes the URL hash with the action id, so the same URL under CampaignAction and
      // DeliveryOrderAction still hashes differently as long as their action ids differ.
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationMerchantToNavigationDeliveryOrder(actionId=" + getActionId() + "){"
          + "URL=" + getUrl()
          + "}";
    }
  }

  /**
   * Passes a tab code and an optional search string to the find-coupon destination.
   */
  public static class FindCouponAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * homeSearch may be null; it is then stored as a null value, so containsKey still returns true
     * for it.
     */
    private FindCouponAction(long tabCode, String homeSearch) {
      this.arguments.put("tabCode", tabCode);
      this.arguments.put("homeSearch", homeSearch);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("tabCode")) {
        long tabCode = (long) arguments.get("tabCode");
        __result.putLong("tabCode", tabCode);
      }
      // A null homeSearch is still written with putString, so the Bundle holds the key with a null
      // value rather than lacking the key.
      if (arguments.containsKey("homeSearch")) {
        String homeSearch = (String) arguments.get("homeSearch");
        __result.putString("homeSearch", homeSearch);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_merchant_to_navigation_findCoupon;
    }

    @SuppressWarnings("unchecked")
    public long getTabCode() {
      return (long) arguments.get("tabCode");
    }

    /**
     * May return null, unlike the URL getters elsewhere, because the constructor does not check
     * this value.
     */
    @SuppressWarnings("unchecked")
    public String getHomeSearch() {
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
      FindCouponAction that = (FindCouponAction) object;
      if (arguments.containsKey("tabCode") != that.arguments.containsKey("tabCode")) {
        return false;
      }
      if (getTabCode() != that.getTabCode()) {
        return false;
      }
      if (arguments.containsKey("homeSearch") != that.arguments.containsKey("homeSearch")) {
        return false;
      }
      // Two null search strings count as equal; a null and a non-null one do not.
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
      result = 31 * result + (int) (getTabCode() ^ (getTabCode() >>> 32));
      // A null search string contributes 0; for tabCode=1 and a null homeSearch: 31+1=32, then
      // 32*31+0=992, before the action id.
      result = 31 * result + (getHomeSearch() != null ? getHomeSearch().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationMerchantToNavigationFindCoupon(actionId=" + getActionId() + "){"
          + "tabCode=" + getTabCode()
          + ", homeSearch=" + getHomeSearch()
          + "}";
    }
  }

  /**
   * Carries the largest argument set here: four required strings and a tab number for the mine
   * destination.
   */
  public static class MineAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The parameter names drop the underscores that the map keys keep; for example, USERNAME is
     * stored as USER_NAME.
     */
    private MineAction(@NonNull String URL, @NonNull String USERNAME, @NonNull String USERCODE,
        @NonNull String CUSTOMERINFO, int TABNUMBER) {
      // Each string is checked just before it is stored, so on a null the map holds only the
      // earlier arguments, and the exception message names the key that failed.
      if (URL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("URL", URL);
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
      // TABNUMBER is a primitive int and cannot be null, so it needs no check; it is boxed as
      // Integer.
      this.arguments.put("TAB_NUMBER", TABNUMBER);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Writes the five values in the constructor's order; four go out as strings and TAB_NUMBER
      // as an int.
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
        int TABNUMBER = (int) arguments.get("TAB_NUMBER");
        __result.putInt("TAB_NUMBER", TABNUMBER);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_merchant_to_navigation_mine;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrl() {
      return (String) arguments.get("URL");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUserName() {
      return (String) arguments.get("USER_NAME");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUserCode() {
      return (String) arguments.get("USER_CODE");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCustomerInfo() {
      return (String) arguments.get("CUSTOMER_INFO");
    }

    /**
     * Unboxes the Integer stored under TAB_NUMBER.
     */
    @SuppressWarnings("unchecked")
    public int getTabNumber() {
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
      // Checks each of the five arguments in turn and stops at the first mismatch, so a different
      // URL returns false without looking at the rest.
      MineAction that = (MineAction) object;
      if (arguments.containsKey("URL") != that.arguments.containsKey("URL")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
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

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the four string hashes and the tab number in argument order; reordering these lines
      // changes every hash value, but equal objects still hash alike.
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + (getUserName() != null ? getUserName().hashCode() : 0);
      result = 31 * result + (getUserCode() != null ? getUserCode().hashCode() : 0);
      result = 31 * result + (getCustomerInfo() != null ? getCustomerInfo().hashCode() : 0);
      result = 31 * result + getTabNumber();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints every argument, including user name, user code and customer info, so logging this
      // object writes those values out in full.
      return "ActionNavigationMerchantToNavigationMine(actionId=" + getActionId() + "){"
          + "URL=" + getUrl()
          + ", USERNAME=" + getUserName()
          + ", USERCODE=" + getUserCode()
          + ", CUSTOMERINFO=" + getCustomerInfo()
          + ", TABNUMBER=" + getTabNumber()
          + "}";
    }
  }

  /**
   * Sends a required URL and a flag, stored as SHOW_AD, to the service destination.
   */
  public static class ServiceAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ServiceAction(@NonNull String URL, boolean SHOWAD) {
      if (URL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("URL", URL);
      // The flag is boxed as Boolean; getShowAd unboxes it without a presence check, which holds
      // because this line always runs once the URL check has passed.
      this.arguments.put("SHOW_AD", SHOWAD);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("URL")) {
        String URL = (String) arguments.get("URL");
        __result.putString("URL", URL);
      }
      if (arguments.containsKey("SHOW_AD")) {
        boolean SHOWAD = (boolean) arguments.get("SHOW_AD");
        __result.putBoolean("SHOW_AD", SHOWAD);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_merchant_to_navigation_service;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrl() {
      return (String) arguments.get("URL");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowAd() {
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
      ServiceAction that = (ServiceAction) object;
      if (arguments.containsKey("URL") != that.arguments.containsKey("URL")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
      if (arguments.containsKey("SHOW_AD") != that.arguments.containsKey("SHOW_AD")) {
        return false;
      }
      // Both flags are unboxed and compared as primitives.
      if (getShowAd() != that.getShowAd()) {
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
      // true contributes 1 and false 0; for URL "a" and SHOWAD true: 31+97=128, then
      // 128*31+1=3969, then the action id term.
      result = 31 * result + (getShowAd() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label reads SHOWAD, without the underscore used by the Bundle key SHOW_AD.
      return "ActionNavigationMerchantToNavigationService(actionId=" + getActionId() + "){"
          + "URL=" + getUrl()
          + ", SHOWAD=" + getShowAd()
          + "}";
    }
  }
}
