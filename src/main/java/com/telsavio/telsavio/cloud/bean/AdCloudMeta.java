/*
 * Gson reads one ad unit from the cloud config into these fields: ids, name, unit string, weight,
 * cache type and two delay values. They are read only through getters.
 */
package com.telsavio.telsavio.cloud.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One ad unit of the cloud ad config.
 */
public class AdCloudMeta {
    @SerializedName("platform_cache_type")
    private int platformCacheType;
    @SerializedName("id")
    private int id;
    /**
     * These two keys are camelCase in the JSON, while the others are snake_case.
     */
    @SerializedName("loadDelaySec")
    private int loadDelaySec;
    @SerializedName("name")
    private String name;
    /**
     * This is the only double here, so fractional values from the JSON are kept.
     */
    @SerializedName("showDelayMin")
    private double showDelayMin;
    @SerializedName("unit")
    private String unit;
    @SerializedName("weight")
    private int weight;

    public int getPlatformCacheType() {
        return platformCacheType;
    }

    public int getId() {
        return id;
    }

    public int getLoadDelaySec() {
        return loadDelaySec;
    }

    public String getName() {
        return name;
    }

    public double getShowDelayMin() {
        return showDelayMin;
    }

    public String getUnit() {
        return unit;
    }

    public int getWeight() {
        return weight;
    }
}
