/*
 * Builds navigation requests for every exit from the "more advices" screen: each static factory
 * returns a NavDirections that pairs a fixed action id with the arguments needed by that
 * destination. Exits without arguments use ActionOnlyNavDirections, and the rest use a nested
 * class that keeps its arguments in a private map filled by its constructor. getArguments copies
 * that map into a fresh Bundle under the same keys, and equals, hashCode and toString read the
 * same map. ToMerchantAction writes exactly the keys and types that
 * MerchantFragmentArgs.fromBundle requires.
 */
package app.merchant;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.peldarel.afp.R;

import java.util.HashMap;

/**
 * Holds only static factories; each call returns a new object, and no state is shared between
 * calls.
 */
public class MoreAdvicesDirections {
    @NonNull
    public static NavDirections actionToHome() {
        // Carries just the action id with no arguments, for destinations that need none.
        return new androidx.navigation.ActionOnlyNavDirections(R.id.action_navigation_moreAdvices_to_navigation_home);
    }

    /**
     * homeSearch is not null-checked anywhere on this path, so a null value travels into the
     * Bundle as a null string.
     */
    @NonNull
    public static ToFindCouponAction actionToFindCoupon(long tabCode,
            String homeSearch) {
        return new ToFindCouponAction(tabCode, homeSearch);
    }

    /**
     * The long argument is stored under the key "TYPE", spelled exactly as the parameter.
     */
    @NonNull
    public static ToAreaAction actionToArea(long TYPE) {
        return new ToAreaAction(TYPE);
    }

