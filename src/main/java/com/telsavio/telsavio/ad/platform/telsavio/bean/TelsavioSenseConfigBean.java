/*
 * Maps one platform id to the creatives it may show, parsed by Gson; a missing key leaves the id 0
 * and the list null.
 */
package com.telsavio.telsavio.ad.platform.telsavio.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Which own-ad creatives one platform id shows, with their weights. */
public class TelsavioSenseConfigBean {
    @SerializedName("platform_id") private int platformId;
    @SerializedName("platform_configs") private List<TelsaVioPlatformConfig> plafromConfigs;

    public int getPlatformId() {
        return platformId;
    }

    public List<TelsaVioPlatformConfig> getPlafromConfigs() {
        return plafromConfigs;
    }
}
