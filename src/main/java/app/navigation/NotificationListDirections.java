/*
 * Builds the two navigation actions that leave the notification list. Each action is a
 * NavDirections object that pairs an action id from R with its arguments. Both nested classes have
 * private constructors, so the static factories are the only way to build them. Each action keeps
 * its values in its own HashMap under the Bundle keys and copies them into a new Bundle each time
 * getArguments runs. equals and hashCode cover those values plus the action id, so two actions
 * built with the same arguments are equal.
 */
package app.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.peldarel.afp.R;

import java.util.HashMap;

/**
 * The actions that leave the notification category list (NotificationTitleListFragment):
 * navigation_notification_list in the graph. Actions without arguments use
 * ActionOnlyNavDirections; the others carry their values in a map keyed by the graph's argument
 * names, which getArguments writes into the Bundle.
 */
public class NotificationListDirections {
  @NonNull
  public static ToNotificationService toNotificationService(@NonNull String URL, boolean SHOWAD) {
    return new ToNotificationService(URL, SHOWAD);
  }

  /**
   * Any long is accepted, including zero and negatives; it is boxed into the map as a Long.
   */
  @NonNull
  public static ToNotificationDetail toNotificationDetail(long code) {
    return new ToNotificationDetail(code);
  }

  /**
   * action_navigation_notification_list_to_navigation_service to navigation_service (URL:String,
   * SHOW_AD:boolean).
   */
  public static class ToNotificationService implements NavDirections {
    /**
     * Maps each argument name to its boxed value. The constructor fills both keys and nothing
     * removes them, so the containsKey checks below always find them.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToNotificationService(@NonNull String URL, boolean SHOWAD) {
      if (URL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("URL", URL);
      // The boolean is autoboxed to Boolean; getSHOWAD unboxes it again through the (boolean)
      // cast.
      this.arguments.put("SHOW_AD", SHOWAD);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on every call, so edits a caller makes to the returned Bundle
      // never reach the arguments stored here.
      Bundle __result = new Bundle();
      if (arguments.containsKey("URL")) {
        String URL = (String) arguments.get("URL");
        __result.putString("URL", URL);
      }
      if (arguments.containsKey("SHOW_AD")) {
        boolean SHOWAD = (boolean) arguments.get("SHOW_AD");
        __result.putBoolean("SHOW_AD", SHOWAD);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_notification_list_to_navigation_service;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getURL() {
      return (String) arguments.get("URL");
    }

    @SuppressWarnings("unchecked")
    public boolean getSHOWAD() {
      return (boolean) arguments.get("SHOW_AD");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToNotificationService that = (ToNotificationService) object;
      if (arguments.containsKey("URL") != that.arguments.containsKey("URL")) {
        return false;
      }
      // Null-safe string comparison in which two null URLs count as equal; the constructor keeps
      // URL non-null anyway.
      if (getURL() != null ? !getURL().equals(that.getURL()) : that.getURL() != null) {
        return false;
      }
      if (arguments.containsKey("SHOW_AD") != that.arguments.containsKey("SHOW_AD")) {
        return false;
      }
      if (getSHOWAD() != that.getSHOWAD()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getURL() != null ? getURL().hashCode() : 0);
      // Adds 1 for true and 0 for false, rather than Boolean.hashCode's 1231 and 1237, so only the
      // SHOW_AD flag separates two otherwise equal hashes by a step of 31.
      result = 31 * result + (getSHOWAD() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationNotificationListToNavigationService(actionId=" + getActionId() + "){"
          + "URL=" + getURL()
          + ", SHOWAD=" + getSHOWAD()
          + "}";
    }
  }

  /**
   * action_navigation_notification_list_to_navigation_notification_detail to
   * navigation_notification_detail (code:long).
   */
  public static class ToNotificationDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToNotificationDetail(long code) {
      // The long is boxed to Long; getCode's (long) cast unboxes it.
      this.arguments.put("code", code);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("code")) {
        long code = (long) arguments.get("code");
        __result.putLong("code", code);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_notification_list_to_navigation_notification_detail;
    }

    @SuppressWarnings("unchecked")
    public long getCode() {
      return (long) arguments.get("code");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToNotificationDetail that = (ToNotificationDetail) object;
      if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
        return false;
      }
      if (getCode() != that.getCode()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the 64-bit code into 32 bits by XORing its halves, as Long.hashCode does. Code 5
      // gives 5, code 4294967296 (1L<<32) gives 1, and -1 gives 0, the same as code 0.
      result = 31 * result + (int) (getCode() ^ (getCode() >>> 32));
      // With code 5 the running result is 31*1+5 = 36, so the final hash is 36*31 = 1116 plus the
      // action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationNotificationListToNavigationNotificationDetail(actionId=" + getActionId() + "){"
          + "code=" + getCode()
          + "}";
    }
  }
}
