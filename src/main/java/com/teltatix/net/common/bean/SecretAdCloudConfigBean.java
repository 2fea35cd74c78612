/*
 * Gson-mapped ad settings: timing values, in-memory cache limits, and one AdCloudMeta list per
 * JSON key. Scalar fields keep their initializer defaults when their key is absent, because the
 * declared no-arg constructor runs the initializers. Every list stays null unless its key is
 * present. The Admob cache time is the only value checked on read; anything below 10 minutes is
 * raised to 11 minutes.
 */
package com.teltatix.net.common.bean;

import com.google.gson.annotations.SerializedName;
import com.telsavio.telsavio.cloud.bean.AdCloudMeta;

import java.util.ArrayList;

public class SecretAdCloudConfigBean {

  // 两次展示最小的时间间隔，默认是1000mS
  @SerializedName(value = "ad_show_min_delay_time")
  private int mAdShowMinDelayTime = 1000;

  // Admob的插屏广告cache时间
  @SerializedName(value = "admob_i_cache_time")
  private long mAdmobICacheTime = 11 * 60 * 1000;

  // 连接广告配置
  @SerializedName(value = "connect_ad_cloud")
  private ArrayList<AdCloudMeta> mConnectCloud = null;

  @SerializedName(value = "special_ad_cloud")
  private ArrayList<AdCloudMeta> mSpecialCloud = null;

  // 视频激励广告配置
  @SerializedName(value = "video_ad_cloud")
  private ArrayList<AdCloudMeta> mVideoRewardCloud = null;

  @SerializedName(value = "special_video_ad_cloud")
  private ArrayList<AdCloudMeta> mSpecialVideoRewardCloud = null;

  @SerializedName(value = "telsavio_native_ad_cloud")
  private ArrayList<AdCloudMeta> mTelsavioNativeAdCloud = null;

  @SerializedName(value = "extra_native_ad_cloud")
  private ArrayList<AdCloudMeta> mExtraNativeAdCloud = null;

  @SerializedName(value = "native_ad_cloud")
  private ArrayList<AdCloudMeta> mNativeCloud = null;

  @SerializedName(value = "encourage_ad_cloud")
  private ArrayList<AdCloudMeta> mEncourageCloud = null;

  @SerializedName(value = "show_fb_loading_time")
  private int mShowFbLoadingTime = 3 * 1000;

  // 最多在内存中缓存的广告数
  @SerializedName(value = "ad_max_cache_count")
  private int mAdMaxCacheCount = 2;

  // 最多在内存中缓存的原生广告数
  @SerializedName(value = "ad_native_max_cache_count")
  private int mAdNativeMaxCacheCount = 1;

  // 最多在内存中缓存的激励广告数
  @SerializedName(value = "video_max_cache_count")
  private int mVideoMaxCacheCount = 2;

  public SecretAdCloudConfigBean() {
  }

  public int getAdMaxCacheCount() {
    return mAdMaxCacheCount;
  }

  public int getAdNativeMaxCacheCount() {
    return mAdNativeMaxCacheCount;
  }

  public int getAdShowMinDelayTime() {
    return mAdShowMinDelayTime;
  }

  public long getAdmobICacheTime() {
    // Values under 600,000 are replaced and written back: 300,000 becomes 660,000, while 600,000
    // itself is kept.
    if (mAdmobICacheTime < 10 * 60 * 1000) {
      mAdmobICacheTime = 11 * 60 * 1000;
    }
    return mAdmobICacheTime;
  }

  public ArrayList<AdCloudMeta> getConnectCloud() {
    return mConnectCloud;
  }

  public ArrayList<AdCloudMeta> getEncourageCloud() {
    return mEncourageCloud;
  }

  public ArrayList<AdCloudMeta> getNativeCloud() {
    return mNativeCloud;
  }

  public int getShowFbLoadingTime() {
    return mShowFbLoadingTime;
  }

  public ArrayList<AdCloudMeta> getSpecialCloud() {
    return mSpecialCloud;
  }

  public int getVideoMaxCacheCount() {
    return mVideoMaxCacheCount;
  }

  public ArrayList<AdCloudMeta> getVideoRewardCloud() {
    return mVideoRewardCloud;
  }

  public ArrayList<AdCloudMeta> getTelsavioNativeAdCloud() {
    return mTelsavioNativeAdCloud;
  }

  public void setAdMaxCacheCount(int adMaxCacheCount) {
    mAdMaxCacheCount = adMaxCacheCount;
  }

  public void setAdNativeMaxCacheCount(int adNativeMaxCacheCount) {
    mAdNativeMaxCacheCount = adNativeMaxCacheCount;
  }

  public void setAdShowMinDelayTime(int adShowMinDelayTime) {
    mAdShowMinDelayTime = adShowMinDelayTime;
  }

  public void setAdmobICacheTime(long admobICacheTime) {
    // Stores the value without clamping; an out-of-range value is only corrected on the next
    // getAdmobICacheTime call.
    mAdmobICacheTime = admobICacheTime;
  }

  public void setConnectCloud(ArrayList<AdCloudMeta> connectCloud) {
    mConnectCloud = connectCloud;
  }

  public void setEncourageCloud(ArrayList<AdCloudMeta> encourageCloud) {
    mEncourageCloud = encourageCloud;
  }

  public void setExtraNativeAdCloud(ArrayList<AdCloudMeta> extraNativeAdCloud) {
    mExtraNativeAdCloud = extraNativeAdCloud;
  }

  public void setNativeCloud(ArrayList<AdCloudMeta> nativeCloud) {
    mNativeCloud = nativeCloud;
  }

  public void setShowFbLoadingTime(int showFbLoadingTime) {
    mShowFbLoadingTime = showFbLoadingTime;
  }

  public void setSpecialCloud(ArrayList<AdCloudMeta> specialCloud) {
    mSpecialCloud = specialCloud;
  }

  public void setSpecialVideoRewardCloud(ArrayList<AdCloudMeta> specialVideoRewardCloud) {
    mSpecialVideoRewardCloud = specialVideoRewardCloud;
  }

  public void setVideoMaxCacheCount(int videoMaxCacheCount) {
    mVideoMaxCacheCount = videoMaxCacheCount;
  }

  public void setVideoRewardCloud(ArrayList<AdCloudMeta> videoRewardCloud) {
    mVideoRewardCloud = videoRewardCloud;
  }

  public void setTelsavioNativeAdCloud(ArrayList<AdCloudMeta> telsavioNativeAdCloud) {
    mTelsavioNativeAdCloud = telsavioNativeAdCloud;
  }
}
