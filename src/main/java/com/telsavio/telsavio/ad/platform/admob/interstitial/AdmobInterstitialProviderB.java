/*
 * Binds the base loader to the inherited TionMilliMicroInterstitial as provider key and
 * IsoExaDeHemiView as unit id.
 */
package com.telsavio.telsavio.ad.platform.admob.interstitial;

public class AdmobInterstitialProviderB extends AdmobInterstitialBase {

    @Override
    public String FulIstMacroFrame() {
        return TionMilliMicroInterstitial;
    }

    @Override
    public String TordeRel() {
        return IsoExaDeHemiView;
    }
}
