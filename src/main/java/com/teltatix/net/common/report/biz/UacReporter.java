/*
 * Logs fixed analytics events for user milestones: connecting the VPN, unlocking VIP servers,
 * getting VIP time, clicking regions, and ad shows or clicks. Each event is sent with the given
 * Context and an empty Bundle.
 */
package com.teltatix.net.common.report.biz;

import com.teltatix.net.common.report.EventReportUtils;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Stateless static helpers. Each method sends one event whose name alone carries the information,
 * and none takes other parameters.
 */
public class UacReporter {

    public static void uacGetNormalTimeReport(@NonNull Context context) {
        // A new Bundle on each call keeps events from sharing parameters.
        EventReportUtils.logEvent(context, "ud_uac_get_normal_time", new Bundle());
    }

    public static void onConnectVpn(@NonNull Context context) {
        EventReportUtils.logEvent(context, "ud_uac_connect_vpn", new Bundle());
    }

    public static void onUnlockedVipServers(@NonNull Context context) {
        EventReportUtils.logEvent(context, "ud_uac_unlocked_vip_servers", new Bundle());
    }

    public static void onAdShow(@NonNull Context context) {
        EventReportUtils.logEvent(context, "ud_uac_ad_show", new Bundle());
    }

    public static void onAdClickNative(@NonNull Context context) {
        EventReportUtils.logEvent(context, "ud_uac_ad_click_native", new Bundle());
    }

    public static void onGetVipTime(@NonNull Context context) {
        EventReportUtils.logEvent(context, "ud_uac_get_vip_time", new Bundle());
    }

    public static void uacClickRegionsReport(@NonNull Context context) {
        EventReportUtils.logEvent(context, "ud_uac_click_regions", new Bundle());
    }

    public static void onAdClickRewardVideo(@NonNull Context context) {
        EventReportUtils.logEvent(context, "ud_uac_ad_click_reward_video", new Bundle());
    }

    public static void onAdClickInterstitial(@NonNull Context context) {
        EventReportUtils.logEvent(context, "ud_uac_ad_click_interstitial", new Bundle());
    }

}
