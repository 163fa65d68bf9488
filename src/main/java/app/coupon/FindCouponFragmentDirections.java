/*
 * Builds the navigation actions that leave the coupon-finding screen, each pairing a destination
 * action id from R.id with the arguments that screen expects. Three targets carry no arguments and
 * use ActionOnlyNavDirections. The argument-carrying classes have private constructors, so the
 * static factories are the only way to create them. Each one checks its non-null String arguments
 * in the constructor, stores values in a HashMap under the bundle key and copies that map into a
 * fresh Bundle in getArguments() for the NavController to pass on. equals, hashCode and toString
 * compare and print the stored values plus the action id.
 */
package app.coupon;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.peldarel.afp.R;

import java.util.HashMap;

public class FindCouponFragmentDirections {
    /**
     * Carries only the action id; the destination gets no arguments from this object.
     */
    public static NavDirections actionToHome() {
        return new ActionOnlyNavDirections(R.id.action_navigation_find_coupon_to_navigation_home);
    }

    public static NavDirections actionToMyCoupon() {
        return new ActionOnlyNavDirections(R.id.action_navigation_find_coupon_to_navigation_myCoupon);
    }

    public static NavDirections actionToMyFavorite() {
        return new ActionOnlyNavDirections(R.id.action_navigation_find_coupon_to_navigation_myFavorite);
    }

    /**
     * Throws IllegalArgumentException when title is null; userDefineCode has no range check.
     */
    public static ActionToNavigationShoppingList actionToShoppingList(long userDefineCode,
                                                                      String title) {
        return new ActionToNavigationShoppingList(userDefineCode, title);
    }

    /**
     * All three arguments are primitives, so nothing can be rejected and none is ever missing from
     * getArguments().
     */
    public static ActionToNavigationMerchant actionToMerchant(boolean back, int tabIndex,
                                                              long ecStoreCode) {
        return new ActionToNavigationMerchant(back, tabIndex, ecStoreCode);
    }

    /**
     * Both codes pass through unchecked; the receiving screen reads them under the keys
     * voucherCode and userVoucherCode.
     */
    public static ActionToNavigationCouponInfo actionToCouponInfo(long voucherCode,
                                                                  long userVoucherCode) {
        return new ActionToNavigationCouponInfo(voucherCode, userVoucherCode);
    }

    /**
     * Round-trips with FindCouponFragmentArgs.fromBundle. getArguments() always writes both tabCode
     * and homeSearch, which that method requires, and a null homeSearch passes through because
     * neither side rejects it.
     */
    public static ActionToNavigationSelf actionToSelf(long tabCode, String homeSearch) {
        return new ActionToNavigationSelf(tabCode, homeSearch);
    }

    /**
     * uRL must not be null, or the constructor throws IllegalArgumentException.
     */
    public static ActionToNavigationCampaign actionToCampaign(String uRL) {
        return new ActionToNavigationCampaign(uRL);
    }

    /**
     * The four String arguments must be non-null and are checked in parameter order, so the
     * exception names the first null one; tABNUMBER is an int and is not checked.
     */
    public static ActionToNavigationMine actionToMine(String uRL,
                                                      String uSERNAME,
                                                      String uSERCODE,
                                                      String cUSTOMERINFO,
                                                      int tABNUMBER) {
        return new ActionToNavigationMine(uRL, uSERNAME, uSERCODE, cUSTOMERINFO, tABNUMBER);
    }

    /**
     * Arguments live in a raw HashMap keyed by bundle key. The constructor fills every key, so
     * each containsKey test in getArguments(), equals and the getters finds its entry.
     */
    public static class ActionToNavigationShoppingList implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionToNavigationShoppingList(long userDefineCode, String title) {
            // Stored under the key userDefine_Code, not the parameter name, so the destination
            // must read that exact key.
            this.arguments.put("userDefine_Code", userDefineCode);
            // The check runs after userDefineCode is stored, but a throw leaves no instance
            // through which the partial map could be seen.
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("title", title);
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle on each call, so a caller can change it without touching this action's
            // map.
            Bundle __result = new Bundle();
            if (arguments.containsKey("userDefine_Code")) {
                long userDefineCode;
                userDefineCode = (long) arguments.get("userDefine_Code");
                __result.putLong("userDefine_Code", userDefineCode);
            }
            if (arguments.containsKey("title")) {
                String title;
                title = (String) arguments.get("title");
                __result.putString("title", title);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_navigation_find_coupon_to_navigation_shopping_list;
        }

