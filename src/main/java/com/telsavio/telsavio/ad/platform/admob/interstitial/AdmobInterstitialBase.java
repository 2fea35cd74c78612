/*
 * Starts AdMob interstitial loads for a unit id and provider key supplied by subclasses.
 * TionMilliMicroInterstitial hands the unit id to the private AdLoader. AdLoader consults
 * AdmobInterstitialCache, skips units already loading or loaded, and otherwise creates a cache
 * entry and starts it. A listener set through EthnoTeleExaGlide is told about each started load.
 */
package com.telsavio.telsavio.ad.platform.admob.interstitial;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.UUID;

public abstract class AdmobInterstitialBase extends com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 {

    /**
     * The package-private constructor limits subclasses to this package, such as the two provider
     * classes.
     */
    AdmobInterstitialBase() {}

    @Override
    public void EthnoTeleExaGlide(IcPostScriboAction.TionMilliMicroInterstitial_2 callback) {
        this.callback = callback;
    }

    @Override
    public void TionMilliMicroInterstitial(@NonNull Context context, IcPostScriboAction.IsoExaDeHemiView_2 callback, String from) {
        // The unit id comes from TordeRel(), and the provider key from FulIstMacroFrame().
        loader.load(context, TordeRel(), from, callback);
    }

    private class AdLoader {

        private void load(@NonNull Context context, String unitId, String from, @NonNull IcPostScriboAction.IsoExaDeHemiView_2 callback) {
            // A fresh id tags this attempt in both the cache entry and the load report; it is
            // generated even when the load is skipped.
            String adLoadId = UUID.randomUUID().toString();
            if (!TextUtils.isEmpty(unitId) && context != null) {

                // A unit that is loading or already loaded is not requested again; only the
                // discarded message strings are built.
                if (AdmobInterstitialCache.isLoading(unitId)) {
                    new StringBuilder().append("admob is loading==").append(FulIstMacroFrame()).append(" ;;").append(unitId);
                }  else if (AdmobInterstitialCache.isLoaded(unitId)) {
                    new StringBuilder().append("admob is loaded==").append(FulIstMacroFrame()).append(" ;;").append(unitId);
                } else {
                    TionMilliMicroInterstitial_2 ad;
                    // create replaces any earlier entry for this unit, so the cache tracks only
                    // the newest attempt.
                    ad = AdmobInterstitialCache.create(unitId, FulIstMacroFrame(), adLoadId, PhotoMilliGrand);

                    try {
                        ad.PostMultiDeView(context, from, callback);

                        if (AdmobInterstitialBase.this.callback != null) {
                            AdmobInterstitialBase.this.callback.IsoExaDeHemiView(context, FulIstMacroFrame(), TordeRel());
                        }

                        com.telsavio.telsavio.ad.report.TionMilliMicroInterstitial_2.FulIstMacroFrame("admob", context, TordeRel(), FulIstMacroFrame(), adLoadId, from);
                        new StringBuilder().append("admob start load==").append(FulIstMacroFrame()).append(" ;;").append(unitId);
                    } catch (Throwable e) {
                        // A failure is only printed; the listener set through EthnoTeleExaGlide is
                        // not told.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private AdLoader loader = new AdLoader();
    /**
     * This stays null until EthnoTeleExaGlide sets it, and load checks for null before each use.
     */
    private IcPostScriboAction.TionMilliMicroInterstitial_2 callback;
}
