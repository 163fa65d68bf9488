/*
 * Rebuilds the coupon screen's two arguments from a Bundle and exposes them through typed getters,
 * with value equality, hashing and a readable string. The constructor is private, so fromBundle is
 * the only way to get an instance. It either stores both tabCode and homeSearch or throws, so
 * every instance holds both keys.
 */
package app.coupon;

import android.os.Bundle;

import java.util.HashMap;

public class FindCouponFragmentArgs {
    /**
     * Raw map from bundle key to boxed value; the getters cast and unbox on each read.
     */
    private final HashMap arguments = new HashMap();

    private FindCouponFragmentArgs() {
    }

    public static FindCouponFragmentArgs fromBundle(Bundle bundle) {
        FindCouponFragmentArgs __result = new FindCouponFragmentArgs();

        // Set before any read so values in the Bundle are unpacked with this app's class loader.
        bundle.setClassLoader(FindCouponFragmentArgs.class.getClassLoader());

        if (bundle.containsKey("tabCode")) {
            long tabCode;
            tabCode = bundle.getLong("tabCode");
            __result.arguments.put("tabCode", tabCode);
        } else {
            // A missing key throws here, so a caller never gets a half-filled instance.
            throw new IllegalArgumentException("Required argument \"tabCode\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("homeSearch")) {
            String homeSearch;
            // The key must be present but its value may be null; a null string is stored and later
            // returned by getHomeSearch.
            homeSearch = bundle.getString("homeSearch");
            __result.arguments.put("homeSearch", homeSearch);
        } else {
            throw new IllegalArgumentException("Required argument \"homeSearch\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public String getHomeSearch() {
        return (String) arguments.get("homeSearch");
    }

    public long getTabCode() {
        return (long) arguments.get("tabCode");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FindCouponFragmentArgs that = (FindCouponFragmentArgs) object;
        // Every instance from fromBundle holds both keys, so these presence checks always match
        // and the value comparisons decide.
        if (arguments.containsKey("tabCode") != that.arguments.containsKey("tabCode")) {
            return false;
        }
        if (getTabCode() != that.getTabCode()) {
            return false;
        }
        if (arguments.containsKey("homeSearch") != that.arguments.containsKey("homeSearch")) {
            return false;
        }
        if (getHomeSearch() != null ? !getHomeSearch().equals(that.getHomeSearch()) : that.getHomeSearch() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the 64-bit tabCode into an int by XOR of its halves. tabCode 1L << 32 folds to 1
        // and tabCode 5 folds to 5, giving 31 + 5 = 36 before homeSearch is mixed in.
        result = 31 * result + (int) (getTabCode() ^ (getTabCode() >>> 32));
        result = 31 * result + (getHomeSearch() != null ? getHomeSearch().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FindCouponFragmentArgs{"
                + "tabCode=" + getTabCode()
                + ", homeSearch=" + getHomeSearch()
                + "}";
    }
}
