/*
 * Builds the three navigation actions that leave the shopping cart: one to payment with two URL
 * strings, one back to shopping with no arguments, and one to a product detail with two long
 * codes. The two actions with arguments are nested NavDirections classes with private
 * constructors, reached only through their static factories. Each stores its values in a HashMap
 * under the Bundle keys and copies them into a new Bundle whenever getArguments is called. The
 * argument-free action is an ActionOnlyNavDirections that carries only its action id.
 */
package app.shoppingcart;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.peldarel.afp.R;

import java.util.HashMap;

/**
 * The actions that leave the shopping-cart destination (ShoppingCartFragment and CartItemAdapter):
 * navigation_shopping_cart in the graph. Actions without arguments use ActionOnlyNavDirections;
 * the others carry their values in a map keyed by the graph's argument names, which getArguments
 * writes into the Bundle.
 */
public class ShoppingCartDirections {
  /**
   * Both strings must be non-null. The constructor checks URL before returnURL, so when both are
   * null the exception names URL.
   */
  @NonNull
  public static ActionToPayment actionToPayment(@NonNull String URL, @NonNull String returnURL) {
    return new ActionToPayment(URL, returnURL);
  }

  /**
   * Carries no arguments, so the target destination receives an empty argument Bundle from
   * ActionOnlyNavDirections.
   */
  @NonNull
  public static NavDirections actionNavigationShoppingCartToNavigationShopping() {
    return new ActionOnlyNavDirections(R.id.action_navigation_shopping_cart_to_navigation_shopping);
  }

  /**
   * The Java parameter names differ from the Bundle keys: productCode is stored under product_Code
   * and userDefineCode under userDefine_Code, and those keys are the ones the receiving side must
   * read.
   */
  @NonNull
  public static ActionNavigationShopping actionNavigationShopping(long productCode,
      long userDefineCode) {
    return new ActionNavigationShopping(productCode, userDefineCode);
  }

  /**
   * action_navigation_shopping_cart_to_navigation_payment to navigation_payment (URL:String,
   * returnURL:String).
   */
  public static class ActionToPayment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToPayment(@NonNull String URL, @NonNull String returnURL) {
      // Each null check runs before its put, so a failed check throws out of the constructor and
      // no half-filled action ever reaches the caller.
      if (URL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("URL", URL);
      if (returnURL == null) {
        throw new IllegalArgumentException("Argument \"returnURL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("returnURL", returnURL);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Copies both strings into a new Bundle on each call, so edits to the returned Bundle leave
      // this action unchanged.
      Bundle __result = new Bundle();
      if (arguments.containsKey("URL")) {
        String URL = (String) arguments.get("URL");
        __result.putString("URL", URL);
      }
      if (arguments.containsKey("returnURL")) {
        String returnURL = (String) arguments.get("returnURL");
        __result.putString("returnURL", returnURL);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_shopping_cart_to_navigation_payment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getURL() {
      return (String) arguments.get("URL");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReturnURL() {
      return (String) arguments.get("returnURL");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToPayment that = (ActionToPayment) object;
      if (arguments.containsKey("URL") != that.arguments.containsKey("URL")) {
        return false;
      }
      // Null-safe comparison in which two nulls would match; the constructor keeps both strings
      // non-null anyway.
      if (getURL() != null ? !getURL().equals(that.getURL()) : that.getURL() != null) {
        return false;
      }
      if (arguments.containsKey("returnURL") != that.arguments.containsKey("returnURL")) {
        return false;
      }
      if (getReturnURL() != null ? !getReturnURL().equals(that.getReturnURL()) : that.getReturnURL() != null) {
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
      // The result is ((31 + hash(URL)) * 31 + hash(returnURL)) * 31 + actionId, so swapping the
      // two strings generally changes the hash even though each one still matches in equals.
      result = 31 * result + (getURL() != null ? getURL().hashCode() : 0);
      result = 31 * result + (getReturnURL() != null ? getReturnURL().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationShoppingCartToNavigationPayment(actionId=" + getActionId() + "){"
          + "URL=" + getURL()
          + ", returnURL=" + getReturnURL()
          + "}";
    }
  }

  /**
   * action_navigation_shopping_cart_to_navigation_shopping_detail to navigation_shopping_detail
   * (product_Code:long, userDefine_Code:long).
   */
  public static class ActionNavigationShopping implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationShopping(long productCode, long userDefineCode) {
      // Both longs are boxed to Long. The getters unbox them with a (long) cast, which relies on
      // the constructor having stored both keys.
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
      return R.id.action_navigation_shopping_cart_to_navigation_shopping_detail;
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
      ActionNavigationShopping that = (ActionNavigationShopping) object;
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
      // Each long is folded to 32 bits by XORing its upper and lower halves. Product code 3 with
      // user-define code 0 gives 31+3 = 34, then 34*31+0 = 1054, and the final step gives 1054*31
      // + actionId.
      result = 31 * result + (int) (getProductCode() ^ (getProductCode() >>> 32));
      result = 31 * result + (int) (getUserDefineCode() ^ (getUserDefineCode() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The text uses the Java names productCode and userDefineCode, not the product_Code and
      // userDefine_Code keys that appear in the Bundle.
      return "ActionNavigationShoppingCartToNavigationShoppingDetail(actionId=" + getActionId() + "){"
          + "productCode=" + getProductCode()
          + ", userDefineCode=" + getUserDefineCode()
          + "}";
    }
  }
}
