/*
 * Keeps one process-wide, sorted, size-limited cache of ad beans and shows ads from it.
 * IsoExaDeHemiView(context, ad) inserts ads, creating the synchronized list on first use.
 * EthnoSocioMain takes the first valid ad out of the cache and shows it through MacroUltraMain
 * with a wrapping listener. PhotoMilliGrand reports whether a valid ad remains. Iteration and
 * changes lock on the list itself.
 */
package com.telsavio.telsavio.ad.manager;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.Telsavio;
import com.telsavio.telsavio.cache.CacheKeys;
import com.telsavio.telsavio.cache.CacheStore;
import com.telsavio.telsavio.ad.list.CustomAdCacheList;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class MilliHyperNative_2 {

    private static MilliHyperNative_2 instance;

    public List<com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2> IsoExaDeHemiView;

    /**
     * The instance is created lazily under the class lock, so concurrent first calls share one
     * instance.
     */
    public static synchronized MilliHyperNative_2 IstGeoIshNeoSpeical() {
        if (instance == null) {
            instance = new MilliHyperNative_2();
        }
        return instance;
    }

    private void removeAd(Context context, com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2 ad) {
        if (IsoExaDeHemiView == null || IsoExaDeHemiView.size() == 0) {
            return;
        }
        synchronized (IsoExaDeHemiView) {
            if (IsoExaDeHemiView.size() > 0) {
                IsoExaDeHemiView.remove(ad);
            }
        }
    }

    // removes ads from the head of the cache until a valid one is found
    private com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2 pollAvailableAd(Context context) {
        if (!Telsavio.isAdsEnabled()) {
            return null;
        }
        if (IsoExaDeHemiView == null || IsoExaDeHemiView.size() == 0) {
            return null;
        }
        com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2 adInfo = null;
        synchronized (IsoExaDeHemiView) {
            Iterator<com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2> iterator = IsoExaDeHemiView.iterator();
            while (iterator.hasNext()) {
                adInfo = iterator.next();
                // The ad is removed before it is checked, so the one returned also leaves the
                // cache and each cached ad is handed out at most once.
                iterator.remove();
                if (adInfo.EthnoTeleExaGlide(context)) {
                    break;
                }
                // Cleared so that a scan finding no valid ad returns null rather than the last
                // invalid one.
                adInfo = null;
            }
        }
        return adInfo;
    }

    public void EthnoSocioMain(@NonNull Context context, String placementId, final com.telsavio.telsavio.listener.IstGeoIshNeoSpeical_2 listener) {
        if (!Telsavio.isAdsEnabled()) {
            return;
        }
        com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2 adInfo = pollAvailableAd(context);
        if (adInfo != null)
            adInfo.MacroUltraMain(context, placementId, new com.telsavio.telsavio.listener.IstGeoIshNeoSpeical_2() {

                @Override
                public void EnGeoInterInterstitial(String adPlatform, String placementId, String from) {
                    if (listener != null) {
                        listener.EnGeoInterInterstitial(adPlatform, placementId, from);
                    }
                    // The time is recorded per placement, under spAdPrefix joined with the
                    // placement id. It is recorded only for the EnGeoInterInterstitial event, and
                    // even when no listener was given.
                    CacheStore.put(
                            CacheKeys.join(CacheKeys.spAdPrefix, placementId),
                            System.currentTimeMillis());
                }

                @Override
                public void EthnoSocioMain(String adPlatform, String placementId, String error) {
                    if (listener != null) {
                        listener.EthnoSocioMain(adPlatform, placementId, error);
                    }
                }

                @Override
                public void PhotoMilliGrand(String adPlatform, String placementId, String from) {
                    if (listener != null) {
                        listener.PhotoMilliGrand(adPlatform, placementId, from);
                    }
                }
            });
    }

    public void IsoExaDeHemiView(Context context, com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2 ad) {
        synchronized (this) {
            // Creating the list under the lock on this instance means two first inserts cannot
            // each create their own list.
            if (IsoExaDeHemiView == null) {
                IsoExaDeHemiView = Collections.synchronizedList(new CustomAdCacheList());
            }
        }

        try {
            synchronized (IsoExaDeHemiView) {
                if (IsoExaDeHemiView.size() == 0) {
                    IsoExaDeHemiView.add(ad);
                    return;
                } else if (IsoExaDeHemiView.contains(ad)) {
                    return;
                } else if (IsoExaDeHemiView.size() > 6) {
                    if (IsoExaDeHemiView.get(IsoExaDeHemiView.size() - 1).MilliHyperNative() > ad.MilliHyperNative()) {
                        return;
                    }
                    List<com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2> list = IsoExaDeHemiView.subList(5, IsoExaDeHemiView.size());
                    IsoExaDeHemiView.removeAll(list);
                }
                IsoExaDeHemiView.add(ad);
                // The list is re-sorted by the bean's natural ordering after every add, so the
                // last entry is the one compared on the next overflow.
                Collections.sort(IsoExaDeHemiView);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true at the first valid ad and removes the invalid ones before it, without releasing
     * them.
     */
    public boolean PhotoMilliGrand(@NonNull Context context) {
        if (IsoExaDeHemiView == null || IsoExaDeHemiView.size() == 0) {
            return false;
        }

        synchronized (IsoExaDeHemiView) {
            Iterator<com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2> iterator = IsoExaDeHemiView.iterator();
            while (iterator.hasNext()) {
                com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2 ad = iterator.next();
                if (ad.EthnoTeleExaGlide(context)) {
                    return true;
                }
                iterator.remove();
            }
        }
        return false;
    }


}
