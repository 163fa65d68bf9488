/*
 * Builds the navigation actions that lead away from the shopping detail screen, each paired with a
 * destination action id and the arguments to pass along. The static factory methods are the only
 * way to create the argument-carrying action classes, because their constructors are private. Each
 * action stores its arguments in a private map keyed by the exact Bundle key names. getArguments
 * copies that map into a Bundle, and the typed getters read it back with casts. equals, hashCode
 * and toString all go through those same getters and the action id.
 */
package app.shopping.adapter;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.peldarel.afp.R;

import java.util.HashMap;

public class ShoppingDetailDirections {
  /**
   * Creates the action to the merchant screen; all three values are primitives, so there is
   * nothing to null-check and each one is always stored.
   */
  @NonNull
  public static ActionToMerchant actionToMerchant(boolean back, int tabIndex, long eCstoreCODE) {
    return new ActionToMerchant(back, tabIndex, eCstoreCODE);
  }

  /**
   * The cart action carries no arguments, so a plain ActionOnlyNavDirections is enough and no
   * custom class is needed.
   */
  @NonNull
  public static NavDirections actionToCart() {
    return new ActionOnlyNavDirections(R.id.action_navigation_shopping_detail_to_navigation_shopping_cart);
  }

  @NonNull
  public static ActionToPayment actionToPayment(@NonNull String uRL, @NonNull String returnURL) {
    return new ActionToPayment(uRL, returnURL);
  }

  @NonNull
  public static ActionToService actionToService(@NonNull String uRL, boolean sHOWAD) {
    return new ActionToService(uRL, sHOWAD);
  }

  public static class ActionToMerchant implements NavDirections {
    /**
     * The map is raw, so values go in as boxed objects and each getter has to cast them back; the
     * constructor is the only writer, so every key is present once the object exists.
     */
    private final HashMap values = new HashMap();

