package com.telsavio.telsavio.ad.platform;

import android.content.Context;


/**
 * One platform that loads ads of a strategy (its unit, name, platform id and weight) and hands
 * each loaded ad, or the failure, to the manager's load listener.
 */
public abstract class IsoExaDeHemiView_2 {
    protected String unitId;
    protected String name;
    protected int platformId;
    protected int weight;

    public void setup(AutoScriboBanner.IsoExaDeHemiView_2 strategy) {
        unitId = strategy.unit;
        name = strategy.name;
        platformId = strategy.platformId;
        weight = strategy.weight;
    }

    /** Unit. */
    public String TordeRel() {
        return unitId;
    }

    /** Platform name. */
    public String FulIstMacroFrame() {
        return name;
    }

    public int PhotoMilliGrand() {
        return weight;
    }

    public int IstGeoIshNeoSpeical() {
        return platformId;
    }

    /** Loads one ad. */
    public abstract void TionMilliMicroInterstitial(Context context, com.telsavio.telsavio.listener.IsoExaDeHemiView_2 callback, String extra);
}
