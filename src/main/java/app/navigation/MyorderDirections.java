/*
 * Builds the navigation requests that leave the order-detail screen for a merchant page or a
 * product page. Callers use the two static factories, because the constructors are private. Each
 * request fills its map in the constructor, and NavController reads getActionId and getArguments
 * to pick the graph action and pass the values as a Bundle. The getters, equals, hashCode and
 * toString all read that same map, which always holds every key because each constructor stores
 * them all.
 */
package app.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.peldarel.afp.R;

import java.util.HashMap;

/**
 * The actions that leave the order-detail web page (MyOrderDetailFragment):
 * navigation_myorder_detail in the graph. Actions without arguments use ActionOnlyNavDirections;
 * the others carry their values in a map keyed by the graph's argument names, which getArguments
 * writes into the Bundle.
 */
public class MyorderDirections {
  @NonNull
  public static ToMerchant toMerchant(boolean back, int tabIndex, long ecSTORECODE) {
    // All three values are primitives, so none can be null and nothing is checked before building.
    return new ToMerchant(back, tabIndex, ecSTORECODE);
  }

  @NonNull
  public static ToShoppingDetail toShoppingDetail(long productCode, long userDefineCode) {
    // Both codes are primitive longs, so there is no null case to handle.
    return new ToShoppingDetail(productCode, userDefineCode);
  }

  /**
   * action_navigation_myorder_detail_to_navigation_merchant to navigation_merchant (back:boolean,
   * tabIndex:int, ecSTORE_CODE:long).
   */
  public static class ToMerchant implements NavDirections {
    /**
     * Holds back, tabIndex and ecSTORE_CODE boxed as Boolean, Integer and Long. The keys must
     * match the argument names of navigation_merchant.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToMerchant(boolean back, int tabIndex, long ecSTORECODE) {
      this.arguments.put("back", back);
      this.arguments.put("tabIndex", tabIndex);
      // The Bundle key keeps the graph's spelling ecSTORE_CODE, with its underscore, not the Java
      // name ecSTORECODE.
      this.arguments.put("ecSTORE_CODE", ecSTORECODE);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each containsKey in this method is always true, since the constructor stores every key.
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
        // Written with putLong, so the full 64-bit code reaches the destination.
        __result.putLong("ecSTORE_CODE", ecSTORECODE);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // A resource id from the navigation graph. NavController uses it to find this action on the
      // current destination.
      return R.id.action_navigation_myorder_detail_to_navigation_merchant;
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
      // Always equal for two objects of the same class, so it never changes the result; it keeps
      // equals in step with hashCode, which also mixes in the action id.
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
      // Folds the 64-bit code into an int the way Long.hashCode does. For 0x100000001 the halves
      // are 1 and 1, and they XOR to 0.
      result = 31 * result + (int) (getEcSTORECODE() ^ (getEcSTORECODE() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationMyorderDetailToNavigationMerchant(actionId=" + getActionId() + "){"
          + "back=" + getBack()
          + ", tabIndex=" + getTabIndex()
          + ", ecSTORECODE=" + getEcSTORECODE()
          + "}";
    }
  }

  /**
   * action_navigation_myorder_detail_to_navigation_shopping_detail to navigation_shopping_detail
   * (product_Code:long, userDefine_Code:long).
   */
  public static class ToShoppingDetail implements NavDirections {
    /**
     * Keys product_Code and userDefine_Code keep the graph's spelling, with underscores and
     * capitals, and differ from the Java parameter names.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToShoppingDetail(long productCode, long userDefineCode) {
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
        // Both codes go out with putLong, so the destination must read them as longs.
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
      // The action id that NavController looks up on the order-detail destination.
      return R.id.action_navigation_myorder_detail_to_navigation_shopping_detail;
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
      ToShoppingDetail that = (ToShoppingDetail) object;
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
      // Worked: productCode 7 and userDefineCode 0 give 31+7 = 38, then 31*38+0 = 1178, before the
      // action id is mixed in.
      result = 31 * result + (int) (getProductCode() ^ (getProductCode() >>> 32));
      result = 31 * result + (int) (getUserDefineCode() ^ (getUserDefineCode() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationMyorderDetailToNavigationShoppingDetail(actionId=" + getActionId() + "){"
          + "productCode=" + getProductCode()
          + ", userDefineCode=" + getUserDefineCode()
          + "}";
    }
  }
}
