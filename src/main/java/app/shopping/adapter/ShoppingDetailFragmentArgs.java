/*
 * Rebuilds the two long arguments that the shopping detail screen receives from a Bundle and
 * exposes them through typed getters. fromBundle is the only way to obtain an instance, since the
 * constructor is private. It fails fast when either key is missing. equals, hashCode and toString
 * all compare or print the stored values.
 */
package app.shopping.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class ShoppingDetailFragmentArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ShoppingDetailFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ShoppingDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ShoppingDetailFragmentArgs __result = new ShoppingDetailFragmentArgs();
    // The class loader is set before any value is read, so that unmarshalling the Bundle can find
    // this app's classes.
    bundle.setClassLoader(ShoppingDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("product_Code")) {
      long productCode;
      // If the key exists but holds a value that is not a long, Bundle.getLong returns 0 rather
      // than throwing.
      productCode = bundle.getLong("product_Code");
      __result.arguments.put("product_Code", productCode);
    } else {
      // The keys are checked in order, so a Bundle missing both reports product_Code.
      throw new IllegalArgumentException("Required argument \"product_Code\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("userDefine_Code")) {
      long userDefineCode;
      userDefineCode = bundle.getLong("userDefine_Code");
      __result.arguments.put("userDefine_Code", userDefineCode);
    } else {
      throw new IllegalArgumentException("Required argument \"userDefine_Code\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getProductCode() {
    return (long) arguments.get("product_Code");
  }

  @SuppressWarnings("unchecked")
  public long getUserDefineCode() {
    return (long) arguments.get("userDefine_Code");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ShoppingDetailFragmentArgs that = (ShoppingDetailFragmentArgs) object;
    // Because fromBundle either stores both keys or throws, these presence checks always agree for
    // instances it produces.
    if (arguments.containsKey("product_Code") != that.arguments.containsKey("product_Code")) {
      return false;
    }
    if (getProductCode() != that.getProductCode()) {
      return false;
    }
    if (arguments.containsKey("userDefine_Code") != that.arguments.containsKey("userDefine_Code")) {
      return false;
    }
    if (getUserDefineCode() != that.getUserDefineCode()) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Each long is folded to an int the same way Long.hashCode does, e.g. 7 folds to 7 because its
    // high half is zero.
    result = 31 * result + (int) (getProductCode() ^ (getProductCode() >>> 32));
    result = 31 * result + (int) (getUserDefineCode() ^ (getUserDefineCode() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "ShoppingDetailFragmentArgs{"
        + "productCode=" + getProductCode()
        + ", userDefineCode=" + getUserDefineCode()
        + "}";
  }
}
