/*
 * Holds the traffic destination's one required argument, a URL string. fromBundle takes it from a
 * Bundle and toBundle writes it back. The constructor is private, so fromBundle is the only way
 * in. It throws IllegalArgumentException when URL is missing or maps to null, so getURL returns a
 * non-null value for any instance. Comparison, hashing and the string form all go through the
 * stored URL.
 */
package args;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * The arguments of the navigation_traffic destination (URL:String), read from and written to a
 * Bundle under the graph's argument names. Built only through fromBundle, which stores every key
 * (or its default) or throws.
 */
public class TrafficFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private TrafficFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TrafficFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TrafficFragmentArgs __result = new TrafficFragmentArgs();
    // The loader is set before anything is read, so values unparcelled from the Bundle resolve
    // through this class's loader.
    bundle.setClassLoader(TrafficFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("URL")) {
      String URL;
      // getString yields null both for a key mapped to null and for a value of another type, and
      // the check below turns either case into an exception.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The map always holds URL after fromBundle, so the new Bundle always gets it back under the
    // same key.
    if (arguments.containsKey("URL")) {
      String URL = (String) arguments.get("URL");
      __result.putString("URL", URL);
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
    TrafficFragmentArgs that = (TrafficFragmentArgs) object;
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
    // Starting from 1, this gives 31 + URL.hashCode(), which stays consistent with the String
    // equality used in equals.
    result = 31 * result + (getURL() != null ? getURL().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TrafficFragmentArgs{"
        + "URL=" + getURL()
        + "}";
  }
}
