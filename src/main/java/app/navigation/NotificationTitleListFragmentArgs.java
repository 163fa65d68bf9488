/*
 * Reads the notification list destination's two required arguments out of a Bundle and can write
 * them back. The constructor is private, so fromBundle is the only way to get an instance. It
 * checks code first and then title, and throws IllegalArgumentException on the first one that is
 * missing or, for title, null. The values are kept boxed in a HashMap under the Bundle keys, and
 * toBundle, equals, hashCode and toString all read from that map.
 */
package app.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * The arguments of the navigation_notification_list destination (code:long, title:String), read
 * from and written to a Bundle under the graph's argument names. Built only through fromBundle,
 * which stores every key (or its default) or throws.
 */
public class NotificationTitleListFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private NotificationTitleListFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NotificationTitleListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NotificationTitleListFragmentArgs __result = new NotificationTitleListFragmentArgs();
    // Points the Bundle at this class's loader before any get call, so values it unparcels resolve
    // through the app's classes.
    bundle.setClassLoader(NotificationTitleListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("code")) {
      long code;
      code = bundle.getLong("code");
      __result.arguments.put("code", code);
    } else {
      throw new IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("title")) {
      String title;
      // A title key that is present but mapped to null passes containsKey yet reads back as null
      // here, so the next check rejects it on its own.
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getCode() {
    return (long) arguments.get("code");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes only the keys present in the map; after fromBundle both always are, so the output
    // holds code and title again.
    Bundle __result = new Bundle();
    if (arguments.containsKey("code")) {
      long code = (long) arguments.get("code");
      __result.putLong("code", code);
    }
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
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
    NotificationTitleListFragmentArgs that = (NotificationTitleListFragmentArgs) object;
    if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
      return false;
    }
    if (getCode() != that.getCode()) {
      return false;
    }
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Same fold as Long.hashCode: code 7 leaves 31*1+7 = 38 after this step, and the next step
    // gives 38*31 plus the title's String hash.
    result = 31 * result + (int) (getCode() ^ (getCode() >>> 32));
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NotificationTitleListFragmentArgs{"
        + "code=" + getCode()
        + ", title=" + getTitle()
        + "}";
  }
}
