/*
 * Gson reads this pairing of channel names with the AdConfig they use. If the JSON omits them,
 * channels stays an empty list and config stays null.
 */
package com.telsavio.telsavio.cloud;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad config for the listed channels.
 */
public class ConfigItem {
    @SerializedName("channels")
    private List<String> channels = new ArrayList<>();
    @SerializedName("config")
    private AdConfig config;

    public List<String> getChannels() {
        return channels;
    }

    public AdConfig getConfig() {
        return config;
    }
}
