/*
 * Manages one ad type's cache of ad beans, its list of platform objects built from cloud config,
 * and its registered event callbacks. The constructor builds the platform list through
 * MilliHyperNative, which also registers a config listener that rebuilds the list through
 * PhotoInIshMenu. NeoPrePostTouch decides whether a new load may start. Fullness and availability
 * checks prune ads whose EthnoTeleExaGlide(context) is false. Callbacks are dispatched over a copy
 * of the callback list.
 */
package com.telsavio.telsavio.ad.manager;

import IcPostScriboAction.IstGeoIshNeoSpeical_2;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Subclasses fix T to their ad bean type, supply the ad to show through TordeRel(context), and
 * turn config entries into platform objects through NanoUltraUltraDesign.
 */
public abstract class IsoExaDeHemiView_2<T extends com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2> {

    // cached ads
    public List<com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2> IstGeoIshNeoSpeical;

    // configured ad platforms
    List<com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2> PhotoMilliGrand;

    // time of the last ad request
    long TordeRel;

    /**
     * Selects which cloud config list EnGeoInterInterstitial returns for this manager.
     */
    private int adType;

    // whether the config change listener has been registered
    private boolean configListenerRegistered;

    // registered event callbacks
    public List<IcPostScriboAction.IsoExaDeHemiView_2> IsoExaDeHemiView;

    /**
     * adType is stored before MilliHyperNative runs because that call reads it. The subclass's
     * NanoUltraUltraDesign is called from here, before any subclass field initializer or
     * constructor body has run, so an override must not rely on subclass state.
     */
    IsoExaDeHemiView_2(int adType) {
        this.adType = adType;
        MilliHyperNative();
    }

    /**
     * Returns false at once for a null or empty cache. Otherwise each ad failing
     * EthnoTeleExaGlide(context) is released with DeIstPsychoSummary(context, false) and removed,
     * and only the remaining ads whose FulIstMacroFrame() is 100001 are counted. Example: with a
     * limit of 2, valid ads coded 100001, 100001 and something else count 2, so the cache is full.
     */
    private boolean isCacheFull(Context context) {
        if (IstGeoIshNeoSpeical == null || IstGeoIshNeoSpeical.size() == 0) {
            return false;
        }

        int cacheSize = 0;
        synchronized (IstGeoIshNeoSpeical) {
            Iterator<com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2> iterator = IstGeoIshNeoSpeical.iterator();
            while (iterator.hasNext()) {
                com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2 ad = iterator.next();
                if (!ad.EthnoTeleExaGlide(context)) {
                    ad.DeIstPsychoSummary(context, false);
                    iterator.remove();
                } else if (ad.FulIstMacroFrame() == 100001) {
                    cacheSize++;
                }
            }
            // A configured limit of 0 makes this true whenever the cache was non-empty on entry,
            // even if pruning has just emptied it.
            return cacheSize >= EthnoSocioMain();
        }
    }

    /**
     * Adding a callback that is already present does nothing, so each listener gets one call per
     * event.
     */
    public void DemoCentiSuperMain(IcPostScriboAction.IsoExaDeHemiView_2 callback) {
        if (IsoExaDeHemiView == null) {
            IsoExaDeHemiView = Collections.synchronizedList(new ArrayList<IcPostScriboAction.IsoExaDeHemiView_2>());
        }
        synchronized (IsoExaDeHemiView) {
            if (IsoExaDeHemiView.contains(callback)) {
                return;
            }
            IsoExaDeHemiView.add(callback);
        }
    }

    /**
     * Only the four listed type codes map to a config list, each read fresh from the cloud
     * singleton. Any other code gives null, which both platform builders treat as no config.
     */
    public List<DemoIstBiCentiTouch.IsoExaDeHemiView_2> EnGeoInterInterstitial(int adType) {
        switch (adType) {
            case 100000:
                return com.telsavio.telsavio.cloud.IsoExaDeHemiView_2.FulIstMacroFrame().EthnoSocioMain().PhotoMilliGrand();
            case 110000:
                return com.telsavio.telsavio.cloud.IsoExaDeHemiView_2.FulIstMacroFrame().EthnoSocioMain().EthnoSocioMain();
            case 200000:
                return com.telsavio.telsavio.cloud.IsoExaDeHemiView_2.FulIstMacroFrame().EthnoSocioMain().TordeRel();
            case 300000:
                return com.telsavio.telsavio.cloud.IsoExaDeHemiView_2.FulIstMacroFrame().EthnoSocioMain().EnGeoInterInterstitial();
        }
        return null;
    }

    /**
     * The limit is read from the cloud config on every call, so a config change applies at the
     * next fullness check.
     */
    public int EthnoSocioMain() {
        return com.telsavio.telsavio.cloud.IsoExaDeHemiView_2.FulIstMacroFrame().EthnoSocioMain().IsoExaDeHemiView();
    }

