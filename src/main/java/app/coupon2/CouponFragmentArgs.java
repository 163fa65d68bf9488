/*
 * Reads the argument Bundle of the coupon screen into a typed holder with one required, non-null
 * "URL" string. fromBundle is the only way to get an instance, and it throws if the key is missing
 * or null. equals, hashCode and toString depend on that single value.
 */
package app.coupon2;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class CouponFragmentArgs {
  private final HashMap arguments = new HashMap();

  private CouponFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CouponFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CouponFragmentArgs __result = new CouponFragmentArgs();
    // Sets the class loader before reading, so any Parcelable values in the Bundle can be unpacked
    // with this app's classes.
    bundle.setClassLoader(CouponFragmentArgs.class.getClassLoader());
    // A missing key and a key with a null value both throw IllegalArgumentException, each with its
    // own message.
    if (bundle.containsKey("URL")) {
      String URL;
      URL = bundle.getString("URL");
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
    CouponFragmentArgs that = (CouponFragmentArgs) object;
    if (arguments.containsKey("URL") != that.arguments.containsKey("URL")) {
      return false;
    }
    if (getURL() != null ? !getURL().equals(that.getURL()) : that.getURL() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For the URL "a", the hash is 31 * 1 + 97 = 128.
    result = 31 * result + (getURL() != null ? getURL().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CouponFragmentArgs{"
        + "URL=" + getURL()
        + "}";
  }
}
