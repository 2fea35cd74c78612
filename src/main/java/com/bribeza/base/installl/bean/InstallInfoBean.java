/*
 * Holds one install's attribution as plain string fields, each read and written through its own
 * getter and setter. Nothing is checked or derived: every field starts as null and keeps whatever
 * the last setter call stored, so a reader must allow for null in any field.
 */
package com.bribeza.base.installl.bean;

/**
 * The install attribution: channel, utm fields, where it came from (info source: "gp" for the
 * install referrer, "af" for AppsFlyer) and the raw referrers.
 */
public class InstallInfoBean {
    private String cnl;
    private String pCnl;
    /**
     * A null or blank source counts as organic under MilliHyperNative_2's rules, so a bean whose
     * source was never set reads as organic there.
     */
    private String utmSource;
    private String utmCampaign;
    private String utmCampaignName;
    private String utmMedium;
    private String utmMediumName;
    private String utmContent;
    private String utmCountry;
    private String utmCreativeId;
    private String utmCreativeName;
    private String utmMediaSource;
    private String infoSource;
    /**
     * Kept as text, not a number, so any reader that needs the cost must parse it and handle a
     * null or malformed value.
     */
    private String cpiCost;
    /**
     * The referrer fields below hold the raw strings as received, unparsed, and this class never
     * fills the utm fields above from them.
     */
    private String referrerUrl;
    private String gpReferrerUrl;
    private String adjustReferrer;
    private String adjustFbReferrer;
    private String afReferrer;

    public String getCnl() {
        return cnl;
    }

    public void setCnl(String cnl) {
        this.cnl = cnl;
    }

    public String getPCnl() {
        return pCnl;
    }

    /**
     * Independent of cnl: setting one never changes the other.
     */
    public void setPCnl(String pCnl) {
        this.pCnl = pCnl;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public String getUtmCampaign() {
        return utmCampaign;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    public String getUtmCampaignName() {
        return utmCampaignName;
    }

    public void setUtmCampaignName(String utmCampaignName) {
        this.utmCampaignName = utmCampaignName;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    public String getUtmMediumName() {
        return utmMediumName;
    }

    public void setUtmMediumName(String utmMediumName) {
        this.utmMediumName = utmMediumName;
    }

    public String getUtmContent() {
        return utmContent;
    }

    public void setUtmContent(String utmContent) {
        this.utmContent = utmContent;
    }

    public String getUtmCountry() {
        return utmCountry;
    }

    public void setUtmCountry(String utmCountry) {
        this.utmCountry = utmCountry;
    }

    public String getUtmCreativeId() {
        return utmCreativeId;
    }

    public void setUtmCreativeId(String utmCreativeId) {
        this.utmCreativeId = utmCreativeId;
    }

    public String getUtmCreativeName() {
        return utmCreativeName;
    }

    public void setUtmCreativeName(String utmCreativeName) {
        this.utmCreativeName = utmCreativeName;
    }

    public String getUtmMediaSource() {
        return utmMediaSource;
    }

    public void setUtmMediaSource(String utmMediaSource) {
        this.utmMediaSource = utmMediaSource;
    }

    public String getInfoSource() {
        return infoSource;
    }

    /**
     * Any string is accepted, not only the two sources named for this bean, because nothing here
     * checks the value.
     */
    public void setInfoSource(String infoSource) {
        this.infoSource = infoSource;
    }

    public String getCpiCost() {
        return cpiCost;
    }

    public void setCpiCost(String cpiCost) {
        this.cpiCost = cpiCost;
    }

    public String getReferrerUrl() {
        return referrerUrl;
    }

    public void setReferrerUrl(String referrerUrl) {
        this.referrerUrl = referrerUrl;
    }

    public String getGpReferrerUrl() {
        return gpReferrerUrl;
    }

    public void setGpReferrerUrl(String gpReferrerUrl) {
        this.gpReferrerUrl = gpReferrerUrl;
    }

    public String getAdjustReferrer() {
        return adjustReferrer;
    }

    public void setAdjustReferrer(String adjustReferrer) {
        this.adjustReferrer = adjustReferrer;
    }

    public String getAdjustFbReferrer() {
        return adjustFbReferrer;
    }

    public void setAdjustFbReferrer(String adjustFbReferrer) {
        this.adjustFbReferrer = adjustFbReferrer;
    }

    public String getAfReferrer() {
        return afReferrer;
    }

    /**
     * Setting a referrer leaves infoSource and the utm fields untouched, so a caller must keep
     * them consistent itself.
     */
    public void setAfReferrer(String afReferrer) {
        this.afReferrer = afReferrer;
    }
}
