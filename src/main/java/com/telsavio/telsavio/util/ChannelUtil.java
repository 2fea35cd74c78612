package com.telsavio.telsavio.util;

import android.content.Context;

import com.teltatix.net.common.BuildConfig;

/**
 * The distribution channel the ad config is chosen by.
 */
public class ChannelUtil {
    public static String getChannel(Context context) {
        return BuildConfig.CNL;
    }
}
