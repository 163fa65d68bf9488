/*
 * Reads two required long arguments, voucherCode and userVoucherCode, from a Bundle into a private
 * map. fromBundle checks them in that order and throws IllegalArgumentException naming the first
 * absent key, so any instance holds both and its getters unbox without a null. These are the same
 * keys and types that ActionToCouponInfo.getArguments writes, so a Bundle from that action is
 * accepted. equals and hashCode compare and mix the two values in the same order.
 */
package app.coupon2;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * CouponInfo頁面Safe Args的生成
 * @param voucherCode 優惠券代碼
 * @param userVoucherCode 使用者的優惠券代碼
 *
 */

@SuppressWarnings("unchecked")
public class CouponInfoFragmentArgs {
    /**
     * Holds both codes as boxed Long under their Bundle key names. Only fromBundle fills it.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private CouponInfoFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static CouponInfoFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CouponInfoFragmentArgs __result = new CouponInfoFragmentArgs();
        // The class loader is set on the Bundle before the first read.
        bundle.setClassLoader(CouponInfoFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("voucherCode")) {
            long voucherCode;
            // Only presence is checked, not the value, so 0 is accepted as a real code. If the key
            // holds a value of another type, getLong returns 0 instead of throwing.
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
            // Reached only after voucherCode has passed. A Bundle missing both keys reports
            // voucherCode first.
            throw new IllegalArgumentException("Required argument \"userVoucherCode\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public long getUserVoucherCode() {
        // This is an unboxing cast, safe because fromBundle rejects any Bundle lacking this key.
        return (long) arguments.get("userVoucherCode");
    }

    @SuppressWarnings("unchecked")
    public long getVoucherCode() {
        return (long) arguments.get("voucherCode");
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
        CouponInfoFragmentArgs that = (CouponInfoFragmentArgs) object;
        if (arguments.containsKey("voucherCode") != that.arguments.containsKey("voucherCode")) {
            return false;
        }
        // The codes are unboxed and compared as primitives, so equal numbers match whatever Long
        // objects hold them.
        if (getVoucherCode() != that.getVoucherCode()) {
            return false;
        }
        if (arguments.containsKey("userVoucherCode") != that.arguments.containsKey("userVoucherCode")) {
            return false;
        }
        if (getUserVoucherCode() != that.getUserVoucherCode()) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        // For example, voucherCode 5 and userVoucherCode 7 give 31*1 + 5 = 36, then 31*36 + 7 =
        // 1123. Values above 32 bits are folded by XORing the high half onto the low half first.
        result = 31 * result + (int)(getVoucherCode() ^ (getVoucherCode() >>> 32));
        result = 31 * result + (int)(getUserVoucherCode() ^ (getUserVoucherCode() >>> 32));
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        // Lists both codes in the order fromBundle reads them.
        return "CouponInfoFragmentArgs{"
            + "voucherCode=" + getVoucherCode()
            + ", userVoucherCode=" + getUserVoucherCode()
            + "}";
    }
}
