/*
 * Logs ud_2s_api events that describe an API call. The public methods pass a path and either start
 * or end details to reportApiCall, which adds the network type, error fields and HTTP status.
 * putConnectionInfo then appends the VPN state and the best server's region, host and port from
 * MMKVStore. IstGeoIshNeoSpeical reports the start with action 0 and zeroed fields.
 * PhotoMilliGrand reports the end with action 1, the elapsed interval and the error.
 */
package com.teltatix.net.common.report.biz;

import com.teltatix.net.common.report.EventReportUtils;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.preference.MMKVStore;

public class IstGeoIshNeoSpeical_2 {

    /**
     * Action codes. The public methods pass the literals 0 and 1, which equal these values.
     */
    public static class IsoExaDeHemiView_2 {
        public static final int IsoExaDeHemiView = 0; // 开始
        public static final int TionMilliMicroInterstitial = 1; // 结束
    }

    public static class TionMilliMicroInterstitial_2 {
        public static final String UnAbleUltraList = "ud_api_call_path";
        public static final String InThermoHyperGlide = "ud_api_call_action";
        public static final String OusNanoPhotoAction = "ud_api_call_time";
        public static final String EthnoPsychoBroad = "ud_api_net";
        public static final String CryptoMetaShow = "ud_api_error";
        public static final String PetaPreEnNessPage = "ud_api_error_msg";
        public static final String AtePhotoGeoRetrofit = "ud_api_http_status";
        public static final String OctoIousInterView = "ud_server_type"; //服务类型code

        public static final String BioEnFemtoLayout = "ud_api_connect_state";
        public static final String PreNanoEthnoBasic = "ud_api_connect_region";
        public static final String SuperThermoSummary = "ud_api_connect_ip";
        public static final String AbleFemtoUltraMenu = "ud_api_connect_port";

    }

    /**
     * Requires getBestServer to return a Profile, because its getters are called without a check.
     * A null bundle is skipped.
     */
    private static void putConnectionInfo(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        MMKVStore mmkvStore = MMKVStore.INSTANCE;
        Profile currProfile = mmkvStore.getBestServer();
        boolean isConnected = mmkvStore.getVpnState() == BaseService.State.Connected;
        bundle.putBoolean(TionMilliMicroInterstitial_2.BioEnFemtoLayout, isConnected);
        bundle.putString(TionMilliMicroInterstitial_2.PreNanoEthnoBasic, currProfile.getIsoCode());
        bundle.putString(TionMilliMicroInterstitial_2.SuperThermoSummary, currProfile.getHost());
        bundle.putInt(TionMilliMicroInterstitial_2.AbleFemtoUltraMenu, currProfile.getRemotePort());
    }

    private static void reportApiCall(@NonNull Context context, String path, long time, int action, int error, String errorMsg, int httpStatus) {
        Bundle bundle = new Bundle();
        bundle.putString(TionMilliMicroInterstitial_2.UnAbleUltraList, path);
        bundle.putInt(TionMilliMicroInterstitial_2.InThermoHyperGlide, action);
        bundle.putLong(TionMilliMicroInterstitial_2.OusNanoPhotoAction, time);
        bundle.putInt(TionMilliMicroInterstitial_2.EthnoPsychoBroad, ConnectReporter.connectNet(context));
        // These literal keys equal CryptoMetaShow, PetaPreEnNessPage and AtePhotoGeoRetrofit, so
        // renaming those constants does not change the keys sent here.
        bundle.putInt("ud_api_error", error);
        bundle.putString("ud_api_error_msg", errorMsg);
        bundle.putInt("ud_api_http_status", httpStatus);
        // Connection details are added last, just before logging, so they show the VPN state at
        // report time rather than when the call began.
        putConnectionInfo(bundle);
        EventReportUtils.logEvent(context, "ud_2s_api", bundle);
    }


    public static void IstGeoIshNeoSpeical(@NonNull Context context, String path) {
        reportApiCall(context, path, 0, 0, 0, "", 0);
    }

    public static void PhotoMilliGrand(@NonNull Context context, String path, long interval, int error, String errorMsg) {
        // Both public methods send HTTP status 0, so ud_api_http_status never carries a real
        // status from them.
        reportApiCall(context, path, interval, 1, error, errorMsg, 0);
    }
}
