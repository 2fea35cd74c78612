// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk). The real SDK is served, but it is
// an attribution service that talks to AppsFlyer's servers as soon as it starts, which may not be
// reached here. This one sends nothing: start() gives the device an id and answers the conversion
// listener that no conversion data can be had; events and user data go nowhere.
package com.appsflyer;

import android.content.Context;

import java.util.Map;
import java.util.UUID;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    private String devKey;
    private AppsFlyerConversionListener listener;
    private String uid;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public void setDebugLog(boolean debug) {
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.listener = listener;
        return this;
    }

    public void start(Context context) {
        if (devKey == null || devKey.isEmpty()) {
            return;
        }
        getAppsFlyerUID(context);
        if (listener != null) {
            listener.onConversionDataFail("AppsFlyer is not reachable here");
        }
    }

    public synchronized String getAppsFlyerUID(Context context) {
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        }
        return uid;
    }

    public void setCustomerUserId(String id) {
    }

    public void setAdditionalData(Map<String, Object> data) {
    }

    public void logEvent(Context context, String eventName, Map<String, Object> values) {
    }
}
