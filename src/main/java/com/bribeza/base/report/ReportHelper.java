package com.bribeza.base.report;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

/** Hands the signed-in user and the install's utm fields to the attribution SDK. */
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
}
