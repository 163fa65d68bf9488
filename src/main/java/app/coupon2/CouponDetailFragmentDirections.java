/*
 * Builds the navigation requests that leave the coupon detail screen. Static factories return
 * either an ActionOnlyNavDirections for the three argument-free targets or one of four typed
 * direction objects. Each typed object keeps its arguments in a private map that only its private
 * constructor fills. When the navigation library asks, getArguments copies that map into a new
 * Bundle under the same string keys. Equality, hashing and toString cover every argument plus the
 * action id, and the non-null checks on title and URL run in the constructor, so a direction with
 * a null there is never built.
 */
package app.coupon2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.peldarel.afp.R;

import java.util.HashMap;

public class CouponDetailFragmentDirections {
  /**
   * Carries only the action id; ActionOnlyNavDirections supplies an empty argument Bundle, so the
   * target gets no values from here.
   */
  @NonNull
  public static NavDirections toHomeAction() {
    return new ActionOnlyNavDirections(R.id.action_navigation_coupon_detail_to_navigation_home);
  }

  @NonNull
  public static NavDirections toMyCouponAction() {
    return new ActionOnlyNavDirections(R.id.action_navigation_coupon_detail_to_navigation_mycoupon);
  }

  @NonNull
  public static NavDirections toMyFavouriteAction() {
    return new ActionOnlyNavDirections(R.id.action_navigation_coupon_detail_to_navigation_myfavourite);
  }

  /**
   * A null title throws IllegalArgumentException here, when the direction is built, not later
   * during navigation.
   */
  @NonNull
  public static ActionToShoppingListFromDetail toShoppingListAction(long userDefine_Code,
      String title) {
    return new ActionToShoppingListFromDetail(userDefine_Code, title);
  }

  /**
   * homeSearch is not checked, so null is stored and later written to the Bundle as a null string
   * under "homeSearch".
   */
  @NonNull
  public static ActionToFindCouponFromDetail toFindCouponAction(long tabCode, String homeSearch) {
    return new ActionToFindCouponFromDetail(tabCode, homeSearch);
  }

  /**
   * The three primitives are autoboxed into the map as Boolean, Integer and Long, and getArguments
   * unboxes them with matching casts.
   */
  @NonNull
  public static ActionToAreaDetail toAreaDetailAction(boolean back, int tabIndex,
      long ecSTORE_CODE) {
    return new ActionToAreaDetail(back, tabIndex, ecSTORE_CODE);
  }

  /**
   * URL must be non-null; the constructor throws IllegalArgumentException otherwise.
   */
  @NonNull
  public static ActionToGame toGameAction(String URL) {
    return new ActionToGame(URL);
  }

  /**
   * Direction to the shopping list carrying userDefine_Code and title; instances are only made
   * through toShoppingListAction because the constructor is private.
   */
  public static class ActionToShoppingListFromDetail implements NavDirections {
    /**
     * Raw map from Bundle key to boxed value; it is final and the class has no setters, so the
     * values are fixed once the constructor returns.
     */
    private final HashMap arguments = new HashMap();

    private ActionToShoppingListFromDetail(long userDefine_Code, String title) {
      // This is stored before the title check; if the check throws, the half-filled object is
      // discarded with the exception.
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
      // A new Bundle is built on each call, so changes a caller makes to it do not reach this
      // object's map.
      Bundle __result = new Bundle();
      // The constructor always puts both keys, so each containsKey test passes and both entries
      // are always written.
      if (arguments.containsKey("userDefine_Code")) {
        // The stored value was autoboxed from a long, so the Long cast cannot fail; unboxing gives
        // the primitive for putLong.
        long userDefineCode = (Long) arguments.get("userDefine_Code");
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
      return R.id.action_navigation_coupon_detail_to_navigation_shoppingList;
    }

    @SuppressWarnings("unchecked")
    public long getUserDefineCode() {
      // The (long) cast on the Object unboxes the stored Long.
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
      // getClass is compared instead of using instanceof, so an object of a different class,
      // including a subclass, is never equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToShoppingListFromDetail that = (ActionToShoppingListFromDetail) object;
      // Key presence is compared first, so the value comparisons below only run when both objects
      // hold the same keys.
      if (arguments.containsKey("userDefine_Code") != that.arguments.containsKey("userDefine_Code")) {
        return false;
      }
      if (getUserDefineCode() != that.getUserDefineCode()) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      // Null-safe string compare: two nulls are equal, one null against a non-null is not.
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
      // Folds the 64-bit value into 32 bits by XOR of its high and low halves: 5 gives 5, while -1
      // gives 0xFFFFFFFF ^ 0xFFFFFFFF = 0.
      result = 31 * result + (int)(getUserDefineCode() ^ (getUserDefineCode() >>> 32));
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      // Adding the action id keeps directions with equal arguments but different actions apart in
      // hashed collections.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug text only: it reads each argument through its getter and does not read the Bundle.
      return "ActionNavigationCouponDetailToNavigationShoppingList(actionId=" + getActionId() + "){"
          + "userDefineCode=" + getUserDefineCode()
          + ", title=" + getTitle()
          + "}";
    }
  }

