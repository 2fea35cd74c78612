/*
 * Caches and shows AdMob interstitials for one ad type. units() picks the configured unit list for
 * that type, and NeoTionMonoGrand refuses a load round when that list is empty.
 * EnGeoInterInterstitial turns each unit into a strategy, and InterstitialPlatform loads one
 * InterstitialAd per strategy into a Bean that the base cache stores. IvePhonoAutoPoup takes the
 * best cached Bean out of the cache and shows it full screen, forwarding the show events to the
 * caller's listener.
 */
package com.telsavio.telsavio.ad.manager;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.telsavio.telsavio.cloud.AdConfig;
import com.telsavio.telsavio.cloud.CloudAdConfigManager;
import com.telsavio.telsavio.cloud.bean.AdCloudMeta;
import com.telsavio.telsavio.listener.IsoExaDeHemiView_2;
import com.telsavio.telsavio.listener.IstGeoIshNeoSpeical_2;
import com.telsavio.telsavio.util.AdmobStringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Cache of AdMob interstitials of one type (100000 common, 200000 extra), loaded from the ad
 * config's units for that type through the ad cache it extends (DemoTransSuperReward loads,
 * FulIstMacroFrame tells whether a valid ad is cached); IvePhonoAutoPoup shows the best one.
 */
public class FulIstMacroFrame_2 extends TionMilliMicroInterstitial_2 {
    /**
     * Label passed as adPlatform to the manager callbacks and to the show listener.
     */
    public static final String PLATFORM = "admob";

    protected FulIstMacroFrame_2() {
        // Without a type, the cache serves the common interstitials.
        this(100000);
    }

    protected FulIstMacroFrame_2(int adType) {
        super(adType);
    }

    protected List<AdCloudMeta> units() {
        AdConfig config = CloudAdConfigManager.getInstance().getAdConfig();
        if (config == null) return null;
        // Only 200000 selects the extra list; 100000 and every other type read the common list.
        return adType == 200000 ? config.getExtraInterstitial() : config.getCommonInterstitial();
    }

    @Override
    public int EthnoSocioMain() {
        AdConfig config = CloudAdConfigManager.getInstance().getAdConfig();
        // Interstitials use the general cache size, not the native size of the base class; with no
        // config, one ad is kept.
        return config == null ? 1 : config.getAdMaxCacheCount();
    }

    /** Whether a load may start: units configured and the cache's own check. */
    @Override
    public boolean NeoTionMonoGrand(@NonNull Context context) {
        List<AdCloudMeta> units = units();
        // The unit check runs first, so with no units the cache is not pruned and no round starts.
        return units != null && !units.isEmpty() && super.NeoTionMonoGrand(context);
    }

    /** One strategy for each configured unit. */
    @Override
    public List<AutoScriboBanner.IsoExaDeHemiView_2> EnGeoInterInterstitial(int idType) {
        // The idType argument is not read; the list comes from units() for this cache's adType.
        // This relies on NeoTionMonoGrand having found units() non-empty when the round started.
        List<AutoScriboBanner.IsoExaDeHemiView_2> strategies = new ArrayList<>();
        for (AdCloudMeta unit : units()) strategies.add(new AutoScriboBanner.IsoExaDeHemiView_2(unit));
        return strategies;
    }

    @Override
    public com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 NanoUltraUltraDesign(AutoScriboBanner.IsoExaDeHemiView_2 adStrategy) {
        // An invalid unit gives null, and the manager skips that strategy.
        return AdmobStringUtil.isAdmobUnitValid(adStrategy.unit) ? EthnoMicroShow(new InterstitialPlatform(), adStrategy) : null;
    }

    /** Shows the best cached ad at a placement; nothing when none is cached. */
    public void IvePhonoAutoPoup(@NonNull Activity activity, String placementId, IstGeoIshNeoSpeical_2 listener) {
        // TordeRel removes the ad from the cache before it is shown, so it is not offered again,
        // whatever the show outcome.
        com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2 ad = TordeRel(activity);
        if (ad != null) ad.MacroUltraMain(activity, placementId, listener);
    }

    /** Loads one AdMob interstitial of its unit into a Bean. */
    static class InterstitialPlatform extends com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 {
        @Override
        public void TionMilliMicroInterstitial(@NonNull final Context context, final IsoExaDeHemiView_2 callback, String extra) {
            InterstitialAd.load(context, unitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd ad) {
                    // The strategy's unit, name, platform id and weight are copied onto the bean,
                    // so the show listener still gets the unit after this platform is gone.
                    Bean bean = new Bean();
                    bean.adObject = ad;
                    bean.unitId = unitId;
                    bean.name = name;
                    bean.platformId = platformId;
                    bean.weight = weight;
                    // platformId is passed as the type, but the manager forwards its own adType to
                    // its listeners instead.
                    callback.IstGeoIshNeoSpeical(context, bean, PLATFORM, platformId);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError error) {
                    callback.IsoExaDeHemiView(context, name, PLATFORM, error.getCode(), error.getMessage(), error.getDomain());
                }
            });
        }
    }

    /** A cached AdMob interstitial. */
    static class Bean extends com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2<InterstitialAd> {
        @Override
        public void MacroUltraMain(Context context, final String placementId, final IstGeoIshNeoSpeical_2 listener) {
            final InterstitialAd ad = adObject;
            // adObject is cleared before showing, so one Bean shows its interstitial at most once,
            // even if MacroUltraMain is called again.
            adObject = null;
            // A context that is not an Activity returns without notifying the listener, and by
            // then the ad object is already cleared.
            if (ad == null || !(context instanceof Activity)) return;
            // The callback is set before show so every show event reaches the listener; each
            // callback skips a null listener.
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    if (listener != null) listener.EnGeoInterInterstitial(PLATFORM, placementId, unitId);
                }

                @Override
                public void onAdImpression() {
                    if (listener != null) listener.IsoExaDeHemiView(PLATFORM, placementId, unitId);
                }

                @Override
                public void onAdClicked() {
                    if (listener != null) listener.PhotoMilliGrand(PLATFORM, placementId, unitId);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
                    // A failed show passes on the SDK error code and message.
                    if (listener != null) listener.MilliHyperNative(PLATFORM, placementId, unitId, error.getCode(), error.getMessage());
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    if (listener != null) listener.EthnoSocioMain(PLATFORM, placementId, unitId);
                }
            });
            ad.show((Activity) context);
        }
    }
}
