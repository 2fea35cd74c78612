package com.telsavio.telsavio.ad.report;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;

/** Ad revenue reports: the paid event of a shown ad (platform, unit, placement, request id, priority, value). */
public class IstGeoIshNeoSpeical_2 {
    public static void MilliHyperNative(String platform, Context context, String unit, String logTag, String place, String requestId, String priority, AdValue value, ResponseInfo info) {
        if (!EthnoSocioMain_2.IsoExaDeHemiView) return;
        Log.i("AdRevenue", "native " + platform + " unit=" + unit + " placement=" + logTag + " request=" + requestId
                + " priority=" + priority);
    }
}
