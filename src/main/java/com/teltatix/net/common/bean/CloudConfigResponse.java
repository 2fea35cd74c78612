/*
 * Gson-mapped cloud configuration for ad settings, connection durations, upgrade settings and
 * country lists. Several getters fill in defaults on read: a zero normal or video duration becomes
 * 5400 or 7200 seconds and is written back, and a missing ad config is created with its own
 * defaults. A no-arg constructor is declared, so Gson runs it along with the field initializers;
 * absent upgrade or promote-country keys therefore keep non-null values.
 */
package com.teltatix.net.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CloudConfigResponse {

  // 云参数更新时间
  @SerializedName("cloud_update_delay")
  private long mCloudUpdateDelayMs;

  // 广告云参数
  @SerializedName("ad_config")
  private SecretAdCloudConfigBean mColorAdCloudConfigBean;

  // 预连接时间，秒
  @SerializedName("pre_cot_time")
  private int mPreCotTimeSec;

  @SerializedName("is_probability")
  private boolean isProbability = false;
  @SerializedName("spec_country_list")
  private List<String> mSpecCountryList;
  @SerializedName("upgrade_config")
  private UpgradeConfigBean mUpgradeConfig = new UpgradeConfigBean();
  @SerializedName("pay_promote_country")
  private List<String> mPayPromoteCountry = new ArrayList<>();

  // 普通连接时长，秒
  @SerializedName("vpn_time_normal")
  private int mVpnTimeNormalSec;

  // 视频连接时长，秒
  @SerializedName("vpn_time_video")
  private int mVpnTimeVideoSec;

  public CloudConfigResponse() {
  }

  public SecretAdCloudConfigBean getAdCloudConfigBean() {
    if (mColorAdCloudConfigBean == null) {
      mColorAdCloudConfigBean = new SecretAdCloudConfigBean();
    }
    return mColorAdCloudConfigBean;
  }

  public int getVpnTimeNormalMin() {
    // Uses integer division through the defaulting getter: the 5400-second default gives 90, and
    // 119 seconds gives 1.
    return getVpnTimeNormalSec() / 60;
  }

  public int getVpnTimeVideoMsc() {
    // Converts seconds to milliseconds through the defaulting getter; for example, 7200 gives
    // 7,200,000. The int result overflows above about 2,147,483 seconds.
    return getVpnTimeVideoSec() * 1000;
  }

  public long getCloudUpdateDelayMs() {
    return mCloudUpdateDelayMs;
  }

  public List<String> getPayPromoteCountry() {
    return mPayPromoteCountry;
  }

  public int getPreCotTimeSec() {
    return mPreCotTimeSec;
  }

  public List<String> getSpecCountryList() {
    // Has no initializer, so this is null when the key is absent.
    return mSpecCountryList;
  }

  public int getTrailVipTimeVideoMsc() {
    // Fixed at 30 minutes, or 1,800,000 ms, whatever the parsed config holds.
    return 30 * 60 * 1000;
  }

  public UpgradeConfigBean getUpgradeConfig() {
    return mUpgradeConfig;
  }

  public int getVpnTimeNormalSec() {
    // Zero counts as unset, so an explicit 0 in the config is never returned; the default is
    // stored back into the field instead.
    if (mVpnTimeNormalSec == 0) {
      mVpnTimeNormalSec = 5400;
    }
    return mVpnTimeNormalSec;
  }

  public int getVpnTimeVideoSec() {
    if (mVpnTimeVideoSec == 0) {
      mVpnTimeVideoSec = 7200;
    }
    return mVpnTimeVideoSec;
  }

  public boolean isProbability() {
    return isProbability;
  }

  public void setCloudUpdateDelayMs(long cloudUpdateDelayMs) {
    mCloudUpdateDelayMs = cloudUpdateDelayMs;
  }

  public void setMateAdCloudConfigBean(SecretAdCloudConfigBean adCloudConfigBean) {
    mColorAdCloudConfigBean = adCloudConfigBean;
  }

  public void setPayPromoteCountry(List<String> payPromoteCountry) {
    mPayPromoteCountry = payPromoteCountry;
  }

  public void setPreCotTimeSec(int preCotTimeSec) {
    mPreCotTimeSec = preCotTimeSec;
  }

  public void setProbability(boolean probability) {
    isProbability = probability;
  }

  public void setSpecCountryList(List<String> specCountryList) {
    mSpecCountryList = specCountryList;
  }

  public void setVpnTimeNormalSec(int vpnTimeNormal) {
    mVpnTimeNormalSec = vpnTimeNormal;
  }

  public void setVpnTimeVideoSec(int vpnTimeVideo) {
    mVpnTimeVideoSec = vpnTimeVideo;
  }
}
