/*
 * Reads a merchant screen's three launch arguments from a Bundle and serves them back as typed
 * values. fromBundle is the only way to build an instance: it copies "back", "tabIndex" and
 * "ecSTORE_CODE" into a private map and throws if any key is absent. So every instance holds all
 * three entries, and the getters, equals, hashCode and toString all read from that map. The keys
 * and types match those written by MoreAdvicesDirections.ToMerchantAction.getArguments.
 */
package app.merchant;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class MerchantFragmentArgs {
    /**
     * Keys are the bundle keys and values are boxed Boolean, Integer and Long; each getter casts
     * and unboxes its own entry, so a key and its type must stay the same in fromBundle and the
     * getters.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so fromBundle is the only constructor path and the three-key invariant holds for
     * every instance.
     */
    private MerchantFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static MerchantFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MerchantFragmentArgs __result = new MerchantFragmentArgs();
        // Sets the loader before any read, so a parcelled bundle unpacks its values through this
        // app's class loader.
        bundle.setClassLoader(MerchantFragmentArgs.class.getClassLoader());
        // Checks run in declaration order and the first missing key throws, discarding the partial
        // result; for example, a bundle with "back" and "tabIndex" but no "ecSTORE_CODE" fails
        // only at the third check. A key present with the wrong type is not rejected here, because
        // the typed Bundle getters return their default (false, 0 or 0L) in that case.
        if (bundle.containsKey("back")) {
            boolean back = bundle.getBoolean("back");
            __result.arguments.put("back", back);
        } else {
            throw new IllegalArgumentException("Required argument \"back\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("tabIndex")) {
            int tabIndex = bundle.getInt("tabIndex");
            __result.arguments.put("tabIndex", tabIndex);
        } else {
            throw new IllegalArgumentException("Required argument \"tabIndex\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("ecSTORE_CODE")) {
            long ecSTORECODE = bundle.getLong("ecSTORE_CODE");
            __result.arguments.put("ecSTORE_CODE", ecSTORECODE);
        } else {
            throw new IllegalArgumentException("Required argument \"ecSTORE_CODE\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getBack() {
        // Casting the Object to boolean unboxes it; a missing entry would throw
        // NullPointerException, which fromBundle rules out.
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
    public boolean equals(Object __o) {
        if (this == __o) {
            return true;
        }
        if (__o == null || getClass() != __o
                .getClass()) {
            return false;
        }
        MerchantFragmentArgs that = (MerchantFragmentArgs) __o;
        // Every instance holds all three keys, so these presence checks always match and the value
        // comparisons decide the result.
        if (arguments.containsKey("back")
                != that.arguments.containsKey("back")) {
            return false;
        }
        if (getBack() != that.getBack()) {
            return false;
        }
        if (arguments.containsKey("tabIndex")
                != that.arguments.containsKey("tabIndex")) {
            return false;
        }
        if (getTabIndex() != that.getTabIndex()) {
            return false;
        }
        if (arguments.containsKey("ecSTORE_CODE")
                != that.arguments.containsKey("ecSTORE_CODE")) {
            return false;
        }
        if (getEcSTORECODE() != that.getEcSTORECODE()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getBack() ? 1 : 0);
        result = 31 * result + getTabIndex();
        // Folds the 64-bit code into an int by XOR-ing its high half into its low half. For
        // back=true, tabIndex=2 and code 5, the steps are 1 → 32 → 994 → 30819.
        result = 31 * result + (int) (getEcSTORECODE() ^ (getEcSTORECODE() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "MerchantFragmentArgs{"
                + "back="
                + getBack() + ", "
                + "tabIndex="
                + getTabIndex() + ", "
                + "ecSTORECODE="
                + getEcSTORECODE()
                + "}";
    }

}
