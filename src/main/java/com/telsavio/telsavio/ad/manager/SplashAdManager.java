/*
 * Singleton splash manager passing 200000 to its base as the expiration. Only config value 200001
 * with a passing check on the entry's EthnoSocioMain value gives a network object, an
 * EthnoSocioMain_2 from the AdMob interstitial package. EthnoMicroShow then finishes it, and any
 * other entry returns null.
 */
package com.telsavio.telsavio.ad.manager;

public class SplashAdManager extends TionMilliMicroInterstitial_2 {

    private static SplashAdManager instance;

    public static synchronized SplashAdManager getInstance() {
        if (instance == null) {
            instance = new SplashAdManager();
        }
        return instance;
    }

    public SplashAdManager() {
        super(200000);
    }

    @Override
    public com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 NanoUltraUltraDesign(DemoIstBiCentiTouch.IsoExaDeHemiView_2 config) {
        com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 adNetwork = null;
        switch (config.TionMilliMicroInterstitial()) {
            case 200001: {
                if (com.telsavio.telsavio.util.IsoExaDeHemiView_2.IstGeoIshNeoSpeical(config.EthnoSocioMain())) {
                    // The splash slot reuses a class from the interstitial package.
                    adNetwork = new com.telsavio.telsavio.ad.platform.admob.interstitial.EthnoSocioMain_2();
                }
            }
            break;
        }
        if (adNetwork == null) {
            return null;
        }

        return EthnoMicroShow(adNetwork, config);
    }

}
