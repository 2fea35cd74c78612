/*
 * Wraps a single call to FulIstMacroFrame_2.PyroIshPhotoNative with its EnGeoInterInterstitial_2
 * argument as a Callable, so it can run wherever a Callable is accepted.
 */
package com.android.billingclient.api;

import java.util.concurrent.Callable;

public final class SocioOxiGigaShow_2 implements Callable {
    public final FulIstMacroFrame_2 frame;
    public final EnGeoInterInterstitial_2 interstitial;

    public SocioOxiGigaShow_2(FulIstMacroFrame_2 frame_, EnGeoInterInterstitial_2 interstitial_) {
        frame = frame_;
        interstitial = interstitial_;
    }

    @Override
    public final Object call() throws Exception {
        frame.PyroIshPhotoNative(interstitial);
        // Always returns null, and any exception from the frame call propagates out of call().
        return null;
    }
}
