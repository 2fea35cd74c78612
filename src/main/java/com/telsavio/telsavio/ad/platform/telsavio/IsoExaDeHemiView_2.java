/*
 * Supplies two inherited string values through the superclass accessors it overrides.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

public class IsoExaDeHemiView_2 extends TelsaVioPushPlatform {

    @Override
    public String TordeRel() {
        return IsoExaDeHemiView;
    }

    @Override
    public String FulIstMacroFrame() {
        return TionMilliMicroInterstitial;
    }
}
