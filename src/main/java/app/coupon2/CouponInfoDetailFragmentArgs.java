/*
 * Unpacks three required arguments from a Bundle into a private map, checked in this order: two
 * longs, voucherCode and userVoucherCode, then a non-null string, voucherQRCode. fromBundle is the
 * only factory. It throws IllegalArgumentException at the first missing key or at a null QR
 * string, so a built instance holds all three keys and the long getters never unbox a null. equals
 * compares key presence and then value for each field, and hashCode mixes the same three values in
 * the same order. toString prints them in that order too.
 */
package app.coupon2;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * CouponInfoDetail頁面Safe Args的生成
 * @param voucherCode 優惠券代碼
 * @param userVoucherCode 使用者的優惠券代碼
 * @param voucherQRCode 優惠券QR Code
 *
 */

@SuppressWarnings("unchecked")
public class CouponInfoDetailFragmentArgs {
    /**
     * Holds the two codes as boxed Long and the QR text as String, keyed by their Bundle names.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private CouponInfoDetailFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static CouponInfoDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CouponInfoDetailFragmentArgs __result = new CouponInfoDetailFragmentArgs();
        // The class loader is set before reading so that the Bundle unparcels with this app's
        // loader.
        bundle.setClassLoader(CouponInfoDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("voucherCode")) {
            long voucherCode;
            // This line is reached only when the key exists. A stored 0 counts as a real code, and
            // a value of another type comes back from getLong as 0 rather than throwing.
            voucherCode = bundle.getLong("voucherCode");
            __result.arguments.put("voucherCode", voucherCode);
        } else {
            throw new IllegalArgumentException("Required argument \"voucherCode\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("userVoucherCode")) {
            long userVoucherCode;
            userVoucherCode = bundle.getLong("userVoucherCode");
            __result.arguments.put("userVoucherCode", userVoucherCode);
        } else {
            throw new IllegalArgumentException("Required argument \"userVoucherCode\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("voucherQRCode")) {
            String voucherQRCode;
            // getString can return null even though containsKey was true, which is why the value
            // is null-checked separately.
            voucherQRCode = bundle.getString("voucherQRCode");
            if (voucherQRCode == null) {
                throw new IllegalArgumentException("Argument \"voucherQRCode\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("voucherQRCode", voucherQRCode);
        } else {
            throw new IllegalArgumentException("Required argument \"voucherQRCode\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public long getUserVoucherCode() {
        // This is an unboxing cast. It would throw NullPointerException if the key were absent,
        // which fromBundle rules out.
        return (long) arguments.get("userVoucherCode");
    }

    @SuppressWarnings("unchecked")
    public long getVoucherCode() {
        return (long) arguments.get("voucherCode");
    }

    @SuppressWarnings("unchecked")
    public String getVoucherQRCode() {
        return (String) arguments.get("voucherQRCode");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CouponInfoDetailFragmentArgs that = (CouponInfoDetailFragmentArgs) object;
        if (arguments.containsKey("voucherCode") != that.arguments.containsKey("voucherCode")) {
            return false;
        }
        // Primitive comparison: the codes are unboxed, so equal numbers match even when they are
        // held in different Long objects.
        if (getVoucherCode() != that.getVoucherCode()) {
            return false;
        }
        if (arguments.containsKey("userVoucherCode") != that.arguments.containsKey("userVoucherCode")) {
            return false;
        }
        if (getUserVoucherCode() != that.getUserVoucherCode()) {
            return false;
        }
        if (arguments.containsKey("voucherQRCode") != that.arguments.containsKey("voucherQRCode")) {
            return false;
        }
        // A null-safe string comparison: two nulls count as equal, and a null against a non-null
        // counts as different.
        if (getVoucherQRCode() != null ? !getVoucherQRCode().equals(that.getVoucherQRCode()) : that.getVoucherQRCode() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        // Folds the 64-bit code into 32 bits by XORing its high half onto its low half. For
        // example, 4294967297 (2^32 + 1) shifted right by 32 is 1, and XOR gives 4294967296, whose
        // low 32 bits are 0. This step therefore yields 31*1 + 0 = 31.
        result = 31 * result + (int)(getVoucherCode() ^ (getVoucherCode() >>> 32));
        result = 31 * result + (int)(getUserVoucherCode() ^ (getUserVoucherCode() >>> 32));
        // A null string would contribute 0, but fromBundle never stores one.
        result = 31 * result + (getVoucherQRCode() != null ? getVoucherQRCode().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "CouponInfoDetailFragmentArgs{"
            + "voucherCode=" + getVoucherCode()
            + ", userVoucherCode=" + getUserVoucherCode()
            + ", voucherQRCode=" + getVoucherQRCode()
            + "}";
    }
}
