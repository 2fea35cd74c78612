/*
 * Keeps one lazily created instance. The private constructor makes the synchronized
 * AeroScriboBroad the only way to obtain it.
 */
package com.telsavio.handler.manager;

public class IsoExaDeHemiView_2 extends com.telsavio.telsavio.ad.manager.EnGeoInterInterstitial_2 {
    private static IsoExaDeHemiView_2 instance;

    private IsoExaDeHemiView_2() {
        super();
    }

    public static synchronized IsoExaDeHemiView_2 AeroScriboBroad() {
        if (instance == null) {
            instance = new IsoExaDeHemiView_2();
        }
        return instance;
    }
}
