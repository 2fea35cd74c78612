/*
 * Reports VPN connection attempts in two ways: as a ConnectUserRequest posted to the
 * report-connect endpoint, and as a ud_connect_vpn analytics event whose Bundle carries the same
 * profile fields plus auto, weight and ISP. onConnecting records the start time and the selected
 * server type in static fields. Both builders later read those fields for the server type and the
 * elapsed time, so it must run first for them to be set. connectNet classifies the active network
 * into a code from 1 to 5, and connectNetName turns such a code into a label.
 */
package com.teltatix.net.common.report.biz;

import com.teltatix.net.common.report.EventReportUtils;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.os.Bundle;

import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.preference.MMKVStore;
import com.google.gson.annotations.SerializedName;
import com.bribeza.base.app.ProxyBaseApplication;
import com.bribeza.networklibrary.http.librequest.RequestManager;
import com.bribeza.networklibrary.http.librequest.RequestParams;
import com.teltatix.net.common.constants.HttpUrlConstants;

import java.util.List;

public class ConnectReporter {

    /**
     * Epoch milliseconds of the latest onConnecting call. It stays 0 until then, which the
     * duration calculations treat as no start recorded.
     */
    private static long connectStartTime;
    /**
     * Server type chosen at the latest onConnecting. It is null before the first call and is not
     * cleared afterwards.
     */
    private static String serverType;

    /**
     * Parameter names for the analytics Bundle built in logConnectEvent.
     */
    public static class BundleKeys {
        public static final String ERROR_CODE = "ud_error_code";
        public static final String ERROR_MSG = "ud_error_msg";
        public static final String DIALOG_ACTION = "ud_dialog_action";
        public static final String SERVER_IP = "ud_server_ip";
        public static final String SELECT_SERVER_TYPE = "ud_connect_select_server_type";
        public static final String IS_SELECT_VIP = "ud_connect_is_select_vip";
        public static final String ACTION = "ud_connect_action";
        public static final String SCORE = "ud_connect_score";
        public static final String SERVER = "ud_connect_server";
        public static final String SERVER_PORT = "ud_connect_server_port";
        public static final String REGION = "ud_connect_region";
        public static final String GROUP_ID = "ud_connect_group_id";
        public static final String STOP_MSG = "ud_connect_stop_msg";
        public static final String IS_AUTO = "ud_connect_is_auto";
        public static final String WEIGHT = "ud_connect_weight";
        public static final String ISP = "ud_connect_isp";
        public static final String NET = "ud_connect_net";
        public static final String CONNECT_DURATION = "ud_connect_duration";
    }

    /**
     * Values for the action field of both the request and the event, telling which stage of the
     * connection is reported.
     */
    public static class ConnectActionCode {
        public static final int CONNECTING = 0;
        public static final int CONNECTED = 1;
        public static final int DISCONNECTED = 2;
        public static final int FAILED = 3;
    }

    /**
     * Request body for the report-connect endpoint. The SerializedName annotations give the JSON
     * field names Gson uses, so renaming a Java field leaves the wire format unchanged.
     */
    public static class ConnectUserRequest extends RequestParams {
        @SerializedName("select_server_type")
        public String selectServerType;

        @SerializedName("select_vip")
        public boolean isSelectVip;

        @SerializedName("connect_action")
        public int connectAction;

        /**
         * Filled from the profile's score, which the event reports under SCORE.
         */
        @SerializedName("server_ping")
        public long connectPing;

        @SerializedName("server")
        public String connectServer;

        @SerializedName("server_port")
        public int connectServerPort;

        @SerializedName("server_region")
        public String connectRegion;

        @SerializedName("server_group")
        public String connectGroupId;

        @SerializedName("error_msg")
        public String connectStopMsg;

        @SerializedName("connect_net")
        public int connectNet;

        @SerializedName("connect_duration")
        public long connectDuration;
    }

    /**
     * Starts a measurement: later duration values count from this moment. The current and all
     * arguments are not read.
     */
    public static void onConnecting(String selectServerType, Profile current, List<Profile> all) {
        connectStartTime = System.currentTimeMillis();
        serverType = selectServerType;
    }

    public static void onConnected(Profile current) {
    }

    public static void onDisconnected(Profile current) {
    }

    public static void onFailed(Profile current) {
    }

