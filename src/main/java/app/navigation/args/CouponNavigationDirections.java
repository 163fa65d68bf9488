/*
 * Builds the three navigation actions that start from the coupon scanner screen, each a
 * NavDirections holding an action id and its arguments. Each factory method calls a private
 * constructor that stores typed values in a raw HashMap under fixed string keys. getArguments then
 * copies those entries into a Bundle under the same keys. Typed getters read the values back from
 * the map, and equals, hashCode and toString are built from the getters and the action id, so two
 * actions with equal arguments compare equal.
 */
package app.navigation.args;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.peldarel.afp.R;

import java.util.HashMap;

public class CouponNavigationDirections {

    /**
     * Both codes are boxed as Long into the argument map; primitives cannot be null, so no check
     * is needed.
     */
    @SuppressWarnings("unchecked")
    public static ActionToCouponInfo actionNavigationScannerCouponToNavigationCouponInfo(
            long voucherCode, long userVoucherCode) {
        return new ActionToCouponInfo(voucherCode, userVoucherCode);
    }

    /**
     * tabIndex and ecStoreCode are stored as boxed Integer and Long, matching the casts in
     * getTabIndex and getEcStoreCode.
     */
    @SuppressWarnings("unchecked")
    public static ActionToMerchant actionNavigationScannerCouponToNavigationMerchant(
            boolean back, int tabIndex, long ecStoreCode) {
        return new ActionToMerchant(back, tabIndex, ecStoreCode);
    }

    /**
     * Strings are passed straight through; the ActionToScanner constructor rejects null values
     * before any object is returned.
     */
    @SuppressWarnings("unchecked")
    public static ActionToScanner actionNavigationScannerCouponToNavigationScanner(
            String url, String code) {
        return new ActionToScanner(url, code);
    }

    /**
     * The constructor always sets both keys, so for instances built here the containsKey guards in
     * getArguments and equals always see both keys.
     */
    public static class ActionToCouponInfo implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionToCouponInfo(long voucherCode, long userVoucherCode) {
            this.arguments.put("voucherCode", voucherCode);
            this.arguments.put("userVoucherCode", userVoucherCode);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // Only present keys are copied, each with the Bundle putter matching its stored type,
            // so the destination can read these values with getLong.
            Bundle __result = new Bundle();
            if (arguments.containsKey("voucherCode")) {
                long voucherCode = (long) arguments.get("voucherCode");
                __result.putLong("voucherCode", voucherCode);
            }
            if (arguments.containsKey("userVoucherCode")) {
                long userVoucherCode = (long) arguments.get("userVoucherCode");
                __result.putLong("userVoucherCode", userVoucherCode);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id of the navigation action from the generated R class; it also takes part
            // in equals, hashCode and toString.
            return R.id.action_navigation_scannerCoupon_to_navigation_couponInfo;
        }

        @SuppressWarnings("unchecked")
        public long getVoucherCode() {
            // The unboxing cast would throw NullPointerException on a missing key, which cannot
            // happen because the constructor always sets it.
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
            // For each argument in turn, key presence is compared first and then the value.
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
            // Compared last; it is the same constant for every instance of this class, so once
            // getClass matched it never changes the result.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds each 64-bit code into 32 bits by XORing its two halves; 4294967296 (2^32) has
            // halves 1 and 0, so it folds to 1.
            result = 31 * result + (int) (getVoucherCode() ^ (getVoucherCode() >>> 32));
            result = 31 * result + (int) (getUserVoucherCode() ^ (getUserVoucherCode() >>> 32));
            result = 31 * result + getActionId();
            // Example: voucherCode 1 and userVoucherCode 2 give 31 + 1 = 32, then 32 * 31 + 2 =
            // 994, then 994 * 31 + actionId = 30814 + actionId.
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavigationScannerCouponToNavigationCouponInfo(actionId=" + getActionId() + "){"
                    + "voucherCode=" + getVoucherCode()
                    + ", userVoucherCode=" + getUserVoucherCode()
                    + "}";
        }
    }

    /**
     * Carries a boolean, an int and a long; the store code is kept under the key ecSTORE_CODE, so
     * the Bundle carries it under that key rather than under the parameter name.
     */
    public static class ActionToMerchant implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionToMerchant(boolean back, int tabIndex, long ecStoreCode) {
            this.arguments.put("back", back);
            this.arguments.put("tabIndex", tabIndex);
            this.arguments.put("ecSTORE_CODE", ecStoreCode);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Each guard matches a key the constructor always writes, and each putter matches the
            // boxed type stored under that key.
            if (arguments.containsKey("back")) {
                boolean back = (boolean) arguments.get("back");
                __result.putBoolean("back", back);
            }
            if (arguments.containsKey("tabIndex")) {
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
            return R.id.action_navigation_scannerCoupon_to_navigation_merchant;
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
            ActionToMerchant that = (ActionToMerchant) object;
            if (arguments.containsKey("back") != that.arguments.containsKey("back")) {
                return false;
            }
            // Boolean and int arguments compare by value after unboxing, like the long store code
            // below.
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
            // Example: back true, tabIndex 2 and ecStoreCode 5 give 31 + 1 = 32, 32 * 31 + 2 =
            // 994, 994 * 31 + 5 = 30819, then 30819 * 31 + actionId = 955389 + actionId.
            result = 31 * result + (getBack() ? 1 : 0);
            result = 31 * result + getTabIndex();
            result = 31 * result + (int) (getEcStoreCode() ^ (getEcStoreCode() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The printed label ecSTORECODE drops the underscore of the Bundle key ecSTORE_CODE,
            // so log text does not match the key exactly.
            return "ActionNavigationScannerCouponToNavigationMerchant(actionId=" + getActionId() + "){"
                    + "back=" + getBack()
                    + ", tabIndex=" + getTabIndex()
                    + ", ecSTORECODE=" + getEcStoreCode()
                    + "}";
        }
    }

    /**
     * Unlike the other two actions, both arguments here are strings, and both must be non-null.
     */
    public static class ActionToScanner implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionToScanner(String url, String code) {
            // url is validated and stored before code is checked, so a null url is reported even
            // when code is also null.
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("url", url);
            if (code == null) {
                throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("code", code);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("url")) {
                String url = (String) arguments.get("url");
                __result.putString("url", url);
            }
            if (arguments.containsKey("code")) {
                String code = (String) arguments.get("code");
                __result.putString("code", code);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_navigation_scannerCoupon_to_navigation_scanner;
        }

        @SuppressWarnings("unchecked")
        public String getUrl() {
            return (String) arguments.get("url");
        }

        @SuppressWarnings("unchecked")
        public String getCode() {
            return (String) arguments.get("code");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToScanner that = (ActionToScanner) object;
            if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
                return false;
            }
            // Null-tolerant string comparison; the constructor rejects nulls, so for instances
            // built here this amounts to String.equals on non-null values.
            if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
                return false;
            }
            if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
                return false;
            }
            if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) {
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
            // Uses String.hashCode with 0 for null, combined with the 31 multiplier in the same
            // field order that equals checks.
            result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
            result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavigationScannerCouponToNavigationScanner(actionId=" + getActionId() + "){"
                    + "url=" + getUrl()
                    + ", code=" + getCode()
                    + "}";
        }
    }
}
