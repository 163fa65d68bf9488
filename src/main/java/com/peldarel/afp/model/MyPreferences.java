/*
 * Provides a process-wide store for app settings in one private SharedPreferences file. Sensitive
 * strings are encrypted with AesCipher before saving and decrypted on reading; these cover the
 * login marker, store info, device code, user name, code and ID token. Counters, flags, location
 * and timestamps are stored plain. The listed crypto exceptions are printed and turned into a
 * skipped write or an empty or false result, so they never reach callers. loadUserInfo and
 * deleteUserInfo copy saved login data into, or clear, static fields on MainActivity, and both
 * store-info writers share one timestamp.
 */
package com.peldarel.afp.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import app.auth.DeepLinkHelper;
import app.crypto.AesCipher;

import com.peldarel.afp.MainActivity;
import com.peldarel.afp.view.fragment.login.LoginType;

import java.lang.ref.WeakReference;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class MyPreferences {

    /**
     * Volatile so the unsynchronized first check in getInstance sees a fully built instance once
     * another thread publishes it.
     */
    private static volatile MyPreferences sInstance;

    private static final String PREF = "MOBII_PREFERENCES";
    private static final String STORE_INFO = "CustomerInfo";
    private static final String DEVICE_CODE = "KEY1";
    private static final String IS_LOGIN = "KEY6";
    private static final String STORE_NAME = "KEY7";
    private static final String USER_NAME = "KEY8";
    private static final String IS_RECEIPT = "KEY9";
    private static final String NOTIFICATION_TAB_COUNT = "KEY10";
    private static final String STORE_INFO_TIMESTAMP = "KEY11";
    private static final String STORE_INFO_NOT_LOGIN = "KEY12";

    private SharedPreferences mSharedPreferences;
    private AesCipher mCryptoData;

    /**
     * The weak reference is read right away, so the context is used only to open the preferences
     * file and build the cipher; a null context fails here with a NullPointerException.
     */
    private MyPreferences(Context context) {
        WeakReference<Context> context1 = new WeakReference<>(context);
        this.mSharedPreferences = (context1.get()).getSharedPreferences(PREF, Context.MODE_PRIVATE);
        this.mCryptoData = new AesCipher((context1.get()));
    }

    /**
     * Double-checked locking: only the first call's context builds the instance, and later calls
     * return it and ignore their argument.
     */
    public static MyPreferences getInstance(Context context) {
        if (sInstance != null) return sInstance;
        synchronized (MyPreferences.class) {
            if (sInstance == null)
                sInstance = new MyPreferences(context);
        }
        return sInstance;
    }

    /**
     * Store information Timestamp
     *
     */
    private void putStoreInfoTimestamp(long timestamp) {
        // apply updates the in-memory values at once and writes them to disk in the background.
        mSharedPreferences.edit().putLong(STORE_INFO_TIMESTAMP, timestamp).apply();
    }

    /**
     * 사용자 정보 삭제
     */
    public void deleteUserInfo() {
        // Login is stored as an encrypted false marker and store info as an encrypted empty string
        // rather than removed; putStoreInfo also refreshes the shared timestamp.
        putIsLogin(false);
        putStoreInfo("");
        // Only the keys saveUserInfo writes are removed; values under USER_NAME, STORE_NAME,
        // DEVICE_CODE, IS_RECEIPT and the not-logged-in store info remain.
        mSharedPreferences.edit()
                .remove("userName")
                .remove("userCode")
                .remove("M_idToken")
                .remove("loginType")
                .apply();
        MainActivity.userAccount = "";
        MainActivity.userId = "";
        MainActivity.accessToken = "";
        MainActivity.userId = "";
        // Brings MainActivity's static session fields in line with the cleared preferences, with
        // the login type set to Guest.
        MainActivity.loginType = LoginType.Guest;
    }

    public Long getAdLaunchTime() {
        // Returns 0 when no launch time was saved.
        return mSharedPreferences.getLong("adLaunchTime", 0L);
    }

    public String getDeviceCode() {
        String encString;

        try {
            encString = mSharedPreferences.getString(DEVICE_CODE, "");
            // An empty stored string means nothing was saved and is returned as "" without
            // decrypting; a decrypt failure also yields "".
            if (!encString.equals("")) {
                return mCryptoData.decrypt(encString);
            }
        } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }

        return "";
    }

    public boolean getIsFirstGuide() {
        // Reads true until setIsFirstGuide stores false; nothing in this class sets it back.
        return mSharedPreferences.getBoolean("firstGuide", true);
    }

    /**
     * 맨처음 실행 구분
     */

    public boolean getIsFirstLaunch() {
        return mSharedPreferences.getBoolean("firstLaunch", true);
    }

    /**
     * Login 여부 확인
     */

    public boolean getIsLogin() {
        boolean result = false;
        String encString;
        String decString;

        try {
            encString = mSharedPreferences.getString(IS_LOGIN, "");

            // Only a value that decrypts to exactly IS_LOGIN_TRUE counts as logged in; a missing
            // key, the false marker, other text or a crypto error all give false.
            if (!encString.equals("")) {
                decString = mCryptoData.decrypt(encString);

                if (decString.equals("IS_LOGIN_TRUE")) {
                    result = true;
                } else {
                    result = false;
                }
            }
        } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
        return result;
    }

    public float getLatitude() {
        // The value is stored as a float, so for latitudes between 32 and 64 degrees it moves in
        // steps of 2^-18, about 0.0000038 degrees. 0 comes back both when nothing was saved and
        // for a real 0.
        return mSharedPreferences.getFloat("Latitude",0);
    }

    public float getLongitude() {
        return mSharedPreferences.getFloat("Longitude",0);
    }

    public int getNotificationTabCount() {
        // Reads 0 until putNotificationTabCount is called.
        return mSharedPreferences.getInt(NOTIFICATION_TAB_COUNT, 0);
    }

    // store info 조회
    public String getStoreInfo() {
        String encString;
        String decString;

        try {
            encString = mSharedPreferences.getString(STORE_INFO, "");

            // Returns "" when nothing was saved, when deleteUserInfo stored an encrypted empty
            // string, or when decryption fails, so callers cannot tell these apart.
            if (!encString.equals("")) {
                decString = mCryptoData.decrypt(encString);
                return decString;
            }

        } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }

        return "";
    }

    // store info not login.
    public String getStoreInfoNotLogin() {
        String encString;
        String decString;

        try {
            // Follows the same decrypt-or-empty rules as getStoreInfo, but for the slot written by
            // putStoreInfoNotLogin.
            encString = mSharedPreferences.getString(STORE_INFO_NOT_LOGIN, "");

            if (!encString.equals("")) {
                decString = mCryptoData.decrypt(encString);
                return decString;
            }

        } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Store information Timestamp
     *
     */
    public long getStoreInfoTimestamp(){
        // Holds the time of whichever of putStoreInfo or putStoreInfoNotLogin succeeded last, in
        // the units DeepLinkHelper.currentTimestamp returns; 0 if neither has succeeded.
        return mSharedPreferences.getLong(STORE_INFO_TIMESTAMP, 0);
    }

    public String getUserCode() {
        String encString;

        try {
            // Reads the "userCode" key written by saveUserInfo, not one of the KEY constants.
            encString = mSharedPreferences.getString("userCode", "");
            if (!encString.equals("")) {
                return mCryptoData.decrypt(encString);
            }
        } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Copies saved login data into MainActivity's static fields. An empty stored name or code
     * leaves the current field value as it is. Everything runs in one try block, so a decrypt
     * failure on one value stops the later ones from being copied.
     */
    public void loadUserInfo() {
        String encString;
        try {
            encString = mSharedPreferences.getString("userName", "");
            if (!encString.equals("")) {
                MainActivity.userAccount = mCryptoData.decrypt(encString);
            }
            encString = mSharedPreferences.getString("userCode", "");
            if (!encString.equals("")) {
                MainActivity.userId = mCryptoData.decrypt(encString);
            }
            encString = mSharedPreferences.getString(STORE_INFO, "");
            // The conditional skips decrypting when nothing is stored, so a missing entry becomes
            // "" directly.
            String storeInfo = encString.equals("") ? "" : mCryptoData.decrypt(encString);
            if (!storeInfo.equals("")) {
                MainActivity.accessToken = storeInfo;
            } else {
                // Falls back to the store info saved while not logged in (deleteUserInfo stores an empty one).
                MainActivity.accessToken = getStoreInfoNotLogin();
            }
            // A login type never saved by saveUserInfo defaults to 2 before LoginType.fromOrdinal
            // converts it.
            MainActivity.loginType = LoginType.fromOrdinal(mSharedPreferences.getInt("loginType", 2));

        } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
    }


    public void putDeviceCode(String code) {
        String encString;
        try {
            // If encryption throws, nothing is written and the previous device code stays.
            encString = mCryptoData.encrypt(code);
            mSharedPreferences.edit().putString(DEVICE_CODE, encString).apply();
        } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Login 여부 저장
     */
    public void putIsLogin(boolean isLogin) {
        String encString;
        String temp;
        try {
            // The flag is saved as an encrypted marker string, which getIsLogin compares against
            // IS_LOGIN_TRUE, rather than as a boolean.
            if (isLogin) {
                temp = "IS_LOGIN_TRUE";
            } else {
                temp = "IS_LOGIN_FALSE";
            }

            encString = mCryptoData.encrypt(temp);
            mSharedPreferences.edit().putString(IS_LOGIN, encString).apply();
        } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
    }

    public void putIsReceipt(boolean isLogin) {
        String encString;
        String temp;
        try {
            // The parameter chooses between the IS_RECEIPT_TRUE and IS_RECEIPT_FALSE markers,
            // which are then encrypted and stored under IS_RECEIPT.
            if (isLogin) {
                temp = "IS_RECEIPT_TRUE";
            } else {
                temp = "IS_RECEIPT_FALSE";
            }

            encString = mCryptoData.encrypt(temp);
            mSharedPreferences.edit().putString(IS_RECEIPT, encString).apply();
        } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
    }

    public void putLocation(Location location) {
        // Latitude and longitude go through two separate edits and applies; location must not be
        // null, and its doubles are narrowed to float.
        mSharedPreferences.edit().putFloat("Latitude",(float) location.getLatitude()).apply();
        mSharedPreferences.edit().putFloat("Longitude",(float) location.getLongitude()).apply();
    }

    public void putNotificationTabCount(int count) {
        mSharedPreferences.edit().putInt(NOTIFICATION_TAB_COUNT, count).apply();
    }

    public void putStoreInfo(String storeInfo) {
        String encString;

        try {
            // The timestamp is refreshed only after encryption succeeds, since it follows in the
            // same try block; an encrypt failure leaves both the old value and the old timestamp.
            encString = mCryptoData.encrypt(storeInfo);
            mSharedPreferences.edit().putString(STORE_INFO, encString).apply();
            putStoreInfoTimestamp(DeepLinkHelper.INSTANCE.currentTimestamp());
        } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
    }

    public void putStoreInfoNotLogin(String storeInfo) {
        String encString;

        try {
            encString = mCryptoData.encrypt(storeInfo);
            mSharedPreferences.edit().putString(STORE_INFO_NOT_LOGIN, encString).apply();
            // Shares STORE_INFO_TIMESTAMP with putStoreInfo, so this call overwrites that method's
            // time too.
            putStoreInfoTimestamp(DeepLinkHelper.INSTANCE.currentTimestamp());
        } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
    }

    public void putStoreName(String name) {
        String encString;
        try {
            encString = mCryptoData.encrypt(name);
            mSharedPreferences.edit().putString(STORE_NAME, encString).apply();
        } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
    }

    public void putUserName(String name) {
        String encString;
        try {
            encString = mCryptoData.encrypt(name);
            // Writes USER_NAME, a different key from the "userName" entry that saveUserInfo writes
            // and loadUserInfo reads.
            mSharedPreferences.edit().putString(USER_NAME, encString).apply();
        } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
    }

    public void saveUserInfo(String userName, String userCode, String idToken, int loginType) {
        String encString;
        try {
            encString = mCryptoData.encrypt(userName);
            // All four values go into one editor and a single apply, so they are saved together;
            // if any encryption throws, apply is never reached and none are saved.
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString("userName", encString);
            encString = mCryptoData.encrypt(userCode);
            editor.putString("userCode", encString);
            encString = mCryptoData.encrypt(idToken);
            editor.putString("M_idToken", encString);
            // loginType is kept as a plain int, and loadUserInfo turns it back into a LoginType.
            editor.putInt("loginType", loginType);
            editor.apply();
        } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
    }

    public void setAdLaunchTime(Long launchTime) {
        // The Long is unboxed, so a null launchTime throws a NullPointerException.
        mSharedPreferences.edit().putLong("adLaunchTime", launchTime).apply();
    }

    public void setIsFirstGuide() {
        mSharedPreferences.edit().putBoolean("firstGuide", false).apply();
    }

    public void setIsFirstLaunch() {
        // The first-launch flag is one-way: it reads true until this call stores false.
        mSharedPreferences.edit().putBoolean("firstLaunch", false).apply();
    }

}
