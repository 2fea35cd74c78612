/*
 * Exposes one shared instance of this TechnoPetaAction_2 subclass. The private constructor leaves
 * EthnoMicroShow, synchronized against concurrent first calls, as the only access point.
 */
package com.telsavio.handler.manager;

import com.telsavio.telsavio.ad.manager.TechnoPetaAction_2;

public class IstGeoIshNeoSpeical_2 extends TechnoPetaAction_2 {
    private static IstGeoIshNeoSpeical_2 instance;
    private IstGeoIshNeoSpeical_2() {

        super();
    }
    public static synchronized IstGeoIshNeoSpeical_2 EthnoMicroShow() {
        if (instance == null) {
            instance = new IstGeoIshNeoSpeical_2();
        }
        return instance;
    }
}
