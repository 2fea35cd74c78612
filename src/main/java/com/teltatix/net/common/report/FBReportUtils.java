package com.teltatix.net.common.report;

import android.content.Context;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

/** Events for Facebook's app event log (the app's activation and VPN connects). */
public class FBReportUtils {

    public static void reportActivated(Context context) {
        logEvent(context, AppEventsConstants.EVENT_NAME_ACTIVATED_APP);
    }

    public static void reportConnect(Context context) {
        logEvent(context, "ud_connect_vpn");
    }

    private static void logEvent(Context context, String event) {
        AppEventsLogger.newLogger(context).logEvent(event);
    }
}
