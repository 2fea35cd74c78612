/*
 * Collects device values for ad requests. The SIM operator string is split into mcc and mnc, the
 * language comes from the default locale, and the advertising id is fetched on the IO pool into a
 * volatile static. getGaid returns an empty string until a fetch succeeds.
 */
package com.telsavio.telsavio.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.Locale;

/**
 * Device facts sent with ad server requests: mcc, mnc, language and the advertising id.
 */
public class DeviceInfo {
    private static volatile String gaid = "";

    private static String operator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service or a null operator becomes an empty string, so the methods
        // below never get null.
        String op = tm == null ? null : tm.getSimOperator();
        return op == null ? "" : op;
    }

    public static String getMcc(Context context) {
        String op = operator(context);
        // The first three characters are taken as the mcc, so "12345" gives "123". Anything
        // shorter gives an empty string.
        return op.length() >= 3 ? op.substring(0, 3) : "";
    }

    public static String getMnc(Context context) {
        String op = operator(context);
        // The characters after the third are the mnc, so "12345" gives "45". Exactly three
        // characters gives an empty string.
        return op.length() > 3 ? op.substring(3) : "";
    }

    public static String getLanguage(Context context) {
        return Locale.getDefault().getLanguage();
    }

    public static String getGaid() {
        return gaid;
    }

    /**
     * Reads the advertising id off the main thread; the listener, if any, gets it (empty when
     * Play services cannot give one).
     */
    public static void initAdvertisingId(Context context, java.util.function.Consumer<String> listener) {
        final Context appContext = context.getApplicationContext();
        ThreadPool.io().execute(() -> {
            try {
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(appContext);
                if (info != null && !TextUtils.isEmpty(info.getId())) {
                    // A failed or empty read leaves gaid unchanged, either the empty string or the
                    // last good id.
                    gaid = info.getId();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (listener != null) {
                // The listener runs on the main thread even when the read failed.
                MainThread.post(() -> listener.accept(gaid));
            }
        });
    }
}
