/*
 * Builds two NavDirections actions, ActionToMerchant and ActionToCouponInfo, each pairing a fixed
 * action id from R with typed arguments. The static factories pass values to a private
 * constructor, which stores them boxed in a per-instance HashMap under their bundle keys.
 * getArguments copies the entries into a fresh Bundle, and the getters, equals, hashCode and
 * toString all read the same map. Each constructor fills every key its class uses and nothing else
 * writes the map, so each argument is always present and fixed once the action is built.
 */
package app.navigation.args2;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.peldarel.afp.R;

import java.util.HashMap;

public class CouponNavDirections {
    /**
     * The third parameter is stored under the bundle key ecSTORE_CODE, which has an underscore the
     * parameter name lacks; the receiving destination reads its Bundle by that key.
     */
    public static ActionToMerchant toMerchant(boolean back, int tabIndex, long ecSTORECODE) {
        return new ActionToMerchant(back, tabIndex, ecSTORECODE);
    }

    public static ActionToCouponInfo toCouponInfo(long voucherCode, long userVoucherCode) {
        return new ActionToCouponInfo(voucherCode, userVoucherCode);
    }

    public static class ActionToMerchant implements NavDirections {
        /**
         * Raw map from bundle key to boxed value (Boolean, Integer or Long), written only in the
         * constructor and read by every other method.
         */
        private final HashMap arguments = new HashMap();

        private ActionToMerchant(boolean back, int tabIndex, long ecSTORECODE) {
            arguments.put("back", back);
            arguments.put("tabIndex", tabIndex);
            arguments.put("ecSTORE_CODE", ecSTORECODE);
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changing it does not affect this action. Each
            // containsKey test passes here because the constructor sets all three keys, and each
            // cast must match the stored box type or a ClassCastException follows.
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
            // NavController looks this id up in the navigation graph; equals and hashCode also
            // include it.
            return R.id.action_navigation_mycoupon_to_navigation_merchant;
        }

        @SuppressWarnings("unchecked")
        public boolean getBack() {
            // Casting the Object to boolean unboxes through Boolean, which would throw
            // NullPointerException if the key were absent; the constructor rules that out.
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

            ActionToMerchant that = (ActionToMerchant) object;
            // For each argument, key presence is compared before the value, and the action id is
            // compared last; the exact getClass check means an instance never equals a subclass or
            // the other action type.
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
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getBack() ? 1 : 0);
            result = 31 * result + getTabIndex();
            // Folds the long into an int by XORing its high and low 32 bits, the same result as
            // Long.hashCode; for example 4294967297 has a high half of 1 and a low half of 1, so
            // it contributes 0.
            result = 31 * result + (int) (getEcSTORECODE() ^ (getEcSTORECODE() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavigationMycouponToNavigationMerchant(actionId=" + getActionId() + "){"
                    + "back=" + getBack()
                    + ", tabIndex=" + getTabIndex()
                    + ", ecSTORECODE=" + getEcSTORECODE()
                    + "}";
        }
    }

    public static class ActionToCouponInfo implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionToCouponInfo(long voucherCode, long userVoucherCode) {
            // Both codes are stored as Long, matching the putLong calls and the long getters that
            // read them.
            arguments.put("voucherCode", voucherCode);
            arguments.put("userVoucherCode", userVoucherCode);
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("voucherCode")) {
                long voucherCode = (Long) arguments.get("voucherCode");
                __result.putLong("voucherCode", voucherCode);
            }
            if (arguments.containsKey("userVoucherCode")) {
                long userVoucherCode = (Long) arguments.get("userVoucherCode");
                __result.putLong("userVoucherCode", userVoucherCode);
            }
            return __result;
        }

        @Override

        public int getActionId() {
            return R.id.action_navigation_mycoupon_to_navigation_couponInfo;
        }

        @SuppressWarnings("unchecked")
        public long getVoucherCode() {
            return (long) arguments.get("voucherCode");
        }

        @SuppressWarnings("unchecked")
        public long getUserVoucherCode() {
            return (long) arguments.get("userVoucherCode");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionToCouponInfo that = (ActionToCouponInfo) object;
            // Uses the same presence-then-value comparison as ActionToMerchant over the two
            // voucher codes, then compares the action id.
            if (arguments.containsKey("voucherCode") != that.arguments.containsKey("voucherCode")) {
                return false;
            }
            if (getVoucherCode() != that.getVoucherCode()) {
                return false;
            }
            if (arguments.containsKey("userVoucherCode") != that.arguments.containsKey("userVoucherCode")) {
                return false;
            }
            if (getUserVoucherCode() != that.getUserVoucherCode()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Each long code is folded with the same high-XOR-low step before the usual
            // multiply-by-31 chain.
            result = 31 * result + (int) (getVoucherCode() ^ (getVoucherCode() >>> 32));
            result = 31 * result + (int) (getUserVoucherCode() ^ (getUserVoucherCode() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavigationMycouponToNavigationCouponInfo(actionId=" + getActionId() + "){"
                    + "voucherCode=" + getVoucherCode()
                    + ", userVoucherCode=" + getUserVoucherCode()
                    + "}";
        }
    }
}
