/*
 * Gson fills these fields from JSON: counts, timings and six lists of ad units, split by kind
 * (interstitial, native, reward) and by common or extra. The class has a no-arg constructor, so a
 * key missing from the JSON leaves the default set here, and a missing list stays null. getAdUnits
 * merges the six lists into one, and the other getters return the fields as they are.
 */
package com.telsavio.telsavio.cloud;

import com.google.gson.annotations.SerializedName;
import com.telsavio.telsavio.cloud.bean.AdCloudMeta;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad config of one channel: cache limits, timings and the ad units of each kind.
 */
public class AdConfig {
    @SerializedName("ad_max_cache_count")
    private int adMaxCacheCount = 2;
    @SerializedName("video_max_cache_count")
    private int videoMaxCacheCount = 2;
    @SerializedName("ad_native_max_cache_count")
    private int adNativeMaxCacheCount = 1;
    @SerializedName("ad_show_min_delay_time")
    private int adShowMinDelayTime = 10;
    @SerializedName("show_fb_loading_time")
    private int showFbLoadingTime = 1500;
    @SerializedName("refresh_interval")
    private long refreshInterval = 3600000L;
    @SerializedName("common_interstitial_ad_cloud")
    private List<AdCloudMeta> commonInterstitial;
    @SerializedName("extra_interstitial_ad_cloud")
    private List<AdCloudMeta> extraInterstitial;
    @SerializedName("common_native_ad_cloud")
    private List<AdCloudMeta> commonNative;
    @SerializedName("extra_native_ad_cloud")
    private List<AdCloudMeta> extraNative;
    @SerializedName("common_reward_ad_cloud")
    private List<AdCloudMeta> commonReward;
    @SerializedName("extra_reward_ad_cloud")
    private List<AdCloudMeta> extraReward;

    /**
     * Every ad unit of this config, or null when it has none.
     */
    public List<AdCloudMeta> getAdUnits() {
        List<AdCloudMeta> units = new ArrayList<>();
        // The lists are joined in a fixed order: common then extra interstitial, then common then
        // extra native, then common then extra reward. Null lists are skipped and duplicate units
        // are kept.
        for (List<AdCloudMeta> list : new List[]{commonInterstitial, extraInterstitial, commonNative,
                extraNative, commonReward, extraReward}) {
            if (list != null) {
                units.addAll(list);
            }
        }
        // An empty result is turned into null, so callers must null-check it rather than test
        // isEmpty. A config whose six lists are all null or empty gives null.
        return units.isEmpty() ? null : units;
    }

    public long getRefreshInterval() {
        return refreshInterval;
    }

    public int getAdMaxCacheCount() {
        return adMaxCacheCount;
    }

    public int getVideoMaxCacheCount() {
        return videoMaxCacheCount;
    }

    public int getAdNativeMaxCacheCount() {
        return adNativeMaxCacheCount;
    }

    public int getAdShowMinDelayTime() {
        return adShowMinDelayTime;
    }

    public int getShowFbLoadingTime() {
        return showFbLoadingTime;
    }

    public List<AdCloudMeta> getCommonInterstitial() {
        return commonInterstitial;
    }

    public List<AdCloudMeta> getExtraInterstitial() {
        return extraInterstitial;
    }

    public List<AdCloudMeta> getCommonNative() {
        return commonNative;
    }

    public List<AdCloudMeta> getExtraNative() {
        return extraNative;
    }

    public List<AdCloudMeta> getCommonReward() {
        return commonReward;
    }

    public List<AdCloudMeta> getExtraReward() {
        return extraReward;
    }
}
