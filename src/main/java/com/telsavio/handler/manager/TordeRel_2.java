package com.telsavio.handler.manager;

import com.telsavio.telsavio.ad.manager.NeoPrePostTouch_2;

public class TordeRel_2 extends NeoPrePostTouch_2 {
    private static TordeRel_2 instance;

    /**
     * Lazily creates the shared instance on first call; no private constructor restricts other
     * instances.
     */
    public static TordeRel_2 MegaThermoTouch() {
        if (instance == null)
            instance = new TordeRel_2();
        return instance;

    }

    @Override
    public int EthnoSocioMain() {
        // Reads the value from the cloud config on every call.
        return com.telsavio.telsavio.cloud.IsoExaDeHemiView_2.FulIstMacroFrame().EthnoSocioMain().TionMilliMicroInterstitial();
    }
}
