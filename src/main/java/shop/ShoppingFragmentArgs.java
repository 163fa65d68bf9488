/*
 * Turns the Bundle of the shopping destination into a single boolean, back, that is false unless
 * the Bundle says otherwise, and writes it out again.
 */
package shop;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * The arguments of the navigation_shopping destination (back:boolean), read from and written to a
 * Bundle under the graph's argument names. Built only through fromBundle, which stores every key
 * (or its default) or throws.
 */
public class ShoppingFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ShoppingFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ShoppingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ShoppingFragmentArgs __result = new ShoppingFragmentArgs();
    bundle.setClassLoader(ShoppingFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("back")) {
      boolean back;
      // Bundle.getBoolean gives false when the value under the key is not a boolean.
      back = bundle.getBoolean("back");
      __result.arguments.put("back", back);
    } else {
      // An absent key is not an error here: back defaults to false, so fromBundle never throws.
      __result.arguments.put("back", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getBack() {
    // The map holds the value boxed; the cast unboxes it, and fromBundle always stores one.
    return (boolean) arguments.get("back");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("back")) {
      boolean back = (boolean) arguments.get("back");
      __result.putBoolean("back", back);
    } else {
      __result.putBoolean("back", false);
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
    ShoppingFragmentArgs that = (ShoppingFragmentArgs) object;
    if (arguments.containsKey("back") != that.arguments.containsKey("back")) {
      return false;
    }
    // Presence of the key already matches, so only the boolean value decides equality.
    if (getBack() != that.getBack()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Gives 32 for true and 31 for false.
    result = 31 * result + (getBack() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ShoppingFragmentArgs{"
        + "back=" + getBack()
        + "}";
  }
}
