/*
 * Builds the navigation actions that leave the favourites screen. Each static factory wraps its
 * parameters in a nested NavDirections object that pairs a fixed action resource id with a Bundle
 * of arguments. The constructors are private, so the factories are the only way to create these
 * objects. Each object keeps its values in a private map under string keys, some spelled
 * differently from the Java parameters. getArguments copies them into a fresh Bundle under the
 * same keys, so the receiving screen must read exactly those spellings.
 */
package app.nav.args;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.peldarel.afp.R;

import java.util.HashMap;

/**
 * Navigation actions leading away from the favourites screen.
 */
public class Directions {
  /**
   * The long store code is stored under the key ecSTORE_CODE, with an underscore that the
   * parameter name lacks.
   */
  @NonNull
  public static ActionMyfavouriteToMerchant actionMyfavouriteToMerchant(
      boolean back, int tabIndex, long ecSTORECODE) {
    return new ActionMyfavouriteToMerchant(back, tabIndex, ecSTORECODE);
  }

  @NonNull
  public static ActionMyfavouriteToTrip actionMyfavouriteToTrip(@NonNull String URL, boolean SHOWAD) {
    return new ActionMyfavouriteToTrip(URL, SHOWAD);
  }

  /**
   * Both codes travel as longs under the keys product_Code and userDefine_Code.
   */
  @NonNull
  public static ActionMyfavouriteToShoppingDetail actionMyfavouriteToShoppingDetail(long productCode,
      long userDefineCode) {
    return new ActionMyfavouriteToShoppingDetail(productCode, userDefineCode);
  }

  public static class ActionMyfavouriteToMerchant implements NavDirections {
    /**
     * Raw map of boxed values: each primitive is boxed on put, and the getters cast it back, which
     * would throw NullPointerException for a key that was never put. The constructor puts every
     * key, so that case does not arise here.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMyfavouriteToMerchant(boolean back, int tabIndex, long ecSTORECODE) {
      this.arguments.put("back", back);
      this.arguments.put("tabIndex", tabIndex);
      this.arguments.put("ecSTORE_CODE", ecSTORECODE);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so a caller that changes the returned Bundle does not
      // change this object's stored arguments.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("back")) {
        boolean back = (boolean) arguments.get("back");
        __outBundle.putBoolean("back", back);
      }
      if (arguments.containsKey("tabIndex")) {
        int tabIndex = (int) arguments.get("tabIndex");
        __outBundle.putInt("tabIndex", tabIndex);
      }
      if (arguments.containsKey("ecSTORE_CODE")) {
        // The cast unboxes a Long, which works because the constructor only ever puts a long under
        // this key.
        long ecSTORECODE = (long) arguments.get("ecSTORE_CODE");
        __outBundle.putLong("ecSTORE_CODE", ecSTORECODE);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Names the action in the navigation graph; equals and hashCode also take it into account.
      return R.id.action_navigation_myfavourite_to_navigation_merchant;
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
      ActionMyfavouriteToMerchant that = (ActionMyfavouriteToMerchant) object;
      // Key presence is compared before the values. Every key is always set by the constructor, so
      // these presence checks always match between two instances.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked example: back=true and tabIndex=2 give 31*1+1=32, then 31*32+2=994, before the
      // store code and action id are mixed in.
      result = 31 * result + (getBack() ? 1 : 0);
      result = 31 * result + getTabIndex();
      // Folds the 64-bit code into an int by XOR of its high and low halves; for example,
      // 0x100000005 gives 1 XOR 5 = 4.
      result = 31 * result + (int) (getEcSTORECODE() ^ (getEcSTORECODE() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label uses the longer action name, not the class name.
      return "ActionNavigationMyfavouriteToNavigationMerchant(actionId=" + getActionId() + "){" + "back=" + getBack() + ", tabIndex=" + getTabIndex() + ", ecSTORECODE=" + getEcSTORECODE() + "}";
    }
  }

  public static class ActionMyfavouriteToTrip implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMyfavouriteToTrip(@NonNull String URL, boolean SHOWAD) {
      // @NonNull is only an annotation, so the null check has to be done here at run time.
      if (URL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("URL", URL);
      // The key is SHOW_AD with an underscore, while its getter is getSHOWAD.
      this.arguments.put("SHOW_AD", SHOWAD);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("URL")) {
        String URL = (String) arguments.get("URL");
        __outBundle.putString("URL", URL);
      }
      if (arguments.containsKey("SHOW_AD")) {
        boolean SHOWAD = (boolean) arguments.get("SHOW_AD");
        __outBundle.putBoolean("SHOW_AD", SHOWAD);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_myfavourite_to_navigation_trip;
    }

    @SuppressWarnings("unchecked")
    public boolean getSHOWAD() {
      return (boolean) arguments.get("SHOW_AD");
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
      ActionMyfavouriteToTrip that = (ActionMyfavouriteToTrip) object;
      if (arguments.containsKey("URL") != that.arguments.containsKey("URL")) {
        return false;
      }
      // Null-safe comparison in which two null URLs count as equal, although the constructor never
      // stores null.
      if (getURL() != null ? !getURL().equals(that.getURL()) : that.getURL() != null) {
        return false;
      }
      if (arguments.containsKey("SHOW_AD") != that.arguments.containsKey("SHOW_AD")) {
        return false;
      }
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
      // A non-null URL contributes String.hashCode; a null one would contribute 0.
      result = 31 * result + (getURL() != null ? getURL().hashCode() : 0);
      result = 31 * result + (getSHOWAD() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationMyfavouriteToNavigationTrip(actionId=" + getActionId() + "){" + "URL=" + getURL() + ", SHOWAD=" + getSHOWAD() + "}";
    }
  }

  public static class ActionMyfavouriteToShoppingDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMyfavouriteToShoppingDetail(long productCode, long userDefineCode) {
      // Keys use mixed case with underscores, and the destination must read these exact strings.
      this.arguments.put("product_Code", productCode);
      this.arguments.put("userDefine_Code", userDefineCode);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("product_Code")) {
        long productCode = (long) arguments.get("product_Code");
        __outBundle.putLong("product_Code", productCode);
      }
      if (arguments.containsKey("userDefine_Code")) {
        long userDefineCode = (long) arguments.get("userDefine_Code");
        __outBundle.putLong("userDefine_Code", userDefineCode);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_myfavourite_to_navigation_shopping_detail;
    }

    @SuppressWarnings("unchecked")
    public long getProductCode() {
      // Unboxes the stored Long; it would throw if the key were absent, which the constructor
      // prevents.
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
      ActionMyfavouriteToShoppingDetail that = (ActionMyfavouriteToShoppingDetail) object;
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
      // Each long is folded to 32 bits as in the merchant action and combined with the multiplier
      // 31, so swapping the two codes usually changes the hash.
      result = 31 * result + (int) (getProductCode() ^ (getProductCode() >>> 32));
      result = 31 * result + (int) (getUserDefineCode() ^ (getUserDefineCode() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id first, then the values in field order.
      return "ActionNavigationMyfavouriteToNavigationShoppingDetail(actionId=" + getActionId() + "){" + "productCode=" + getProductCode() + ", userDefineCode=" + getUserDefineCode() + "}";
    }
  }
}
