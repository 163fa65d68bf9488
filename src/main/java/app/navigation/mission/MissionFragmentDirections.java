/*
 * Factory methods build the navigation actions that leave the mission screen. Each returns a
 * NavDirections whose getActionId gives the action resource and whose getArguments packs the
 * stored values into a new Bundle. Actions that take arguments keep them in a private raw HashMap,
 * filled once by a private constructor that rejects null strings up front. The two actions without
 * arguments use ActionOnlyNavDirections. The receiving screen must read the Bundle with the exact
 * key strings written in each constructor.
 */
package app.navigation.mission;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.peldarel.afp.R;

import java.util.HashMap;

public class MissionFragmentDirections {
  /**
   * Throws IllegalArgumentException at call time when URL is null, before any navigation happens.
   */
  public static ActionToCampaign actionToCampaign(String URL) {
    return new ActionToCampaign(URL);
  }

  /**
   * The long parameter is stored under the key "ecSTORE_CODE", which is spelled differently from
   * the parameter, and a reader must use that key.
   */
  public static ActionToAreaDetail actionToAreaDetail(boolean back,
      int tabIndex, long eSTORECODE) {
    return new ActionToAreaDetail(back, tabIndex, eSTORECODE);
  }

  /**
   * Every string parameter must be non-null. The bundle keys use underscores; for example,
   * USERNAME is stored as "USER_NAME".
   */
  public static ActionToMine actionToMine(String URL, String USERNAME,
      String USERCODE, String CUSTOMERINFO, int TABNUMBER) {
    return new ActionToMine(URL, USERNAME, USERCODE, CUSTOMERINFO, TABNUMBER);
  }

