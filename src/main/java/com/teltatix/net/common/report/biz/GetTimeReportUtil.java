/*
 * Builds and logs ud_get_time events. Each event is a Bundle holding a scene string and an action
 * code (1 show, 2 click, 3 complete). For the get_free and get_video scenes it also holds a
 * source, guide or home, chosen from the static isFromGuide flag when each call runs. The nested
 * key class fixes the Bundle key names used by every method.
 */
package com.teltatix.net.common.report.biz;

import com.teltatix.net.common.report.EventReportUtils;
import android.content.Context;
import android.os.Bundle;

public class GetTimeReportUtil {

    /**
     * The flag is read at report time, not captured, so flipping it changes the source of every
     * later get_free and get_video event.
     */
    public static boolean isFromGuide = false; // 是否引导页用户
    public static final String PhotoMilliGrand = "guide";
    public static final String TordeRel = "home";
    /**
     * These values must stay 1, 2 and 3 to match the legend on the action key.
     */
    private static final int ACTION_SHOW = 1; // 展示[曝光]
    private static final int ACTION_CLICK = 2; // 点击
    private static final int ACTION_COMPLETE = 3; // 完成[成功]



    /**
     * Container and remind events send no source key, so these events cannot be split into guide
     * and home.
     */
    public static void reportShowGetContainer(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString(IsoExaDeHemiView_2.UnAbleUltraList, "show_container");
        bundle.putInt(IsoExaDeHemiView_2.InThermoHyperGlide, ACTION_SHOW);
        EventReportUtils.logEvent(context, "ud_get_time", bundle);
    }
    public static void FulIstMacroFrame(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString(IsoExaDeHemiView_2.UnAbleUltraList, "show_remind");
        bundle.putInt(IsoExaDeHemiView_2.InThermoHyperGlide, ACTION_SHOW);
        EventReportUtils.logEvent(context, "ud_get_time", bundle);
    }
    public static void IsoExaDeHemiView(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString(IsoExaDeHemiView_2.UnAbleUltraList, "click_remind");
        bundle.putInt(IsoExaDeHemiView_2.InThermoHyperGlide, ACTION_SHOW);
        EventReportUtils.logEvent(context, "ud_get_time", bundle);
    }

    public static void reportGetFreeTimeRequest(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString(IsoExaDeHemiView_2.UnAbleUltraList, "get_free");
        bundle.putInt(IsoExaDeHemiView_2.InThermoHyperGlide, ACTION_SHOW);
        // These literals match PhotoMilliGrand and TordeRel above. Change both together.
        bundle.putString(IsoExaDeHemiView_2.OusNanoPhotoAction, (isFromGuide) ? "guide" : "home");
        EventReportUtils.logEvent(context, "ud_get_time", bundle);
    }

    /**
     * get_video scene with action 3. TordeRel sends 1 and EnGeoInterInterstitial sends 2
     * for the same scene.
     */
    public static void EthnoSocioMain(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString(IsoExaDeHemiView_2.UnAbleUltraList, "get_video");
        bundle.putInt(IsoExaDeHemiView_2.InThermoHyperGlide, ACTION_COMPLETE);
        bundle.putString(IsoExaDeHemiView_2.OusNanoPhotoAction, (isFromGuide) ? "guide" : "home");
        EventReportUtils.logEvent(context, "ud_get_time", bundle);
    }

    public static void TordeRel(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString(IsoExaDeHemiView_2.UnAbleUltraList, "get_video");
        bundle.putInt(IsoExaDeHemiView_2.InThermoHyperGlide, ACTION_SHOW);
        bundle.putString(IsoExaDeHemiView_2.OusNanoPhotoAction, (isFromGuide) ? "guide" : "home");
        EventReportUtils.logEvent(context, "ud_get_time", bundle);
    }

    /**
     * Same scene as reportGetFreeTimeRequest, but with action 3. PhotoMilliGrand sends action 2,
     * so a full show, click and complete sequence for get_free comes from these three methods.
     */
    public static void reportGetFreeTimeSuccess(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString(IsoExaDeHemiView_2.UnAbleUltraList, "get_free");
        bundle.putInt(IsoExaDeHemiView_2.InThermoHyperGlide, ACTION_COMPLETE);
        bundle.putString(IsoExaDeHemiView_2.OusNanoPhotoAction, (isFromGuide) ? "guide" : "home");
        EventReportUtils.logEvent(context, "ud_get_time", bundle);
    }

    public static void PhotoMilliGrand(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString(IsoExaDeHemiView_2.UnAbleUltraList, "get_free");
        bundle.putInt(IsoExaDeHemiView_2.InThermoHyperGlide, ACTION_CLICK);
        bundle.putString(IsoExaDeHemiView_2.OusNanoPhotoAction, (isFromGuide) ? "guide" : "home");
        EventReportUtils.logEvent(context, "ud_get_time", bundle);
    }

    public static void EnGeoInterInterstitial(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString(IsoExaDeHemiView_2.UnAbleUltraList, "get_video");
        bundle.putInt(IsoExaDeHemiView_2.InThermoHyperGlide, ACTION_CLICK);
        bundle.putString(IsoExaDeHemiView_2.OusNanoPhotoAction, (isFromGuide) ? "guide" : "home");
        EventReportUtils.logEvent(context, "ud_get_time", bundle);
    }


    /**
     * Inside GetTimeReportUtil, this nested class shadows the package's top-level
     * IsoExaDeHemiView_2, so every IsoExaDeHemiView_2 reference here resolves to these
     * package-private keys.
     */
    public static class IsoExaDeHemiView_2{
        static final String UnAbleUltraList = "get_time_scenes"; // 场景
        static final String InThermoHyperGlide = "get_action"; // 1.显示 2.点击  3.完成
        static final String OusNanoPhotoAction = "get_time_source"; // 来源 guide/home
    }
}
