/*
 * Reads the scanner screen's single required string argument, QRCode, out of a Bundle and keeps it
 * for typed access. The private constructor leaves fromBundle as the only way to build an
 * instance. fromBundle throws IllegalArgumentException unless the key is present with a non-null
 * value, so getQRCode returns non-null for every instance it produces.
 */
package app.navigation.args;

import android.os.Bundle;

import java.util.HashMap;

public class ScannerCouponFragmentArgs {
    private final HashMap arguments;

    private ScannerCouponFragmentArgs() {
        this.arguments = new HashMap<>();
    }

    @SuppressWarnings("unchecked")
    public static ScannerCouponFragmentArgs fromBundle(Bundle bundle) {
        ScannerCouponFragmentArgs __result = new ScannerCouponFragmentArgs();
        // Set before any read so the Bundle unparcels its contents with this class's class loader.
        bundle.setClassLoader(ScannerCouponFragmentArgs.class.getClassLoader());
        // A missing key and a key holding null fail with different messages, while an empty string
        // passes both checks.
        if (bundle.containsKey("QRCode")) {
            String qRCode;
            qRCode = bundle.getString("QRCode");
            if (qRCode == null) {
                throw new IllegalArgumentException("Argument \"QRCode\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("QRCode", qRCode);
        } else {
            throw new IllegalArgumentException("Required argument \"QRCode\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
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
        ScannerCouponFragmentArgs that = (ScannerCouponFragmentArgs) object;
        if (arguments.containsKey("QRCode") != that.arguments.containsKey("QRCode")) {
            return false;
        }
        // Null-tolerant comparison; instances from fromBundle always hold a non-null value.
        if (getQRCode() != null ? !getQRCode().equals(that.getQRCode()) : that.getQRCode() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: QRCode "a" gives 31 * 1 + 97 = 128.
        result = 31 * result + (getQRCode() != null ? getQRCode().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ScannerCouponFragmentArgs{"
                + "QRCode=" + getQRCode()
                + "}";
    }
}
