/*
 * Loads AdMob native ads for the view-ad cache of the base manager. The manager asks
 * EnGeoInterInterstitial for one strategy per configured unit and turns each strategy into a
 * NativePlatform through NanoUltraUltraDesign. NativePlatform hands each loaded AdmobNativeAd back
 * to the manager's callback. Clicks on a shown ad are routed by unit through the PhotoMilliGrand_2
 * registry.
 */
package com.telsavio.telsavio.ad.manager;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.telsavio.telsavio.ad.platform.admob.nativead.AdmobNativeAd;
import com.telsavio.telsavio.ad.platform.admob.nativead.PhotoMilliGrand_2;
import com.telsavio.telsavio.cloud.AdConfig;
import com.telsavio.telsavio.cloud.CloudAdConfigManager;
import com.telsavio.telsavio.cloud.bean.AdCloudMeta;
import com.telsavio.telsavio.listener.IsoExaDeHemiView_2;
import com.telsavio.telsavio.listener.IstGeoIshNeoSpeical_2;
import com.telsavio.telsavio.util.AdmobStringUtil;

import java.util.ArrayList;
import java.util.List;

/** AdMob native ads of the ad config: the common natives (700000) or the extra ones (110000). */
public class DemoTransSuperReward_2 extends TionMilliMicroInterstitial_2 {
    /**
     * Label passed as adPlatform to every load and click callback here.
     */
    public static final String PLATFORM = "admob";

    public DemoTransSuperReward_2() {
        // With no type given, the cache serves the common natives; any type other than 110000
        // reads the common list.
        this(700000);
    }

    public DemoTransSuperReward_2(int adType) {
        super(adType);
    }

    @Override
    public List<AutoScriboBanner.IsoExaDeHemiView_2> EnGeoInterInterstitial(int idType) {
        AdConfig config = CloudAdConfigManager.getInstance().getAdConfig();
        // A null config or a null list returns null, and the base manager then falls back to one
        // strategy built from adType + 1.
        List<AdCloudMeta> units = config == null ? null : idType == 110000 ? config.getExtraNative() : config.getCommonNative();
        if (units == null) return null;
        List<AutoScriboBanner.IsoExaDeHemiView_2> strategies = new ArrayList<>();
        for (AdCloudMeta unit : units) strategies.add(new AutoScriboBanner.IsoExaDeHemiView_2(unit));
        return strategies;
    }

    @Override
    public com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 NanoUltraUltraDesign(AutoScriboBanner.IsoExaDeHemiView_2 adStrategy) {
        // A unit that isAdmobUnitValid rejects gives no platform, and the manager skips that
        // strategy without counting a load.
        if (!AdmobStringUtil.isAdmobUnitValid(adStrategy.unit)) return null;
        return EthnoMicroShow(new NativePlatform(), adStrategy);
    }

    /** Loads one AdMob native ad of its unit into an AdmobNativeAd; clicks go to the listener the shown ad registered. */
    static class NativePlatform extends com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 {
        @Override
        public void TionMilliMicroInterstitial(@NonNull final Context context, final IsoExaDeHemiView_2 callback, String extra) {
            new AdLoader.Builder(context, unitId).forNativeAd(nativeAd -> {
                AdmobNativeAd ad = new AdmobNativeAd();
                ad.GigaIbleMacroReward(nativeAd, unitId, name, weight);
                // The strategy weight goes into the bean's weight field as well as into
                // GigaIbleMacroReward.
                ad.weight = weight;
                callback.IstGeoIshNeoSpeical(context, ad, PLATFORM, platformId);
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError error) {
                    // The strategy name goes where the callback expects a placement id; the
                    // manager only lowers its loading count and forwards the failure.
                    callback.IsoExaDeHemiView(context, name, PLATFORM, error.getCode(), error.getMessage(), error.getDomain());
                }

                @Override
                public void onAdClicked() {
                    // The listener is looked up at click time, so it is the one registered when
                    // the ad was shown; with none registered, the click is ignored.
                    IstGeoIshNeoSpeical_2 listener = PhotoMilliGrand_2.TordeRel(unitId);
                    if (listener != null) listener.PhotoMilliGrand(PLATFORM, name, unitId);
                }
            }).build().loadAd(new AdRequest.Builder().build());
        }
    }
}
