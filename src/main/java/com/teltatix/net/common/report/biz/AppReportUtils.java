/*
 * Each method sends one event whose bundle holds a single key, through EventReportUtils.logEvent.
 */
package com.teltatix.net.common.report.biz;

import android.content.Context;
import android.os.Bundle;

import com.teltatix.net.common.report.EventReportUtils;

/** Usage events of the app: daily open (with the day since install) and VPN stops. */
public class AppReportUtils {
    public static final String OPEN_DAY = "ud_open_day";
    public static final String DISCONNECT_REASON = "ud_disconnect_reason";

    public static void reportOpen(Context context, int day) {
        Bundle bundle = new Bundle();
        bundle.putInt(OPEN_DAY, day);
        EventReportUtils.logEvent(context, "ud_app_open", bundle);
    }

    /**
     * A null reason is still put under DISCONNECT_REASON, and the event is sent anyway.
     */
    public static void reportDisconnect(Context context, String reason) {
        Bundle bundle = new Bundle();
        bundle.putString(DISCONNECT_REASON, reason);
        EventReportUtils.logEvent(context, "ud_disconnect_vpn", bundle);
    }
}
