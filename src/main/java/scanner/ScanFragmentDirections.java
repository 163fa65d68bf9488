/*
 * Builds the NavDirections the scanner screen passes to navigation: the action id plus the Bundle
 * of arguments for the target. The static factories are the only way in, since the constructors
 * are private. Each argument class checks for null and stores its values in a private map, and
 * getArguments copies that map into a new Bundle whenever navigation asks. equals and hashCode
 * cover the values and the action id, so two directions for the same action and values are equal.
 */
package scanner;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.peldarel.afp.R;

import java.util.HashMap;

/**
 * The actions that leave the QR scanner destination (ScanFragment): navigation_scanner in the
 * graph. Actions without arguments use ActionOnlyNavDirections; the others carry their values in a
 * map keyed by the graph's argument names, which getArguments writes into the Bundle.
 */
public class ScanFragmentDirections {
  @NonNull
  public static NavDirections actionNavigationScannerToNavigationHome() {
    // This action carries no values, so its arguments Bundle is empty.
    return new ActionOnlyNavDirections(R.id.action_navigation_scanner_to_navigation_home);
  }

  @NonNull
  public static ActionNavigationScannerToResult actionNavigationScannerToResult(@NonNull String QRCode) {
    // The @NonNull annotation does not stop a Java caller from passing null; the constructor
    // checks it at run time.
    return new ActionNavigationScannerToResult(QRCode);
  }

  @NonNull
  public static ActionNavigationScannerToNavigationScanner actionNavigationScannerToNavigationScanner(@NonNull String url,
      @NonNull String code) {
    // Builds an action from the scanner to itself with new url and code, which
    // ScanFragmentArgs.fromBundle reads back under the same keys.
    return new ActionNavigationScannerToNavigationScanner(url, code);
  }

  /**
   * action_navigation_scanner_to_result to navigation_scannerCoupon (QRCode:String).
   */
  public static class ActionNavigationScannerToResult implements NavDirections {
    /**
     * Holds QRCode, always non-null once the constructor returns.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationScannerToResult(@NonNull String QRCode) {
      // Rejects null when the action is built, so getArguments never writes a null QRCode.
      if (QRCode == null) {
        throw new IllegalArgumentException("Argument \"QRCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QRCode", QRCode);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle on each call, so a caller that changes it does not change this action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("QRCode")) {
        String QRCode = (String) arguments.get("QRCode");
        __result.putString("QRCode", QRCode);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_scanner_to_result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getQRCode() {
      return (String) arguments.get("QRCode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionNavigationScannerToResult that = (ActionNavigationScannerToResult) object;
      if (arguments.containsKey("QRCode") != that.arguments.containsKey("QRCode")) {
        return false;
      }
      // Values are compared first, then the action id, which is the same for every instance of
      // this class.
      if (getQRCode() != null ? !getQRCode().equals(that.getQRCode()) : that.getQRCode() != null) {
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
      result = 31 * result + (getQRCode() != null ? getQRCode().hashCode() : 0);
      // The action id is folded in last: 31 * (31 + hash(QRCode)) + action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationScannerToResult(actionId=" + getActionId() + "){"
          + "QRCode=" + getQRCode()
          + "}";
    }
  }

  /**
   * action_navigation_scanner_to_navigation_scanner to navigation_scanner (url:String,
   * code:String).
   */
  public static class ActionNavigationScannerToNavigationScanner implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationScannerToNavigationScanner(@NonNull String url, @NonNull String code) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Writes url, then code; both are present after construction, so the Bundle always has both
      // keys.
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      }
      if (arguments.containsKey("code")) {
        String code = (String) arguments.get("code");
        __result.putString("code", code);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_scanner_to_navigation_scanner;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCode() {
      return (String) arguments.get("code");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionNavigationScannerToNavigationScanner that = (ActionNavigationScannerToNavigationScanner) object;
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
      if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
        return false;
      }
      if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) {
        return false;
      }
      // Both fields already match here; the action id check cannot differ between two instances of
      // this class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
      // Folds url, code and the action id in that order, each step multiplying the previous result
      // by 31.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationScannerToNavigationScanner(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + ", code=" + getCode()
          + "}";
    }
  }
}
