package com.google.android.play.core.review;

public final class TordeRel_2 {
    /**
     * The constructor is private, so this is the only instance.
     */
    public static final TordeRel_2 IsoExaDeHemiView = new TordeRel_2();

    /**
     * Hidden constructor to prevent instantiation.
     */
    private TordeRel_2() {
    }
}
