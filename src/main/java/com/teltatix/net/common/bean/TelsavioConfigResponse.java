/*
 * Gson-mapped holder of the cloud update delay. Its getter treats 0 as unset and stores one hour,
 * 3,600,000 ms, in its place.
 */
package com.teltatix.net.common.bean;

import com.google.gson.annotations.SerializedName;

public class TelsavioConfigResponse {

  // 云参数更新时间
  @SerializedName("cloud_update_delay")
  private long mCloudUpdateDelayMs;

  public TelsavioConfigResponse() {
  }

  public long getCloudUpdateDelayMs() {
    if (mCloudUpdateDelayMs == 0) {
      mCloudUpdateDelayMs = 60 * 60 * 1000L;
    }
    return mCloudUpdateDelayMs;
  }

  public void setCloudUpdateDelayMs(long cloudUpdateDelayMs) {
    mCloudUpdateDelayMs = cloudUpdateDelayMs;
  }
}
