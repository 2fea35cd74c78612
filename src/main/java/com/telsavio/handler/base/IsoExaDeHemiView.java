/*
 * Holds four strings that describe an ad: cache id, platform type, unit and scene, each with its
 * own setter and getter. The setters store whatever they get, null included, so a getter can
 * return null after a null was set.
 */
package com.telsavio.handler.base;

/** The ad a hot-splash hand-off is about: cache id, platform type, unit and scene. */
public class IsoExaDeHemiView {
    /**
     * Starts empty, so a field that was never set reads as an empty string rather than null.
     */
    private String adCacheId = "";
    private String adPlatformType = "";
    private String adUnitId = "";
    private String adScenes = "";

    public void NeoPrePostTouch(String adCacheId) {
        this.adCacheId = adCacheId;
    }

    public void PostMultiDeView(String adPlatformType) {
        this.adPlatformType = adPlatformType;
    }

    public void NanoUltraUltraDesign(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void TechnoPetaAction(String adScenes) {
        this.adScenes = adScenes;
    }

    public String EnGeoInterInterstitial() {
        return adCacheId;
    }

    public String MilliHyperNative() {
        return adPlatformType;
    }

    public String DemoTransSuperReward() {
        return adUnitId;
    }

    public String getAdScenes() {
        return adScenes;
    }
}
