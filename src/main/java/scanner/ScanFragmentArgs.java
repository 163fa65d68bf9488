/*
 * Turns the Bundle the scanner fragment receives into the url and code strings and back.
 * fromBundle checks url, then code, and fills the private map, and the getters cast from it.
 * toBundle, equals and hashCode all work on the same two entries.
 */
package scanner;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * The arguments of the navigation_scanner destination (url:String, code:String), read from and
 * written to a Bundle under the graph's argument names. Built only through fromBundle, which
 * stores every key (or its default) or throws.
 */
public class ScanFragmentArgs implements NavArgs {
  /**
   * Filled only by fromBundle; both entries are non-null strings once it returns.
   */
  private final HashMap arguments = new HashMap();

  private ScanFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ScanFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ScanFragmentArgs __result = new ScanFragmentArgs();
    bundle.setClassLoader(ScanFragmentArgs.class.getClassLoader());
    // The keys match those ScanFragmentDirections.ActionNavigationScannerToNavigationScanner
    // writes in getArguments, so the Bundle of that action passes these checks.
    if (bundle.containsKey("url")) {
      String url;
      url = bundle.getString("url");
      // getString gives null both for a null value and for a value of another type under the key,
      // and either one throws here.
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("url", url);
    } else {
      throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("code")) {
      String code;
      code = bundle.getString("code");
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("code", code);
    } else {
      // Reached when code is absent; url has already been stored, but the half-filled object is
      // dropped with the exception.
      throw new IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getUrl() {
    return (String) arguments.get("url");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCode() {
    return (String) arguments.get("code");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Keys are written only when present in the map, which after fromBundle is always the case.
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
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ScanFragmentArgs that = (ScanFragmentArgs) object;
    if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
      return false;
    }
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
      return false;
    }
    if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
      return false;
    }
    if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With url "x" (hash 120) and code "y" (hash 121) the result is 31 * (31 + 120) + 121 = 4802.
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ScanFragmentArgs{"
        + "url=" + getUrl()
        + ", code=" + getCode()
        + "}";
  }
}
