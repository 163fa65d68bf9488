/*
 * Builds the navigation requests that leave the shopping screen for the coupon, coupon info,
 * coupon search, merchant, mine, shopping cart, shopping detail and shopping list destinations,
 * and for home. Callers use the static factory methods on the outer class, because every action
 * class with arguments has a private constructor. Each action class keeps its values in its own
 * raw HashMap, keyed by the exact argument names the destination reads. It copies them into a
 * fresh Bundle in getArguments and pairs them with a fixed action id from R, which is what
 * NavController.navigate consumes. equals, hashCode and toString all read through the same
 * getters. Two actions are therefore equal exactly when they hold the same keys and values and
 * target the same action id.
 */
package app.shop.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.peldarel.afp.R;

import java.util.HashMap;

public class ShoppingFragmentDirections {
  @NonNull
  public static CouponAction couponAction(@NonNull String URL) {
    return new CouponAction(URL);
  }

  @NonNull
  public static CouponInfoAction couponInfoAction(
      long voucherCode, long userVoucherCode) {
    // Both codes are boxed into Long values in the action's map and unboxed again by the getters.
    return new CouponInfoAction(voucherCode, userVoucherCode);
  }

  @NonNull
  public static FindCouponAction findCouponAction(long tabCode,
      String homeSearch) {
    return new FindCouponAction(tabCode, homeSearch);
  }

  @NonNull
  public static NavDirections toHomeAction() {
    // This destination takes no arguments, so only the action id is needed and no custom class
    // exists for it.
    return new ActionOnlyNavDirections(R.id.action_navigation_shopping_to_navigation_home);
  }

  @NonNull
  public static MerchantAction merchantAction(boolean back, int tabIndex, long ecSTORECODE) {
    return new MerchantAction(back, tabIndex, ecSTORECODE);
  }

  @NonNull
  public static MineAction mineAction(@NonNull String URL, @NonNull String USERNAME,
      @NonNull String USERCODE, @NonNull String CUSTOMERINFO, int TABNUMBER) {
    return new MineAction(URL, USERNAME, USERCODE, CUSTOMERINFO, TABNUMBER);
  }

  @NonNull
  public static NavDirections toShoppingCartAction() {
    // Another argument-free action, built the same way as toHomeAction.
    return new ActionOnlyNavDirections(R.id.action_navigation_shopping_to_navigation_shopping_cart);
  }

  @NonNull
  public static ShoppingDetailAction shoppingDetailAction(long productCode,
      long userDefineCode) {
    return new ShoppingDetailAction(productCode, userDefineCode);
  }

  @NonNull
  public static ShoppingListAction shoppingListAction(long userDefineCode,
      @NonNull String title) {
    return new ShoppingListAction(userDefineCode, title);
  }

