package com.telsavio.telsavio.listener;

import android.content.Context;

import com.telsavio.telsavio.ad.bean.AdInfo;

/** Show results of a manager: onShow with a status ("shown", "failed") and error code. */
public interface AdShowListener {
    void onShow(Context context, AdInfo ad, String status, int errorCode);

    void onEvent(Context context, String eventType, String requestId, int mediationPlatform, String arpu, String arpuCurrency);
}
