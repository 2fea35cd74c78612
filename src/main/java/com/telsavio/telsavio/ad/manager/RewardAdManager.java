/*
 * Manages rewarded ads: it builds network objects from config, starts a load on each, and keeps
 * the loaded AdBeans in a shared synchronized list named IstGeoIshNeoSpeical. Successful loads
 * arrive in IstGeoIshNeoSpeical(Context, AdBean, ...), which caches the ad, and failures arrive in
 * IsoExaDeHemiView. Showing takes the first loaded bean out of the list, and that ad's
 * EthnoSocioMain callback starts a new load round. Every scan of the list holds the list's own
 * lock, and one shared instance is reached through getInstance.
 */
package com.telsavio.telsavio.ad.manager;

import IcPostScriboAction.IstGeoIshNeoSpeical_2;
import IcPostScriboAction.PhotoMilliGrand_2;
import IcPostScriboAction.TordeRel_2;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ad.bean.AdBean;
import com.telsavio.telsavio.ad.list.CustomAdCacheList;

import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class RewardAdManager<T extends AdBean> extends IsoExaDeHemiView_2 implements IcPostScriboAction.IsoExaDeHemiView_2 {

    /**
     * Used only to schedule platform loads that have a positive delay.
     */
    private Handler handler = com.telsavio.telsavio.util.TionMilliMicroInterstitial_2.IsoExaDeHemiView();

    private static RewardAdManager instance;

    public static synchronized RewardAdManager getInstance() {
        if (instance == null) {
            instance = new RewardAdManager();
        }
        return instance;
    }

    public RewardAdManager() {
        this(300000);
    }

    public RewardAdManager(int expiration) {
        super(expiration);
    }


    /**
     * Runs under the list's lock because iterating a synchronizedList needs manual locking. Each
     * unloaded bean is destroyed with displayed=false before the iterator removes it.
     */
    private void releaseUnloaded(Context activityContext) {
        if (IstGeoIshNeoSpeical == null) {
            return;
        }
        synchronized (IstGeoIshNeoSpeical) {
            Iterator<AdBean> each = IstGeoIshNeoSpeical.iterator();
            while (each.hasNext()) {
                T adBean = (T) each.next();
                if (!adBean.isAdLoaded(activityContext)) {
                    adBean.destroy(activityContext, false);
                    each.remove();
                }
            }
        }
    }


    @Override
    public com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 NanoUltraUltraDesign(DemoIstBiCentiTouch.IsoExaDeHemiView_2 config) {
        com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 adNetwork = null;
        switch (config.TionMilliMicroInterstitial()) {
            // Only config value 300001 gives a rewarded network object, and only when the check on
            // its EthnoSocioMain value passes.
            case 300001: {
                if (com.telsavio.telsavio.util.IsoExaDeHemiView_2.IstGeoIshNeoSpeical(config.EthnoSocioMain())) {
                    adNetwork = new com.telsavio.telsavio.ad.platform.admob.reward.IstGeoIshNeoSpeical_2();
                }
            }
            break;
        }
        if (adNetwork == null) {
            return null;
        }

        // Copies the seven config values onto the network object directly instead of going through
        // EthnoMicroShow as the other managers do.
        adNetwork.NanoUltraUltraDesign(config.EthnoSocioMain());
        adNetwork.PhotoInIshMenu(config.PhotoMilliGrand());
        adNetwork.PostMultiDeView(config.TionMilliMicroInterstitial());
        adNetwork.TechnoPetaAction(config.EnGeoInterInterstitial());
        adNetwork.DemoCentiSuperMain(config.IstGeoIshNeoSpeical());
        adNetwork.IvePhonoAutoPoup(config.TordeRel());
        adNetwork.IousNessDeciPoup(config.IsoExaDeHemiView());
        return adNetwork;
    }

    @Override
    public void DemoTransSuperReward(@NonNull final Context activityContext) {
        // The round stops here when the inherited check fails; no time is recorded and no platform
        // is asked to load.
        if (!NeoPrePostTouch(activityContext)) {
            return;
        }
        // Records when this load round started.
        TordeRel = System.currentTimeMillis();
        // Iterates over a snapshot, so platforms added or removed during the loop do not affect
        // it.
        CopyOnWriteArrayList<com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2> platformsCopy = new CopyOnWriteArrayList<>(PhotoMilliGrand);
        for (final com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 platform : platformsCopy) {
            // Runs once per platform, so refreshables are notified as many times as there are
            // platforms.
            notifyRefreshables();
            long delay = platform.EthnoSocioMain();
            // A zero delay loads at once and a positive delay posts the load, e.g. 2000 loads two
            // seconds later; a negative delay skips the platform.
            if (delay == 0) {
                platform.DemoTransSuperReward(activityContext, this);
            } else if (delay > 0) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        platform.DemoTransSuperReward(activityContext, RewardAdManager.this);
                    }
                }, delay);
            }
        }
    }

    /**
     * Returns true at the first loaded ad. Unloaded ads ahead of it are destroyed and removed.
     */
    @Override
    public boolean FulIstMacroFrame(@NonNull Context activityContext) {
        // Unlike a plain check, this call can also shrink the list.
        if (IstGeoIshNeoSpeical == null || IstGeoIshNeoSpeical.size() == 0) {
            return false;
        }
        synchronized (IstGeoIshNeoSpeical) {
            Iterator<AdBean> each = IstGeoIshNeoSpeical.iterator();
            while (each.hasNext()) {
                T adBean = (T) each.next();
                if (adBean.isAdLoaded(activityContext)) {
                    return true;
                }
                adBean.destroy(activityContext, false);
                each.remove();
            }
        }
        return false;
    }


    void notifyRefreshables() {
        if (IsoExaDeHemiView == null) {
            return;
        }
        // Works on a snapshot, and only entries that are PhotoMilliGrand_2 get the
        // TionMilliMicroInterstitial call.
        CopyOnWriteArrayList<IcPostScriboAction.IsoExaDeHemiView_2> refreshablesCopy = new CopyOnWriteArrayList(IsoExaDeHemiView);
        for (IcPostScriboAction.IsoExaDeHemiView_2 refreshable : refreshablesCopy) {
            if (refreshable instanceof PhotoMilliGrand_2) {
                ((PhotoMilliGrand_2) refreshable).TionMilliMicroInterstitial();
            }
        }
    }

    @Override
    public void IsoExaDeHemiView(Context context, String message, String networkName, int sequence, String error, String errorCode) {
        // Load failures go straight to the base class handler.
        PostMultiDeView(context, message, networkName, sequence, error, errorCode);
    }

    /**
     * Add the ad to the cache of loaded ads.
     */
    @Override
    public void IstGeoIshNeoSpeical(Context activityContext, AdBean ad, String message, int sequence) {
        // Creating the list lazily under the manager's lock keeps two concurrent successes from
        // each creating their own list.
        synchronized (this) {
            if (IstGeoIshNeoSpeical == null) {
                IstGeoIshNeoSpeical = Collections.synchronizedList(new CustomAdCacheList());
            }
        }
        // Drop previously cached ads that are no longer loaded
        releaseUnloaded(activityContext);
        // Add this one to the list
        IstGeoIshNeoSpeical.add(ad);
        // Reports the success to the base class only after the ad is cached.
        TechnoPetaAction(activityContext, ad, message, sequence);
    }

    @Override
    public void IvePhonoAutoPoup(@NonNull final Context activityContext, String placementId, final IstGeoIshNeoSpeical_2 listener) {
        // When this gate is closed nothing is shown and the listener gets no callback.
        if (!com.telsavio.telsavio.IstGeoIshNeoSpeical_2.MilliHyperNative()) {
            return;
        }
        // TordeRel removes the bean from the cache, so the same ad is never handed out twice.
        T adBean = (T) TordeRel(activityContext);

        if (adBean != null) {
            EthnoTeleExaGlide(activityContext, adBean, true);
            // Two callbacks reach the listener only if it is a TordeRel_2. The others reach
            // it whenever it is non-null.
            adBean.showAd(activityContext, placementId, new TordeRel_2() {
                @Override
                public void DemoTransSuperReward(String adName, String placementId, String message) {
                    if (listener instanceof TordeRel_2) {
                        ((TordeRel_2) listener).DemoTransSuperReward(adName, placementId, message);
                    }
                }

                @Override
                public void FulIstMacroFrame(String adName, String placementId, String message) {
                    if (listener instanceof TordeRel_2) {
                        ((TordeRel_2) listener).FulIstMacroFrame(adName, placementId, message);
                    }
                }

                @Override
                public void EnGeoInterInterstitial(String adName, String placementId, String message) {
                    if (listener != null) {
                        listener.EnGeoInterInterstitial(adName, placementId, message);
                    }
                }

                @Override
                public void PhotoMilliGrand(String adName, String placementId, String message) {
                    if (listener != null) {
                        listener.PhotoMilliGrand(adName, placementId, message);
                    }
                }

                @Override
                public void EthnoSocioMain(String adName, String placementId, String message) {
                    if (listener != null) {
                        listener.EthnoSocioMain(adName, placementId, message);
                    }
                    // Once the listener has this callback, a fresh load round refills the cache.
                    RewardAdManager.this.DemoTransSuperReward(activityContext);
                }
            });
        }
    }

    @Override
    public AdBean TordeRel(@NonNull Context activityContext) {
        // Returns the first loaded bean, or null when the gate is closed or the list is null or
        // empty. Each bean the scan passes, including the one returned, is destroyed with
        // displayed=true and removed, so unloaded beans ahead of it are dropped as well.
        if (!com.telsavio.telsavio.IstGeoIshNeoSpeical_2.MilliHyperNative()) {
            return null;
        }

        if (IstGeoIshNeoSpeical == null || IstGeoIshNeoSpeical.size() == 0) {
            return null;
        }
        synchronized (IstGeoIshNeoSpeical) {
            Iterator<AdBean> each = IstGeoIshNeoSpeical.iterator();

            while (each.hasNext()) {
                T adBean = (T) each.next();

                if (adBean.isAdLoaded(activityContext)) {
                    adBean.destroy(activityContext, true);
                    each.remove();
                    return adBean;
                }
                adBean.destroy(activityContext, true);
                each.remove();
            }
        }
        return null;
    }
}
