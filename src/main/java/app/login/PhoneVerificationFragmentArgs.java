/*
 * Carries the two values of the phone-verification screen between a navigation Bundle and typed
 * getters. fromBundle checks both keys and copies them into the private map, the getters read them
 * back, and toBundle writes them out under the same keys. The only constructor is private and
 * fromBundle throws unless both keys are present, so every instance holds both entries. The
 * unboxing getter and equals depend on that.
 */
package app.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.peldarel.afp.model.response.ModelUserInfo;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The arguments of the navigation_forgotPw destination (isForgotPage:boolean,
 * userInfo:ModelUserInfo?), read from and written to a Bundle under the graph's argument names.
 * Built only through fromBundle, which stores every key (or its default) or throws.
 */
public class PhoneVerificationFragmentArgs implements NavArgs {
  /**
   * Keyed by the Bundle key names. Values are boxed, so isForgotPage is held as a Boolean and
   * userInfo may be a null entry.
   */
  private final HashMap arguments = new HashMap();

  private PhoneVerificationFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PhoneVerificationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PhoneVerificationFragmentArgs __result = new PhoneVerificationFragmentArgs();
    // Set before any read so that getSerializable can resolve ModelUserInfo through the app's
    // class loader when the Bundle is unparcelled.
    bundle.setClassLoader(PhoneVerificationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isForgotPage")) {
      boolean isForgotPage;
      // Only presence is checked: a value of another type under this key reads as false instead of
      // throwing.
      isForgotPage = bundle.getBoolean("isForgotPage");
      __result.arguments.put("isForgotPage", isForgotPage);
    } else {
      throw new IllegalArgumentException("Required argument \"isForgotPage\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("userInfo")) {
      ModelUserInfo userInfo;
      // A null stored under the key passes and is kept, because userInfo is nullable. A
      // Serializable of another class fails this cast with ClassCastException.
      userInfo = (ModelUserInfo) bundle.getSerializable("userInfo");
      __result.arguments.put("userInfo", userInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"userInfo\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsForgotPage() {
    // Unboxes with no null check, which holds because fromBundle always stores this key.
    return (boolean) arguments.get("isForgotPage");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public ModelUserInfo getUserInfo() {
    return (ModelUserInfo) arguments.get("userInfo");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isForgotPage")) {
      boolean isForgotPage = (boolean) arguments.get("isForgotPage");
      __result.putBoolean("isForgotPage", isForgotPage);
    }
    if (arguments.containsKey("userInfo")) {
      ModelUserInfo userInfo = (ModelUserInfo) arguments.get("userInfo");
      // A null userInfo is still written under its key, so fromBundle on this Bundle finds the key
      // and the null survives the round trip.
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
    PhoneVerificationFragmentArgs that = (PhoneVerificationFragmentArgs) object;
    if (arguments.containsKey("isForgotPage") != that.arguments.containsKey("isForgotPage")) {
      return false;
    }
    if (getIsForgotPage() != that.getIsForgotPage()) {
      return false;
    }
    if (arguments.containsKey("userInfo") != that.arguments.containsKey("userInfo")) {
      return false;
    }
    if (getUserInfo() != null ? !getUserInfo().equals(that.getUserInfo()) : that.getUserInfo() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked: isForgotPage true and userInfo null give 31*1+1 = 32, then 31*32+0 = 992.
    result = 31 * result + (getIsForgotPage() ? 1 : 0);
    result = 31 * result + (getUserInfo() != null ? getUserInfo().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PhoneVerificationFragmentArgs{"
        + "isForgotPage=" + getIsForgotPage()
        + ", userInfo=" + getUserInfo()
        + "}";
  }
}