    private ActionToMerchant(boolean back, int tabIndex, long eCstoreCODE) {
      this.values.put("back", back);
      this.values.put("tabIndex", tabIndex);
      this.values.put("ecSTORE_CODE", eCstoreCODE);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changes a caller makes to it do not reach the
      // stored values.
      Bundle __result = new Bundle();
      if (values.containsKey("back")) {
        boolean back = (boolean) values.get("back");
        __result.putBoolean("back", back);
      }
      if (values.containsKey("tabIndex")) {
        int tabIndex = (int) values.get("tabIndex");
        __result.putInt("tabIndex", tabIndex);
      }
      if (values.containsKey("ecSTORE_CODE")) {
        // The Bundle key is spelled "ecSTORE_CODE", which differs from the parameter and getter
        // names; the receiving side has to read that exact string.
        long eCstoreCODE = (long) values.get("ecSTORE_CODE");
        __result.putLong("ecSTORE_CODE", eCstoreCODE);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_navigation_shopping_detail_to_navigation_merchant;
    }

    @SuppressWarnings("unchecked")
    public boolean getBack() {
      return (boolean) values.get("back");
    }

    @SuppressWarnings("unchecked")
    public int getTabIndex() {
      return (int) values.get("tabIndex");
    }

    @SuppressWarnings("unchecked")
    public long getECstoreCODE() {
      return (long) values.get("ecSTORE_CODE");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      // Two actions are equal only when every key has the same presence and value in both and the
      // action ids match.
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToMerchant that = (ActionToMerchant) object;
      if (values.containsKey("back") != that.values.containsKey("back")) {
        return false;
      }
      if (getBack() != that.getBack()) {
        return false;
      }
      if (values.containsKey("tabIndex") != that.values.containsKey("tabIndex")) {
        return false;
      }
      if (getTabIndex() != that.getTabIndex()) {
        return false;
      }
      if (values.containsKey("ecSTORE_CODE") != that.values.containsKey("ecSTORE_CODE")) {
        return false;
      }
      if (getECstoreCODE() != that.getECstoreCODE()) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getBack() ? 1 : 0);
      result = 31 * result + getTabIndex();
      // A long is folded into an int by XOR-ing its high half into its low half, e.g. 4294967296
      // >>> 32 is 1, 4294967296 ^ 1 is 4294967297, and the int cast keeps 1.
      result = 31 * result + (int) (getECstoreCODE() ^ (getECstoreCODE() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label in this string is fixed text and does not change if the class is renamed.
      return "ActionNavigationShoppingDetailToNavigationMerchant(actionId=" + getActionId() + "){"
          + "back=" + getBack()
          + ", tabIndex=" + getTabIndex()
          + ", ecSTORECODE=" + getECstoreCODE()
          + "}";
    }
  }

  public static class ActionToPayment implements NavDirections {
    private final HashMap values = new HashMap();

    private ActionToPayment(@NonNull String uRL, @NonNull String returnURL) {
      // URL is checked before returnURL, so when both are null the exception names URL.
      if (uRL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      this.values.put("URL", uRL);
      if (returnURL == null) {
        throw new IllegalArgumentException("Argument \"returnURL\" is marked as non-null but was passed a null value.");
      }
      this.values.put("returnURL", returnURL);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (values.containsKey("URL")) {
        String uRL = (String) values.get("URL");
        __result.putString("URL", uRL);
      }
      if (values.containsKey("returnURL")) {
        String returnURL = (String) values.get("returnURL");
        __result.putString("returnURL", returnURL);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_navigation_shopping_detail_to_navigation_payment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReturnURL() {
      return (String) values.get("returnURL");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getURL() {
      return (String) values.get("URL");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToPayment that = (ActionToPayment) object;
      if (values.containsKey("URL") != that.values.containsKey("URL")) {
        return false;
      }
      // The comparison is null-tolerant, but the constructor rejects nulls, so both getters return
      // non-null strings here.
      if (getURL() != null ? !getURL().equals(that.getURL()) : that.getURL() != null) {
        return false;
      }
      if (values.containsKey("returnURL") != that.values.containsKey("returnURL")) {
        return false;
      }
      if (getReturnURL() != null ? !getReturnURL().equals(that.getReturnURL()) : that.getReturnURL() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // A null string would count as 0 here; the three-step 31-multiplier chain otherwise follows
      // the usual String hashing pattern.
      result = 31 * result + (getURL() != null ? getURL().hashCode() : 0);
      result = 31 * result + (getReturnURL() != null ? getReturnURL().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationShoppingDetailToNavigationPayment(actionId=" + getActionId() + "){"
          + "URL=" + getURL()
          + ", returnURL=" + getReturnURL()
          + "}";
    }
  }

  public static class ActionToService implements NavDirections {
    private final HashMap values = new HashMap();

    private ActionToService(@NonNull String uRL, boolean sHOWAD) {
      if (uRL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      this.values.put("URL", uRL);
      // SHOW_AD is a primitive boolean, so only URL needs a null check.
      this.values.put("SHOW_AD", sHOWAD);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (values.containsKey("URL")) {
        String uRL = (String) values.get("URL");
        __result.putString("URL", uRL);
      }
      if (values.containsKey("SHOW_AD")) {
        boolean sHOWAD = (boolean) values.get("SHOW_AD");
        __result.putBoolean("SHOW_AD", sHOWAD);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_navigation_shopping_detail_to_navigation_service;
    }

    @SuppressWarnings("unchecked")
    public boolean getSHOWAD() {
      return (boolean) values.get("SHOW_AD");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getURL() {
      return (String) values.get("URL");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToService that = (ActionToService) object;
      if (values.containsKey("URL") != that.values.containsKey("URL")) {
        return false;
      }
      if (getURL() != null ? !getURL().equals(that.getURL()) : that.getURL() != null) {
        return false;
      }
      if (values.containsKey("SHOW_AD") != that.values.containsKey("SHOW_AD")) {
        return false;
      }
      // Boolean values are compared directly because getSHOWAD unboxes the stored Boolean.
      if (getSHOWAD() != that.getSHOWAD()) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getURL() != null ? getURL().hashCode() : 0);
      // true contributes 1 and false contributes 0, the same encoding the merchant action uses for
      // back.
      result = 31 * result + (getSHOWAD() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationShoppingDetailToNavigationService(actionId=" + getActionId() + "){"
          + "URL=" + getURL()
          + ", SHOWAD=" + getSHOWAD()
          + "}";
    }
  }
}