  /**
   * Direction to coupon search carrying a long tabCode and an optional homeSearch string.
   */
  public static class ActionToFindCouponFromDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToFindCouponFromDetail(long tabCode, String homeSearch) {
      this.arguments.put("tabCode", tabCode);
      // No null check, unlike title elsewhere, so a null homeSearch is kept as a present key with
      // a null value.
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
        // putString accepts null, so the Bundle ends up with the key present and a null value.
        __result.putString("homeSearch", homeSearch);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_coupon_detail_to_navigation_findCoupon;
    }

    @SuppressWarnings("unchecked")
    public long getTabCode() {
      return (long) arguments.get("tabCode");
    }

    @SuppressWarnings("unchecked")
    public String getHomeSearch() {
      // May return null, the only getter in this class that can.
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
      ActionToFindCouponFromDetail that = (ActionToFindCouponFromDetail) object;
      if (arguments.containsKey("tabCode") != that.arguments.containsKey("tabCode")) {
        return false;
      }
      if (getTabCode() != that.getTabCode()) {
        return false;
      }
      if (arguments.containsKey("homeSearch") != that.arguments.containsKey("homeSearch")) {
        return false;
      }
      // Two null homeSearch values compare equal, so directions differing only in a null search
      // text are equal.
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
      // A null homeSearch contributes 0, which keeps hashCode consistent with the null-equal rule
      // in equals.
      result = 31 * result + (getHomeSearch() != null ? getHomeSearch().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationCouponDetailToNavigationFindCoupon(actionId=" + getActionId() + "){"
          + "tabCode=" + getTabCode()
          + ", homeSearch=" + getHomeSearch()
          + "}";
    }
  }

  /**
   * Direction to the area detail screen carrying back, tabIndex and ecSTORE_CODE, all primitives,
   * so the constructor performs no checks.
   */
  public static class ActionToAreaDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToAreaDetail(boolean back, int tabIndex, long ecSTORE_CODE) {
      this.arguments.put("back", back);
      this.arguments.put("tabIndex", tabIndex);
      this.arguments.put("ecSTORE_CODE", ecSTORE_CODE);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("back")) {
        boolean back = (Boolean) arguments.get("back");
        __result.putBoolean("back", back);
      }
      if (arguments.containsKey("tabIndex")) {
        // Unboxes the Integer stored by the constructor; putInt keeps the value as an int in the
        // Bundle.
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
      return R.id.action_navigation_coupon_detail_to_navigation_areaDetail;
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
      ActionToAreaDetail that = (ActionToAreaDetail) object;
      if (arguments.containsKey("back") != that.arguments.containsKey("back")) {
        return false;
      }
      // Primitive comparisons; the earlier key checks keep these getters from unboxing a null.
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
      // Worked case: back=true, tabIndex=2, ecSTORE_CODE=7 gives 1 then 32, 994, 30821, and
      // finally 955451 plus the action id.
      result = 31 * result + (getBack() ? 1 : 0);
      result = 31 * result + getTabIndex();
      result = 31 * result + (int)(getEcStoreCode() ^ (getEcStoreCode() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label shows the key without its underscore, while the Bundle key keeps "ecSTORE_CODE".
      return "ActionNavigationCouponDetailToNavigationAreaDetail(actionId=" + getActionId() + "){"
          + "back=" + getBack()
          + ", tabIndex=" + getTabIndex()
          + ", ecSTORECODE=" + getEcStoreCode()
          + "}";
    }
  }

  /**
   * Direction to the game screen carrying one required URL string.
   */
  public static class ActionToGame implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToGame(String URL) {
      // The check runs before the put, so a failed check leaves nothing in the map.
      if (URL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("URL", URL);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true once construction has succeeded, so the Bundle always holds a non-null "URL".
      if (arguments.containsKey("URL")) {
        String URL = (String) arguments.get("URL");
        __result.putString("URL", URL);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_coupon_detail_to_navigation_game;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getURL() {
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
      ActionToGame that = (ActionToGame) object;
      if (arguments.containsKey("URL") != that.arguments.containsKey("URL")) {
        return false;
      }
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
      // The null branch cannot be reached, because the constructor rejects null, but it keeps the
      // formula in line with equals.
      result = 31 * result + (getURL() != null ? getURL().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationCouponDetailToNavigationGame(actionId=" + getActionId() + "){"
          + "URL=" + getURL()
          + "}";
    }
  }
}