  /**
   * Carries no arguments, so its getArguments yields an empty Bundle.
   */
  public static NavDirections actionToMyCoupon() {
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_navigation_mission_to_navigation_myCoupon);
  }

  public static NavDirections actionToMyFavorite() {
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_navigation_mission_to_navigation_myFavorite);
  }

  public static class ActionToCampaign implements NavDirections {
    /**
     * Raw map from bundle key to boxed value; its keys are the same strings written to the Bundle.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToCampaign(String URL) {
      // The null check happens here rather than when the Bundle is built, so an action with an
      // invalid argument can never exist.
      if (URL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("URL", URL);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on each call, so callers can change it without affecting this
      // action.
      Bundle __result = new Bundle();
      // The constructor always stores this key, so this guard never skips.
      if (arguments.containsKey("URL")) {
        String url = (String) arguments.get("URL");
        __result.putString("URL", url);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Each action returns its own resource id, which NavController uses to find the destination;
      // equals and hashCode include it for that reason.
      return R.id.action_navigation_mission_to_navigation_campaign;
    }

    @SuppressWarnings("unchecked")
    public String getUrl() {
      return (String) arguments.get("URL");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Two actions are equal only when they have the same class, equal URLs and the same action
      // id. These are the same fields hashCode mixes, so equal actions hash alike.
      if (object != null && getClass() == object.getClass()) {
        ActionToCampaign that = (ActionToCampaign) object;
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
      return false;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Standard 31-multiplier fold: result starts at 1, becomes 31 plus the URL's hash, then is
      // multiplied by 31 and the action id is added.
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationMissionToNavigationCampaign(actionId=" + getActionId() + "){"
          + "URL=" + getUrl()
          + "}";
    }
  }

  @SuppressWarnings("unchecked")
  public static class ActionToAreaDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToAreaDetail(boolean back, int tabIndex,
        long eSTORECODE) {
      // Values are autoboxed to Boolean, Integer and Long. The unboxing casts in getArguments and
      // in the getters rely on those exact types, and any other box type would throw
      // ClassCastException there.
      this.arguments.put("back", back);
      this.arguments.put("tabIndex", tabIndex);
      this.arguments.put("ecSTORE_CODE", eSTORECODE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("back")) {
        boolean back = (boolean) arguments.get("back");
        __result.putBoolean("back", back);
      }
      if (arguments.containsKey("tabIndex")) {
        // The (int) cast from Object unboxes the Integer stored by the constructor.
        int tabIndex = (int) arguments.get("tabIndex");
        __result.putInt("tabIndex", tabIndex);
      }
      if (arguments.containsKey("ecSTORE_CODE")) {
        long eSTORECODE = (long) arguments.get("ecSTORE_CODE");
        __result.putLong("ecSTORE_CODE", eSTORECODE);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_mission_to_navigation_areaDetail;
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
      if (object != null && getClass() == object.getClass()) {
        ActionToAreaDetail that = (ActionToAreaDetail) object;
        if (arguments.containsKey("back") != that.arguments.containsKey("back")) {
          return false;
        }
        // Primitive values are compared with != only after confirming that both maps hold the key.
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
      return false;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getBack() ? 1 : 0);
      result = 31 * result + getTabIndex();
      // Folds the 64-bit code to 32 bits by XORing its two halves, as Long.hashCode does. For
      // example, 0x100000001 gives 1 ^ 1 = 0.
      result = 31 * result + (int) (getEcStoreCode() ^ (getEcStoreCode() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label is spelled ecSTORECODE, without the underscore used in the bundle key.
      return "ActionNavigationMissionToNavigationAreaDetail(actionId=" + getActionId() + "){"
          + "back=" + getBack()
          + ", tabIndex=" + getTabIndex()
          + ", ecSTORECODE=" + getEcStoreCode()
          + "}";
    }
  }

  public static class ActionToMine implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToMine(String URL, String USERNAME,
        String USERCODE, String CUSTOMERINFO, int TABNUMBER) {
      // Each null check runs before its put, so a null argument throws with that argument's bundle
      // key in the message and no action is built.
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
      // TAB_NUMBER is a primitive int, so it needs no null check and is always stored.
      this.arguments.put("TAB_NUMBER", TABNUMBER);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // All five keys are always present after construction, so every guard passes and the Bundle
      // always gets five entries.
      Bundle __result = new Bundle();
      if (arguments.containsKey("URL")) {
        String url = (String) arguments.get("URL");
        __result.putString("URL", url);
      }
      if (arguments.containsKey("USER_NAME")) {
        String userName = (String) arguments.get("USER_NAME");
        __result.putString("USER_NAME", userName);
      }
      if (arguments.containsKey("USER_CODE")) {
        String userCode = (String) arguments.get("USER_CODE");
        __result.putString("USER_CODE", userCode);
      }
      if (arguments.containsKey("CUSTOMER_INFO")) {
        String customerInfo = (String) arguments.get("CUSTOMER_INFO");
        __result.putString("CUSTOMER_INFO", customerInfo);
      }
      if (arguments.containsKey("TAB_NUMBER")) {
        int tabNumber = (int) arguments.get("TAB_NUMBER");
        __result.putInt("TAB_NUMBER", tabNumber);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_mission_to_navigation_mine;
    }

    @SuppressWarnings("unchecked")
    public String getUrl() {
      return (String) arguments.get("URL");
    }

    @SuppressWarnings("unchecked")
    public String getUserName() {
      return (String) arguments.get("USER_NAME");
    }

    @SuppressWarnings("unchecked")
    public String getUserCode() {
      return (String) arguments.get("USER_CODE");
    }

    @SuppressWarnings("unchecked")
    public String getCustomerInfo() {
      return (String) arguments.get("CUSTOMER_INFO");
    }

    @SuppressWarnings("unchecked")
    public int getTabNumber() {
      // Unboxes the stored Integer, which the constructor always sets, so this never sees null.
      return (int) arguments.get("TAB_NUMBER");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionToMine that = (ActionToMine) object;
        // Compares each argument's presence and then its value, using null-safe equals for
        // strings, in constructor order, and finally the action id.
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
      return false;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the same fold as the other actions over the four strings (null counts as 0), the tab
      // number and the action id, in the order equals checks them.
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
      // The labels use the parameter spellings, such as USERNAME, rather than the bundle keys,
      // such as USER_NAME.
      return "ActionNavigationMissionToNavigationMine(actionId=" + getActionId() + "){"
          + "URL=" + getUrl()
          + ", USERNAME=" + getUserName()
          + ", USERCODE=" + getUserCode()
          + ", CUSTOMERINFO=" + getCustomerInfo()
          + ", TABNUMBER=" + getTabNumber()
          + "}";
    }
  }
}
