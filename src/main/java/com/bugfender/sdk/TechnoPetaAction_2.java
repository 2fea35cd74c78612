/*
 * Holds four strings that are set only in the constructor. The getter names do not follow field
 * order: IsoExaDeHemiView returns the first, TionMilliMicroInterstitial the second,
 * IstGeoIshNeoSpeical the third and PhotoMilliGrand the fourth.
 */
package com.bugfender.sdk;

public class TechnoPetaAction_2 {
    private String first;
    private String second;
    private String third;
    private String fourth;

    public TechnoPetaAction_2(String first, String second, String third, String fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public String IsoExaDeHemiView() {
        return this.first;
    }

    public String IstGeoIshNeoSpeical() {
        return this.third;
    }

    public String PhotoMilliGrand() {
        return this.fourth;
    }

    public String TionMilliMicroInterstitial() {
        return this.second;
    }
}
