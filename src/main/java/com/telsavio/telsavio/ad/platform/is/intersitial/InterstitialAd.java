/*
 * Wraps one interstitial placement as an AdBean: setup stores the owner, placement, source and
 * priority, show hands the session and placement to ShowSession before calling
 * AdManager.AdInit.init, and release defers to the base class.
 */
package com.telsavio.telsavio.ad.platform.is.intersitial;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telsavio.telsavio.ad.bean.AdBean;

public class InterstitialAd extends AdBean<AdCallbacks.ShowCallback, Object> {

    @Override
    public void setup(Object owner, String placementId, String sourceId, int priority) {
        this.owner = owner;
        this.placementId = placementId;
        this.sourceId = sourceId;
        this.priority = priority;
    }

    @Override
    public boolean isValid(Context context) {
        try {
            if (TextUtils.isEmpty(placementId)) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    @Override
    public void show(Context context, String extra, AdCallbacks.ShowCallback showCallback) {
        // Showing needs an Activity because ShowSession checks whether it is finishing; with any
        // other context, such as an application context, nothing is started and the callback is
        // not stored.
        if (!(context instanceof Activity)) return;
        ShowSession.start((Activity) context, sessionId, placementId, showCallback);
        AdManager.AdInit.init(context);
    }

    @Override
    public void release(Context context, boolean isCancel) {
        super.release(context, isCancel);
    }
}