    /**
     * Copies the profile and the static session state into a request. current must be non-null,
     * since each getter is called on it directly.
     */
    private static void sendConnectRequest(int action, String errMsg, Profile current) {
        ConnectUserRequest request = new ConnectUserRequest();
        request.selectServerType = serverType;
        request.isSelectVip = current.isVip();
        request.connectAction = action;
        request.connectPing = current.getScore();
        request.connectServer = current.getHost();
        request.connectServerPort = current.getRemotePort();
        request.connectRegion = current.getIsoCode();
        request.connectGroupId = current.getGroupId();
        request.connectStopMsg = errMsg;

        // Network code from connectNet for the application context, so a value from 1 to 5.
        request.connectNet = ConnectReporter.connectNet(ProxyBaseApplication.INSTANCE.getAppContext());
        // Elapsed time since onConnecting: a start at 1,000 ms and a current time of 4,500 ms
        // gives 3,500. The value is 0 when no start has been recorded. The start is not reset
        // here, so repeated reports keep measuring from the same onConnecting.
        request.connectDuration = connectStartTime > 0 ? (System.currentTimeMillis() - connectStartTime) : 0;

        RequestManager.getInstance()
                .postSignedAltAsync(HttpUrlConstants.getREPORT_CONNECT(), request, ConnectUserRequest.class, null);
    }

    public static void clearSession() {
        MMKVStore.INSTANCE.getBestServer();
    }

    public static void clearSession(String ip) {
        MMKVStore.INSTANCE.getBestServer();
    }

    /**
     * Builds the same profile snapshot as sendConnectRequest, but as a Bundle, and adds the auto,
     * weight and ISP fields. It logs under one event name whatever the action.
     */
    private static void logConnectEvent(int action, String stopErrMsg, Profile current) {
        Application app = ProxyBaseApplication.INSTANCE.getAppContext();
        Bundle bundle = new Bundle();
        bundle.putString(BundleKeys.SELECT_SERVER_TYPE, serverType);
        bundle.putBoolean(BundleKeys.IS_SELECT_VIP, current.isVip());
        bundle.putInt(BundleKeys.ACTION, action);
        bundle.putLong(BundleKeys.SCORE, current.getScore());
        bundle.putString(BundleKeys.SERVER, current.getHost());
        bundle.putInt(BundleKeys.SERVER_PORT, current.getRemotePort());
        bundle.putString(BundleKeys.REGION, current.getIsoCode());
        bundle.putString(BundleKeys.GROUP_ID, current.getGroupId());
        bundle.putString(BundleKeys.STOP_MSG, stopErrMsg);
        bundle.putBoolean(BundleKeys.IS_AUTO, current.isAuto());
        bundle.putInt(BundleKeys.WEIGHT, current.getWeight());
        bundle.putString(BundleKeys.ISP, current.getIsp());
        bundle.putInt(BundleKeys.NET, ConnectReporter.connectNet(app));
        // Uses the same duration rule as the request, so a request and an event made at the same
        // moment agree.
        bundle.putLong(BundleKeys.CONNECT_DURATION, connectStartTime > 0 ? (System.currentTimeMillis() - connectStartTime) : 0);

        EventReportUtils.logEvent(app, "ud_connect_vpn", bundle);
    }

    /** The network's type code: 1 none, 2 Wi-Fi, 3 2G, 4 3G, 5 4G or newer (see connectNetName). */
    public static int connectNet(Context context) {
        // A missing connectivity service is treated like no active network.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network, or one that is not yet connected, both give code 1.
        if (info == null || !info.isConnected()) {
            return 1;
        }
        // Wi-Fi is decided by type before the subtype is read, since the subtypes below describe
        // cellular links.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 2;
        }
        // Maps the cellular subtype to a generation: NETWORK_TYPE_EDGE gives 3 and
        // NETWORK_TYPE_UMTS gives 4.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return 3;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return 4;
            default:
                // Every other subtype gives 5. That includes LTE, unlisted 3G ones such as HSUPA
                // or EVDO_A, and unknown ones.
                return 5;
        }
    }

    // Maps a network type code to its label.
    public static String connectNetName(int code) {
        // Inverse of connectNet's codes; any code outside 1 to 5, such as 0, falls to the default
        // label.
        switch (code) {
            case 1:
                return "NONET";
            case 2:
                return "WIFI";
            case 3:
                return "2G";
            case 4:
                return "3G";
            case 5:
                return "4G";
            default:
                return "UNKOWN";
        }
    }

}
