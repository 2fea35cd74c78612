/*
 * logEvent copies every key of a Bundle into the params map of an EventRequest, and RequestManager
 * posts it, signed and asynchronously, to the report-event URL. The Bundle-based reporters, such
 * as ConnectReportUtil and AppReportUtils, all send their events through this method.
 */
package com.teltatix.net.common.report;

import android.content.Context;
import android.os.Bundle;

import com.bribeza.networklibrary.http.librequest.RequestManager;
import com.bribeza.networklibrary.http.librequest.RequestParams;
import com.google.gson.annotations.SerializedName;
import com.teltatix.net.common.constants.HttpUrlConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's usage event log: each event, with its bundle's values, is posted to the common API's
 * report endpoint.
 */
public class EventReportUtils {

    public static class EventRequest extends RequestParams {
        @SerializedName("event")
        public String event;

        /**
         * Values keep the types they had in the Bundle (int, boolean, String) when serialized
         * under "params".
         */
        @SerializedName("params")
        public Map<String, Object> params = new HashMap<>();
    }

    public static void logEvent(Context context, String event, Bundle bundle) {
        EventRequest request = new EventRequest();
        request.event = event;
        // A null bundle still sends the event, with an empty params map.
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                request.params.put(key, bundle.get(key));
            }
        }
        // A null callback with response type Object means this method never learns whether the
        // post succeeded.
        RequestManager.getInstance().postSignedAltAsync(HttpUrlConstants.getREPORT_EVENT(), request, Object.class, null);
    }
}
