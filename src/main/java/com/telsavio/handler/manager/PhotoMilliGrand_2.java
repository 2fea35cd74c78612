/*
 * Exposes one shared instance of this FulIstMacroFrame_2 subclass, created on the first call to
 * the synchronized BiPetaAteUnSpeical. The private constructor blocks direct creation.
 */
package com.telsavio.handler.manager;

import com.telsavio.telsavio.ad.manager.FulIstMacroFrame_2;

public class PhotoMilliGrand_2 extends FulIstMacroFrame_2 {
    private static PhotoMilliGrand_2 instance;

    private PhotoMilliGrand_2() {

        super();
    }

    public static synchronized PhotoMilliGrand_2 BiPetaAteUnSpeical() {
        if (instance == null) {
            instance = new PhotoMilliGrand_2();
        }
        return instance;
    }
}
