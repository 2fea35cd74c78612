// Stand-in for Google Mobile Ads (not served by any registry): no real ads, only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    private static int initializeCalls;

    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initializeCalls++;
        if (listener != null) {
            StandInAds.post(() -> listener.onInitializationComplete(Collections::emptyMap));
        }
    }

    /** How often initialize has been called (stand-in only, for tests). */
    public static int getInitializeCalls() {
        return initializeCalls;
    }
}
