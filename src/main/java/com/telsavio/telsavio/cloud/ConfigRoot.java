package com.telsavio.telsavio.cloud;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A config file: per-channel ad configs and the default one.
 */
public class ConfigRoot {
    @SerializedName("ad_list")
    private List<ConfigItem> adList;
    @SerializedName("default_ad_config")
    private AdConfig defaultConfig;

    public List<ConfigItem> getAdList() {
        return adList;
    }

    public AdConfig getDefaultConfig() {
        return defaultConfig;
    }
}
