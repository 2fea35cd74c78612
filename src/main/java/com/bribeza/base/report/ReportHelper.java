package com.bribeza.base.report;

import android.content.Context;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

/** Hands the signed-in user, the install's utm fields and the app's events to the attribution SDK. */
public class ReportHelper {

    public static void bindUid(Context context, String uid) {
        try {
            AppsFlyerLib.getInstance().setCustomerUserId(uid);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void setUtmProperties(Context context, String source, String medium, String campaign) {
        Map<String, Object> data = new HashMap<>();
        data.put("utm_source", source);
        data.put("utm_medium", medium);
        data.put("utm_campaign", campaign);
        try {
            AppsFlyerLib.getInstance().setAdditionalData(data);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /** Sends an event with the bundle's values; a null bundle sends the name alone. */
    public static void logEvent(Context context, String eventName, Bundle bundle) {
        Map<String, Object> values = new HashMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                values.put(key, bundle.get(key));
            }
        }
        try {
            AppsFlyerLib.getInstance().logEvent(context.getApplicationContext(), eventName, values);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /** Marks the first open of the app. */
    public static void reportFirstOpen(Context context) {
        logEvent(context, "ud_first_open", null);
    }
}
