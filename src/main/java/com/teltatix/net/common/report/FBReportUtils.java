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

    // The SDK throws when it was not set up (no app id); the event is then dropped.
    private static void logEvent(Context context, String event) {
        try {
            AppEventsLogger.newLogger(context).logEvent(event);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
