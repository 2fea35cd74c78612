/*
 * Abstract holder for one ad, with subclasses doing the actual loading and showing. It keeps the
 * ad object of type T with its load time, name, cache key, placement id, priority, sequence and
 * type id. Instances sort by ascending priority. The time helpers work from loadTime, while the
 * expiry check reads a time stored under a prefix plus the cache key instead.
 */
package com.telsavio.telsavio.ad.bean;

import IcPostScriboAction.IstGeoIshNeoSpeical_2;

import android.content.Context;

import com.telsavio.telsavio.cache.EnGeoInterInterstitial_2;
import com.telsavio.telsavio.cache.EthnoSocioMain_2;

public abstract class AdBean<E extends IstGeoIshNeoSpeical_2, T> implements Comparable<AdBean> {

    /**
     * 24 h × 60 min × 60 s × 1000 ms; used as the cap in getAgeMillis.
     */
    public static final int ONE_DAY_MILLIS = 86400000;

    private int sequence;
    public long loadTime;                                       // system time at load
    /**
     * Default type id; it equals the case label that InterstitialAdManager switches on.
     */
    private int adType = 100001;                                // type id
    protected String name ;
    protected String cacheKey ;
    public String placementId;
    public int priority;
    public T adView;
    /**
     * 0.01 minutes is 600 ms, the floor that isExpired enforces.
     */
    private double cacheTimeoutMinutes = 0.01;


    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public int getSequence() {
        return sequence;
    }

    /**
     * The age is capped at one day so the int cast cannot overflow, e.g. an ad loaded 90,000,000
     * ms ago reports 86,400,000.
     */
    public int getAgeMillis() {
        long age = System.currentTimeMillis() - loadTime;
        return (int) ((age > ONE_DAY_MILLIS)
                ? ONE_DAY_MILLIS
                : age);
    }

    /**
     * Only checks that an ad object was set; the context is unused here, so subclasses may
     * override this with a real check.
     */
    public boolean isAdLoaded(Context context) {
        return adView != null ;
    }

    public int getAdType() {
        return adType;
    }

    @Override
    public int compareTo(AdBean other) {
        // A negative result when this priority is lower, so lower priorities sort first.
        return getPriority() - other.getPriority();
    }

    public String getName() {
        return name;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public double getCacheTimeoutMinutes() {
        return cacheTimeoutMinutes;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setAdView(T adView) {
        this.adView = adView;
    }

    /**
     * Returns -1 when the ad was never loaded (loadTime 0) or when the load time is not in the
     * past; otherwise whole seconds, e.g. 2,500 ms ago gives 2.
     */
    public long getSecondsSinceLoad() {
        long now = System.currentTimeMillis();
        long seconds = now - (loadTime);
        return (seconds <= 0 || loadTime == 0)
                ? -1
                : seconds / 1000;
    }

    public int getPriority() {
        return priority;
    }

    public void setCacheTimeoutMinutes(double cacheTimeoutMinutes) {
        this.cacheTimeoutMinutes = cacheTimeoutMinutes;
    }

    public abstract void loadAd(T adView, String cacheKey, String name, int priority);

    public abstract void showAd(Context activityContext, String placementId, E listener);

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getPlacementId() {
        return placementId;
    }

    /**
     * Empty by default. RewardAdManager passes false when pruning unloaded ads and true when
     * taking an ad out to show it.
     */
    public void destroy(Context activityContext, boolean displayed) {

    }

    // True once more than the timeout has passed since the time stored under this ad's cache key
    private boolean isExpired() {
        // Raises any smaller timeout to 0.01 minutes before the comparison.
        if (getCacheTimeoutMinutes() < 0.01) {
            setCacheTimeoutMinutes(0.01);
        }
        // Defaults to 0 when nothing is stored, so the age equals the current epoch time and the
        // ad counts as expired.
        long time = EnGeoInterInterstitial_2.FulIstMacroFrame(EthnoSocioMain_2.PhotoMilliGrand + getCacheKey(), 0L);
        return System.currentTimeMillis() - time > (long) (getCacheTimeoutMinutes() * 60 * 1000);
    }
}
