/*
 * Base of one ad type's cache. A load round (DemoTransSuperReward) starts only when
 * NeoTionMonoGrand allows it, then asks the subclass for strategies and platforms. Each platform
 * answer lowers the loading count, stores a loaded ad in the sorted cache, and is forwarded to the
 * registered load listeners. validCount prunes ads that report themselves invalid, and TordeRel
 * and BiPetaAteUnSpeical then consume the ad at index 0.
 */
package com.telsavio.telsavio.ad.manager;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.Telsavio;
import com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2;
import com.telsavio.telsavio.cloud.AdConfig;
import com.telsavio.telsavio.cloud.CloudAdConfigManager;
import com.telsavio.telsavio.listener.IstGeoIshNeoSpeical_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Cache of ads shown in a view (one ad type): DemoTransSuperReward loads through the platforms of
 * the type's strategies (EnGeoInterInterstitial; with none, the type's own platform, type + 1),
 * up to EthnoSocioMain() ads; FulIstMacroFrame tells whether a valid ad is cached, TordeRel takes
 * the best one and BiPetaAteUnSpeical shows it in a container.
 */
public abstract class TionMilliMicroInterstitial_2 {
    protected final int adType;
    /**
     * Kept sorted by the ads' natural order after each add; index 0 is the ad handed out.
     */
    private final List<IsoExaDeHemiView_2> cache = Collections.synchronizedList(new ArrayList<>());
    /**
     * Copy-on-write, so listeners can be added or removed while a load result is being forwarded.
     */
    private final List<com.telsavio.telsavio.listener.IsoExaDeHemiView_2> loadListeners = new CopyOnWriteArrayList<>();
    /**
     * Counts platforms started in the current round that have not yet answered; a new round waits
     * until it is back to 0.
     */
    private int loading;

    protected TionMilliMicroInterstitial_2(int adType) {
        this.adType = adType;
    }

    public abstract List<AutoScriboBanner.IsoExaDeHemiView_2> EnGeoInterInterstitial(int idType);

    public abstract com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 NanoUltraUltraDesign(AutoScriboBanner.IsoExaDeHemiView_2 adStrategy);

    /** How many ads are kept. */
    public int EthnoSocioMain() {
        AdConfig config = CloudAdConfigManager.getInstance().getAdConfig();
        // Native cache size from the config; 1 when no config is loaded.
        return config == null ? 1 : config.getAdNativeMaxCacheCount();
    }

    protected com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 EthnoMicroShow(com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 platform, AutoScriboBanner.IsoExaDeHemiView_2 adStrategy) {
        // Copies the strategy's unit, name, platform id and weight into the platform before it
        // loads.
        platform.setup(adStrategy);
        return platform;
    }

    public void DemoCentiSuperMain(com.telsavio.telsavio.listener.IsoExaDeHemiView_2 listener) {
        // Null and already registered listeners are ignored, so each listener hears a result once.
        if (listener != null && !loadListeners.contains(listener)) loadListeners.add(listener);
    }

    public void IousNessDeciPoup(com.telsavio.telsavio.listener.IsoExaDeHemiView_2 listener) {
        loadListeners.remove(listener);
    }

    /** Whether a load may start: ads on, nothing loading, cache not full. */
    public boolean NeoTionMonoGrand(@NonNull Context context) {
        // Math.max keeps room for one ad when the configured size is 0 or negative. The cap only
        // gates the start of a round: with a size of 3 and 2 valid ads, a round of 3 strategies
        // can leave 5 ads cached.
        return Telsavio.isAdsEnabled() && loading == 0 && validCount(context) < Math.max(1, EthnoSocioMain());
    }

    public void DemoTransSuperReward(@NonNull Context context) {
        if (!NeoTionMonoGrand(context)) return;
        List<AutoScriboBanner.IsoExaDeHemiView_2> strategies = EnGeoInterInterstitial(adType);
        if (strategies == null || strategies.isEmpty()) {
            // With no strategies, a single one is built from adType + 1 and empty values (for
            // example 700001 for 700000), and it still goes through NanoUltraUltraDesign.
            strategies = Collections.singletonList(new AutoScriboBanner.IsoExaDeHemiView_2(adType + 1, "", "", 0));
        }
        // Platforms get the application context, so the loads are not tied to the calling
        // activity.
        final Context app = context.getApplicationContext();
        for (AutoScriboBanner.IsoExaDeHemiView_2 strategy : strategies) {
            com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 platform = NanoUltraUltraDesign(strategy);
            // A skipped strategy is never counted in loading, so it cannot block later rounds.
            if (platform == null) continue;
            loading++;
            platform.TionMilliMicroInterstitial(app, new com.telsavio.telsavio.listener.IsoExaDeHemiView_2() {
                @Override
                public void IsoExaDeHemiView(Context c, String placementId, String adPlatform, int errorCode, String errorMessage, String domain) {
                    // Every answer, success or failure, must lower loading, or NeoTionMonoGrand
                    // refuses all later rounds.
                    loading--;
                    for (com.telsavio.telsavio.listener.IsoExaDeHemiView_2 l : loadListeners) l.IsoExaDeHemiView(c, placementId, adPlatform, errorCode, errorMessage, domain);
                }

                @Override
                public void IstGeoIshNeoSpeical(Context c, IsoExaDeHemiView_2 ad, String adPlatform, int type) {
                    loading--;
                    cache.add(ad);
                    // The cache is re-sorted after each add. Listeners receive this cache's adType
                    // rather than the type the platform passed.
                    Collections.sort(cache);
                    for (com.telsavio.telsavio.listener.IsoExaDeHemiView_2 l : loadListeners) l.IstGeoIshNeoSpeical(c, ad, adPlatform, adType);
                }
            }, "");
        }
    }

    private int validCount(Context context) {
        int count = 0;
        // Iterating a synchronized list needs its lock held by hand. Ads failing EthnoTeleExaGlide
        // are removed along the way, so counting also prunes.
        synchronized (cache) {
            Iterator<IsoExaDeHemiView_2> it = cache.iterator();
            while (it.hasNext()) {
                if (it.next().EthnoTeleExaGlide(context)) count++;
                else it.remove();
            }
        }
        return count;
    }

    public boolean FulIstMacroFrame(@NonNull Context context) {
        return validCount(context) > 0;
    }

    /** Takes the best valid ad out of the cache, or null. */
    public IsoExaDeHemiView_2 TordeRel(@NonNull Context context) {
        // The valid check prunes first, so index 0 is the highest-sorted ad that is still valid at
        // that moment.
        return FulIstMacroFrame(context) ? cache.remove(0) : null;
    }

    /** Shows the best cached ad in the container, in the given layout (0 or less: the ad's own). */
    public void BiPetaAteUnSpeical(@NonNull Context context, String placementId, ViewGroup container, int layoutRes, IstGeoIshNeoSpeical_2 listener) {
        IsoExaDeHemiView_2 ad = TordeRel(context);
        // The ad is already out of the cache, so one that cannot be drawn in a container is
        // discarded here without a listener call.
        if (!(ad instanceof com.telsavio.telsavio.ad.bean.TionMilliMicroInterstitial_2)) return;
        // A layoutRes of 0 or less keeps the value already on the ad.
        if (layoutRes > 0) ((com.telsavio.telsavio.ad.bean.TionMilliMicroInterstitial_2) ad).layoutRes = layoutRes;
        ((com.telsavio.telsavio.ad.bean.TionMilliMicroInterstitial_2) ad).SocioAteTionView(context, placementId, container, listener);
    }
}
