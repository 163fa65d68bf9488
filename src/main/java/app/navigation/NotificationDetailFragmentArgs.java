/*
 * Holds the long code of one notification for its detail screen. fromBundle reads it from a
 * navigation Bundle, and toBundle writes it back under the same key.
 */
package app.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * The arguments of the navigation_notification_detail destination (code:long), read from and
 * written to a Bundle under the graph's argument names. Built only through fromBundle, which
 * stores every key (or its default) or throws.
 */
public class NotificationDetailFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private NotificationDetailFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NotificationDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NotificationDetailFragmentArgs __result = new NotificationDetailFragmentArgs();
    bundle.setClassLoader(NotificationDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("code")) {
      long code;
      // A value of another type under the key reads as 0 instead of failing. Only a missing key
      // throws.
      code = bundle.getLong("code");
      __result.arguments.put("code", code);
    } else {
      throw new IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getCode() {
    // Unboxes with no null check, which holds because fromBundle always stores code.
    return (long) arguments.get("code");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Always true for an instance built by fromBundle.
    if (arguments.containsKey("code")) {
      long code = (long) arguments.get("code");
      __result.putLong("code", code);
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
    NotificationDetailFragmentArgs that = (NotificationDetailFragmentArgs) object;
    if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
      return false;
    }
    // Primitive comparison, so codes match only when all 64 bits are equal.
    if (getCode() != that.getCode()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked: code 5 has no high bits, so 5^0 = 5 and the hash is 31+5 = 36. Code -1 has equal
    // halves that XOR to 0, which gives 31.
    result = 31 * result + (int) (getCode() ^ (getCode() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "NotificationDetailFragmentArgs{"
        + "code=" + getCode()
        + "}";
  }
}
