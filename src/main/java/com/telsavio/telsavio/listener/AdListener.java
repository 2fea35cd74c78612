package com.telsavio.telsavio.listener;

import android.content.Context;

import com.telsavio.telsavio.ad.bean.AdInfo;

/** The app's listener for show results of the rewarded helper. */
public interface AdListener {
    void onShow(Context context, AdInfo ad, String status, int errorCode);
}
