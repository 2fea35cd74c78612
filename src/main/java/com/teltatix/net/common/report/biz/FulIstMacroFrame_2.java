/*
 * Static one-line reporters, each of which logs one fixed event name with an empty Bundle through
 * EventReportUtils.logEvent. Method names do not match the event names, so pick a method by the
 * string it sends: for example, TordeRel sends the reward-video click event and
 * IstGeoIshNeoSpeical sends the native click event. No state is kept, so the methods may be called
 * in any order.
 */
package com.teltatix.net.common.report.biz;

import com.teltatix.net.common.report.EventReportUtils;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class FulIstMacroFrame_2 {


    public static void MilliHyperNative(@NonNull Context context) {
        EventReportUtils.logEvent(context, "ud_uac_get_vip_time", new Bundle());
    }

    public static void EthnoSocioMain(@NonNull Context context) {
        EventReportUtils.logEvent(context, "ud_uac_connect_vpn", new Bundle());
    }

    public static void FulIstMacroFrame(@NonNull Context context) {
        EventReportUtils.logEvent(context, "ud_uac_unlocked_vip_servers", new Bundle());
    }

    public static void IstGeoIshNeoSpeical(@NonNull Context context) {
        EventReportUtils.logEvent(context, "ud_uac_ad_click_native", new Bundle());
    }

    public static void TionMilliMicroInterstitial(@NonNull Context context) {
        EventReportUtils.logEvent(context, "ud_uac_ad_click_interstitial", new Bundle());
    }

    public static void IsoExaDeHemiView(@NonNull Context context) {
        EventReportUtils.logEvent(context, "ud_uac_ad_show", new Bundle());
    }

    public static void PhotoMilliGrand(@NonNull Context context) {
        EventReportUtils.logEvent(context, "ud_uac_click_regions", new Bundle());
    }

    public static void TordeRel(@NonNull Context context) {
        EventReportUtils.logEvent(context, "ud_uac_ad_click_reward_video", new Bundle());
    }

    public static void EnGeoInterInterstitial(@NonNull Context context) {
        EventReportUtils.logEvent(context, "ud_uac_get_normal_time", new Bundle());
    }


}
