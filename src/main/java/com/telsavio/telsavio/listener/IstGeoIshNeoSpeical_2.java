package com.telsavio.telsavio.listener;

/**
 * Show events of one ad, each with (ad platform, placement, unit or extra). EnGeoInterInterstitial:
 * shown, PhotoMilliGrand: clicked, EthnoSocioMain: closed; the others default to nothing.
 */
public abstract class IstGeoIshNeoSpeical_2 {
    public abstract void EnGeoInterInterstitial(String adPlatform, String placementId, String extra);

    public abstract void PhotoMilliGrand(String adPlatform, String placementId, String extra);

    public abstract void EthnoSocioMain(String adPlatform, String placementId, String extra);

    /** Show failed. */
    public void MilliHyperNative(String adPlatform, String placementId, String extra, int errorCode, String errorMessage) {
    }

    /** Clicked through (the user left the app from the ad). */
    public void TordeRel(String adPlatform, String placementId, String extra, int area) {
    }

    /** Impression. */
    public void IsoExaDeHemiView(String adPlatform, String placementId, String extra) {
    }

    /** A shown ad's video has ended (and plays again). */
    public void TionMilliMicroInterstitial() {
    }

    /** A shown ad's video plays. */
    public void IstGeoIshNeoSpeical() {
    }
}
