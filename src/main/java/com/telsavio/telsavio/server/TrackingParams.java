/*
 * Holds the device, install-source and session attributes sent to the server as JSON. Each field
 * maps through @SerializedName to a short wire key, such as did for deviceId or cv for appVersion.
 * Gson reads the private fields directly, so the accessors serve only Java callers and the wire
 * names come only from the annotations. Strings start as null, and numbers and flags start as zero
 * or false. A default Gson instance leaves null strings out of the output but still writes 0 and
 * false.
 */
package com.telsavio.telsavio.server;

import com.google.gson.annotations.SerializedName;

public class TrackingParams {
    /**
     * Renaming a Java field leaves the JSON unchanged, but editing a SerializedName value changes
     * the key the server receives.
     */
    @SerializedName("did")
    private String deviceId = null;
    @SerializedName("cnl")
    private String channel = null;
    @SerializedName("gaid")
    private String gaid = null;
    /**
     * parentChannel is written as pcnl next to channel as cnl, and each is set independently.
     */
    @SerializedName("pcnl")
    private String parentChannel = null;
    /**
     * The utm_ fields are stored exactly as set, with no parsing or validation.
     */
    @SerializedName("utm_source")
    private String utmSource = null;
    @SerializedName("utm_content")
    private String utmContent = null;
    @SerializedName("utm_medium")
    private String utmMedium = null;
    @SerializedName("utm_campaign")
    private String utmCampaign = null;
    @SerializedName("utm_creative")
    private String utmCreative = null;
    @SerializedName("utm_country")
    private String utmCountry = null;
    /**
     * firstOpenTs stays 0 until setFirstOpenTs is called, and 0 is serialized, so an unset value
     * reaches the server as 0 rather than being left out.
     */
    @SerializedName("first_open_ts")
    private long firstOpenTs = 0;
    @SerializedName("mcc")
    private String mcc = null;
    @SerializedName("mnc")
    private String mnc = null;
    @SerializedName("pkg")
    private String pkg = null;
    @SerializedName("lang")
    private String lang = null;
    @SerializedName("cv")
    private String appVersion = null;
    @SerializedName("uid")
    private String uid = null;
    @SerializedName("token")
    private String token = null;
    /**
     * rooted and vpnUsed default to false, so on the wire an unset flag looks the same as a
     * checked negative.
     */
    @SerializedName("is_rooted")
    private boolean rooted = false;
    @SerializedName("is_vpn_used")
    private boolean vpnUsed = false;
    @SerializedName("os")
    private String os = null;
    /**
     * referer and tracker are public with no accessors, so callers write them directly, and they
     * are left out while null.
     */
    @SerializedName("referer")
    public String referer;
    @SerializedName("rid")
    private String rid = null;
    /**
     * timestamp has no initializer, so it is 0 until setTimestamp runs. It is separate from
     * firstOpenTs.
     */
    @SerializedName("ts")
    private long timestamp;
    @SerializedName("tracker")
    public String tracker;

    /**
     * Setters and getters just store and return fields with no checks, so null, empty or repeated
     * values pass through unchanged.
     */
    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public void setFirstOpenTs(long firstOpenTs) {
        this.firstOpenTs = firstOpenTs;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    public String getUid() {
        return uid;
    }

    public String getParentChannel() {
        return parentChannel;
    }

    public String getMcc() {
        return mcc;
    }

    public boolean isVpnUsed() {
        return vpnUsed;
    }

    public String getLang() {
        return lang;
    }

    public String getUtmContent() {
        return utmContent;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getOs() {
        return os;
    }

    public boolean isRooted() {
        return rooted;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    public String getUtmCampaign() {
        return utmCampaign;
    }

    public void setUtmContent(String utmContent) {
        this.utmContent = utmContent;
    }

    public String getChannel() {
        return channel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUtmCountry() {
        return utmCountry;
    }

    public void setParentChannel(String parentChannel) {
        this.parentChannel = parentChannel;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setGaid(String gaid) {
        this.gaid = gaid;
    }

    public String getMnc() {
        return mnc;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getPkg() {
        return pkg;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setUtmCreative(String utmCreative) {
        this.utmCreative = utmCreative;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setRooted(boolean rooted) {
        this.rooted = rooted;
    }

    public String getUtmCreative() {
        return utmCreative;
    }

    public long getFirstOpenTs() {
        return firstOpenTs;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getRid() {
        return rid;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public String getGaid() {
        return gaid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setVpnUsed(boolean vpnUsed) {
        this.vpnUsed = vpnUsed;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setUtmCountry(String utmCountry) {
        this.utmCountry = utmCountry;
    }
}
