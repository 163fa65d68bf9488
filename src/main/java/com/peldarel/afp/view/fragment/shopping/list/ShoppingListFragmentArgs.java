/*
 * Turns the Bundle that the navigation_shopping_list destination receives into typed getters, and
 * turns them back into a Bundle. fromBundle checks both keys, rejects a null title and fills the
 * private arguments map. getUserDefineCode and getTitle cast their values straight out of that
 * map, and toBundle copies the same two keys back under their names. equals, hashCode and toString
 * are built from these two values.
 */
package com.peldarel.afp.view.fragment.shopping.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * The arguments of the navigation_shopping_list destination (userDefine_Code:long, title:String),
 * read from and written to a Bundle under the graph's argument names. Built only through
 * fromBundle, which stores every key (or its default) or throws.
 */
public class ShoppingListFragmentArgs implements NavArgs {
  /**
   * Keys are the graph's argument names; the values are a boxed Long and a String, put in once by
   * fromBundle.
   */
  private final HashMap arguments = new HashMap();

  private ShoppingListFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ShoppingListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ShoppingListFragmentArgs __result = new ShoppingListFragmentArgs();
    // Sets this class's loader on the caller's Bundle before any read, so that unparceling the
    // Bundle uses it.
    bundle.setClassLoader(ShoppingListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("userDefine_Code")) {
      long userDefineCode;
      userDefineCode = bundle.getLong("userDefine_Code");
      __result.arguments.put("userDefine_Code", userDefineCode);
    } else {
      throw new IllegalArgumentException("Required argument \"userDefine_Code\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      // getString returns null both for an explicit null and for a value of another type under
      // "title", so either case throws here.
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
  public long getUserDefineCode() {
    // Unboxes the stored Long; every instance has the key, because fromBundle throws otherwise.
    return (long) arguments.get("userDefine_Code");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("userDefine_Code")) {
      long userDefineCode = (long) arguments.get("userDefine_Code");
      __result.putLong("userDefine_Code", userDefineCode);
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
    ShoppingListFragmentArgs that = (ShoppingListFragmentArgs) object;
    if (arguments.containsKey("userDefine_Code") != that.arguments.containsKey("userDefine_Code")) {
      return false;
    }
    if (getUserDefineCode() != that.getUserDefineCode()) {
      return false;
    }
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    // Titles compare by text, so instances read from different Bundles with the same values are
    // equal.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit code into 32 bits by XORing its halves, as Long.hashCode does; e.g. code 5
    // with title hash h gives 31*(31+5)+h = 1116+h.
    result = 31 * result + (int) (getUserDefineCode() ^ (getUserDefineCode() >>> 32));
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ShoppingListFragmentArgs{"
        + "userDefineCode=" + getUserDefineCode()
        + ", title=" + getTitle()
        + "}";
  }
}
