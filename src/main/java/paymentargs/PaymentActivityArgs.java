/*
 * Turns the Bundle a payment destination receives into the URL and returnURL strings and back.
 * fromBundle validates each key in order and fills the map, and the getters cast from it. toBundle
 * writes the map back, and equals and hashCode compare both strings.
 */
package paymentargs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * The arguments of the navigation_payment destination (URL:String, returnURL:String), read from
 * and written to a Bundle under the graph's argument names. Built only through fromBundle, which
 * stores every key (or its default) or throws.
 */
public class PaymentActivityArgs implements NavArgs {
  /**
   * Holds URL and returnURL once fromBundle returns; the names are case-sensitive Bundle keys.
   */
  private final HashMap arguments = new HashMap();

  private PaymentActivityArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PaymentActivityArgs fromBundle(@NonNull Bundle bundle) {
    PaymentActivityArgs __result = new PaymentActivityArgs();
    // Set before any read so the Bundle unparcels its values with this class's loader.
    bundle.setClassLoader(PaymentActivityArgs.class.getClassLoader());
    // URL is checked first, so a Bundle missing both keys reports URL; a Bundle that has only
    // "url" in lower case also fails here, since Bundle keys match exactly.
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
    if (bundle.containsKey("returnURL")) {
      String returnURL;
      returnURL = bundle.getString("returnURL");
      // A null value under the key is rejected like an absent key, but an empty string is kept.
      if (returnURL == null) {
        throw new IllegalArgumentException("Argument \"returnURL\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("returnURL", returnURL);
    } else {
      throw new IllegalArgumentException("Required argument \"returnURL\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getURL() {
    return (String) arguments.get("URL");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getReturnURL() {
    return (String) arguments.get("returnURL");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Both keys are always present after fromBundle, so the Bundle written here carries both and
    // can be fed back to fromBundle.
    if (arguments.containsKey("URL")) {
      String URL = (String) arguments.get("URL");
      __result.putString("URL", URL);
    }
    if (arguments.containsKey("returnURL")) {
      String returnURL = (String) arguments.get("returnURL");
      __result.putString("returnURL", returnURL);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    PaymentActivityArgs that = (PaymentActivityArgs) object;
    if (arguments.containsKey("URL") != that.arguments.containsKey("URL")) {
      return false;
    }
    if (getURL() != null ? !getURL().equals(that.getURL()) : that.getURL() != null) {
      return false;
    }
    if (arguments.containsKey("returnURL") != that.arguments.containsKey("returnURL")) {
      return false;
    }
    // Compared only after key presence matches; null equals null here, though fromBundle never
    // stores one.
    if (getReturnURL() != null ? !getReturnURL().equals(that.getReturnURL()) : that.getReturnURL() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the two hashes as 31 * (31 + hash(URL)) + hash(returnURL), so equal objects hash
    // alike.
    result = 31 * result + (getURL() != null ? getURL().hashCode() : 0);
    result = 31 * result + (getReturnURL() != null ? getReturnURL().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PaymentActivityArgs{"
        + "URL=" + getURL()
        + ", returnURL=" + getReturnURL()
        + "}";
  }
}
