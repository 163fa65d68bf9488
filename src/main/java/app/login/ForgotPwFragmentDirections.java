/*
 * Builds the only action that leaves the phone-verification screen, which leads to the
 * password-reset screen and carries the verified user data. The static factory only forwards its
 * argument. The private constructor rejects null and stores the value in a map. getArguments then
 * copies that map entry into a new Bundle under the same key, and the navigation controller passes
 * that Bundle to the destination.
 */
package app.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.peldarel.afp.R;
import com.peldarel.afp.model.request.VerifiedInfoData;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The actions that leave the phone-verification destination of the login graph:
 * navigation_forgotPw in the graph. Actions without arguments use ActionOnlyNavDirections; the
 * others carry their values in a map keyed by the graph's argument names, which getArguments
 * writes into the Bundle.
 */
public class ForgotPwFragmentDirections {
  @NonNull
  public static ActionForgotPwToResetPw actionForgotPwToResetPw(@NonNull VerifiedInfoData userInfo) {
    return new ActionForgotPwToResetPw(userInfo);
  }

  /**
   * action_forgotPw_to_resetPw to navigation_resetPw (userInfo:VerifiedInfoData).
   */
  public static class ActionForgotPwToResetPw implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionForgotPwToResetPw(@NonNull VerifiedInfoData userInfo) {
      // The argument is declared non-null, so a null value fails here at construction instead of
      // reaching the Bundle.
      if (userInfo == null) {
        throw new IllegalArgumentException("Argument \"userInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userInfo", userInfo);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores this key, so this branch always runs. The cast to
      // Serializable throws ClassCastException unless VerifiedInfoData implements Serializable.
      if (arguments.containsKey("userInfo")) {
        VerifiedInfoData userInfo = (VerifiedInfoData) arguments.get("userInfo");
        __result.putSerializable("userInfo", (Serializable) userInfo);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_forgotPw_to_resetPw;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VerifiedInfoData getUserInfo() {
      return (VerifiedInfoData) arguments.get("userInfo");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionForgotPwToResetPw that = (ActionForgotPwToResetPw) object;
      // Two actions are equal when they hold the same keys, equal userInfo values (two nulls also
      // count as equal) and the same action id.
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
      // This mixes the same fields that equals compares, so equal actions get equal hashes. With a
      // null userInfo the result is 31 * 31 + actionId, which is 961 + actionId.
      result = 31 * result + (getUserInfo() != null ? getUserInfo().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionForgotPwToResetPw(actionId=" + getActionId() + "){"
          + "userInfo=" + getUserInfo()
          + "}";
    }
  }
}
