/*
 * Singleton interstitial manager passing 100000 to its base as the expiration. It turns one config
 * entry into a network object, and only config value 100001 with a passing check on the entry's
 * EthnoSocioMain value gives an AdMob interstitial object. That object is then finished by the
 * inherited EthnoMicroShow.
 */
package com.telsavio.telsavio.ad.manager;

public class InterstitialAdManager extends  TionMilliMicroInterstitial_2 {

    private static InterstitialAdManager instance;

    private com.telsavio.telsavio.helper.TionMilliMicroInterstitial_2 helper;

    public static synchronized InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public InterstitialAdManager() {
        this(100000);
    }

    public InterstitialAdManager(int expiration) {
        super(expiration);
    }


    private int getCloudConfigValue() {
        // Reads a value through a chain of calls on cloud-config accessors.
        return com.telsavio.telsavio.cloud.IsoExaDeHemiView_2.FulIstMacroFrame().EthnoSocioMain().TionMilliMicroInterstitial();
    }

    @Override
    public com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 NanoUltraUltraDesign(DemoIstBiCentiTouch.IsoExaDeHemiView_2 config) {
        com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 adNetwork = null;
        switch (config.TionMilliMicroInterstitial()) {
            case 100001: {
                if (com.telsavio.telsavio.util.IsoExaDeHemiView_2.IstGeoIshNeoSpeical(config.EthnoSocioMain())) {
                    adNetwork = new com.telsavio.telsavio.ad.platform.admob.interstitial.EnGeoInterInterstitial_2();
                }
            }
            break;
        }
        // Null for any other config value or a failed check, so no network object exists for that
        // entry.
        if (adNetwork == null) {
            return null;
        }

        return EthnoMicroShow(adNetwork, config);
    }
}
