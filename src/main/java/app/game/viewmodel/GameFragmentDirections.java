/*
 * Builds navigation directions for leaving the game screen. Each static factory returns a
 * NavDirections whose getActionId names a navigation action and whose getArguments packs the
 * captured values into a new Bundle. Actions without arguments use ActionOnlyNavDirections. The
 * others use nested classes that keep their values in a private HashMap, keyed by the same names
 * as the Bundle keys. Each nested class fills its map once in a private constructor and never
 * changes it afterwards. Its equals, hashCode and toString compare or print those values together
 * with the action id.
 */
package app.game.viewmodel;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.peldarel.afp.R;

import java.util.HashMap;

public class GameFragmentDirections {
  /**
   * Passes the three values straight to the constructor. eCSTORECODE is stored and bundled under
   * the key "ecSTORE_CODE", not under its parameter name.
   */
  @androidx.annotation.NonNull
  public static ActionGameToMerchant actionGameToMerchant(boolean back, int tabIndex,
      long eCSTORECODE) {
    return new ActionGameToMerchant(back, tabIndex, eCSTORECODE);
  }

  /**
   * This action needs no nested class: ActionOnlyNavDirections carries only the action id and an
   * empty argument Bundle.
   */
  @androidx.annotation.NonNull
  public static NavDirections actionGameToMyFavorite() {
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_navigation_game_to_navigation_myFavorite);
  }

  /**
   * homeSearch may be null here. It is stored as given and later written to the bundle as a null
   * string.
   */
  @androidx.annotation.NonNull
  public static ActionGameToFindCoupon actionGameToFindCoupon(long tabCode,
      @androidx.annotation.Nullable String homeSearch) {
    return new ActionGameToFindCoupon(tabCode, homeSearch);
  }

  @androidx.annotation.NonNull
  public static NavDirections actionGameToHome() {
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_navigation_game_to_navigation_home);
  }

  @androidx.annotation.NonNull
  public static NavDirections actionGameToMyCoupon() {
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_navigation_game_to_navigation_myCoupon);
  }

  /**
   * The constructor checks title and throws IllegalArgumentException on null before any object is
   * returned.
   */
  @androidx.annotation.NonNull
  public static ActionGameToShoppingList actionGameToShoppingList(long userDefineCode,
      @androidx.annotation.NonNull String title) {
    return new ActionGameToShoppingList(userDefineCode, title);
  }

  /**
   * A null URL is rejected by the ActionGameToSelf constructor with IllegalArgumentException.
   */
  @androidx.annotation.NonNull
  public static ActionGameToSelf actionGameToSelf(@androidx.annotation.NonNull String URL) {
    return new ActionGameToSelf(URL);
  }

  /**
   * Holds back, tabIndex and the store code as boxed Boolean, Integer and Long values in the map.
   * The getters unbox them with casts, and this works because the constructor always puts all
   * three keys.
   */
  public static class ActionGameToMerchant implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGameToMerchant(boolean back, int tabIndex, long eCSTORECODE) {
      this.arguments.put("back", back);
      this.arguments.put("tabIndex", tabIndex);
      this.arguments.put("ecSTORE_CODE", eCSTORECODE);
    }

    @androidx.annotation.NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Builds a new Bundle on every call, so a caller can change the result without affecting
      // this object. Each containsKey check is true here, because the constructor sets every key.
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
        long eCSTORECODE = (long) arguments.get("ecSTORE_CODE");
        // The receiving side must read this value with the same key, "ecSTORE_CODE". Renaming the
        // Java parameter does not change the key.
        __outBundle.putLong("ecSTORE_CODE", eCSTORECODE);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_game_to_navigation_merchant;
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
    public long getECSTORECODE() {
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
      ActionGameToMerchant that = (ActionGameToMerchant) object;
      // Key presence is compared before each value, so an object missing a key never equals one
      // that holds it. Primitive values are compared with !=, and the action id is checked last.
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
      if (getECSTORECODE() != that.getECSTORECODE()) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A boolean contributes 1 or 0. Each step multiplies the running result by 31 before adding
      // the next field.
      result = 31 * result + (getBack() ? 1 : 0);
      result = 31 * result + getTabIndex();
      // Folds the 64-bit code into 32 bits. For example, 0x100000002 XOR its upper word 0x1 gives
      // 0x100000003, and the int cast keeps only the low bits, 3.
      result = 31 * result + (int) (getECSTORECODE() ^ (getECSTORECODE() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationGameToNavigationMerchant(actionId=" + getActionId() + "){"
          + "back=" + getBack()
          + ", tabIndex=" + getTabIndex()
          + ", ecSTORECODE=" + getECSTORECODE()
          + "}";
    }
  }

  /**
   * Stores tabCode as a boxed Long and homeSearch as a String that may be null. Both keys are
   * present after construction.
   */
  public static class ActionGameToFindCoupon implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGameToFindCoupon(long tabCode, @androidx.annotation.Nullable String homeSearch) {
      this.arguments.put("tabCode", tabCode);
      this.arguments.put("homeSearch", homeSearch);
    }

    @androidx.annotation.NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("tabCode")) {
        long tabCode = (long) arguments.get("tabCode");
        __outBundle.putLong("tabCode", tabCode);
      }
      // A null homeSearch is still written to the bundle as a null string. The map contains the
      // key even when its value is null, so containsKey returns true.
      if (arguments.containsKey("homeSearch")) {
        String homeSearch = (String) arguments.get("homeSearch");
        __outBundle.putString("homeSearch", homeSearch);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_game_to_navigation_find_coupon;
    }

    @SuppressWarnings("unchecked")
    public long getTabCode() {
      return (long) arguments.get("tabCode");
    }

    @SuppressWarnings("unchecked")
    @androidx.annotation.NonNull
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
      ActionGameToFindCoupon that = (ActionGameToFindCoupon) object;
      if (arguments.containsKey("tabCode") != that.arguments.containsKey("tabCode")) {
        return false;
      }
      if (getTabCode() != that.getTabCode()) {
        return false;
      }
      if (arguments.containsKey("homeSearch") != that.arguments.containsKey("homeSearch")) {
        return false;
      }
      // This string comparison handles null: two null homeSearch values are equal, while a null
      // and a non-null value are not.
      if (getHomeSearch() != null ? !getHomeSearch().equals(that.getHomeSearch()) : that.getHomeSearch() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (int) (getTabCode() ^ (getTabCode() >>> 32));
      // A null homeSearch adds 0 to the hash, which matches equals treating two nulls as equal.
      result = 31 * result + (getHomeSearch() != null ? getHomeSearch().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationGameToNavigationFindCoupon(actionId=" + getActionId() + "){"
          + "tabCode=" + getTabCode()
          + ", homeSearch=" + getHomeSearch()
          + "}";
    }
  }

  /**
   * Stores userDefineCode under the key "userDefine_Code", along with a title that the constructor
   * guarantees is non-null.
   */
  public static class ActionGameToShoppingList implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGameToShoppingList(long userDefineCode, @androidx.annotation.NonNull String title) {
      // The code is stored before the title is checked. A null title still throws before the
      // constructor returns, so no partly built instance is handed out.
      this.arguments.put("userDefine_Code", userDefineCode);
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
    }

    @androidx.annotation.NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("userDefine_Code")) {
        long userDefineCode = (long) arguments.get("userDefine_Code");
        __outBundle.putLong("userDefine_Code", userDefineCode);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __outBundle.putString("title", title);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_game_to_navigation_shoppingList;
    }

    @SuppressWarnings("unchecked")
    public long getUserDefineCode() {
      return (long) arguments.get("userDefine_Code");
    }

    @SuppressWarnings("unchecked")
    @androidx.annotation.NonNull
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
      ActionGameToShoppingList that = (ActionGameToShoppingList) object;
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
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For userDefineCode -1, the shifted value is 0x00000000FFFFFFFF. The XOR gives
      // 0xFFFFFFFF00000000, and its low 32 bits are 0, so it adds the same 0 that a code of 0
      // would.
      result = 31 * result + (int) (getUserDefineCode() ^ (getUserDefineCode() >>> 32));
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationGameToNavigationShoppingList(actionId=" + getActionId() + "){"
          + "userDefineCode=" + getUserDefineCode()
          + ", title=" + getTitle()
          + "}";
    }
  }

  /**
   * Carries one non-null URL and writes it under the key "URL". That is the key
   * GameFragmentArgs.fromBundle requires, so a destination parsing its arguments with that class
   * would find the value.
   */
  public static class ActionGameToSelf implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGameToSelf(@androidx.annotation.NonNull String URL) {
      if (URL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("URL", URL);
    }

    @androidx.annotation.NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("URL")) {
        String URL = (String) arguments.get("URL");
        __outBundle.putString("URL", URL);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_game_to_navigation_self;
    }

    @SuppressWarnings("unchecked")
    @androidx.annotation.NonNull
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
      ActionGameToSelf that = (ActionGameToSelf) object;
      if (arguments.containsKey("URL") != that.arguments.containsKey("URL")) {
        return false;
      }
      if (getURL() != null ? !getURL().equals(that.getURL()) : that.getURL() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The hash works out to 31 * (31 + URL hash) + action id, with int overflow wrapping around.
      result = 31 * result + (getURL() != null ? getURL().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationGameToNavigationSelf(actionId=" + getActionId() + "){"
          + "URL=" + getURL()
          + "}";
    }
  }
}
