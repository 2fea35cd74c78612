/*
 * Collects device identity and environment values: an Android ID with a serial fallback, MCC and
 * MNC split from the SIM operator code, locale strings, root status, a hash of the app's signing
 * certificate and the Google advertising ID. The advertising ID lives in a static field filled by
 * a background task, which also writes it once to CacheStorage. Readers either get a callback or
 * an empty string until that task has stored a value. Many methods return an empty string instead
 * of throwing when the context is null or a lookup fails.
 */
package com.bribeza.base.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.security.MessageDigest;
import java.util.Locale;
import java.util.regex.Pattern;

public class DeviceUtil {

    /**
     * Empty means not fetched yet; the fetch task writes it and initAdvertisingId and
     * getAdvertisingIdOrFetch read it without locking.
     */
    private static String advertisingId = "";

    /**
     * Memo for isDeviceRooted: after the first check rootChecked is true and isRooted is returned
     * as stored.
     */
    private static boolean rootChecked;
    private static boolean isRooted;

    /**
     * 获取设备id
     * @return
     */
    public static String getDeviceId(@NonNull Context context) {
        if (context == null) {
            return "";
        }
        // The Android ID comes first; if it is empty or not hex, the build serial is used with an
        // "s" prefix, so serial ABC123 gives "sABC123". With neither, the result is empty.
        String did = getAndroidId(context);
        if (!TextUtils.isEmpty(did)) {
            return did;
        }
        String serial = getSerial();
        if (!TextUtils.isEmpty(serial)) {
            return "s" + serial;
        }
        return "";
    }

    /**
     * 获取手机运营商号(如262)
     * @param context
     * @return
     */
    public static String getMcc(@NonNull Context context) {
        if (context == null) {
            return "";
        }
        String simOperator = getSimOperator(context);
        // The operator code is the MCC followed by the MNC, e.g. "26201", so the first three
        // characters give "262". A missing or shorter code gives empty.
        if (simOperator == null || simOperator.length() < 3) {
            return "";
        } else {
            return simOperator.substring(0, 3);
        }
    }

    /**
     * 获取手机运营商号(如01)
     * @param context
     * @return
     */
    public static String getMnc(@NonNull Context context) {
        if (context == null) {
            return "";
        }
        String simOperator = getSimOperator(context);
        // The characters at index 3 and 4 form the MNC, so "26201" gives "01". Fewer than five
        // characters gives empty.
        if (simOperator == null || simOperator.length() < 5) {
            return "";
        } else {
            return simOperator.substring(3, 5);
        }
    }

    /**
     * 获取系统语言
     * @param context
     * @return
     */
    @NonNull
    public static String getLanguage(@NonNull Context context) {
        Locale locale = getLocale(context);
        if (locale == null) {
            return "";
        }
        String language = locale.getLanguage();
        if (!TextUtils.isEmpty(language)) {
            return language;
        }
        return "";
    }

    /**
     * 获取系统语言(如zh)
     * @param context
     * @return
     */
    @NonNull
    public static String getLanguageCode(@NonNull Context context) {
        Locale locale = getLocale(context);
        if (locale == null) {
            return "";
        }
        return locale.getLanguage();
    }

    /**
     * 获取系统国家语言(如CN_zh)
     * @param context
     * @return
     */
    @NonNull
    public static String getCountryLanguage(@NonNull Context context) {
        Locale locale = getLocale(context);
        if (locale == null) {
            return "";
        }

        // Country comes first, then language: a US English locale gives "US_en", and a locale
        // without a country gives "_en".
        return locale.getCountry() + "_" + locale.getLanguage();
    }

