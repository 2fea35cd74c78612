/*
 * Base for one ad source: it holds the unit settings that `AdManager.copyConfig` fills in and
 * leaves the actual request to subclasses through the abstract `load`. The two-argument `loadAd`
 * and `preloadAd` both call `load` with an empty placement, and the three-argument `loadAd` passes
 * its placement through. `setListener` does nothing here, and `getDelayMillis` turns the
 * configured seconds into the milliseconds `AdManager` uses for scheduling.
 */
package com.telsavio.telsavio.ad.platform;

import IcPostScriboAction.AdListener;
import IcPostScriboAction.AdService;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ad.bean.AdBean;

public abstract class PlatformAd<T extends AdBean> {
    private int priority;//优先级
    protected String unitId; //广告单元ID
    /**
     * Public, so it can be set directly as well as through `setSortOrder`.
     */
    public int sortOrder; //广告排序
    protected String placement; //广告位置
    protected int weight; //权重
    private int delaySeconds; //延迟秒
    private double ecpm;

    public PlatformAd() {
    }

    public double getEcpm() {
        return ecpm;
    }

    protected long lastShowTime;

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    /**
     * Subclasses perform the request here; `adService` is the manager that started the load.
     */
    public abstract void load(@NonNull Context context, AdService adService, String adPlacement);

    public void loadAd(@NonNull Context context, AdService adService) {
        load(context, adService, "");
    }

    public void loadAd(@NonNull Context context, AdService adService, String adPlacement) {
        load(context, adService, adPlacement);
    }

    /**
     * Identical to the two-argument `loadAd`.
     */
    public void preloadAd(@NonNull Context context, AdService adService) {
        load(context, adService, "");
    }

    public String getUnitId() {
        return unitId;
    }

    /**
     * @param listener 广告回调
     */
    public void setListener(AdListener listener) {
        // 默认不处理，由子类覆盖
    }

    public int getWeight() {
        return weight;
    }

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setDelaySeconds(int delaySeconds) {
        this.delaySeconds = delaySeconds;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * The product is an `int`, so 3 seconds gives 3000, and values above 2147483 seconds wrap
     * around.
     */
    public int getDelayMillis() {
        return delaySeconds * 1000;
    }
}
