/*
 * Reports install attribution data to the backend once and sends an analytics event. show() checks
 * the static isShowing flag and a persisted success flag, then posts the signed request
 * asynchronously. handleResult() stores success, may refresh the stored cnl, signals install
 * readiness, runs the callback and clears isShowing. reportInstallInfo() trims the UTM fields and
 * passes source, medium and campaign to ReportHelper.
 */
package com.bribeza.base.report;

import MilliIzeOxiMenu.ApiUrls;
import TriOusDemoAction.IstGeoIshNeoSpeical_2;
import TriOusDemoAction.PhotoMilliGrand_2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.cache.storage.CacheStorage;
import com.bribeza.cache.storage.StorageKeys;
import com.bribeza.base.installl.InstallInfoManager;
import com.bribeza.networklibrary.http.librequest.RequestManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class InterstitialReport {
    /**
     * Set just before the post and cleared only in handleResult, so an overlapping show() call
     * gets false instead of sending a second request.
     */
    public static boolean isShowing = false;

    public static void reportInstallInfo(@NonNull Context context, InstallInfoBean installInfoBean){
        // The report is marked as done before any field of the bean is read.
        CacheStorage.put(StorageKeys.HAS_REPORT_INSTALL_INFO, true);
        Bundle bundle = new Bundle();
        String source = truncate(installInfoBean.getUtmSource());
        String medium = truncate(installInfoBean.getUtmMedium());
        String campaign = truncate(installInfoBean.getUtmCampaign());
        bundle.putString(UtmKeys.SOURCE, source);
        bundle.putString(UtmKeys.CNL, truncate(installInfoBean.getCnl()));
        bundle.putString(UtmKeys.MEDIUM, medium);
        bundle.putString(UtmKeys.CAMPAIGN, campaign);
        bundle.putString(UtmKeys.CONTENT, truncate(installInfoBean.getUtmContent()));
        bundle.putString(UtmKeys.INFO_SOURCE, truncate(installInfoBean.getInfoSource()));
        bundle.putString(UtmKeys.CREATIVE_ID, truncate(installInfoBean.getUtmCreativeId()));
        bundle.putString(UtmKeys.COUNTRY, truncate(installInfoBean.getUtmCountry()));
        ReportHelper.setUtmProperties(context, source, medium, campaign);
    }

    public interface ResultCallback {
        void onResult(boolean success);
    }

    public static void show(PhotoMilliGrand_2 request) {
        show(request, null);
    }

    /**
     * A non-null callback gets false when a report is in flight or the request is null. It gets
     * true, with no network call, once an earlier report has succeeded. Otherwise it is deferred
     * to handleResult.
     */
    public static void show(PhotoMilliGrand_2 request, ResultCallback callback) {
        if (isShowing) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }
        // The persisted flag is checked before the null check, so after a finished report a null
        // request still answers true.
        if (CacheStorage.getBoolean(StorageKeys.REPORT_INSTALL_INFO_SUCCESSFUL, false)) {
            if (callback != null) {
                callback.onResult(true);
            }
            return;
        }
        if (request == null) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }
        isShowing = true;
        RequestManager.getInstance().postSignedAltAsync(ApiUrls.installReportUrl(), request, IstGeoIshNeoSpeical_2.class, result -> handleResult(callback, result));
    }

    /**
     * Null or empty values pass through unchanged. Values over 100 chars become their first 98: a
     * 150-char campaign ends up 98 chars, while one of exactly 100 stays whole.
     */
    private static String truncate(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        return value.length() > 100 ? value.substring(0, 98) : value;
    }
    
    private static void handleResult(ResultCallback callback, com.bribeza.networklibrary.http.librequest.task.PhotoMilliGrand_2 result) {
        // Codes 0, 7 and 8 all count as success. Any other code leaves the persisted flag unset,
        // so a later show() posts again.
        boolean success = result.IsoExaDeHemiView() == 0 || result.IsoExaDeHemiView() == 7 || result.IsoExaDeHemiView() == 8;
        if (success) {
            CacheStorage.put(StorageKeys.REPORT_INSTALL_INFO_SUCCESSFUL, true);
            InstallInfoBean sBean = InstallInfoManager.getInstallInfo();
            // The response's cnl replaces the stored one only when a saved bean exists and already
            // has a non-empty cnl. The cast matches the response class passed in show().
            if (sBean != null && !TextUtils.isEmpty(sBean.getCnl())) {
                sBean.setCnl(((IstGeoIshNeoSpeical_2) result.IstGeoIshNeoSpeical()).getCnl());
                InstallInfoManager.saveInstallInfo(sBean);
            }
            InstallInfoManager.notifyInstallReady();
        }
        if (success && callback != null) {
            callback.onResult(true);
        }
        if (!success && callback != null) {
            callback.onResult(false);
        }
        // This is cleared after the callback runs, so a show() called from inside the callback
        // still sees a report in flight and gets false.
        isShowing = false;
    }

    public static void logAppsFlyerEvent(Context context, InstallInfoBean installInfoBean) {
        String json;
        try {
            Gson gson = new Gson();
            String e = gson.toJson(installInfoBean);
            // If encoding fails, an empty string is used so the event is still logged.
            json = URLEncoder.encode(e, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            json = "";
        }

        Map<String, Object> analysis = new HashMap<>();
        analysis.put("callback_event_params", json);
        // Throwable is caught, so any SDK failure, errors included, stays out of the caller.
        try {
            AppsFlyerLib.getInstance().logEvent(context.getApplicationContext(), "user_action_event", analysis);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Bundle keys for the truncated fields built in reportInstallInfo.
     */
    public static class UtmKeys {
        public static final String SOURCE = "ud_utm_source";
        public static final String CNL = "ud_cnl";
        public static final String MEDIUM = "ud_utm_medium";
        public static final String CAMPAIGN = "ud_utm_campaign";
        public static final String CONTENT = "ud_utm_content";
        public static final String INFO_SOURCE = "ud_utm_info_source";
        public static final String CREATIVE_ID = "ud_utm_creative_id";
        public static final String COUNTRY = "ud_utm_country";
    }
}
