/*
 * Base holder for one loaded ad object of type T plus its metadata: unit id, cache id, platform
 * type and id, cache type, weight and creation time. Subclasses implement requestAd and setupAd.
 * createTime drives the cache-age getters, and weight gives the ascending natural order used when
 * instances are sorted.
 */
package com.telsavio.telsavio.ad.bean;

import TordeRel.EthnoSocioMain.IsoExaDeHemiView.TordeRel.EnGeoInterInterstitial_2;
import TordeRel.EthnoSocioMain.IsoExaDeHemiView.TordeRel.EthnoSocioMain_2;

import android.content.Context;

import com.telsavio.telsavio.listener.IstGeoIshNeoSpeical_2;

public abstract class IsoExaDeHemiView<E extends IstGeoIshNeoSpeical_2, T> implements Comparable<IsoExaDeHemiView> {

    private int platformId;
    public int weight;
    /**
     * Epoch milliseconds; 0 means unset, which getCacheAgeSeconds reports as -1.
     */
    public long createTime; //ms
    public T adObject;
    private int platformCacheType = 100001;
    protected String adUnitId;
    private double showDelayTime = 0.01;

    protected String platformType;
    public String adCacheId;

    /**
     * 86,400,000 ms, the cap applied by getCacheAge.
     */
    public static final int ONE_DAY_MS = 1000 * 60 * 60 * 24;

    private boolean isShowDelayPassed() {
        if (getShowDelayTime() < 0.01) {
            setShowDelayTime(0.01);
        }
        long timeMilliSec = EnGeoInterInterstitial_2.FulIstMacroFrame(EthnoSocioMain_2.PhotoMilliGrand + getPlatformType(), 0);
        long deltaMilliSec = System.currentTimeMillis() - timeMilliSec;
        return deltaMilliSec > (long) (getShowDelayTime() * 1000 * 60);
    }

    public abstract void requestAd(Context context, String adPosition, E listener);

    public abstract void setupAd(T adObject, String platformId, String adPosition, int adCacheType);

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setShowDelayTime(double showDelayTime) {
        this.showDelayTime = showDelayTime;
    }

    public double getShowDelayTime() {
        return showDelayTime;
    }

    public int getCacheAge() {
        // Capping at one day keeps the int cast in range; e.g. an ad made two days ago reports
        // 86,400,000, and a createTime of 0 also yields the cap.
        long age = System.currentTimeMillis() - createTime;
        int cacheAge = (int) (age > ONE_DAY_MS ? ONE_DAY_MS : age);
        return cacheAge;
    }

    //单位是秒
    public long getCacheAgeSeconds() {
        long age = System.currentTimeMillis() - createTime;
        // Returns -1 when createTime is unset or the age is zero or negative; e.g. an age of 4,500
        // ms gives 4, since integer division truncates.
        if (age > 0 && 0 != createTime) {
            age = age / 1000;
        } else {
            age = -1;
        }
        return age;
    }

    /**
     * Only checks that an ad object is set; context is not used here.
     */
    public boolean isAdObjectReady(Context context) {
        return adObject != null;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public int getPlatformId() {
        return platformId;
    }

    public int getPlatformCacheType() {
        return platformCacheType;
    }

    public String getAdCacheId() {
        return adCacheId;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public void setAdCacheId(String adCacheId) {
        this.adCacheId = adCacheId;
    }

    public void setAdObject(T adObject) {
        this.adObject = adObject;
    }

    public void setPlatformCacheType(int platformCacheType) {
        this.platformCacheType = platformCacheType;
    }

    public int getWeight() {
        return weight;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    @Override
    public int compareTo(IsoExaDeHemiView another) {
        // Ascending by weight: weights 3 and 5 give -2, so the weight-3 ad sorts first.
        return this.getWeight() - another.getWeight();
    }

    /**
     * Does nothing in this base class; subclasses may override it.
     */
    public void showAd(Context context, boolean isUseToShow) {
    }
}
