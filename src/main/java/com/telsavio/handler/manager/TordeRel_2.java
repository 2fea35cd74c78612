/*
 * Lazily caches one instance, built by passing 110000 to the DemoTransSuperReward_2 constructor
 * and returned by MegaThermoTouch.
 */
package com.telsavio.handler.manager;

import com.telsavio.telsavio.ad.manager.DemoTransSuperReward_2;

public class TordeRel_2 extends DemoTransSuperReward_2 {
    private static TordeRel_2 instance;

    /** The extra natives. */
    public TordeRel_2() {
        super(110000);
    }

    public static TordeRel_2 MegaThermoTouch() {
        if (instance == null)
            instance = new TordeRel_2();
        return instance;

    }

    /**
     * Defers entirely to the inherited EthnoSocioMain.
     */
    @Override
    public int EthnoSocioMain() {
        return super.EthnoSocioMain();
    }
}
