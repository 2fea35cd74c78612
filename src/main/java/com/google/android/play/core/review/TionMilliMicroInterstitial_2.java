/*
 * Static factory for the review entry point, which wraps a new FulIstMacroFrame_2 in
 * PhotoMilliGrand_2.
 */
package com.google.android.play.core.review;

import android.content.Context;

import androidx.annotation.NonNull;

public class TionMilliMicroInterstitial_2 {
    private TionMilliMicroInterstitial_2() {
    }

    @NonNull
    public static IsoExaDeHemiView_2 IsoExaDeHemiView(@NonNull Context context) {
        // The application context is preferred; the given context is used only when it is null.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            applicationContext = context;
        }

        return new PhotoMilliGrand_2(new FulIstMacroFrame_2(applicationContext));
    }
}
