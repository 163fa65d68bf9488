/*
 * Builds the navigation requests leaving the coupon info screen. Two targets take no arguments and
 * use ActionOnlyNavDirections. Five typed direction classes each hold their values in a private
 * map set once by a private constructor and copy them into a new Bundle in getArguments. Non-null
 * checks for title and voucherQRCode run at construction, and homeSearch alone may be null. Each
 * class's equals and hashCode combine its arguments with the action id, so directions from
 * different factories never compare equal.
 */
package app.coupon2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.peldarel.afp.R;

import java.util.HashMap;

public class CouponInfoFragmentDirections {
  @NonNull
  public static NavDirections toMyCouponAction() {
    return new ActionOnlyNavDirections(R.id.action_navigation_couponInfo_to_navigation_myCoupon);
  }

  /**
   * Both codes are primitives, so there is nothing to validate and construction cannot fail.
   */
  @NonNull
  public static ActionToCouponInfo toCouponInfoAction(long voucherCode, long userVoucherCode) {
    return new ActionToCouponInfo(voucherCode, userVoucherCode);
  }

  /**
   * homeSearch is passed through unchecked, so null is allowed and reaches the Bundle as a null
   * string.
   */
  @NonNull
  public static ActionToFindCoupon toFindCouponAction(long tabCode, String homeSearch) {
    return new ActionToFindCoupon(tabCode, homeSearch);
  }

  /**
   * Throws IllegalArgumentException when title is null.
   */
  @NonNull
  public static ActionToShoppingList toShoppingListAction(long userDefine_Code, String title) {
    return new ActionToShoppingList(userDefine_Code, title);
  }

  /**
   * Throws IllegalArgumentException when voucherQRCode is null; the two longs are not checked.
   */
  @NonNull
  public static ActionToCouponInfoDetail toCouponInfoDetailAction(long voucherCode,
      long userVoucherCode, String voucherQRCode) {
    return new ActionToCouponInfoDetail(voucherCode, userVoucherCode, voucherQRCode);
  }

  @NonNull
  public static NavDirections toMyFavoriteAction() {
    return new ActionOnlyNavDirections(R.id.action_navigation_couponInfo_to_navigation_myFavorite);
  }

  /**
   * Same three argument keys as the area-detail directions of the other screens, under this
   * screen's own action id.
   */
  @NonNull
  public static ActionToMerchant toMerchantAction(boolean back, int tabIndex, long ecSTORE_CODE) {
    return new ActionToMerchant(back, tabIndex, ecSTORE_CODE);
  }