    /**
     * 获取当前时间(秒)
     * @return
     */
    @NonNull
    public static long getCurrentTimeSeconds() {
        // Integer division drops the remainder, so 12,999 ms gives 12.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 判断当前设备是否rooted
     * @param context 上下文
     */
    public static synchronized boolean isDeviceRooted(@NonNull Context context){
        // The synchronized method and the flag make the RootBeer check run once per process; later
        // calls return the stored result and ignore their context.
        if(!rootChecked){
            isRooted = new com.scottyab.rootbeer.RootBeer(context).isRooted();
            rootChecked= true;
        }
        return isRooted;
    }


    /** 获取gaid，尚未获取时异步获取后回调 **/
    public static void initAdvertisingId(Context context, final com.bribeza.networklibrary.common.util.DemoTransSuperReward_2<String> callback) {
        // Empty means not fetched yet. The callback then fires later from the background task, and
        // receives an empty ID if the lookup fails.
        if (TextUtils.isEmpty(advertisingId)) {
            fetchAdvertisingId(context, callback);
        } else {
            // When the ID is already known, the callback runs at once on the caller's thread with
            // a one-element array.
            if (callback != null) {
                callback.IsoExaDeHemiView(new String[]{advertisingId});
            }
        }
    }

    /** 返回已获取的gaid，尚未获取时触发异步获取并返回空串 **/
    public static String getAdvertisingIdOrFetch(Context context) {
        // Each call made while the ID is still empty starts another background fetch, so an early
        // caller gets empty and must ask again later.
        if (TextUtils.isEmpty(advertisingId)) {
            fetchAdvertisingId(context, null);
            return "";
        }
        return advertisingId;
    }

    /**
     * 获取设备android id
     */
    private static String getAndroidId(@NonNull Context context) {
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(androidId)) {
                return "";
            }
            // Values that are not 1 to 32 hex digits are treated as unusable and give empty.
            if (isHexString(androidId)) {
                return androidId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }


    private static String getSimOperator(Context context) {
        if (context == null) {
            return null;
        }
        // Without a TelephonyManager this returns null, which getMcc and getMnc treat like a code
        // that is too short.
        TelephonyManager manager = getTelephonyManager(context);
        if (manager == null) {
            return null;
        }
        return manager.getSimOperator();
    }

    /**
     * Fetch advertising id.
     *
     * @param context the context
     * @param callback the callback
     */
    public static void fetchAdvertisingId(final Context context, final com.bribeza.networklibrary.common.util.DemoTransSuperReward_2<String> callback) {
        // The lookup runs on the ThreadManager.getNormal() executor, so the callback also fires on
        // that thread, not the caller's.
        ThreadManager.getNormal().execute(new Runnable() {
            @Override
            public void run() {
                boolean notified = false;
                try {
                    // The ID goes into the static field first, so getAdvertisingIdOrFetch sees it
                    // even if the caching step or the callback fails.
                    setAdvertisingId(AdvertisingIdClient.getAdvertisingIdInfo(context).getId());

                    // The ID is written to storage only when nothing is stored yet, so the first
                    // stored ID is kept even if a later lookup returns another one.
                    if (TextUtils.isEmpty(getCachedAdvertisingId())) {
                        cacheAdvertisingId(advertisingId);
                    }

                    if (callback != null) {
                        // The flag is set before the call, so if the callback itself throws, the
                        // catch block does not call it a second time.
                        notified = true;
                        callback.IsoExaDeHemiView(new String[]{advertisingId});
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                    // On failure the callback still runs once with whatever advertisingId holds:
                    // empty if no lookup has worked, or the value from an earlier success.
                    if (!notified && callback != null) {
                        callback.IsoExaDeHemiView(new String[]{advertisingId});
                    }
                }
            }
        });
    }

    /**
     * sharepreference缓存gaid
     * @param advertisingId
     */
    public static void cacheAdvertisingId(String advertisingId) {
        // This uses the same key that getCachedAdvertisingId reads; fetchAdvertisingId calls it
        // only while that key is empty.
        com.bribeza.cache.storage.CacheStorage.put("sp_base_storage_common_gaid", advertisingId);
    }

    /**
     * 获取sharepreference中缓存gaid
     * @return
     */
    public static String getCachedAdvertisingId() {
        return com.bribeza.cache.storage.CacheStorage.getString("sp_base_storage_common_gaid", "");
    }

    /**
     * Package-private setter that also returns the value it stored.
     */
    static String setAdvertisingId(String id) {
        advertisingId = id;
        return advertisingId;
    }

    /**
     * 获取Serial
     */
    private static String getSerial() {
        try {
            String serial = Build.SERIAL;
            if (TextUtils.isEmpty(serial)) {
                return "";
            }
            return serial;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }


    /**
     * 获取签名hash
     * @param context
     * @return
     */
    public static String getSignatureHash(@NonNull Context context) {
        String retval = "";
        try {
            // GET_SIGNATURES returns the signing certificates, and only the first one is hashed.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            if (signatures != null && signatures.length > 0) {
                Signature signature = signatures[0];
                // SHA-1 gives 20 bytes, so a successful result is 40 lowercase hex characters. Any
                // exception returns empty.
                MessageDigest md = MessageDigest.getInstance("SHA1");
                md.update(signature.toByteArray());
                final byte[] digest = md.digest();
                final StringBuilder toRet = new StringBuilder();
                // ORing with 0x100 forces three hex digits so leading zeros survive: byte 0x0a
                // becomes "10a", trimmed to "0a". Byte -1 masks to 0xff, becomes "1ff" and is
                // trimmed to "ff".
                for (byte b : digest) {
                    // two lowercase hex digits per byte
                    toRet.append(Integer.toHexString(b & 0xff | 0x100).substring(1, 3));
                }
                retval = toRet.toString();
            }
        } catch (Exception e) {
            return retval;
        }
        return retval;
    }

    @Nullable
    public static Locale getLocale(@NonNull Context context) {
        // From API 24 the configuration holds a LocaleList and the first entry is taken. Older
        // releases have a single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        } else {
            return context.getResources().getConfiguration().locale;
        }

    }

    /**
     * 判断是否模拟器（固定返回false）
     * @return
     */
    public static boolean isEmulator(Context context) {
        return false;
    }

    /**
     * 是否开启USB调试
     * @param context
     * @return
     */
    public boolean isAdbEnabled(Context context) {
        // The setting is read as an int that defaults to 0 when absent, and any positive value
        // counts as enabled. Unlike the other public helpers here, this is an instance method.
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0 ;
    }

    private static TelephonyManager getTelephonyManager(Context context) {
        if (context == null) {
            return null;
        }
        try {
            // Exceptions from getSystemService are printed and turned into null.
            return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isHexString(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Pattern.matches must match the whole string, so "abc123" passes but a 33-character value
        // or one containing "g" fails.
        String hexPattern = "[a-f0-9A-F]{1,32}";
        if (Pattern.matches(hexPattern, str)) {
            return true;
        }
        return false;
    }

}
