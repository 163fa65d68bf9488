/*
 * Converts a navigation Bundle to a typed holder and back. fromBundle checks and fills the map
 * once, and nothing else writes to it, so the getters, toBundle, equals and hashCode all read the
 * same three keys. The getters cast map values, relying on fromBundle having stored a String or
 * null for the text keys and a Boolean for showBackButton.
 */
package app.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * The arguments of its destination (URL:String, title:String?, showBackButton:boolean), read from
 * and written to a Bundle under the graph's argument names. Built only through fromBundle, which
 * stores every key (or its default) or throws.
 */
public class WebviewFragmentArgs implements NavArgs {
  /**
   * Keyed by the argument names; values are stored boxed, so each getter casts them back.
   */
  private final HashMap arguments = new HashMap();

  private WebviewFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static WebviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WebviewFragmentArgs __result = new WebviewFragmentArgs();
    // Sets the bundle's class loader to this class's before any value is read, since Bundle uses
    // it when unparcelling its contents.
    bundle.setClassLoader(WebviewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("URL")) {
      String URL;
      URL = bundle.getString("URL");
      // A URL key whose value is null is rejected just like a missing key, so getURL never returns
      // null.
      if (URL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("URL", URL);
    } else {
      throw new IllegalArgumentException("Required argument \"URL\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      __result.arguments.put("title", title);
    } else {
      // An absent title is stored as an explicit null, so the key is always present for toBundle
      // and equals.
      __result.arguments.put("title", null);
    }
    if (bundle.containsKey("showBackButton")) {
      boolean showBackButton;
      showBackButton = bundle.getBoolean("showBackButton");
      __result.arguments.put("showBackButton", showBackButton);
    } else {
      __result.arguments.put("showBackButton", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getURL() {
    return (String) arguments.get("URL");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  public boolean getShowBackButton() {
    // Unboxes the stored Boolean; fromBundle always puts one, defaulting to false, so this never
    // meets null.
    return (boolean) arguments.get("showBackButton");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Always true for objects built by fromBundle, which throws rather than leave URL out.
    if (arguments.containsKey("URL")) {
      String URL = (String) arguments.get("URL");
      __result.putString("URL", URL);
    }
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    } else {
      __result.putString("title", null);
    }
    if (arguments.containsKey("showBackButton")) {
      boolean showBackButton = (boolean) arguments.get("showBackButton");
      __result.putBoolean("showBackButton", showBackButton);
    } else {
      __result.putBoolean("showBackButton", false);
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
    WebviewFragmentArgs that = (WebviewFragmentArgs) object;
    // Key presence is compared before values, though after fromBundle all three keys are present
    // in both objects.
    if (arguments.containsKey("URL") != that.arguments.containsKey("URL")) {
      return false;
    }
    if (getURL() != null ? !getURL().equals(that.getURL()) : that.getURL() != null) {
      return false;
    }
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("showBackButton") != that.arguments.containsKey("showBackButton")) {
      return false;
    }
    if (getShowBackButton() != that.getShowBackButton()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With URL "a", no title and showBackButton true: 31*1+97=128, then 31*128+0=3968, then
    // 31*3968+1=123009.
    result = 31 * result + (getURL() != null ? getURL().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getShowBackButton() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WebviewFragmentArgs{"
        + "URL=" + getURL()
        + ", title=" + getTitle()
        + ", showBackButton=" + getShowBackButton()
        + "}";
  }
}