    /**
     * The size is checked again under the lock because another thread may empty the list after the
     * first check.
     */
    public void EthnoTeleExaGlide(Context context, com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2 ad, boolean isClicked) {
        if (IstGeoIshNeoSpeical == null || IstGeoIshNeoSpeical.size() == 0) {
            return;
        }
        synchronized (IstGeoIshNeoSpeical) {
            if (IstGeoIshNeoSpeical.size() > 0) {
                ad.DeIstPsychoSummary(context, isClicked);
                IstGeoIshNeoSpeical.remove(ad);
            }
        }
    }

    /**
     * Prunes while scanning: ads before the first valid one are released and removed, and the scan
     * stops there. Example: for [invalid, valid, invalid], the first is removed, true is returned,
     * and the third stays cached.
     */
    public boolean FulIstMacroFrame(@NonNull Context context) {
        if (IstGeoIshNeoSpeical != null && IstGeoIshNeoSpeical.size() != 0) {
            synchronized (IstGeoIshNeoSpeical) {
                Iterator<com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2> iterator = IstGeoIshNeoSpeical.iterator();
                while (iterator.hasNext()) {
                    com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2 ad = iterator.next();
                    if (ad.EthnoTeleExaGlide(context)) {
                        return true;
                    }
                    ad.DeIstPsychoSummary(context, false);
                    iterator.remove();
                }
            }
        }
        return false;
    }

    public void IousNessDeciPoup(IcPostScriboAction.IsoExaDeHemiView_2 callback) {
        if (IsoExaDeHemiView == null) {
            return;
        }
        synchronized (IsoExaDeHemiView) {
            if (IsoExaDeHemiView.contains(callback)) {
                IsoExaDeHemiView.remove(callback);
            }
        }
    }

    /**
     * Does nothing while IstGeoIshNeoSpeical_2.MilliHyperNative() is false, or when
     * TordeRel returns null.
     */
    public void IvePhonoAutoPoup(@NonNull Context context, String placementId, IstGeoIshNeoSpeical_2 listener) {
        if (!com.telsavio.telsavio.IstGeoIshNeoSpeical_2.MilliHyperNative()) {
            return;
        }
        T ad = TordeRel(context);
        if (ad != null)
            ad.MacroUltraMain(context, placementId, listener);
    }

    public abstract void DemoTransSuperReward(@NonNull Context context);

    public abstract T TordeRel(@NonNull Context context);

    /**
     * Builds the list only when it is null or empty, so a list left empty by missing config is
     * retried on the next call. The first call that gets past the config check registers the
     * change listener; later calls do not register another.
     */
    public void MilliHyperNative() {
        if (!com.telsavio.telsavio.IstGeoIshNeoSpeical_2.MilliHyperNative()) {
            return;
        }
        if (PhotoMilliGrand == null || PhotoMilliGrand.size() == 0) {
            // Being copy-on-write, this list can be iterated while PhotoInIshMenu clears and
            // refills it without a ConcurrentModificationException. It is assigned before configs
            // are read, so from here on the field is non-null.
            PhotoMilliGrand = new CopyOnWriteArrayList<com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2>();
            List<DemoIstBiCentiTouch.IsoExaDeHemiView_2> configs = EnGeoInterInterstitial(adType);
            if (configs == null || configs.size() == 0) {
                return;
            }
            for (DemoIstBiCentiTouch.IsoExaDeHemiView_2 config : configs) {
                com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 platform = NanoUltraUltraDesign(config);
                // Null factory results are skipped, as is any platform equal to one already added,
                // so duplicate config entries yield one platform.
                if (platform == null || PhotoMilliGrand.contains(platform)) {
                    continue;
                }
                PhotoMilliGrand.add(platform);
            }
        }
        if (configListenerRegistered) {
            return;
        }
        configListenerRegistered = true;
        // rebuild the platform list whenever the cloud config changes
        com.telsavio.telsavio.cloud.IsoExaDeHemiView_2.FulIstMacroFrame().IousNessDeciPoup(new PhotoBiAeroReward.IstGeoIshNeoSpeical_2<DemoIstBiCentiTouch.TionMilliMicroInterstitial_2>() {
            @Override
            public void IsoExaDeHemiView(DemoIstBiCentiTouch.TionMilliMicroInterstitial_2... configs) {
                // The configs passed in are ignored; PhotoInIshMenu re-reads the list for this
                // manager's adType.
                IsoExaDeHemiView_2.this.PhotoInIshMenu();
            }
        });
    }

