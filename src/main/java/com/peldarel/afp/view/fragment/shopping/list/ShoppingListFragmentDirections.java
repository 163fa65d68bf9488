/*
 * Builds the NavDirections a NavController needs to leave the product list. toShoppingCart wraps
 * only an action id, while shoppingDetailAction returns a ShoppingDetailAction that holds the
 * product and category codes. The controller reads getActionId and getArguments, and getArguments
 * copies the stored codes into a new Bundle under product_Code and userDefine_Code. Two detail
 * actions are equal when both codes and the action id match.
 */
package com.peldarel.afp.view.fragment.shopping.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.peldarel.afp.R;

import java.util.HashMap;

/**
 * The actions that leave the product-list destination (ShoppingListFragment and
 * HotProductAdapter): navigation_shopping_list in the graph. Actions without arguments use
 * ActionOnlyNavDirections; the others carry their values in a map keyed by the graph's argument
 * names, which getArguments writes into the Bundle.
 */
public class ShoppingListFragmentDirections {
  /**
   * Both codes are primitives, so there is no null check; any long value, zero or negative
   * included, is stored as given.
   */
  @NonNull
  public static ShoppingDetailAction shoppingDetailAction(long productCode, long userDefineCode) {
    return new ShoppingDetailAction(productCode, userDefineCode);
  }

  @NonNull
  public static NavDirections toShoppingCart() {
    return new ActionOnlyNavDirections(R.id.action_navigation_shopping_list_to_navigation_shopping_cart);
  }

  /**
   * action_navigation_shopping_list_to_navigation_shopping_detail to navigation_shopping_detail
   * (product_Code:long, userDefine_Code:long).
   */
  public static class ShoppingDetailAction implements NavDirections {
    /**
     * The private constructor fills this map once with both keys, so every getter finds its value.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ShoppingDetailAction(long productCode, long userDefineCode) {
      this.arguments.put("product_Code", productCode);
      this.arguments.put("userDefine_Code", userDefineCode);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call, so a caller that changes it does not change this action.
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
      return R.id.action_navigation_shopping_list_to_navigation_shopping_detail;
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
      // The action id is compared as well, though it is the same constant for every
      // ShoppingDetailAction, so in practice the codes decide.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Mixes each code's two 32-bit halves in turn and then the action id; e.g. product 1 and
      // category 2 give 31*(31*(31+1)+2)+id = 30814+id.
      result = 31 * result + (int) (getProductCode() ^ (getProductCode() >>> 32));
      result = 31 * result + (int) (getUserDefineCode() ^ (getUserDefineCode() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationShoppingListToNavigationShoppingDetail(actionId=" + getActionId() + "){"
          + "productCode=" + getProductCode()
          + ", userDefineCode=" + getUserDefineCode()
          + "}";
    }
  }
}
