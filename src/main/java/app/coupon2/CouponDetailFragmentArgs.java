/*
 * Reads the one string argument "URL" out of a Bundle passed to a destination and keeps it in a
 * private map. fromBundle is the only way to get an instance, because the constructor is private.
 * It throws IllegalArgumentException when the key is absent or its value is null, so every
 * instance holds a non-null URL. equals, hashCode and toString all read the value back through
 * getURL, so two instances holding the same text compare equal and hash alike.
 */
package app.coupon2;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * CouponDetail頁面Safe Args的生成
 * @param URL 網址
 *
 */

@SuppressWarnings("unchecked")
public class CouponDetailFragmentArgs {
    /**
     * The map's keys are the Bundle key names. Values are stored untyped, so each getter casts on
     * the way out.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private CouponDetailFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static CouponDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CouponDetailFragmentArgs __result = new CouponDetailFragmentArgs();
        // Sets this class's loader on the Bundle before any value is read from it.
        bundle.setClassLoader(CouponDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("URL")) {
            String URL;
            URL = bundle.getString("URL");
            // getString returns null both when the key maps to null and when it holds a non-string
            // value, so presence alone does not prove a usable value.
            if (URL == null) {
                throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("URL", URL);
        } else {
            throw new IllegalArgumentException("Required argument \"URL\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getURL() {
        return (String) arguments.get("URL");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CouponDetailFragmentArgs that = (CouponDetailFragmentArgs) object;
        // This is a key-presence check, made before the values are compared.
        if (arguments.containsKey("URL") != that.arguments.containsKey("URL")) {
            return false;
        }
        if (getURL() != null ? !getURL().equals(that.getURL()) : that.getURL() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        // For example, a URL of "a" has String hashCode 97, so the result is 31*1 + 97 = 128.
        result = 31 * result + (getURL() != null ? getURL().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "CouponDetailFragmentArgs{"
            + "URL=" + getURL()
            + "}";
    }
}
