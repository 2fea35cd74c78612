package com.telsavio.telsavio.ad.report;

import android.content.Context;
import android.util.Log;

/**
 * The ad layer's show reports: a show requested at a placement, a show blocked by a rule (with
 * its code), no ad in the cache. Sent while ad reports are enabled (Telsavio.setAdReportEnabled).
 */
public class AdReporter {
    private static final String TAG = "AdReporter";

    public static void reportRequest(Context context, String placement, String adType) {
        report("ad_show_request", adType, placement, "", 0);
    }

    public static void reportBlocked(Context context, String adType, String placement, String reason, int code) {
        report("ad_show_blocked", adType, placement, reason, code);
    }

    public static void reportNoCache(Context context, String adType, String placement, String reason, int code) {
        report("ad_show_no_cache", adType, placement, reason, code);
    }

    private static void report(String event, String adType, String placement, String reason, int code) {
        if (!EthnoSocioMain_2.IsoExaDeHemiView) {
            return;
        }
        Log.i(TAG, event + " type=" + adType + " placement=" + placement + " code=" + code + " " + reason);
    }
}
