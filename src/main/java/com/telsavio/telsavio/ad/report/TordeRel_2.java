package com.telsavio.telsavio.ad.report;

import android.content.Context;
import android.util.Log;

/**
 * Ad flow events by code (e.g. 30 native load asked, 29 dropped by the load interval, 28 dropped by
 * the click limit), with the ad type, placement and a value.
 */
public class TordeRel_2 {
    public static void TordeRel(Context context, int code, String adType, String a, String b, String c, String d, String e, String f, String placement, int value, String extra) {
        if (!EthnoSocioMain_2.IsoExaDeHemiView) return;
        Log.i("AdEvent", "code=" + code + " type=" + adType + " placement=" + placement + " value=" + value);
    }
}
