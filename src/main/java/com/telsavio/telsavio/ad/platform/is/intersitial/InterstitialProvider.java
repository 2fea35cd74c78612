/*
 * Entry point for interstitial loading. Each load on an Activity makes a fresh random session id,
 * publishes it to ShowSession.currentSessionId and passes the placement id to the inner Requester.
 * Requester keeps the activity weakly along with the callback and extra, and registers the
 * placement with InterstitialManager under this provider's loadListener. prepareBean builds or
 * fills an InterstitialAd from the provider's settings and reports it through the load callback.
 */
package com.telsavio.telsavio.ad.platform.is.intersitial;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ad.bean.AdBean;
import com.telsavio.telsavio.ad.platform.AdPlatform;

import java.lang.ref.WeakReference;
import java.util.UUID;

public class InterstitialProvider extends AdPlatform {

    private String sessionId;
    private Requester requester = new Requester();
    private boolean superReward;

    private AdManager.LoadListener loadListener = new AdManager.LoadListener() {

        @Override
        public void onLoad(@NonNull Context context, AdBean bean, String currentId, AdCallbacks.LoadCallback loadCallback
                , String extra) {
        }
    };

    private void prepareBean(@NonNull Context context, AdBean bean, String currentId, AdCallbacks.LoadCallback loadCallback
            , String extra) {
        if (null == bean) bean = new InterstitialAd();
        bean.setup(new Object(), getPlacementId(), getSourceId(), getPriority());
        bean.setAdType(getAdType());
        bean.setLoadType(getLoadType());
        bean.setCacheable(isCacheable());
        // The bean is reported with this provider's source id and priority; with a null callback
        // it is configured but not announced.
        if (null != loadCallback) loadCallback.onLoaded(context, bean, getSourceId(), getPriority());
    }

    @Override
    public String getSourceId() {
        return sourceId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public void load(Context context, AdCallbacks.LoadCallback loadCallback, String extra) {
        if (!(context instanceof Activity)) return;
        /** 每次加载都重置sessionId */
        ShowSession.currentSessionId = sessionId = UUID.randomUUID().toString();
        requester.request((Activity) context, extra, getPlacementId(), loadCallback);
    }

    private class Requester {

        /**
         * Held weakly so a pending request does not keep a finished Activity from being collected.
         */
        private WeakReference<Activity> activityRef;
        private AdCallbacks.LoadCallback loadCallback;
        private String extra;

        private void request(@NonNull Activity activity, String extra, String adId, @NonNull AdCallbacks.LoadCallback loadCallback) {
            // An empty or null placement id stops the request before anything is stored, so the
            // previous activity, callback and extra stay in place.
            if (TextUtils.isEmpty(adId)) return;
            activityRef = new WeakReference<>(activity);
            this.loadCallback = loadCallback;
            this.extra = extra;
            InterstitialManager.request(getPlacementId(), loadListener);
        }

    }

}
