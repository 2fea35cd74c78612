/*
 * Holds the device, install-attribution, user and app fields for a request payload, each bound to
 * a short JSON key through SerializedName so Gson can write it. Callers fill it through plain
 * setters, and no setter checks or trims its input. String fields start empty, so an unset value
 * is written as "" instead of being left out. fbInstallReferrer starts null, and Gson's default
 * settings drop null fields from the output. The "os" key is fixed and has no setter.
 */
package com.bribeza.networklibrary.http.librequest;

import com.google.gson.annotations.SerializedName;

public class RequestParams {
    //位置无关紧要
    @SerializedName(value = "ts")
    private long timestamp;
    //安装来源相关
    @SerializedName(value = "install_source")
    private String installSource = "";
    //channel相关
    @SerializedName(value = "did")
    private String deviceId = "";
    /**
     * The keys are abbreviated, so the Java names are the guide: "cnl" holds channel and "pcnl"
     * holds parentChannel.
     */
    @SerializedName(value = "cnl")
    private String channel = "";
    @SerializedName(value = "gaid")
    private String gaid = "";
    @SerializedName(value = "pcnl")
    private String parentChannel = "";
    //utm相关
    @SerializedName(value = "utm_source")
    private String utmSource = "";
    @SerializedName(value = "utm_content")
    private String utmContent = "";
    @SerializedName(value = "utm_medium")
    private String utmMedium = "";
    /**
     * The *_name utm keys sit beside the plain utm keys and have their own getters and setters
     * near the end of the class.
     */
    @SerializedName(value = "utm_medium_name")
    private String utmMediumName = "";
    @SerializedName(value = "utm_campaign")
    private String utmCampaign = "";
    @SerializedName(value = "utm_campaign_name")
    private String utmCampaignName = "";
    @SerializedName(value = "utm_creative_id")
    private String utmCreativeId = "";
    @SerializedName(value = "utm_creative_name")
    private String utmCreativeName = "";
    @SerializedName(value = "utm_country")
    private String utmCountry = "";
    //用户的location
    @SerializedName(value = "mcc")
    private String mcc = "";
    /**
     * mcc and mnc are stored as strings, so a value such as "01" keeps its leading zero.
     */
    @SerializedName(value = "mnc")
    private String mnc = "";
    @SerializedName(value = "pkg")
    private String pkg = "";
    /**
     * Nothing in this class reads DeviceInfoUtil, so a caller must copy a value in, for example
     * the result of DeviceInfoUtil.getLanguage().
     */
    @SerializedName(value = "lang")
    private String lang = "";
    /**
     * Written under the key "cv"; the Java name appVersion and the setter's parameter name version
     * both differ from the key.
     */
    @SerializedName(value = "cv")
    private String appVersion = "";

    /**
     * uid and token default to empty, so a payload without a user still sends "uid":"" and
     * "token":"" rather than leaving the keys out.
     */
    @SerializedName(value = "uid")
    private String uid = "";
    @SerializedName(value = "token")
    private String token = "";
    /**
     * A primitive boolean, so it is always written, as false by default; setRooted and setIsRooted
     * both write this field.
     */
    @SerializedName(value = "is_rooted")
    private boolean rooted = false;
    /**
     * Also a primitive that is always written; setVpnUsed and setIsVpnUsed both write this field.
     */
    @SerializedName(value = "is_vpn_used")
    private boolean vpnUsed = false;

    /**
     * Filled only by setPhoneBrand and setPhoneModel; DeviceInfoUtil.getBrand and getModel return
     * the matching Build values.
     */
    @SerializedName(value = "phone_brand")
    private String phoneBrand = "";
    @SerializedName(value = "phone_model")
    private String phoneModel = "";
    /**
     * Unlike the fields around it, this has no initializer, so it stays null until it is set and
     * Gson leaves the key out by default.
     */
    @SerializedName(value = "fb_install_referrer")
    private String fbInstallReferrer;
    /**
     * Holds whatever string setOsVersion receives, for example the Build.VERSION.RELEASE value
     * that DeviceInfoUtil returns.
     */
    @SerializedName(value = "os_ver")
    private String osVersion = "";

    /**
     * Final with a literal initializer, so no setter can change it and every serialized instance
     * carries "os":"Android".
     */
    @SerializedName(value = "os")
    private final String os = "Android";

    /**
     * Leaves every field at its declared default.
     */
    public RequestParams() {

    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String version) {
        this.appVersion = version;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public String getMnc() {
        return mnc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isRooted() {
        return rooted;
    }

    public void setRooted(boolean rooted) {
        this.rooted = rooted;
    }

    public boolean isVpnUsed() {
        return vpnUsed;
    }

    public void setVpnUsed(boolean vpnUsed) {
        this.vpnUsed = vpnUsed;
    }

    /**
     * The parameter is named getDeviceId, but it is only the new value for the key "did".
     */
    public void setDeviceId(String getDeviceId) {
        this.deviceId = getDeviceId;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setInstallSource(String source) {
        this.installSource = source;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setPhoneBrand(String phoneBrand) {
        this.phoneBrand = phoneBrand;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getInstallSource() {
        return installSource;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getChannel() {
        return channel;
    }

    public String getPhoneBrand() {
        return phoneBrand;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public String getFbInstallReferrer() {
        return fbInstallReferrer;
    }

    public void setFbInstallReferrer(String fbInstallReferrer) {
        this.fbInstallReferrer = fbInstallReferrer;
    }

    public String getGaid() {
        return gaid;
    }

    public void setGaid(String gaid) {
        this.gaid = gaid;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public String getUtmContent() {
        return utmContent;
    }

    public void setUtmContent(String utmContent) {
        this.utmContent = utmContent;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    public String getUtmCampaign() {
        return utmCampaign;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    public String getUtmCreativeId() {
        return utmCreativeId;
    }

    public void setUtmCreativeId(String utmCreativeId) {
        this.utmCreativeId = utmCreativeId;
    }

    public String getUtmCountry() {
        return utmCountry;
    }

    public void setUtmCountry(String utmCountry) {
        this.utmCountry = utmCountry;
    }

    public String getParentChannel() {
        return parentChannel;
    }

    public void setParentChannel(String parentChannel) {
        this.parentChannel = parentChannel;
    }

    /**
     * timestamp has no initializer, so "ts" is written as 0 until it is set; the unit is whatever
     * the caller passes.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getUtmMediumName() {
        return utmMediumName;
    }

    public void setUtmMediumName(String utmMediumName) {
        this.utmMediumName = utmMediumName;
    }

    public String getUtmCampaignName() {
        return utmCampaignName;
    }

    public void setUtmCampaignName(String utmCampaignName) {
        this.utmCampaignName = utmCampaignName;
    }

    public String getUtmCreativeName() {
        return utmCreativeName;
    }

    public void setUtmCreativeName(String utmCreativeName) {
        this.utmCreativeName = utmCreativeName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Writes the same field as setRooted, so the last call of either wins.
     */
    public void setIsRooted(boolean isRooted) {
        this.rooted = isRooted;
    }

    /**
     * Writes the same field as setVpnUsed, so the last call of either wins.
     */
    public void setIsVpnUsed(boolean isVpnUsed) {
        this.vpnUsed = isVpnUsed;
    }
}
