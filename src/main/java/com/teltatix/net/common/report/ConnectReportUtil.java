/*
 * Each method builds a Bundle and passes it to EventReportUtils.logEvent, which posts it. The
 * start of a connect and its outcome share the event name "ud_connect_vpn" and differ only in the
 * action code: reportConnect sends CONNECTING, while the fail and success methods send FAILED or
 * CONNECTED through reportResult. Only the start event carries a server type and a source.
 */
package com.teltatix.net.common.report;

import android.content.Context;
import android.os.Bundle;

import com.teltatix.net.common.report.biz.ConnectReporter;

/** Usage events of the home screen's connect flow. */
public class ConnectReportUtil {
    /**
     * This key lives here rather than in ConnectReporter.BundleKeys, and only reportConnect writes
     * it.
     */
    public static final String SOURCE = "ud_connect_source";

    public static void reportEnterHome(Context context) {
        // An empty bundle sends the event with an empty params map.
        EventReportUtils.logEvent(context, "ud_enter_home", new Bundle());
    }

    public static void reportVpnPermissionAccept(Context context) {
        EventReportUtils.logEvent(context, "ud_vpn_permission_accept", new Bundle());
    }

    public static void reportConnectFail(Context context, boolean isVip, String host) {
        reportResult(context, ConnectReporter.ConnectActionCode.FAILED, isVip, host);
    }

    public static void reportConnectSuccess(Context context, boolean isVip, String host) {
        reportResult(context, ConnectReporter.ConnectActionCode.CONNECTED, isVip, host);
    }

    /** A connect or reload the user started; source tells which ("home_connect", "home_reload"). */
    public static void reportConnect(Context context, String serverType, boolean isVip, String host, String source) {
        Bundle bundle = new Bundle();
        bundle.putString(ConnectReporter.BundleKeys.SELECT_SERVER_TYPE, serverType);
        bundle.putBoolean(ConnectReporter.BundleKeys.IS_SELECT_VIP, isVip);
        bundle.putString(ConnectReporter.BundleKeys.SERVER, host);
        bundle.putInt(ConnectReporter.BundleKeys.ACTION, ConnectReporter.ConnectActionCode.CONNECTING);
        bundle.putString(SOURCE, source);
        EventReportUtils.logEvent(context, "ud_connect_vpn", bundle);
    }

    /**
     * Outcome events leave out the server type and source keys, so only host, VIP flag and action
     * code tell them apart from the start event.
     */
    private static void reportResult(Context context, int action, boolean isVip, String host) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ConnectReporter.BundleKeys.IS_SELECT_VIP, isVip);
        bundle.putString(ConnectReporter.BundleKeys.SERVER, host);
        bundle.putInt(ConnectReporter.BundleKeys.ACTION, action);
        EventReportUtils.logEvent(context, "ud_connect_vpn", bundle);
    }
}
