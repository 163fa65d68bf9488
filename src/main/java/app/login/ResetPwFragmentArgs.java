/*
 * Holds the verified-user data of the reset-password screen and moves it between a navigation
 * Bundle and a typed getter. fromBundle deserializes the value and rejects it when missing or
 * null, and toBundle writes it back under the same key.
 */
package app.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.peldarel.afp.model.request.VerifiedInfoData;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The arguments of the navigation_resetPw destination (userInfo:VerifiedInfoData), read from and
 * written to a Bundle under the graph's argument names. Built only through fromBundle, which
 * stores every key (or its default) or throws.
 */
public class ResetPwFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ResetPwFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ResetPwFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ResetPwFragmentArgs __result = new ResetPwFragmentArgs();
    // Needed so that getSerializable can resolve VerifiedInfoData through the app's class loader
    // when the Bundle is unparcelled.
    bundle.setClassLoader(ResetPwFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("userInfo")) {
      VerifiedInfoData userInfo;
      userInfo = (VerifiedInfoData) bundle.getSerializable("userInfo");
      // A non-Serializable value under the key also reads as null and fails here. A Serializable
      // of another class fails the cast above instead.
      if (userInfo == null) {
        throw new IllegalArgumentException("Argument \"userInfo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("userInfo", userInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"userInfo\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public VerifiedInfoData getUserInfo() {
    // Never null for an instance from fromBundle, the only way to build one.
    return (VerifiedInfoData) arguments.get("userInfo");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("userInfo")) {
      VerifiedInfoData userInfo = (VerifiedInfoData) arguments.get("userInfo");
      // The cast always holds, since the value came from getSerializable.
      __result.putSerializable("userInfo", (Serializable) userInfo);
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
    ResetPwFragmentArgs that = (ResetPwFragmentArgs) object;
    if (arguments.containsKey("userInfo") != that.arguments.containsKey("userInfo")) {
      return false;
    }
    // Uses VerifiedInfoData.equals, so the comparison is by value only if that class overrides
    // equals; otherwise it is by identity.
    if (getUserInfo() != null ? !getUserInfo().equals(that.getUserInfo()) : that.getUserInfo() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getUserInfo() != null ? getUserInfo().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ResetPwFragmentArgs{"
        + "userInfo=" + getUserInfo()
        + "}";
  }
}
