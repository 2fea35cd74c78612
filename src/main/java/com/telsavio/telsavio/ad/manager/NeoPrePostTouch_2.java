/*
 * Provides the single manager for ad type 110000 and turns its config entries into platform
 * objects. Only config type 110001 is built, as the imported IstGeoIshNeoSpeical_2, and only when
 * the util check on the entry's EthnoSocioMain() passes. The new object then receives seven config
 * values.
 */
package com.telsavio.telsavio.ad.manager;

import com.telsavio.telsavio.ad.platform.admob.reward.IstGeoIshNeoSpeical_2;

public class NeoPrePostTouch_2 extends DemoTransSuperReward_2 {

    private static NeoPrePostTouch_2 instance;

    public NeoPrePostTouch_2() {
        super(110000);
    }

    public static synchronized NeoPrePostTouch_2 EthnoMicroShow() {
        if (instance == null) {
            instance = new NeoPrePostTouch_2();
        }
        return instance;
    }

    @Override
    public com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 NanoUltraUltraDesign(DemoIstBiCentiTouch.IsoExaDeHemiView_2 params) {
        com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 ad = null;
        // Any other config type, or a failed util check, makes this method return null.
        switch (params.TionMilliMicroInterstitial()) {
            case 110001:
                if (com.telsavio.telsavio.util.IsoExaDeHemiView_2.IstGeoIshNeoSpeical(params.EthnoSocioMain())) {
                    ad = new IstGeoIshNeoSpeical_2();
                }
                break;
        }
        if (ad == null) {
            return null;
        }
        ad.NanoUltraUltraDesign(params.EthnoSocioMain());
        ad.PhotoInIshMenu(params.PhotoMilliGrand());
        ad.PostMultiDeView(params.TionMilliMicroInterstitial());
        ad.TechnoPetaAction(params.EnGeoInterInterstitial());
        ad.DemoCentiSuperMain(params.IstGeoIshNeoSpeical());
        ad.IvePhonoAutoPoup(params.TordeRel());
        ad.IousNessDeciPoup(params.IsoExaDeHemiView());
        return ad;
    }

}
