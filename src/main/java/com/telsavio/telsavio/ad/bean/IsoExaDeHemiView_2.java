package com.telsavio.telsavio.ad.bean;

import android.content.Context;

import com.telsavio.telsavio.listener.IstGeoIshNeoSpeical_2;

/**
 * One cached ad: the SDK's ad object, its unit, platform id, weight and load time. It is valid
 * for validMillis after loading; cached ads sort by weight, highest first.
 */
public abstract class IsoExaDeHemiView_2<T> implements Comparable<IsoExaDeHemiView_2> {
    public T adObject;
    public String unitId;
    public String name;
    public int platformId;
    public int weight;
    public long loadTime = System.currentTimeMillis();
    public long validMillis = 60 * 60 * 1000L;

    /** Shows the ad at a placement and reports its events to the listener. */
    public abstract void MacroUltraMain(Context context, String placementId, IstGeoIshNeoSpeical_2 listener);

    /** Whether the ad can still be shown. */
    public boolean EthnoTeleExaGlide(Context context) {
        return adObject != null && System.currentTimeMillis() - loadTime < validMillis;
    }

    /** Releases the ad object. */
    public void DeIstPsychoSummary(Context context, boolean clicked) {
        adObject = null;
    }

    public int FulIstMacroFrame() {
        return platformId;
    }

    /** Sort key: the weight. */
    public int MilliHyperNative() {
        return weight;
    }

    @Override
    public int compareTo(IsoExaDeHemiView_2 other) {
        return Integer.compare(other.weight, weight);
    }
}
