/*
 * Builds the three actions that leave the login screen. One goes to the forgot-password screen
 * with a flag and an optional user, one to the question screen with a URL, and one to the
 * social-binding screen with no arguments. Each action that carries arguments fills a private map
 * in its constructor. Its getArguments copies every stored entry into a fresh Bundle for the
 * navigation controller. Its equals and hashCode compare those values together with the action id,
 * so two actions that carry the same arguments count as equal.
 */
package app.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.peldarel.afp.R;
import com.peldarel.afp.model.response.ModelUserInfo;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The actions that leave the login destination of the login graph (its login and register tabs):
 * navigation_login in the graph. Actions without arguments use ActionOnlyNavDirections; the others
 * carry their values in a map keyed by the graph's argument names, which getArguments writes into
 * the Bundle.
 */
public class LoginFragmentDirections {
  /**
   * Neither argument is checked: isForgotPage is a primitive and userInfo is declared nullable.
   */
  @NonNull
  public static ActionNavigationLoginToNavigationForgotPw actionNavigationLoginToNavigationForgotPw(boolean isForgotPage,
      @Nullable ModelUserInfo userInfo) {
    return new ActionNavigationLoginToNavigationForgotPw(isForgotPage, userInfo);
  }

  @NonNull
  public static ActionNavigationLoginToNavigationQuestion actionNavigationLoginToNavigationQuestion(@NonNull String URL) {
    return new ActionNavigationLoginToNavigationQuestion(URL);
  }

  @NonNull
  public static NavDirections actionNavigationLoginToNavigationBindingSocial() {
    // This action carries no data, so the instance holds only the action id and its getArguments
    // returns an empty Bundle.
    return new ActionOnlyNavDirections(R.id.action_navigation_login_to_navigation_bindingSocial);
  }

  /**
   * action_navigation_login_to_navigation_forgotPw to navigation_forgotPw (isForgotPage:boolean,
   * userInfo:ModelUserInfo?).
   */
  public static class ActionNavigationLoginToNavigationForgotPw implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationLoginToNavigationForgotPw(boolean isForgotPage,
        @Nullable ModelUserInfo userInfo) {
      // Both keys are stored even when userInfo is null. containsKey("userInfo") therefore stays
      // true, and getArguments writes an explicit null entry instead of leaving the key out.
      this.arguments.put("isForgotPage", isForgotPage);
      this.arguments.put("userInfo", userInfo);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isForgotPage")) {
        // The map holds a boxed Boolean and this cast unboxes it. It cannot meet null, because the
        // constructor always stores the primitive.
        boolean isForgotPage = (boolean) arguments.get("isForgotPage");
        __result.putBoolean("isForgotPage", isForgotPage);
      }
      if (arguments.containsKey("userInfo")) {
        ModelUserInfo userInfo = (ModelUserInfo) arguments.get("userInfo");
        // A null userInfo passes the Serializable cast and is stored as null. A non-null value
        // must implement Serializable, or the cast throws ClassCastException.
        __result.putSerializable("userInfo", (Serializable) userInfo);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_login_to_navigation_forgotPw;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsForgotPage() {
      return (boolean) arguments.get("isForgotPage");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ModelUserInfo getUserInfo() {
      return (ModelUserInfo) arguments.get("userInfo");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionNavigationLoginToNavigationForgotPw that = (ActionNavigationLoginToNavigationForgotPw) object;
      if (arguments.containsKey("isForgotPage") != that.arguments.containsKey("isForgotPage")) {
        return false;
      }
      // The flag is compared with != on primitives. userInfo uses the null-safe equals check
      // below, so two null values are equal.
      if (getIsForgotPage() != that.getIsForgotPage()) {
        return false;
      }
      if (arguments.containsKey("userInfo") != that.arguments.containsKey("userInfo")) {
        return false;
      }
      if (getUserInfo() != null ? !getUserInfo().equals(that.getUserInfo()) : that.getUserInfo() != null) {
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
      // true adds 1 and false adds 0. For example, with isForgotPage true and userInfo null: 31 *
      // 1 + 1 = 32, then 31 * 32 + 0 = 992, and the result is 31 * 992 + actionId = 30752 +
      // actionId.
      result = 31 * result + (getIsForgotPage() ? 1 : 0);
      result = 31 * result + (getUserInfo() != null ? getUserInfo().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationLoginToNavigationForgotPw(actionId=" + getActionId() + "){"
          + "isForgotPage=" + getIsForgotPage()
          + ", userInfo=" + getUserInfo()
          + "}";
    }
  }

  /**
   * action_navigation_login_to_navigation_question to navigation_question (URL:String).
   */
  public static class ActionNavigationLoginToNavigationQuestion implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationLoginToNavigationQuestion(@NonNull String URL) {
      // The getter is declared non-null, so a null URL is refused here. As a result, getArguments
      // never writes a null URL into the Bundle.
      if (URL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("URL", URL);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("URL")) {
        String URL = (String) arguments.get("URL");
        __result.putString("URL", URL);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_login_to_navigation_question;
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
      ActionNavigationLoginToNavigationQuestion that = (ActionNavigationLoginToNavigationQuestion) object;
      // After construction the key is always present on both sides, so in practice equality
      // depends on the URL string and the action id.
      if (arguments.containsKey("URL") != that.arguments.containsKey("URL")) {
        return false;
      }
      if (getURL() != null ? !getURL().equals(that.getURL()) : that.getURL() != null) {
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
      // With a URL of "" the String hash is 0, so the result is 31 * 31 + actionId, which is 961 +
      // actionId.
      result = 31 * result + (getURL() != null ? getURL().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationLoginToNavigationQuestion(actionId=" + getActionId() + "){"
          + "URL=" + getURL()
          + "}";
    }
  }
}
