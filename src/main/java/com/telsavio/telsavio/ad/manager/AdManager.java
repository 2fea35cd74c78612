/*
 * Loads ads from every configured platform source and keeps the loaded ads in a shared pool for
 * display. `loadAdList` snapshots the inherited `platformAds` and starts each source either at
 * once or after that source's delay, posted to a handler. Each source receives this manager as its
 * `AdService`. Loaded beans come back through `cacheAd`, which adds them to the pool once and
 * shows them. `display` takes the first ready bean via `pollAd`, wraps the caller's callback to
 * record click times, and reloads when the ad closes. `pollAd` drains unready beans from the front
 * of the pool as it searches.
 */
package com.telsavio.telsavio.ad.manager;

import DemoIstBiCentiTouch.AdUnitConfig;
import IcPostScriboAction.AdCallback;
import IcPostScriboAction.AdListener;
import IcPostScriboAction.AdService;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.AppConfig;
import com.telsavio.telsavio.ad.bean.AdBean;
import com.telsavio.telsavio.ad.list.CustomAdCacheList;
import com.telsavio.telsavio.ad.platform.PlatformAd;
import com.telsavio.telsavio.cache.AdCacheKeys;
import com.telsavio.telsavio.cache.AdClickStore;
import com.telsavio.telsavio.util.ThreadUtils;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/*
 * 广告管理类
 */

public abstract class AdManager<T extends AdBean> extends BaseAdManager implements AdService {
    /**
     * Passed to each immediately started source in `loadAdList`, and replaced wholesale by
     * `setListener`.
     */
    public AdListener listener;
    /**
     * Delayed source loads are posted to the handler returned by `ThreadUtils.mainHandler()`.
     */
    Handler handler = ThreadUtils.mainHandler();

    public AdManager(int adType) {
        super(adType);
    }

    public AdListener getListener() {
        return listener;
    }

    @Override
    public void loadAd(@NonNull Context context) {
        // Loads with an empty namespace; `display` also calls this after an ad closes, to refill
        // the pool.
        loadAdList(context, "");
    }

    /**
     * Returns null if either argument is null; otherwise copies seven config fields onto the same
     * `platformAd` instance and returns that instance.
     */
    public PlatformAd copyConfig(final PlatformAd platformAd, AdUnitConfig bean) {
        if (platformAd == null || bean == null) {
            return null;
        }
        platformAd.setUnitId(bean.getUnitId());
        platformAd.setWeight(bean.getWeight());
        platformAd.setSortOrder(bean.getSortOrder());
        platformAd.setPlacement(bean.getPlacement());
        platformAd.setDelaySeconds(bean.getDelaySeconds());
        platformAd.setEcpm(bean.getEcpm());
        platformAd.setPriority(bean.getPriority());
        return platformAd;
    }

