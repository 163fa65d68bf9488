/*
 * Builds the one route out of the explore area to a store page.
 * actionNavigationAreaToNavigationStore returns an ActionNavigationAreaToNavigationStore that
 * keeps back, tabIndex and the store code in a private map from construction. A NavController
 * takes getActionId and calls getArguments, which copies the three values into a new Bundle.
 * Equality and hashing use the three values and the action id.
 */
package explore;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.peldarel.afp.R;

import java.util.HashMap;

/**
 * The actions that leave the explore-area destination (its store list and grid adapters):
 * navigation_area in the graph. Actions without arguments use ActionOnlyNavDirections; the others
 * carry their values in a map keyed by the graph's argument names, which getArguments writes into
 * the Bundle.
 */
public class ExploreAreaDirections {
  /**
   * Takes the values as given; tabIndex and the store code are not range-checked here.
   */
  @NonNull
  public static ActionNavigationAreaToNavigationStore actionNavigationAreaToNavigationStore(boolean back,
      int tabIndex, long ecSTORECODE) {
    return new ActionNavigationAreaToNavigationStore(back, tabIndex, ecSTORECODE);
  }

  /**
   * action_navigation_area_to_navigation_store to navigation_merchant (back:boolean, tabIndex:int,
   * ecSTORE_CODE:long).
   */
  public static class ActionNavigationAreaToNavigationStore implements NavDirections {
    /**
     * Only the constructor sets this map, and it puts all three keys, so every getter and
     * getArguments finds its value.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationAreaToNavigationStore(boolean back, int tabIndex, long ecSTORECODE) {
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
        int tabIndex = (int) arguments.get("tabIndex");
        // tabIndex is stored with putInt and the code below with putLong, so the receiving side
        // must read them with the same types or it gets the default.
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
      // When navigate is called, the NavController looks this id up among the current
      // destination's actions.
      return R.id.action_navigation_area_to_navigation_store;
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
      ActionNavigationAreaToNavigationStore that = (ActionNavigationAreaToNavigationStore) object;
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
      // Store codes compare as long values, so codes beyond the int range still compare exactly.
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
      // Example: back=false, tabIndex=0 and code 1 give 31*(31*(31+0)+0)+1 = 29792, then 31*29792
      // plus the action id = 923552+id.
      result = 31 * result + (getBack() ? 1 : 0);
      result = 31 * result + getTabIndex();
      result = 31 * result + (int) (getEcSTORECODE() ^ (getEcSTORECODE() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label names the action, and the values follow in constructor order.
      return "ActionNavigationAreaToNavigationStore(actionId=" + getActionId() + "){"
          + "back=" + getBack()
          + ", tabIndex=" + getTabIndex()
          + ", ecSTORECODE=" + getEcSTORECODE()
          + "}";
    }
  }
}