  /**
   * Direction carrying voucherCode and userVoucherCode, whose action id constant runs from
   * couponInfo to couponInfo.
   */
  public static class ActionToCouponInfo implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToCouponInfo(long voucherCode, long userVoucherCode) {
      this.arguments.put("voucherCode", voucherCode);
      this.arguments.put("userVoucherCode", userVoucherCode);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Both keys are always present, so the Bundle always gets two longs.
      Bundle __result = new Bundle();
      if (arguments.containsKey("voucherCode")) {
        // The constructor boxed a long, so this Long cast holds and unboxes for putLong.
        long voucherCode = (Long) arguments.get("voucherCode");
        __result.putLong("voucherCode", voucherCode);
      }
      if (arguments.containsKey("userVoucherCode")) {
        long userVoucherCode = (Long) arguments.get("userVoucherCode");
        __result.putLong("userVoucherCode", userVoucherCode);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_couponInfo_to_navigation_couponInfo;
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
      ActionToCouponInfo that = (ActionToCouponInfo) object;
      // Key presence is compared before each value, so the unboxing getters never see a null.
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
      // Each long folds to 32 bits by XOR of its halves; voucherCode=3 and userVoucherCode=4 give
      // 1, 34, 1058, then 32798 plus the action id.
      result = 31 * result + (int)(getVoucherCode() ^ (getVoucherCode() >>> 32));
      result = 31 * result + (int)(getUserVoucherCode() ^ (getUserVoucherCode() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationCouponInfoToNavigationCouponInfo(actionId=" + getActionId() + "){"
          + "voucherCode=" + getVoucherCode()
          + ", userVoucherCode=" + getUserVoucherCode()
          + "}";
    }
  }

  /**
   * Search direction from this screen; same arguments and keys as the one from coupon detail, but
   * a different action id.
   */
  public static class ActionToFindCoupon implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToFindCoupon(long tabCode, String homeSearch) {
      this.arguments.put("tabCode", tabCode);
      // Stored without a null check, so getHomeSearch may later return null.
      this.arguments.put("homeSearch", homeSearch);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("tabCode")) {
        long tabCode = (Long) arguments.get("tabCode");
        __result.putLong("tabCode", tabCode);
      }
      if (arguments.containsKey("homeSearch")) {
        String homeSearch = (String) arguments.get("homeSearch");
        // A null homeSearch is written as a present key with a null value rather than being
        // omitted.
        __result.putString("homeSearch", homeSearch);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_couponInfo_to_navigation_find_coupon;
    }

    @SuppressWarnings("unchecked")
    public long getTabCode() {
      return (long) arguments.get("tabCode");
    }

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
      // Null-safe: equal when both are null, unequal when only one is.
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
      // Null contributes 0, so a null homeSearch still hashes consistently with equals.
      result = 31 * result + (getHomeSearch() != null ? getHomeSearch().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationCouponInfoToNavigationFindCoupon(actionId=" + getActionId() + "){"
          + "tabCode=" + getTabCode()
          + ", homeSearch=" + getHomeSearch()
          + "}";
    }
  }

  /**
   * Shopping-list direction from this screen, carrying userDefine_Code and a required title.
   */
  public static class ActionToShoppingList implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToShoppingList(long userDefine_Code, String title) {
      // Put before the title check; if the check throws, the object is discarded.
      this.arguments.put("userDefine_Code", userDefine_Code);
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("userDefine_Code")) {
        long userDefineCode = (Long) arguments.get("userDefine_Code");
        // Local name drops the underscore, but the Bundle key stays "userDefine_Code".
        __result.putLong("userDefine_Code", userDefineCode);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_couponInfo_to_navigation_shopping_list;
    }

    @SuppressWarnings("unchecked")
    public long getUserDefineCode() {
      return (long) arguments.get("userDefine_Code");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      // Non-null after successful construction, because the constructor rejects null.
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
      ActionToShoppingList that = (ActionToShoppingList) object;
      if (arguments.containsKey("userDefine_Code") != that.arguments.containsKey("userDefine_Code")) {
        return false;
      }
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

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (int)(getUserDefineCode() ^ (getUserDefineCode() >>> 32));
      // For a title such as "ab" the term is 3105 ("ab".hashCode()), added after the folded
      // userDefine_Code.
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationCouponInfoToNavigationShoppingList(actionId=" + getActionId() + "){"
          + "userDefineCode=" + getUserDefineCode()
          + ", title=" + getTitle()
          + "}";
    }
  }

  /**
   * Direction to the coupon info detail screen with two voucher codes and a required voucherQRCode
   * string.
   */
  public static class ActionToCouponInfoDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToCouponInfoDetail(long voucherCode, long userVoucherCode, String voucherQRCode) {
      this.arguments.put("voucherCode", voucherCode);
      this.arguments.put("userVoucherCode", userVoucherCode);
      // Checked after the two longs are stored; on failure the exception discards the partial map.
      if (voucherQRCode == null) {
        throw new IllegalArgumentException("Argument \"voucherQRCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("voucherQRCode", voucherQRCode);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("voucherCode")) {
        long voucherCode = (Long) arguments.get("voucherCode");
        __result.putLong("voucherCode", voucherCode);
      }
      if (arguments.containsKey("userVoucherCode")) {
        long userVoucherCode = (Long) arguments.get("userVoucherCode");
        __result.putLong("userVoucherCode", userVoucherCode);
      }
      // All three keys are always present after construction, so the Bundle holds two longs and
      // one non-null string.
      if (arguments.containsKey("voucherQRCode")) {
        String voucherQRCode = (String) arguments.get("voucherQRCode");
        __result.putString("voucherQRCode", voucherQRCode);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_couponInfo_to_navigation_couponInfoDetail;
    }

    @SuppressWarnings("unchecked")
    public long getVoucherCode() {
      return (long) arguments.get("voucherCode");
    }

    @SuppressWarnings("unchecked")
    public long getUserVoucherCode() {
      return (long) arguments.get("userVoucherCode");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getVoucherQRCode() {
      // Never null here, because of the constructor check.
      return (String) arguments.get("voucherQRCode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToCouponInfoDetail that = (ActionToCouponInfoDetail) object;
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
      if (arguments.containsKey("voucherQRCode") != that.arguments.containsKey("voucherQRCode")) {
        return false;
      }
      // The null branch cannot be reached after construction, but it matches the null handling
      // used for other strings.
      if (getVoucherQRCode() != null ? !getVoucherQRCode().equals(that.getVoucherQRCode()) : that.getVoucherQRCode() != null) {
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
      result = 31 * result + (int)(getVoucherCode() ^ (getVoucherCode() >>> 32));
      result = 31 * result + (int)(getUserVoucherCode() ^ (getUserVoucherCode() >>> 32));
      // The string term goes in third, after both folded longs and before the action id, so the
      // argument order shapes the hash.
      result = 31 * result + (getVoucherQRCode() != null ? getVoucherQRCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationCouponInfoToNavigationCouponInfoDetail(actionId=" + getActionId() + "){"
          + "voucherCode=" + getVoucherCode()
          + ", userVoucherCode=" + getUserVoucherCode()
          + ", voucherQRCode=" + getVoucherQRCode()
          + "}";
    }
  }

  /**
   * Direction to the merchant target with back, tabIndex and ecSTORE_CODE.
   */
  public static class ActionToMerchant implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToMerchant(boolean back, int tabIndex, long ecSTORE_CODE) {
      // Autoboxed on insert; getArguments and the getters unbox them with matching casts.
      this.arguments.put("back", back);
      this.arguments.put("tabIndex", tabIndex);
      this.arguments.put("ecSTORE_CODE", ecSTORE_CODE);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // New Bundle per call, written in insertion order; all three keys are always present.
      Bundle __result = new Bundle();
      if (arguments.containsKey("back")) {
        boolean back = (Boolean) arguments.get("back");
        __result.putBoolean("back", back);
      }
      if (arguments.containsKey("tabIndex")) {
        int tabIndex = (Integer) arguments.get("tabIndex");
        __result.putInt("tabIndex", tabIndex);
      }
      if (arguments.containsKey("ecSTORE_CODE")) {
        long ecSTORECODE = (Long) arguments.get("ecSTORE_CODE");
        __result.putLong("ecSTORE_CODE", ecSTORECODE);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_couponInfo_to_navigation_merchant;
    }

    @SuppressWarnings("unchecked")
    public boolean getBack() {
      // Unboxes the stored Boolean.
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
          return false;
      }
      ActionToMerchant that = (ActionToMerchant) object;
      if (arguments.containsKey("back") != that.arguments.containsKey("back")) {
        return false;
      }
      // Primitive comparisons, safe from null because the presence checks above have already
      // matched.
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
      // Worked case: back=true, tabIndex=1, ecSTORE_CODE=2 gives 1, 32, 993, 30785, then 954335
      // plus the action id.
      result = 31 * result + (getBack() ? 1 : 0);
      result = 31 * result + getTabIndex();
      result = 31 * result + (int)(getEcStoreCode() ^ (getEcStoreCode() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug label only; the Bundle key for the store code keeps its underscore.
      return "ActionNavigationCouponInfoToNavigationMerchant(actionId=" + getActionId() + "){"
          + "back=" + getBack()
          + ", tabIndex=" + getTabIndex()
          + ", ecSTORECODE=" + getEcStoreCode()
          + "}";
    }
  }
}
