/*
 * Holds one own-ad creative parsed by Gson from the ad server's response; TelsaVioPushPlatform
 * ranks creatives by weight and checks the store's caps by cid.
 */
package com.telsavio.telsavio.ad.platform.telsavio.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One own ("telsavio") ad creative as the ad server sends it. push_type tells what a click does:
 * 1 landing page (Play links to the store), 2 external browser, 3 in-app browser, 4 external VIEW.
 */
public class TelsaVioPushBean {
    /**
     * Public, unlike the other fields; the cid keys the store's show and click caps.
     */
    @SerializedName("cid")
    public String cid;
    @SerializedName("push_title")
    private String pushTitle;
    @SerializedName("push_desc")
    private String pushDesc;
    @SerializedName("btn_desc")
    private String btnDesc;
    @SerializedName("mid_img_url")
    private String midImgUrl;
    @SerializedName("small_img_url")
    private String smallImgUrl;
    @SerializedName("logo_url")
    private String logoUrl;
    @SerializedName("landing_url")
    private String landingUrl;
    @SerializedName("platform_type")
    private String platformType;
    @SerializedName("pkg")
    private String pkg;
    /**
     * Gson leaves 0 when the key is missing.
     */
    @SerializedName("push_type")
    private int pushType;
    /**
     * Ranks creatives during a load; the heaviest allowed one is chosen, and its weight becomes
     * the loaded ad's weight.
     */
    @SerializedName("weight")
    private int weight;

    public String getCid() {
        return cid;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public String getPushDesc() {
        return pushDesc;
    }

    public String getBtnDesc() {
        return btnDesc;
    }

    public String getMidImgUrl() {
        return midImgUrl;
    }

    public String getSmallImgUrl() {
        return smallImgUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public String getPlatformType() {
        return platformType;
    }

    public String getPkg() {
        return pkg;
    }

    public int getPushType() {
        return pushType;
    }

    public int getWeight() {
        return weight;
    }

    /**
     * The only setter, so weight is the one field that can change after parsing.
     */
    public void setWeight(int weight) {
        this.weight = weight;
    }
}
