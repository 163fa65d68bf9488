/*
 * Builds the one outgoing navigation request of the coupon screen, a direction to area detail with
 * three primitive arguments. The static factory wraps them in ActionToAreaDetailFromCoupon, whose
 * getArguments copies them into a new Bundle keyed "back", "tabIndex" and "ecSTORE_CODE". Equality
 * and hashing cover those values plus the action id.
 */
package app.coupon2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.peldarel.afp.R;

import java.util.HashMap;

public class CouponFragmentDirections {
  @NonNull
  public static ActionToAreaDetailFromCoupon toAreaDetailAction(boolean back, int tabIndex,
      long ecSTORE_CODE) {
    return new ActionToAreaDetailFromCoupon(back, tabIndex, ecSTORE_CODE);
  }

  /**
   * Same arguments and Bundle keys as the area-detail direction from coupon detail, but its own
   * action id, so the two types are never equal.
   */
  public static class ActionToAreaDetailFromCoupon implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Primitives are autoboxed on insert, so each getter and getArguments cast back to Boolean,
     * Integer or Long without any null risk.
     */
    private ActionToAreaDetailFromCoupon(boolean back, int tabIndex, long ecSTORE_CODE) {
      this.arguments.put("back", back);
      this.arguments.put("tabIndex", tabIndex);
      this.arguments.put("ecSTORE_CODE", ecSTORE_CODE);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built per call; all three keys are always present because the constructor
      // sets each one.
      Bundle __result = new Bundle();
      if (arguments.containsKey("back")) {
        boolean back = (Boolean) arguments.get("back");
        __result.putBoolean("back", back);
      }
      if (arguments.containsKey("tabIndex")) {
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
      // This action id is added to the hash last and compared last in equals.
      return R.id.action_navigation_coupon_to_navigation_areaDetail;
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
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToAreaDetailFromCoupon that = (ActionToAreaDetailFromCoupon) object;
      // Presence is checked before value for each key, the same order in which the constructor
      // inserts them.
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
      // The false case adds 0: back=false, tabIndex=0, ecSTORE_CODE=0 gives 1, 31, 961, 29791,
      // then 923521 plus the action id.
      result = 31 * result + (getBack() ? 1 : 0);
      result = 31 * result + getTabIndex();
      result = 31 * result + (int)(getEcStoreCode() ^ (getEcStoreCode() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug label only; the Bundle key for the store code keeps its underscore.
      return "ActionNavigationCouponToNavigationAreaDetail(actionId=" + getActionId() + "){"
          + "back=" + getBack()
          + ", tabIndex=" + getTabIndex()
          + ", ecSTORECODE=" + getEcStoreCode()
          + "}";
    }
  }
}
