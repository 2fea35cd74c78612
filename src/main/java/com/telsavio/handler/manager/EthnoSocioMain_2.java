/*
 * Holds one lazily created instance of this NanoUltraUltraDesign_2 subclass. The private
 * constructor forces callers through OctoMentUnGrand, which is synchronized so concurrent first
 * calls cannot create two instances.
 */
package com.telsavio.handler.manager;

import com.telsavio.telsavio.ad.manager.NanoUltraUltraDesign_2;

public class EthnoSocioMain_2 extends NanoUltraUltraDesign_2 {
    private static EthnoSocioMain_2 instance;

    private EthnoSocioMain_2() {

        super();
    }

    public static synchronized EthnoSocioMain_2 OctoMentUnGrand() {
        if (instance == null) {
            instance = new EthnoSocioMain_2();
        }
        return instance;
    }
}
