/*
 * Builds the app store link that invite messages embed. Both overloads return the fixed details
 * URL prefix followed by the calling app's package name. The channel id and fromUrl arguments do
 * not change the result.
 */
package com.teltatix.net.common.more.share;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * Helper class to build store link.
 *
 */
public class ShareLinkHelper {
    public static final String STORE_URL_PREFIX = "https://play.google.com/store/apps/details?id=";

    public static  String defaultPackage= "share.app.example";
    private static final boolean ENABLED = true;

    @NonNull
    public static String getStoreLink(@NonNull Context context, @NonNull String channelId) {
        // Delegates with a null fromUrl, which gives the same link as any other value.
        return getStoreLink(context, channelId, null);
    }

    @NonNull
    public static String getStoreLink(@NonNull Context context, @NonNull String channelId, @Nullable String fromUrl) {
        if (!TextUtils.isEmpty(fromUrl)) {
            String utmName = "_" + fromUrl;
        }

        try{
            return STORE_URL_PREFIX+context.getPackageName();
        }catch (Exception e){
            e.printStackTrace();
            return STORE_URL_PREFIX+context.getPackageName();
        }
    }

}