  public static class CouponAction implements NavDirections {
    /**
     * Raw map of argument name to boxed value; the getters cast each entry back to its declared
     * type. It is private and final and written only in the constructor, so after construction the
     * set of keys never changes.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private CouponAction(@NonNull String URL) {
      // The check runs before the put, so a null never enters the map and the factory call fails
      // at once instead of at navigation time.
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
      // The constructor always puts "URL", so this guard is always true for instances made here.
      // It keeps the Bundle free of keys that were never set.
      if (arguments.containsKey("URL")) {
        String URL = (String) arguments.get("URL");
        __result.putString("URL", URL);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed id of the navigation action from shopping to coupon; NavController looks up the
      // destination from this id and reads the Bundle from getArguments.
      return R.id.action_navigation_shopping_to_navigation_coupon;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getURL() {
      // Marked Nullable, although the constructor already rejected a null URL, so instances built
      // through couponAction return a non-null value.
      return (String) arguments.get("URL");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || CouponAction.class != object.getClass()) {
          return false;
      }
      CouponAction that = (CouponAction) object;
      // Key presence is compared before the value, so an action lacking "URL" never equals one
      // holding "URL" with a null value.
      if (arguments.containsKey("URL") != that.arguments.containsKey("URL")) {
        return false;
      }
      // Null-safe comparison: two nulls match, a null and a non-null do not, otherwise
      // String.equals decides.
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
      // Same 31-multiplier scheme as List.hashCode. With URL hash h, the result is (31 + h) * 31 +
      // actionId, and a null URL contributes 0.
      result = 31 * result + (getURL() != null ? getURL().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug text only; the label names the nav-graph action, not this class.
      return "ActionNavigationShoppingToNavigationCoupon(actionId=" + getActionId() + "){"
          + "URL=" + getURL()
          + "}";
    }
  }

  public static class CouponInfoAction implements NavDirections {
    /**
     * Holds the two voucher codes as boxed Long values.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private CouponInfoAction(long voucherCode, long userVoucherCode) {
      // Primitive longs are autoboxed to Long here, which lets the getters' (long) casts unbox
      // them again.
      this.arguments.put("voucherCode", voucherCode);
      this.arguments.put("userVoucherCode", userVoucherCode);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("voucherCode")) {
        // Casting the Object to long unboxes a Long. A value of another boxed type, such as an
        // Integer, would throw ClassCastException.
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
      return R.id.action_navigation_shopping_to_navigation_CouponInfo;
    }

    @SuppressWarnings("unchecked")
    public long getVoucherCode() {
      // Unboxing would throw NullPointerException if the key were absent, but the constructor
      // always stores it.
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
      if (object == null || CouponInfoAction.class != object.getClass()) {
          return false;
      }
      CouponInfoAction that = (CouponInfoAction) object;
      if (arguments.containsKey("voucherCode") != that.arguments.containsKey("voucherCode")) {
        return false;
      }
      // Primitive comparison, since both sides unbox to long.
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
      // The long is folded into an int by XORing its high and low halves, as Long.hashCode does.
      // For example, 1L << 32 gives 0x1_0000_0001, whose low 32 bits are 1.
      result = 31 * result + (int)(getVoucherCode() ^ (getVoucherCode() >>> 32));
      // The result so far is multiplied by 31 before each field is added, so swapping voucherCode
      // and userVoucherCode normally changes the hash.
      result = 31 * result + (int)(getUserVoucherCode() ^ (getUserVoucherCode() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationShoppingToNavigationCouponInfo(actionId=" + getActionId() + "){"
          + "voucherCode=" + getVoucherCode()
          + ", userVoucherCode=" + getUserVoucherCode()
          + "}";
    }
  }

  public static class FindCouponAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private FindCouponAction(long tabCode, String homeSearch) {
      this.arguments.put("tabCode", tabCode);
      // A null homeSearch is still stored, so containsKey is true and the Bundle later gets the
      // key with a null value.
      this.arguments.put("homeSearch", homeSearch);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("tabCode")) {
        // tabCode goes into the Bundle as a long, so the receiver must read it with getLong.
        long tabCode = (long) arguments.get("tabCode");
        __result.putLong("tabCode", tabCode);
      }
      if (arguments.containsKey("homeSearch")) {
        String homeSearch = (String) arguments.get("homeSearch");
        // Bundle.putString accepts null, so a missing search text reaches the destination as a
        // present key with a null value.
        __result.putString("homeSearch", homeSearch);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_shopping_to_navigation_FindCoupon;
    }

    @SuppressWarnings("unchecked")
    public long getTabCode() {
      return (long) arguments.get("tabCode");
    }

    @SuppressWarnings("unchecked")
    public String getHomeSearch() {
      // Returns null when the factory was given a null homeSearch.
      return (String) arguments.get("homeSearch");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || FindCouponAction.class != object.getClass()) {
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
      // Null-safe String comparison, needed here because homeSearch is the one String argument
      // that can be null.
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
      result = 31 * result + (int)(getTabCode() ^ (getTabCode() >>> 32));
      // A null homeSearch adds 0 at this step, matching the equals rule that two nulls are equal.
      result = 31 * result + (getHomeSearch() != null ? getHomeSearch().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationShoppingToNavigationFindCoupon(actionId=" + getActionId() + "){"
          + "tabCode=" + getTabCode()
          + ", homeSearch=" + getHomeSearch()
          + "}";
    }
  }

  public static class MerchantAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private MerchantAction(boolean back, int tabIndex, long ecSTORECODE) {
      // Stores the flag, the tab position and the store code together; all three are primitives
      // and boxed here.
      this.arguments.put("back", back);
      this.arguments.put("tabIndex", tabIndex);
      // Stored under "ecSTORE_CODE", the same key that getArguments and getEcSTORECODE read, so
      // the three spellings must stay in sync.
      this.arguments.put("ecSTORE_CODE", ecSTORECODE);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("back")) {
        // Unboxes a Boolean; putBoolean then gives the receiver a plain boolean entry.
        boolean back = (boolean) arguments.get("back");
        __result.putBoolean("back", back);
      }
      if (arguments.containsKey("tabIndex")) {
        // tabIndex is an int here, so the receiver must use getInt, not getLong.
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
      return R.id.action_navigation_shopping_to_navigation_merchant;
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
    public long getEcSTORECODE() {
      // Reads the underscored key, not the accessor's name.
      return (long) arguments.get("ecSTORE_CODE");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || MerchantAction.class != object.getClass()) {
          return false;
      }
      MerchantAction that = (MerchantAction) object;
      if (arguments.containsKey("back") != that.arguments.containsKey("back")) {
        return false;
      }
      // Boolean fields compare with != directly after unboxing.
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

    @Override
    public int hashCode() {
      int result = 1;
      // A boolean becomes 1 or 0 for hashing. For example, back = true with tabIndex 2 gives (31 +
      // 1) * 31 + 2 = 994 before the store code is mixed in.
      result = 31 * result + (getBack() ? 1 : 0);
      // The int is added directly, without folding, since it already fits the hash.
      result = 31 * result + getTabIndex();
      result = 31 * result + (int)(getEcSTORECODE() ^ (getEcSTORECODE() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationShoppingToNavigationMerchant(actionId=" + getActionId() + "){"
          + "back=" + getBack()
          + ", tabIndex=" + getTabIndex()
          + ", ecSTORECODE=" + getEcSTORECODE()
          + "}";
    }
  }

  public static class MineAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private MineAction(@NonNull String URL, @NonNull String USERNAME, @NonNull String USERCODE,
        @NonNull String CUSTOMERINFO, int TABNUMBER) {
      // Each null check comes right before its put. A later failure throws after earlier keys were
      // stored, but the half-filled object is never returned.
      if (URL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("URL", URL);
      if (USERNAME == null) {
        // The message names the argument key USER_NAME rather than the parameter USERNAME.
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
      // TABNUMBER is a primitive, so it is stored without a check.
      this.arguments.put("TAB_NUMBER", TABNUMBER);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // The five entries are copied in a fixed order; Bundle keys are unordered, so the receiver
      // looks each one up by name.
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
        // Unboxes to int and writes with putInt, matching getTABNUMBER.
        int TABNUMBER = (int) arguments.get("TAB_NUMBER");
        __result.putInt("TAB_NUMBER", TABNUMBER);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_shopping_to_navigation_mine;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getURL() {
      return (String) arguments.get("URL");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getUSERNAME() {
      // The accessor names drop the underscores of the keys they read, so key "USER_NAME" is read
      // by getUSERNAME.
      return (String) arguments.get("USER_NAME");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getUSERCODE() {
      return (String) arguments.get("USER_CODE");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCUSTOMERINFO() {
      return (String) arguments.get("CUSTOMER_INFO");
    }

    @SuppressWarnings("unchecked")
    public int getTABNUMBER() {
      // Unboxing is only safe because the constructor always stores "TAB_NUMBER".
      return (int) arguments.get("TAB_NUMBER");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || MineAction.class != object.getClass()) {
          return false;
      }
      MineAction that = (MineAction) object;
      if (arguments.containsKey("URL") != that.arguments.containsKey("URL")) {
        return false;
      }
      // Each String field repeats the same null-safe comparison, and the first mismatch returns
      // false without checking the rest.
      if (getURL() != null ? !getURL().equals(that.getURL()) : that.getURL() != null) {
        return false;
      }
      if (arguments.containsKey("USER_NAME") != that.arguments.containsKey("USER_NAME")) {
        return false;
      }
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
      // The fields are folded in declaration order, each time multiplying by 31, so equal actions
      // always produce equal hashes.
      result = 31 * result + (getURL() != null ? getURL().hashCode() : 0);
      result = 31 * result + (getUSERNAME() != null ? getUSERNAME().hashCode() : 0);
      result = 31 * result + (getUSERCODE() != null ? getUSERCODE().hashCode() : 0);
      result = 31 * result + (getCUSTOMERINFO() != null ? getCUSTOMERINFO().hashCode() : 0);
      // The tab number is added directly as an int.
      result = 31 * result + getTABNUMBER();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationShoppingToNavigationMine(actionId=" + getActionId() + "){"
          + "URL=" + getURL()
          + ", USERNAME=" + getUSERNAME()
          + ", USERCODE=" + getUSERCODE()
          + ", CUSTOMERINFO=" + getCUSTOMERINFO()
          + ", TABNUMBER=" + getTABNUMBER()
          + "}";
    }
  }

  public static class ShoppingDetailAction implements NavDirections {
    /**
     * Holds the product and user-define codes as boxed Long values.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ShoppingDetailAction(long productCode, long userDefineCode) {
      // The keys mix case and underscores; getArguments, the getters and the receiving screen must
      // all use these exact strings.
      this.arguments.put("product_Code", productCode);
      this.arguments.put("userDefine_Code", userDefineCode);
    }

    @Override
    @SuppressWarnings("unchecked")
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
      // Action id for the move from shopping to the product detail destination.
      return R.id.action_navigation_shopping_to_navigation_shopping_detail;
    }

    @SuppressWarnings("unchecked")
    public long getProductCode() {
      // Unboxes the stored Long; absence cannot occur, because the constructor always sets both
      // keys.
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
      if (object == null || ShoppingDetailAction.class != object.getClass()) {
          return false;
      }
      ShoppingDetailAction that = (ShoppingDetailAction) object;
      if (arguments.containsKey("product_Code") != that.arguments.containsKey("product_Code")) {
        return false;
      }
      // Codes compare as primitive longs.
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
      // Same high-low XOR fold as for the voucher codes; a code below 2^31 hashes to itself at
      // this step.
      result = 31 * result + (int)(getProductCode() ^ (getProductCode() >>> 32));
      result = 31 * result + (int)(getUserDefineCode() ^ (getUserDefineCode() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationShoppingToNavigationShoppingDetail(actionId=" + getActionId() + "){"
          + "productCode=" + getProductCode()
          + ", userDefineCode=" + getUserDefineCode()
          + "}";
    }
  }

  public static class ShoppingListAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ShoppingListAction(long userDefineCode, @NonNull String title) {
      // Stored before title is checked, so a null title throws after this put, and the action is
      // never returned.
      this.arguments.put("userDefine_Code", userDefineCode);
      // title is the only non-primitive argument here and may not be null.
      if (title == null) {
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
        long userDefineCode = (long) arguments.get("userDefine_Code");
        __result.putLong("userDefine_Code", userDefineCode);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        // Non-null by construction, so the receiver always finds a real title string.
        __result.putString("title", title);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_shopping_to_navigation_shopping_list;
    }

    @SuppressWarnings("unchecked")
    public long getUserDefineCode() {
      // Same key as ShoppingDetailAction uses for this code, so both destinations read
      // "userDefine_Code".
      return (long) arguments.get("userDefine_Code");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTitle() {
      // Nullable by signature, though the constructor guarantees a non-null title.
      return (String) arguments.get("title");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || ShoppingListAction.class != object.getClass()) {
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
      // Null-safe title comparison, kept in the same form as the other String fields.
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
      result = 31 * result + (int)(getUserDefineCode() ^ (getUserDefineCode() >>> 32));
      // A null title would add 0; for instances built here the String hash is used.
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug text lists the code and the title, in that order.
      return "ActionNavigationShoppingToNavigationShoppingList(actionId=" + getActionId() + "){"
          + "userDefineCode=" + getUserDefineCode()
          + ", title=" + getTitle()
          + "}";
    }
  }
}
