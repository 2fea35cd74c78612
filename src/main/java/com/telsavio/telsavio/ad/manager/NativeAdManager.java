/*
 * Native ad manager with a lazily created shared instance. Its factory builds an admob native
 * platform ad only for type 700001 positions that pass the TionMilliMicroInterstitial_2 check,
 * then hands the ad and its position to the inherited EthnoMicroShow.
 */
package com.telsavio.telsavio.ad.manager;

/**
 * Native ad manager
 */
public class NativeAdManager extends TionMilliMicroInterstitial_2 {

    private static NativeAdManager instance;

    public static synchronized NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }

    public NativeAdManager() {
        super(700000);
    }

    @Override
    public com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 NanoUltraUltraDesign(final AutoScriboBanner.IsoExaDeHemiView_2 adPosition) {
        final com.telsavio.telsavio.ad.platform.admob.nativead.MilliHyperNative_2 platformAd;
        // Any other type, or a 700001 position failing the check, returns null before
        // EthnoMicroShow is reached.
        switch (adPosition.TionMilliMicroInterstitial()){
            case 700001://admob
                if(com.telsavio.telsavio.util.TionMilliMicroInterstitial_2.IstGeoIshNeoSpeical(adPosition.EthnoSocioMain())) {
                    platformAd = new com.telsavio.telsavio.ad.platform.admob.nativead.MilliHyperNative_2();
                }else {
                    platformAd = null;
                }
                break;
            default:
                platformAd = null;
                break;
        }
        if(platformAd == null){
            return null;
        }
        return EthnoMicroShow(platformAd,adPosition);
    }
}
