/*
 * Gson reads install attribution into these fields: a cnl value plus the utm source, campaign,
 * medium, content, country and creative id. Each is a string and stays null when its key is
 * absent.
 */
package com.telsavio.telsavio.server;

import com.google.gson.annotations.SerializedName;

/**
 * Install attribution the app stores under "file_key_install_info_for_telsavio".
 */
public class AdReportInstallInfoBean {
    /**
     * Uses the short key "cnl", while every other field uses a utm_ key.
     */
    @SerializedName("cnl")
    private String cnl;
    @SerializedName("utm_source")
    private String utmSource;
    @SerializedName("utm_campaign")
    private String utmCampaign;
    @SerializedName("utm_medium")
    private String utmMedium;
    @SerializedName("utm_content")
    private String utmContent;
    @SerializedName("utm_country")
    private String utmCountry;
    @SerializedName("utm_creative_id")
    private String utmCreativeId;

    public String getCnl() {
        return cnl;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public String getUtmCampaign() {
        return utmCampaign;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public String getUtmContent() {
        return utmContent;
    }

    public String getUtmCountry() {
        return utmCountry;
    }

    public String getUtmCreativeId() {
        return utmCreativeId;
    }
}