        @SuppressWarnings("unchecked")
        public long getUserDefineCode() {
            // The cast unboxes the Long put by the constructor; storing any other type under this
            // key would make it throw ClassCastException.
            return (long) arguments.get("userDefine_Code");
        }

        @SuppressWarnings("unchecked")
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
            ActionToNavigationShoppingList that = (ActionToNavigationShoppingList) object;
            if (arguments.containsKey("userDefine_Code") != that.arguments.containsKey("userDefine_Code")) {
                return false;
            }
            if (getUserDefineCode() != that.getUserDefineCode()) {
                return false;
            }
            if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            // The constructor rejects a null title, yet the null-safe form handles both sides
            // either way.
            if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                return false;
            }
            // getActionId() returns one constant for the class, so after the class check above
            // this test passes whenever it is reached.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For userDefineCode 3 and title "A" (hash 65), the steps give 31 + 3 = 34, then 31 *
            // 34 + 65 = 1119, before the action id is mixed in.
            result = 31 * result + (int) (getUserDefineCode() ^ (getUserDefineCode() >>> 32));
            result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Log output uses the label ActionNavigationFindCouponToNavigationShoppingList rather
            // than the class name.
            return "ActionNavigationFindCouponToNavigationShoppingList(actionId=" + getActionId() + "){"
                    + "userDefineCode=" + getUserDefineCode()
                    + ", title=" + getTitle()
                    + "}";
        }
    }

    /**
     * Carries a back flag, a tab index and a store code to the merchant screen; all three are
     * primitives boxed into the map, so the constructor has no failure path.
     */
    public static class ActionToNavigationMerchant implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionToNavigationMerchant(boolean back, int tabIndex, long ecStoreCode) {
            this.arguments.put("back", back);
            this.arguments.put("tabIndex", tabIndex);
            // The bundle key is ecSTORE_CODE, which differs in case and spelling from the getter
            // name.
            this.arguments.put("ecSTORE_CODE", ecStoreCode);
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("back")) {
                boolean back;
                back = (boolean) arguments.get("back");
                __result.putBoolean("back", back);
            }
            if (arguments.containsKey("tabIndex")) {
                int tabIndex;
                tabIndex = (int) arguments.get("tabIndex");
                __result.putInt("tabIndex", tabIndex);
            }
            if (arguments.containsKey("ecSTORE_CODE")) {
                long ecStoreCode;
                ecStoreCode = (long) arguments.get("ecSTORE_CODE");
                __result.putLong("ecSTORE_CODE", ecStoreCode);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_navigation_find_coupon_to_navigation_merchant;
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
            ActionToNavigationMerchant that = (ActionToNavigationMerchant) object;
            if (arguments.containsKey("back") != that.arguments.containsKey("back")) {
                return false;
            }
            // Primitives compare with !=, so the boolean, int and long fields match only on
            // identical values.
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
            // back adds 1 or 0. For back true, tabIndex 2 and ecStoreCode 7, the steps give 32,
            // then 994, then 30821 before getActionId() is mixed in.
            result = 31 * result + (getBack() ? 1 : 0);
            result = 31 * result + getTabIndex();
            result = 31 * result + (int) (getEcStoreCode() ^ (getEcStoreCode() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The store code is labelled ecSTORECODE here, without the underscore of its bundle
            // key.
            return "ActionNavigationFindCouponToNavigationMerchant(actionId=" + getActionId() + "){"
                    + "back=" + getBack()
                    + ", tabIndex=" + getTabIndex()
                    + ", ecSTORECODE=" + getEcStoreCode()
                    + "}";
        }
    }

    /**
     * Carries a voucher code and a user voucher code to the coupon info screen as two longs with
     * no check on their values.
     */
    public static class ActionToNavigationCouponInfo implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionToNavigationCouponInfo(long voucherCode, long userVoucherCode) {
            this.arguments.put("voucherCode", voucherCode);
            this.arguments.put("userVoucherCode", userVoucherCode);
        }

        @Override
        public Bundle getArguments() {
            // Both longs are written with putLong, so the destination must read them back as longs
            // under the same keys.
            Bundle __result = new Bundle();
            if (arguments.containsKey("voucherCode")) {
                long voucherCode;
                voucherCode = (long) arguments.get("voucherCode");
                __result.putLong("voucherCode", voucherCode);
            }
            if (arguments.containsKey("userVoucherCode")) {
                long userVoucherCode;
                userVoucherCode = (long) arguments.get("userVoucherCode");
                __result.putLong("userVoucherCode", userVoucherCode);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_navigation_find_coupon_to_navigation_couponInfo;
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
            ActionToNavigationCouponInfo that = (ActionToNavigationCouponInfo) object;
            if (arguments.containsKey("voucherCode") != that.arguments.containsKey("voucherCode")) {
                return false;
            }
            // Each code is compared with its own counterpart, so two actions with the two values
            // swapped are unequal.
            if (getVoucherCode() != that.getVoucherCode()) {
                return false;
            }
            if (arguments.containsKey("userVoucherCode") != that.arguments.containsKey("userVoucherCode")) {
                return false;
            }
            if (getUserVoucherCode() != that.getUserVoucherCode()) {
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
            // For voucherCode 2 and userVoucherCode 0, the steps give 31 + 2 = 33, then 31 * 33 +
            // 0 = 1023, before the action id is added.
            result = 31 * result + (int) (getVoucherCode() ^ (getVoucherCode() >>> 32));
            result = 31 * result + (int) (getUserVoucherCode() ^ (getUserVoucherCode() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavigationFindCouponToNavigationCouponInfo(actionId=" + getActionId() + "){"
                    + "voucherCode=" + getVoucherCode()
                    + ", userVoucherCode=" + getUserVoucherCode()
                    + "}";
        }
    }

    /**
     * Unlike the other String-carrying actions here, the constructor stores homeSearch without a
     * null check.
     */
    public static class ActionToNavigationSelf implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionToNavigationSelf(long tabCode, String homeSearch) {
            this.arguments.put("tabCode", tabCode);
            // Stored even when null, so containsKey stays true and getArguments() writes the key
            // with a null value.
            this.arguments.put("homeSearch", homeSearch);
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("tabCode")) {
                long tabCode;
                tabCode = (long) arguments.get("tabCode");
                __result.putLong("tabCode", tabCode);
            }
            if (arguments.containsKey("homeSearch")) {
                String homeSearch;
                homeSearch = (String) arguments.get("homeSearch");
                __result.putString("homeSearch", homeSearch);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_navigation_find_coupon_to_navigation_self;
        }

        @SuppressWarnings("unchecked")
        public long getTabCode() {
            return (long) arguments.get("tabCode");
        }

        @SuppressWarnings("unchecked")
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
            ActionToNavigationSelf that = (ActionToNavigationSelf) object;
            if (arguments.containsKey("tabCode") != that.arguments.containsKey("tabCode")) {
                return false;
            }
            if (getTabCode() != that.getTabCode()) {
                return false;
            }
            if (arguments.containsKey("homeSearch") != that.arguments.containsKey("homeSearch")) {
                return false;
            }
            // Two null homeSearch values count as equal; a null and a non-null one do not.
            if (getHomeSearch() != null ? !getHomeSearch().equals(that.getHomeSearch()) : that.getHomeSearch() != null) {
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
            result = 31 * result + (int) (getTabCode() ^ (getTabCode() >>> 32));
            // A null homeSearch adds 0; with tabCode 1 that gives 31 * 32 = 992 before the action
            // id.
            result = 31 * result + (getHomeSearch() != null ? getHomeSearch().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavigationFindCouponToNavigationSelf(actionId=" + getActionId() + "){"
                    + "tabCode=" + getTabCode()
                    + ", homeSearch=" + getHomeSearch()
                    + "}";
        }
    }

    /**
     * Carries one non-null URL string to the campaign screen under the bundle key URL.
     */
    public static class ActionToNavigationCampaign implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionToNavigationCampaign(String uRL) {
            if (uRL == null) {
                throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
            }
            // Stored only after the null check, so every instance holds a non-null URL.
            this.arguments.put("URL", uRL);
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("URL")) {
                String uRL;
                uRL = (String) arguments.get("URL");
                __result.putString("URL", uRL);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_navigation_find_coupon_to_navigation_campaign;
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
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToNavigationCampaign that = (ActionToNavigationCampaign) object;
            if (arguments.containsKey("URL") != that.arguments.containsKey("URL")) {
                return false;
            }
            // getUrl() is never null here, so in practice this is String.equals on the two URLs.
            if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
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
            // For a URL hash h the result is 31 * (31 + h) + actionId, in int arithmetic that may
            // wrap.
            result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavigationFindCouponToNavigationCampaign(actionId=" + getActionId() + "){"
                    + "URL=" + getUrl()
                    + "}";
        }
    }

    /**
     * Carries a URL, a user name, a user code, customer info and a tab number to the mine screen
     * under upper-case bundle keys with underscores.
     */
    public static class ActionToNavigationMine implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionToNavigationMine(String uRL, String uSERNAME,
                                       String uSERCODE, String cUSTOMERINFO,
                                       int tABNUMBER) {
            if (uRL == null) {
                throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("URL", uRL);
            if (uSERNAME == null) {
                throw new IllegalArgumentException("Argument \"USER_NAME\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("USER_NAME", uSERNAME);
            if (uSERCODE == null) {
                throw new IllegalArgumentException("Argument \"USER_CODE\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("USER_CODE", uSERCODE);
            if (cUSTOMERINFO == null) {
                throw new IllegalArgumentException("Argument \"CUSTOMER_INFO\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("CUSTOMER_INFO", cUSTOMERINFO);
            // Put last, after all four String checks pass; as an int it has no null case.
            this.arguments.put("TAB_NUMBER", tABNUMBER);
        }

        @Override
        public Bundle getArguments() {
            // All five keys are present, so the Bundle gets four strings through putString and one
            // int through putInt.
            Bundle __result = new Bundle();
            if (arguments.containsKey("URL")) {
                String uRL;
                uRL = (String) arguments.get("URL");
                __result.putString("URL", uRL);
            }
            if (arguments.containsKey("USER_NAME")) {
                String uSERNAME;
                uSERNAME = (String) arguments.get("USER_NAME");
                __result.putString("USER_NAME", uSERNAME);
            }
            if (arguments.containsKey("USER_CODE")) {
                String uSERCODE;
                uSERCODE = (String) arguments.get("USER_CODE");
                __result.putString("USER_CODE", uSERCODE);
            }
            if (arguments.containsKey("CUSTOMER_INFO")) {
                String cUSTOMERINFO;
                cUSTOMERINFO = (String) arguments.get("CUSTOMER_INFO");
                __result.putString("CUSTOMER_INFO", cUSTOMERINFO);
            }
            if (arguments.containsKey("TAB_NUMBER")) {
                int tABNUMBER;
                tABNUMBER = (int) arguments.get("TAB_NUMBER");
                __result.putInt("TAB_NUMBER", tABNUMBER);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_navigation_find_coupon_to_navigation_mine;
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
            return (int) arguments.get("TAB_NUMBER");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToNavigationMine that = (ActionToNavigationMine) object;
            // Fields are compared in the order the constructor stores them, stopping at the first
            // difference.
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

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
            result = 31 * result + (getUserName() != null ? getUserName().hashCode() : 0);
            result = 31 * result + (getUserCode() != null ? getUserCode().hashCode() : 0);
            result = 31 * result + (getCustomerInfo() != null ? getCustomerInfo().hashCode() : 0);
            // The int tab number is added directly; only long values need folding.
            result = 31 * result + getTabNumber();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The printed labels drop the underscores of the bundle keys, for example USERNAME for
            // the key USER_NAME.
            return "ActionNavigationFindCouponToNavigationMine(actionId=" + getActionId() + "){"
                    + "URL=" + getUrl()
                    + ", USERNAME=" + getUserName()
                    + ", USERCODE=" + getUserCode()
                    + ", CUSTOMERINFO=" + getCustomerInfo()
                    + ", TABNUMBER=" + getTabNumber()
                    + "}";
        }
    }
}