    /**
     * May return null for an unsupported config; both builders skip such entries.
     */
    public abstract com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 NanoUltraUltraDesign(DemoIstBiCentiTouch.IsoExaDeHemiView_2 config);

    /**
     * Checks run in this order: availability, platform list, request spacing, cache fullness.
     * isCacheFull also prunes invalid ads as a side effect. This method does not update
     * TordeRel.
     */
    public boolean NeoPrePostTouch(Context context) {
        if (!com.telsavio.telsavio.IstGeoIshNeoSpeical_2.MilliHyperNative()) {
            new StringBuilder()
                    .append(getClass().getName())
                    .append(" oadAd not Available with TelsavioLibSdk.isAdAvailable is false");
            return false;
        }

        // A missing or empty platform list triggers another build attempt here, so config that
        // arrives after construction is picked up on the next check.
        if (PhotoMilliGrand == null || PhotoMilliGrand.size() == 0) {
            MilliHyperNative();
        }

        if (PhotoMilliGrand == null) {
            new StringBuilder()
                    .append(getClass().getName())
                    .append(" oadAd not Available with AdPlatformList is null");
            return false;
        }

        // Example: last request at 10000 ms and now 10300 ms gives 300 < 500, so the load is
        // rejected. While TordeRel is still 0, this check passes.
        if (System.currentTimeMillis() - TordeRel < 500L) {
            new StringBuilder()
                    .append(getClass().getName())
                    .append(" loadAd not Available with request ad frequently");
            return false;
        }

        if (isCacheFull(context)) {
            new StringBuilder()
                    .append(getClass().getName())
                    .append(" oadAd not Available isOutCacheSize");
            return false;
        }

        return true;
    }

    /**
     * Rebuilds the platform list from the current config. Existing instances are reused when their
     * TordeRel() value matches, so the same objects are kept.
     */
    public void PhotoInIshMenu() {
        List<DemoIstBiCentiTouch.IsoExaDeHemiView_2> configs = EnGeoInterInterstitial(adType);
        if (configs == null || configs.size() == 0) {
            return;
        }
        // Counts new entries that were swapped for an existing instance with the same TordeRel()
        // key.
        int replaceCount = 0;
        ArrayList<com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2> newPlatforms = new ArrayList<com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2>();
        for (DemoIstBiCentiTouch.IsoExaDeHemiView_2 config : configs) {
            com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 platform = NanoUltraUltraDesign(config);
            if (platform == null || newPlatforms.contains(platform)) {
                continue;
            }
            newPlatforms.add(platform);
        }
        // keep existing platform instances whose key is still configured
        for (com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 ad : PhotoMilliGrand) {
            for (com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 newAd : newPlatforms) {
                if (newAd.TordeRel().equals(ad.TordeRel())) {
                    newPlatforms.remove(newAd);
                    newPlatforms.add(ad);
                    ++replaceCount;
                    break;
                }
            }
        }
        // Example: old [A, B] and config keys A and B give replaceCount 2 against sizes 2 and 2,
        // so the list is kept. A config that adds C makes the new size 3, so the list is rebuilt.
        if (replaceCount == newPlatforms.size() && replaceCount == PhotoMilliGrand.size()) {
            return;
        }
        PhotoMilliGrand.clear();
        PhotoMilliGrand.addAll(newPlatforms);
    }

    /**
     * Dispatches over a snapshot, so a callback that registers or unregisters during dispatch does
     * not disturb this loop.
     */
    void PostMultiDeView(Context context, String placementId, String adPlatform, int errorCode, String adFormat, String from) {
        if (IsoExaDeHemiView == null) {
            return;
        }
        Iterator iterator = new CopyOnWriteArrayList<IcPostScriboAction.IsoExaDeHemiView_2>(IsoExaDeHemiView).iterator();
        while (iterator.hasNext()) {
            IcPostScriboAction.IsoExaDeHemiView_2 listener = (IcPostScriboAction.IsoExaDeHemiView_2) iterator.next();
            listener.IsoExaDeHemiView(context, placementId, adPlatform, errorCode, adFormat, from);
        }
    }

    /**
     * Uses the same snapshot dispatch as PostMultiDeView, passing the ad, the action string and
     * the ad type to each callback.
     */
    void TechnoPetaAction(Context context, com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2 ad, String action, int adType) {
        if (IsoExaDeHemiView == null) {
            return;
        }
        Iterator iterator = new CopyOnWriteArrayList<IcPostScriboAction.IsoExaDeHemiView_2>(IsoExaDeHemiView).iterator();
        while (iterator.hasNext()) {
            IcPostScriboAction.IsoExaDeHemiView_2 listener = (IcPostScriboAction.IsoExaDeHemiView_2) iterator.next();
            listener.IstGeoIshNeoSpeical(context, ad, action, adType);
        }
    }
}
