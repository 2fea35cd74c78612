/*
 * Provides one shared ad manager instance, constructed by passing 900000 to its superclass. Given
 * a type id, it reads the matching strategy list from the cloud configuration; given a strategy,
 * it creates a platform ad object chosen by the strategy's code and passes it through the
 * inherited EthnoMicroShow before returning it.
 */
package com.telsavio.handler.manager;

import android.content.Context;

import java.util.List;

public class EnGeoInterInterstitial_2 extends com.telsavio.telsavio.ad.manager.TionMilliMicroInterstitial_2 {
    private static EnGeoInterInterstitial_2 instance;
    private EnGeoInterInterstitial_2() {
        super(900000);

    }
    /**
     * Synchronized so that concurrent first calls still build a single instance; every later call
     * returns the cached one.
     */
    public static synchronized EnGeoInterInterstitial_2 PolyIsmBioContent() {
        if (instance == null) {
            instance = new EnGeoInterInterstitial_2();
        }
        return instance;
    }

    @Override
    public void DemoTransSuperReward(Context CallAct) {
        super.DemoTransSuperReward(CallAct);

    }

    @Override
    public List<AutoScriboBanner.IsoExaDeHemiView_2> EnGeoInterInterstitial(int idType) {
        // Returns null early when the configuration object is missing, so the calls inside the
        // switch never dereference null.
        if (com.telsavio.telsavio.cloud.IsoExaDeHemiView_2.FulIstMacroFrame().EthnoSocioMain() == null) return null;

        List<AutoScriboBanner.IsoExaDeHemiView_2> StrategyList  = null;
        // Any other idType, such as 500000, matches no case and returns null.
        switch (idType){
            case 100000:
                StrategyList =  com.telsavio.telsavio.cloud.IsoExaDeHemiView_2.FulIstMacroFrame().EthnoSocioMain().TordeRel();
                break;
            case 200000:
                StrategyList =  com.telsavio.telsavio.cloud.IsoExaDeHemiView_2.FulIstMacroFrame().EthnoSocioMain().EthnoSocioMain();
                break;
            case 300000:
                StrategyList =  com.telsavio.telsavio.cloud.IsoExaDeHemiView_2.FulIstMacroFrame().EthnoSocioMain().DemoCentiSuperMain();
                break;
            case 400000:
                StrategyList =  com.telsavio.telsavio.cloud.IsoExaDeHemiView_2.FulIstMacroFrame().EthnoSocioMain().FulIstMacroFrame();

                break;
            case 700000:
                StrategyList =  com.telsavio.telsavio.cloud.IsoExaDeHemiView_2.FulIstMacroFrame().EthnoSocioMain().MilliHyperNative();
                break;
        }
        return StrategyList;
    }

    @Override
    public  com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 NanoUltraUltraDesign( AutoScriboBanner.IsoExaDeHemiView_2  adStrategy){
        com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 platformAd = null;
        // Any other code, such as 900002, leaves platformAd null, and the check below returns null
        // without calling EthnoMicroShow.
        switch (adStrategy.TionMilliMicroInterstitial()){
            case 900001:
                platformAd =  new com.telsavio.telsavio.ad.platform.admob.interstitial.EthnoSocioMain_2();
                break;
            case 900003:
                platformAd =  new com.telsavio.telsavio.ad.platform.admob.nativead.TordeRel_2();
                break;
            case 900005:
                platformAd =  new com.telsavio.telsavio.ad.platform.telsavio.IsoExaDeHemiView_2();
                break;
        }
        if (platformAd == null) return null;

        // The caller receives whatever EthnoMicroShow returns, which need not be the instance
        // created above.
        platformAd = EthnoMicroShow(platformAd, adStrategy);
        return platformAd;
    }
}