    /**
     * 加载该广告位批量广告
     */
    public void loadAdList(Context context, String adNameSpace) {
        // When the inherited `canLoad` check fails, `lastLoadTime` stays unchanged and no source
        // is started.
        if (!canLoad(context)) {
            return;
        }
        lastLoadTime = System.currentTimeMillis();
        // Iterating over a copy keeps the loop stable even if `platformAds` changes while sources
        // are being started.
        CopyOnWriteArrayList<PlatformAd> adLists = new CopyOnWriteArrayList<>(platformAds);
        for (final PlatformAd platformAd : adLists) {
            // A zero delay starts now and a positive one is scheduled; a negative delay, such as
            // -1 second giving -1000, matches neither branch, so that source is not loaded.
            if (platformAd.getDelayMillis() == 0) {
                new StringBuilder().append("DiscourageManager start loadAd ").append(platformAd.getPlacement())
                        .append(";;unitId==").append(platformAd.getUnitId());

                // The listener is attached before `loadAd`, so callbacks from this load reach it.
                platformAd.setListener(listener);
                platformAd.loadAd(context, this);
            } else if (platformAd.getDelayMillis() > 0) {
                // The delay is already in milliseconds: `delaySeconds` 5 posts the load 5000 ms
                // later.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new StringBuilder().append("DiscourageManager start loadAd with delay")
                                .append(platformAd.getDelayMillis()).append(";;")
                                .append(platformAd.getPlacement()).append(";;u").append(platformAd.getUnitId());
                        // `AdManager.this` is needed because a plain `this` inside the anonymous
                        // `Runnable` would be the `Runnable`.
                        platformAd.loadAd(context, AdManager.this);
                    }
                }, platformAd.getDelayMillis());

            }

        }
    }


    @Override
    public void requestAd(Context context, String unitId, String placement, int sortOrder, String type, String source) {
        doRequestAd(context, unitId, placement, sortOrder, type, source);
    }

    @Override
    public void cacheAd(Context context, AdBean adBean, String type, int adType) {
        // The pool is created lazily on the first cached ad and wrapped in a synchronized list, so
        // `pollAd` can lock on it while iterating.
        if (adList == null) {
            // 使用自定义集合
            adList = Collections.synchronizedList(new CustomAdCacheList());
        }
        // A bean already in the pool, by `equals`, is not added again, but `showAd` below still
        // runs for it.
        if (!adList.contains(adBean)) {
            adList.add(adBean);//广告池
        }
        showAd(context, adBean, type, adType);
    }


    /**
     * 显示该广告位广告
     *
     * @param adNamespace
     */
    @Override
    public void display(@NonNull final Context context, String adNamespace, final AdCallback callback) {
        // With ads disabled nothing is polled and the callback is never invoked; the same holds
        // when `pollAd` returns null.
        if (!AppConfig.isAdEnabled()) {
            return;
        }
        T adBean = pollAd(context);
        if (adBean != null) {
            adBean.show(context, adNamespace, new AdCallback() {
                @Override
                public void onAdShown(String adPlacement, String channel, String sortOrder) {
                    if (callback != null) {
                        callback.onAdShown(adPlacement, channel, sortOrder);
                    }
                }

                @Override
                public void onAdClicked(String placement, String adStyle, String channel) {
                    if (callback != null) {
                        callback.onAdClicked(placement, adStyle, channel);
                    }
                    // The click time is stored under a key built from `CLICK_PREFIX` and
                    // `adStyle`, after the caller's callback has run.
                    AdClickStore.record(AdCacheKeys.key(AdCacheKeys.CLICK_PREFIX, adStyle), System.currentTimeMillis());
                }

                @Override
                public void onAdClosed(String adPlacement, String adStyle, String channel) {
                    // The reload starts before the caller hears about the close.
                    loadAd(context);
                    if (callback != null) {
                        callback.onAdClosed(adPlacement, adStyle, channel);
                    }
                }
            });
        }
    }


    public void setListener(AdListener listener) {
        this.listener = listener;
    }


    /**
     * 从缓存池中获取广告，未就绪的广告会被释放并移除
     */
    @Override
    public T pollAd(Context context) {
        // With ads disabled this returns null without touching the pool.
        if (!AppConfig.isAdEnabled()) {
            return null;
        }
        AdBean adBean = null;
        if (adList == null || adList.size() == 0) {
            return null;
        }
        // Iterating a `Collections.synchronizedList` requires holding its lock by hand;
        // `cacheAd`'s adds use the same lock.
        synchronized (adList) {
            Iterator<AdBean> iterator = adList.iterator();
            while (iterator.hasNext()) {
                AdBean bean = iterator.next();
                // Scanning stops at the first ready bean; earlier unready beans are released and
                // dropped, and the ready one is also released and removed before being returned.
                // For example, pool [A unready, B ready, C] returns B and leaves [C].
                if (bean.isReady(context)) {
                    bean.release(context, true);
                    iterator.remove();
                    adBean = bean;
                    break;
                } else {
                    bean.release(context, true);
                    iterator.remove();
                }
            }
        }

        // The unchecked cast assumes every pooled bean is a `T`.
        return (T) adBean;
    }


    /**
     * Returns true only if some pooled bean has platform id 100001 and reports ready; unlike
     * `pollAd`, nothing is removed or released.
     */
    public boolean hasCachedAd(Context context) {
        if (adList == null || adList.size() == 0) {
            return false;
        }
        for (AdBean ad : adList) {
            if (ad.getPlatformId() == 100001 && ad.isReady(context)) {
                return true;
            }
        }
        return false;
    }


}