    @NonNull
    public static NavDirections actionToMineFavorite() {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.action_navigation_moreAdvices_to_navigation_mineFavorite);
    }

    @NonNull
    public static NavDirections actionToGameList() {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.action_navigation_moreAdvices_to_navigation_gameList);
    }

    @NonNull
    public static NavDirections actionToBindingSocial() {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.action_navigation_moreAdvices_to_navigation_bindingSocial);
    }

    /**
     * Takes no parameters; the returned action supplies its single "back" argument as false (see
     * ToShoppingAction.getArguments).
     */
    @NonNull
    public static ToShoppingAction actionToShopping() {
        return new ToShoppingAction();
    }

    @NonNull
    public static NavDirections actionToMineCoupon() {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.action_navigation_moreAdvices_to_navigation_mineCoupon);
    }

    @NonNull
    public static ToCouponInfoAction actionToCouponInfo(long voucherCode,
            long userVoucherCode) {
        return new ToCouponInfoAction(voucherCode, userVoucherCode);
    }

    /**
     * The title is checked for null in the ToShoppingListAction constructor, so a null title
     * throws IllegalArgumentException at this call.
     */
    @NonNull
    public static ToShoppingListAction actionToShoppingList(long userDefineCode,
            @NonNull String title) {
        return new ToShoppingListAction(userDefineCode, title);
    }

    /**
     * The four strings are null-checked in the ToMineAction constructor, in order, and the first
     * null one throws IllegalArgumentException.
     */
    @NonNull
    public static ToMineAction actionToMine(@NonNull String URL,
            @NonNull String USERNAME, @NonNull String USERCODE, @NonNull String CUSTOMERINFO,
            int TABNUMBER) {
        return new ToMineAction(URL, USERNAME, USERCODE, CUSTOMERINFO, TABNUMBER);
    }

    /**
     * The arguments go under the same three keys that MerchantFragmentArgs.fromBundle reads, so
     * the receiving side finds all of its required values.
     */
    @NonNull
    public static ToMerchantAction actionToMerchant(boolean back, int tabIndex,
            long ecSTORECODE) {
        return new ToMerchantAction(back, tabIndex, ecSTORECODE);
    }

    /**
     * Both the constructor and getArguments always put "tabCode" and "homeSearch", so the
     * containsKey branches below always take their true path.
     */
    public static class ToFindCouponAction implements NavDirections {
        /**
         * Holds a boxed Long for "tabCode" and a String (possibly null) for "homeSearch".
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToFindCouponAction(long tabCode, String homeSearch) {
            this.arguments.put("tabCode", tabCode);
            this.arguments.put("homeSearch", homeSearch);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Each call builds a new Bundle, so a caller changing it does not affect this action
            // or later calls.
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("tabCode")) {
                long tabCode = (long) this.arguments.get("tabCode");
                __outBundle.putLong("tabCode", tabCode);
            }
            if (this.arguments.containsKey("homeSearch")) {
                String homeSearch = (String) this.arguments.get("homeSearch");
                __outBundle.putString("homeSearch", homeSearch);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_navigation_moreAdvices_to_navigation_findCoupon;
        }

        @SuppressWarnings("unchecked")
        public long getTabCode() {
            // Unboxes the stored Long; the constructor always stores one, so this cannot hit a
            // null.
            return (long) this.arguments.get("tabCode");
        }

        @SuppressWarnings("unchecked")
        public String getHomeSearch() {
            return (String) this.arguments.get("homeSearch");
        }

        @Override
        public boolean equals(Object __o) {
            if (this == __o) {
                return true;
            }
            if (__o == null || getClass() != __o
                    .getClass()) {
                return false;
            }
            ToFindCouponAction that =
                    (ToFindCouponAction) __o;
            // The key sets are identical for all instances, so the real comparison is on the
            // values that follow.
            if (this.arguments.containsKey("tabCode")
                    != that.arguments.containsKey("tabCode")) {
                return false;
            }
            if (getTabCode() != that.getTabCode()) {
                return false;
            }
            if (this.arguments.containsKey("homeSearch")
                    != that.arguments.containsKey("homeSearch")) {
                return false;
            }
            // A null-safe comparison: two nulls are equal, and a null on one side only is unequal.
            if (getHomeSearch() != null ? !getHomeSearch()
                    .equals(that.getHomeSearch()) : that.getHomeSearch() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Combines the fields by multiplying by 31 in field order, so swapping two values usually
         * changes the hash; a null homeSearch contributes 0.
         */
        @Override
        public int hashCode() {
            int result = 1;
            // Folds the long to an int. tabCode 2^32 + 1 becomes (2^32 + 1) ^ 1 = 2^32, whose low
            // 32 bits are 0, so it hashes the same as tabCode 0.
            result =
                    31 * result + (int) (getTabCode() ^ (getTabCode() >>> 32));
            result = 31 * result + (getHomeSearch() != null ? getHomeSearch()
                    .hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The label uses the action's resource id value, not its name, followed by the
            // argument values; a null homeSearch prints as "null".
            return "ActionNavigationMoreAdvicesToNavigationFindCoupon(actionId=" + getActionId() + "){"
                    + "tabCode="
                    + getTabCode() + ", "
                    + "homeSearch="
                    + getHomeSearch()
                    + "}";
        }
    }

    public static class ToAreaAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToAreaAction(long TYPE) {
            this.arguments.put("TYPE", TYPE);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("TYPE")) {
                long TYPE = (long) this.arguments.get("TYPE");
                __outBundle.putLong("TYPE", TYPE);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_navigation_moreAdvices_to_navigation_area;
        }

        /**
         * Unboxes the stored Long; the constructor always puts it, so this is never null.
         */
        @SuppressWarnings("unchecked")
        public long getTYPE() {
            return (long) this.arguments.get("TYPE");
        }

        @Override
        public boolean equals(Object __o) {
            if (this == __o) {
                return true;
            }
            if (__o == null || getClass() != __o
                    .getClass()) {
                return false;
            }
            ToAreaAction that =
                    (ToAreaAction) __o;
            if (this.arguments.containsKey("TYPE")
                    != that.arguments.containsKey("TYPE")) {
                return false;
            }
            if (getTYPE() != that.getTYPE()) {
                return false;
            }
            // getActionId returns one constant for the class, so for two instances of this class
            // this check always passes.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Only the folded TYPE and the action id feed the hash, so equal TYPE values always
            // give equal hashes, as equals requires.
            result = 31 * result + (int) (getTYPE() ^ (getTYPE() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavigationMoreAdvicesToNavigationArea(actionId=" + getActionId() + "){"
                    + "TYPE="
                    + getTYPE()
                    + "}";
        }
    }

    /**
     * Carries two long codes; both are always present, since the constructor puts both.
     */
    public static class ToCouponInfoAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToCouponInfoAction(long voucherCode, long userVoucherCode) {
            this.arguments.put("voucherCode", voucherCode);
            this.arguments.put("userVoucherCode", userVoucherCode);
        }

        /**
         * Both values are written with putLong, so the destination must read them as longs under
         * these exact keys.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("voucherCode")) {
                long voucherCode = (long) this.arguments.get("voucherCode");
                __outBundle.putLong("voucherCode", voucherCode);
            }
            if (this.arguments.containsKey("userVoucherCode")) {
                long userVoucherCode = (long) this.arguments.get("userVoucherCode");
                __outBundle.putLong("userVoucherCode", userVoucherCode);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_navigation_moreAdvices_to_navigation_CouponInfo;
        }

        @SuppressWarnings("unchecked")
        public long getVoucherCode() {
            return (long) this.arguments.get("voucherCode");
        }

        @SuppressWarnings("unchecked")
        public long getUserVoucherCode() {
            return (long) this.arguments.get("userVoucherCode");
        }

        @Override
        public boolean equals(Object __o) {
            if (this == __o) {
                return true;
            }
            if (__o == null || getClass() != __o
                    .getClass()) {
                return false;
            }
            ToCouponInfoAction that =
                    (ToCouponInfoAction) __o;
            if (this.arguments.containsKey("voucherCode")
                    != that.arguments.containsKey("voucherCode")) {
                return false;
            }
            // Both fields must match in order; the first mismatch returns false without checking
            // the rest.
            if (getVoucherCode() != that.getVoucherCode()) {
                return false;
            }
            if (this.arguments.containsKey("userVoucherCode")
                    != that.arguments.containsKey("userVoucherCode")) {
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
            // Each long code is folded to 32 bits before being mixed in; for example, codes 7 and
            // 9 give 31·(31·1 + 7) + 9 = 1187 before the action id is added.
            result = 31 * result + (int) (getVoucherCode() ^ (getVoucherCode() >>> 32));
            result = 31 * result + (int) (getUserVoucherCode() ^ (getUserVoucherCode() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavigationMoreAdvicesToNavigationCouponInfo(actionId=" + getActionId() + "){"
                    + "voucherCode="
                    + getVoucherCode() + ", "
                    + "userVoucherCode="
                    + getUserVoucherCode()
                    + "}";
        }
    }

    /**
     * Note the stored key "userDefine_Code" differs from the parameter and getter name; the Bundle
     * and the receiver use the underscore form.
     */
    public static class ToShoppingListAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToShoppingListAction(long userDefineCode, @NonNull String title) {
            this.arguments.put("userDefine_Code", userDefineCode);
            // Enforces the @NonNull contract at runtime, since the annotation alone does not stop
            // a null value.
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("title", title);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("userDefine_Code")) {
                long userDefineCode = (long) this.arguments.get("userDefine_Code");
                __outBundle.putLong("userDefine_Code", userDefineCode);
            }
            // The constructor guarantees a non-null title, so putString never receives null here.
            if (this.arguments.containsKey("title")) {
                String title = (String) this.arguments.get("title");
                __outBundle.putString("title", title);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_navigation_moreAdvices_to_navigation_shoppingList;
        }

        @SuppressWarnings("unchecked")
        public long getUserDefineCode() {
            return (long) this.arguments.get("userDefine_Code");
        }

        /**
         * Non-null because the constructor rejects null titles, so callers need no null check.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public String getTitle() {
            return (String) this.arguments.get("title");
        }

        @Override
        public boolean equals(Object __o) {
            if (this == __o) {
                return true;
            }
            if (__o == null || getClass() != __o
                    .getClass()) {
                return false;
            }
            ToShoppingListAction that =
                    (ToShoppingListAction) __o;
            if (this.arguments.containsKey("userDefine_Code")
                    != that.arguments.containsKey("userDefine_Code")) {
                return false;
            }
            if (getUserDefineCode() != that.getUserDefineCode()) {
                return false;
            }
            if (this.arguments.containsKey("title")
                    != that.arguments.containsKey("title")) {
                return false;
            }
            // The null branch cannot be reached here, since the title is never null, but the
            // comparison still handles it.
            if (getTitle() != null ? !getTitle()
                    .equals(that.getTitle()) : that.getTitle() != null) {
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
            // Mixes the folded code, then the title's hash, then the action id, each step
            // multiplying the running value by 31.
            result = 31 * result + (int) (getUserDefineCode() ^ (getUserDefineCode() >>> 32));
            result = 31 * result + (getTitle() != null ? getTitle()
                    .hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavigationMoreAdvicesToNavigationShoppingList(actionId=" + getActionId() + "){"
                    + "userDefineCode="
                    + getUserDefineCode() + ", "
                    + "title="
                    + getTitle()
                    + "}";
        }
    }

    /**
     * Bundle keys use underscores ("USER_NAME", "USER_CODE", "CUSTOMER_INFO", "TAB_NUMBER") while
     * parameters and getters drop them; the destination must read the underscore keys.
     */
    public static class ToMineAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Checks and stores each string in turn, so a null in a later argument throws only after
         * the earlier ones were stored in the map of an object that is then discarded.
         */
        @SuppressWarnings("unchecked")
        private ToMineAction(@NonNull String URL, @NonNull String USERNAME,
                @NonNull String USERCODE, @NonNull String CUSTOMERINFO, int TABNUMBER) {
            // The exception text names the Bundle key, not the Java parameter, for example
            // "USER_NAME" for USERNAME.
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
            // TABNUMBER is a primitive, so it needs no null check and is stored boxed as an
            // Integer.
            this.arguments.put("TAB_NUMBER", TABNUMBER);
        }

        /**
         * Writes four strings and one int; every key is always present, so each branch below runs.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("URL")) {
                String URL = (String) this.arguments.get("URL");
                __outBundle.putString("URL", URL);
            }
            if (this.arguments.containsKey("USER_NAME")) {
                String USERNAME = (String) this.arguments.get("USER_NAME");
                __outBundle.putString("USER_NAME", USERNAME);
            }
            if (this.arguments.containsKey("USER_CODE")) {
                String USERCODE = (String) this.arguments.get("USER_CODE");
                __outBundle.putString("USER_CODE", USERCODE);
            }
            if (this.arguments.containsKey("CUSTOMER_INFO")) {
                String CUSTOMERINFO = (String) this.arguments.get("CUSTOMER_INFO");
                __outBundle.putString("CUSTOMER_INFO", CUSTOMERINFO);
            }
            // Written with putInt, so the destination must read "TAB_NUMBER" as an int; a read as
            // a long would return the default instead.
            if (this.arguments.containsKey("TAB_NUMBER")) {
                int TABNUMBER = (int) this.arguments.get("TAB_NUMBER");
                __outBundle.putInt("TAB_NUMBER", TABNUMBER);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_navigation_moreAdvices_to_navigation_mine;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getURL() {
            return (String) this.arguments.get("URL");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getUSERNAME() {
            return (String) this.arguments.get("USER_NAME");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getUSERCODE() {
            return (String) this.arguments.get("USER_CODE");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getCUSTOMERINFO() {
            return (String) this.arguments.get("CUSTOMER_INFO");
        }

        @SuppressWarnings("unchecked")
        public int getTABNUMBER() {
            // Unboxes the stored Integer; it is always present, as the constructor puts it
            // unconditionally.
            return (int) this.arguments.get("TAB_NUMBER");
        }

        @Override
        public boolean equals(Object __o) {
            if (this == __o) {
                return true;
            }
            if (__o == null || getClass() != __o
                    .getClass()) {
                return false;
            }
            ToMineAction that =
                    (ToMineAction) __o;
            if (this.arguments.containsKey("URL")
                    != that.arguments.containsKey("URL")) {
                return false;
            }
            // The strings are compared by content with equals, not by reference, so equal text
            // built separately still counts as equal.
            if (getURL() != null ? !getURL()
                    .equals(that.getURL()) : that.getURL() != null) {
                return false;
            }
            if (this.arguments.containsKey("USER_NAME")
                    != that.arguments.containsKey("USER_NAME")) {
                return false;
            }
            if (getUSERNAME() != null ? !getUSERNAME()
                    .equals(that.getUSERNAME()) : that.getUSERNAME() != null) {
                return false;
            }
            if (this.arguments.containsKey("USER_CODE")
                    != that.arguments.containsKey("USER_CODE")) {
                return false;
            }
            if (getUSERCODE() != null ? !getUSERCODE()
                    .equals(that.getUSERCODE()) : that.getUSERCODE() != null) {
                return false;
            }
            if (this.arguments.containsKey("CUSTOMER_INFO")
                    != that.arguments.containsKey("CUSTOMER_INFO")) {
                return false;
            }
            if (getCUSTOMERINFO() != null ? !getCUSTOMERINFO()
                    .equals(that.getCUSTOMERINFO()) : that.getCUSTOMERINFO() != null) {
                return false;
            }
            if (this.arguments.containsKey("TAB_NUMBER")
                    != that.arguments.containsKey("TAB_NUMBER")) {
                return false;
            }
            // Primitive int comparison after unboxing both sides.
            if (getTABNUMBER() != that.getTABNUMBER()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Hashes the four strings in order (null counts as 0), then the tab number and the action
         * id, each step multiplying by 31.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getURL() != null ? getURL()
                    .hashCode() : 0);
            result = 31 * result + (getUSERNAME() != null ? getUSERNAME()
                    .hashCode() : 0);
            result = 31 * result + (getUSERCODE() != null ? getUSERCODE()
                    .hashCode() : 0);
            result = 31 * result + (getCUSTOMERINFO() != null ? getCUSTOMERINFO()
                    .hashCode() : 0);
            result = 31 * result + getTABNUMBER();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavigationMoreAdvicesToNavigationMine(actionId=" + getActionId() + "){"
                    + "URL="
                    + getURL() + ", "
                    + "USERNAME="
                    + getUSERNAME() + ", "
                    + "USERCODE="
                    + getUSERCODE() + ", "
                    + "CUSTOMERINFO="
                    + getCUSTOMERINFO() + ", "
                    + "TABNUMBER="
                    + getTABNUMBER()
                    + "}";
        }
    }

    /**
     * The sending side of MerchantFragmentArgs: its keys and value types must stay in step with
     * that class's fromBundle.
     */
    public static class ToMerchantAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * The long is stored under "ecSTORE_CODE", the key fromBundle looks up, even though the
         * parameter name has no underscore.
         */
        @SuppressWarnings("unchecked")
        private ToMerchantAction(boolean back, int tabIndex, long ecSTORECODE) {
            this.arguments.put("back", back);
            this.arguments.put("tabIndex", tabIndex);
            this.arguments.put("ecSTORE_CODE", ecSTORECODE);
        }

        /**
         * All three keys are always written, which meets the required-argument checks in
         * MerchantFragmentArgs.fromBundle.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("back")) {
                boolean back = (boolean) this.arguments.get("back");
                __outBundle.putBoolean("back", back);
            }
            if (this.arguments.containsKey("tabIndex")) {
                int tabIndex = (int) this.arguments.get("tabIndex");
                __outBundle.putInt("tabIndex", tabIndex);
            }
            // Written with putLong to match the getLong read in MerchantFragmentArgs; a mismatched
            // type would give 0L on that side.
            if (this.arguments.containsKey("ecSTORE_CODE")) {
                long ecSTORECODE = (long) this.arguments.get("ecSTORE_CODE");
                __outBundle.putLong("ecSTORE_CODE", ecSTORECODE);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_navigation_moreAdvices_to_navigation_merchant;
        }

        /**
         * Unboxes the stored Boolean; the constructor always puts it, so there is no null case.
         */
        @SuppressWarnings("unchecked")
        public boolean getBack() {
            return (boolean) this.arguments.get("back");
        }

        @SuppressWarnings("unchecked")
        public int getTabIndex() {
            return (int) this.arguments.get("tabIndex");
        }

        @SuppressWarnings("unchecked")
        public long getEcSTORECODE() {
            return (long) this.arguments.get("ecSTORE_CODE");
        }

        @Override
        public boolean equals(Object __o) {
            if (this == __o) {
                return true;
            }
            if (__o == null || getClass() != __o
                    .getClass()) {
                return false;
            }
            ToMerchantAction that =
                    (ToMerchantAction) __o;
            if (this.arguments.containsKey("back")
                    != that.arguments.containsKey("back")) {
                return false;
            }
            if (getBack() != that.getBack()) {
                return false;
            }
            if (this.arguments.containsKey("tabIndex")
                    != that.arguments.containsKey("tabIndex")) {
                return false;
            }
            if (getTabIndex() != that.getTabIndex()) {
                return false;
            }
            if (this.arguments.containsKey("ecSTORE_CODE")
                    != that.arguments.containsKey("ecSTORE_CODE")) {
                return false;
            }
            // Compares the unboxed longs by value.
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
            // Uses 1 and 0 for true and false, then mixes in the tab index, the folded store code
            // and the action id, in that order.
            result = 31 * result + (getBack() ? 1 : 0);
            result = 31 * result + getTabIndex();
            result = 31 * result + (int) (getEcSTORECODE() ^ (getEcSTORECODE() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavigationMoreAdvicesToNavigationMerchant(actionId=" + getActionId() + "){"
                    + "back="
                    + getBack() + ", "
                    + "tabIndex="
                    + getTabIndex() + ", "
                    + "ecSTORECODE="
                    + getEcSTORECODE()
                    + "}";
        }
    }

    /**
     * Its constructor puts nothing into the map, and nothing else in this class writes to it, so
     * "back" is always absent and every path falls back to false.
     */
    public static class ToShoppingAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToShoppingAction() {
        }

        /**
         * Unlike the other actions, this one writes a value even when the key is missing, so the
         * Bundle always contains "back".
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("back")) {
                boolean back = (boolean) this.arguments.get("back");
                __outBundle.putBoolean("back", back);
            } else {
                // The fallback branch; with an empty map it is the one always taken, giving
                // back=false.
                __outBundle.putBoolean("back", false);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_navigation_moreAdvices_to_navigation_shopping;
        }

        @SuppressWarnings("unchecked")
        public boolean getBack() {
            // The containsKey test short-circuits first, so a missing key returns false instead of
            // unboxing a null.
            return this.arguments.containsKey("back") && (boolean) this.arguments.get("back");
        }

        @Override
        public boolean equals(Object __o) {
            if (this == __o) {
                return true;
            }
            if (__o == null || getClass() != __o
                    .getClass()) {
                return false;
            }
            ToShoppingAction that =
                    (ToShoppingAction) __o;
            // Both maps are always empty, so the presence and value checks always match and only
            // the class decides equality.
            if (this.arguments.containsKey("back")
                    != that.arguments.containsKey("back")) {
                return false;
            }
            if (getBack() != that.getBack()) {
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
            // With back always false, this is 31·(31·1 + 0) + actionId = 961 + actionId for every
            // instance.
            result = 31 * result + (getBack() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavigationMoreAdvicesToNavigationShopping(actionId=" + getActionId() + "){"
                    + "back="
                    + getBack()
                    + "}";
        }
    }
}
