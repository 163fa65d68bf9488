/*
 * Reads one int argument named value from a Bundle and falls back to 0 when the key is absent, so
 * fromBundle never throws. The private constructor leaves fromBundle as the only factory, and
 * toBundle writes the stored value back under the same key.
 */
package args;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * The arguments of its destination (value:int), read from and written to a Bundle under the
 * graph's argument names. Built only through fromBundle, which stores every key (or its default)
 * or throws.
 */
public class EntryFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private EntryFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EntryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EntryFragmentArgs __result = new EntryFragmentArgs();
    bundle.setClassLoader(EntryFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("value")) {
      int value;
      // Bundle.getInt returns 0 when the value under this key is not an int, the same result as
      // the default below.
      value = bundle.getInt("value");
      __result.arguments.put("value", value);
    } else {
      // Stored as the int 0, so a Bundle without value and one holding value 0 produce equal args
      // with equal hashes.
      __result.arguments.put("value", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getValue() {
    return (int) arguments.get("value");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("value")) {
      int value = (int) arguments.get("value");
      __result.putInt("value", value);
    } else {
      // Uses the same default of 0 as fromBundle, so a round trip through toBundle and fromBundle
      // keeps the value.
      __result.putInt("value", 0);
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
    EntryFragmentArgs that = (EntryFragmentArgs) object;
    if (arguments.containsKey("value") != that.arguments.containsKey("value")) {
      return false;
    }
    if (getValue() != that.getValue()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash is 31 + value: value 7 gives 38, and value 0 gives 31.
    result = 31 * result + getValue();
    return result;
  }

  @Override
  public String toString() {
    return "EntryFragmentArgs{"
        + "value=" + getValue()
        + "}";
  }
}
