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
import com.telsavio.telsavio.Telsavio;
import com.telsavio.telsavio.cloud.AdConfig;
import com.telsavio.telsavio.cloud.CloudAdConfigManager;
import com.telsavio.telsavio.cloud.bean.AdCloudMeta;
import com.telsavio.telsavio.listener.IsoExaDeHemiView_2;
import com.telsavio.telsavio.listener.IstGeoIshNeoSpeical_2;
import com.telsavio.telsavio.util.AdmobStringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Cache of AdMob interstitials of one type (100000 common, 200000 extra), loaded from the ad
 * config's units for that type: DemoTransSuperReward loads, FulIstMacroFrame tells whether a valid
 * ad is cached, IvePhonoAutoPoup shows the best one.
 */
public class FulIstMacroFrame_2 {
    public static final String PLATFORM = "admob";

    private final int adType;
    private final List<com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2> cache = Collections.synchronizedList(new ArrayList<>());
    private final List<IsoExaDeHemiView_2> loadListeners = new CopyOnWriteArrayList<>();
    private int loading;

    protected FulIstMacroFrame_2() {
        this(100000);
    }

    protected FulIstMacroFrame_2(int adType) {
        this.adType = adType;
    }

    protected List<AdCloudMeta> units() {
        AdConfig config = CloudAdConfigManager.getInstance().getAdConfig();
        if (config == null) return null;
        return adType == 200000 ? config.getExtraInterstitial() : config.getCommonInterstitial();
    }

    private int maxCache() {
        AdConfig config = CloudAdConfigManager.getInstance().getAdConfig();
        return config == null || config.getAdMaxCacheCount() <= 0 ? 1 : config.getAdMaxCacheCount();
    }

    /** Adds a load listener once. */
    public void DemoCentiSuperMain(IsoExaDeHemiView_2 listener) {
        if (listener != null && !loadListeners.contains(listener)) loadListeners.add(listener);
    }

    /** Whether a load may start: ads on, units configured, nothing loading, cache not full. */
    public boolean NeoTionMonoGrand(@NonNull Context context) {
        List<AdCloudMeta> units = units();
        return Telsavio.isAdsEnabled() && units != null && !units.isEmpty() && loading == 0 && validCount(context) < maxCache();
    }

    /** Loads one ad from each configured unit. */
    public void DemoTransSuperReward(@NonNull Context context) {
        if (!NeoTionMonoGrand(context)) return;
        final Context app = context.getApplicationContext();
        for (final AdCloudMeta unit : units()) {
            if (!AdmobStringUtil.isAdmobUnitValid(unit.getUnit())) continue;
            loading++;
            InterstitialAd.load(app, unit.getUnit(), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd ad) {
                    loading--;
                    Bean bean = new Bean();
                    bean.adObject = ad;
                    bean.unitId = unit.getUnit();
                    bean.name = unit.getName();
                    bean.platformId = unit.getId();
                    bean.weight = unit.getWeight();
                    cache.add(bean);
                    Collections.sort(cache);
                    for (IsoExaDeHemiView_2 l : loadListeners) l.IstGeoIshNeoSpeical(app, bean, PLATFORM, adType);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError error) {
                    loading--;
                    for (IsoExaDeHemiView_2 l : loadListeners)
                        l.IsoExaDeHemiView(app, unit.getName(), PLATFORM, error.getCode(), error.getMessage(), error.getDomain());
                }
            });
        }
    }

    private int validCount(Context context) {
        int count = 0;
        synchronized (cache) {
            Iterator<com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2> it = cache.iterator();
            while (it.hasNext()) {
                com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2 ad = it.next();
                if (ad.EthnoTeleExaGlide(context)) count++;
                else it.remove();
            }
        }
        return count;
    }

    /** Whether a valid ad is cached. */
    public boolean FulIstMacroFrame(@NonNull Context context) {
        return validCount(context) > 0;
    }

    /** Shows the best cached ad at a placement; nothing when none is cached. */
    public void IvePhonoAutoPoup(@NonNull Activity activity, String placementId, IstGeoIshNeoSpeical_2 listener) {
        if (!FulIstMacroFrame(activity)) return;
        com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2 ad = cache.remove(0);
        ad.MacroUltraMain(activity, placementId, listener);
    }

    /** A cached AdMob interstitial. */
    static class Bean extends com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2<InterstitialAd> {
        @Override
        public void MacroUltraMain(Context context, final String placementId, final IstGeoIshNeoSpeical_2 listener) {
            final InterstitialAd ad = adObject;
            adObject = null;
            if (ad == null || !(context instanceof Activity)) return;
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
