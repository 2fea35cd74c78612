/*
 * Holds one final string field that its constructor assigns once.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

class MilliHyperNative_2 {

    public final String IsoExaDeHemiView;

    MilliHyperNative_2() {
        IsoExaDeHemiView = "";

    }
}
