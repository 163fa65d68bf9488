/*
 * Builds the NavDirections for each route out of the member-centre page. Four factories wrap only
 * an action id in ActionOnlyNavDirections. toCampaign and toDetail return ToCampaign and ToDetail,
 * which store their values in a private map when built. A NavController reads getActionId and
 * getArguments, and getArguments copies each stored value into a new Bundle with the matching put
 * call. Equality and hashing cover the stored values and the action id.
 */
package directions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.peldarel.afp.R;

import java.util.HashMap;

/**
 * The actions that leave the member-centre web page (MineFragment): navigation_mine in the graph.
 * Actions without arguments use ActionOnlyNavDirections; the others carry their values in a map
 * keyed by the graph's argument names, which getArguments writes into the Bundle.
 */
public class MineFragmentDirections {
  @NonNull
  public static ToCampaign toCampaign(@NonNull String URL) {
    return new ToCampaign(URL);
  }

  @NonNull
  public static NavDirections actionNavigationMineToNavigationHome() {
    return new ActionOnlyNavDirections(R.id.action_navigation_mine_to_navigation_home);
  }

  @NonNull
  public static NavDirections actionNavigationMineToNavigationShoppingCart() {
    return new ActionOnlyNavDirections(R.id.action_navigation_mine_to_navigation_shopping_cart);
  }

  @NonNull
  public static NavDirections actionNavigationMineToNavigationMycoupon() {
    return new ActionOnlyNavDirections(R.id.action_navigation_mine_to_navigation_mycoupon);
  }

  /**
   * Its action id is action_navigation_mine_to_navigation_merchant, and the parameter ecSTORECODE
   * is stored under the key ecSTORE_CODE.
   */
  @NonNull
  public static ToDetail toDetail(boolean back, int tabIndex, long ecSTORECODE) {
    return new ToDetail(back, tabIndex, ecSTORECODE);
  }

  @NonNull
  public static NavDirections actionNavigationMineToNavigationBindingSocial() {
    return new ActionOnlyNavDirections(R.id.action_navigation_mine_to_navigation_bindingSocial);
  }

  /**
   * action_navigation_mine_to_navigation_campaign to navigation_campaign (URL:String).
   */
  public static class ToCampaign implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToCampaign(@NonNull String URL) {
      // The check runs here, so a null URL fails when the action is built, not later in
      // getArguments or at the destination.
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
      // The constructor always puts the key, so the resulting Bundle always carries URL.
      if (arguments.containsKey("URL")) {
        String URL = (String) arguments.get("URL");
        __result.putString("URL", URL);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_mine_to_navigation_campaign;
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
      ToCampaign that = (ToCampaign) object;
      if (arguments.containsKey("URL") != that.arguments.containsKey("URL")) {
        return false;
      }
      // URLs compare by text, so two actions built from equal strings are equal.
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
      // Example: URL "a" (hash 97) with action id n gives 31*(31+97)+n = 3968+n.
      result = 31 * result + (getURL() != null ? getURL().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationMineToNavigationCampaign(actionId=" + getActionId() + "){"
          + "URL=" + getURL()
          + "}";
    }
  }

  /**
   * action_navigation_mine_to_navigation_merchant to navigation_merchant (back:boolean,
   * tabIndex:int, ecSTORE_CODE:long).
   */
  public static class ToDetail implements NavDirections {
    /**
     * Holds a boxed Boolean, Integer and Long; each getter unboxes with a cast that matches the
     * type the constructor put in.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToDetail(boolean back, int tabIndex, long ecSTORECODE) {
      this.arguments.put("back", back);
      this.arguments.put("tabIndex", tabIndex);
      this.arguments.put("ecSTORE_CODE", ecSTORECODE);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("back")) {
        boolean back = (boolean) arguments.get("back");
        __result.putBoolean("back", back);
      }
      if (arguments.containsKey("tabIndex")) {
        // tabIndex is written with putInt and ecSTORE_CODE below with putLong, so the destination
        // has to read them as int and long to get the values.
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
      return R.id.action_navigation_mine_to_navigation_merchant;
    }

    @SuppressWarnings("unchecked")
    public boolean getBack() {
      // Unboxes the stored Boolean; every instance has the key, because the constructor puts all
      // three.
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
      ToDetail that = (ToDetail) object;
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
      // Booleans count as 1 or 0; e.g. back=true, tabIndex=2 and code 7 give 31*(31*(31+1)+2)+7 =
      // 30821, and the action id then makes 955451+id.
      result = 31 * result + (getBack() ? 1 : 0);
      result = 31 * result + getTabIndex();
      result = 31 * result + (int) (getEcSTORECODE() ^ (getEcSTORECODE() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the Java-side name ecSTORECODE, not the Bundle key ecSTORE_CODE.
      return "ActionNavigationMineToNavigationMerchant(actionId=" + getActionId() + "){"
          + "back=" + getBack()
          + ", tabIndex=" + getTabIndex()
          + ", ecSTORECODE=" + getEcSTORECODE()
          + "}";
    }
  }
}
