package com.telsavio.telsavio.ad.manager;

/** The extra interstitials (type 200000), cached apart from the common ones. */
public class EnGeoInterInterstitial_2 extends FulIstMacroFrame_2 {
    protected EnGeoInterInterstitial_2() {
        super(200000);
    }
}
