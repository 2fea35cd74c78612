package com.telsavio.telsavio.ad.bean;

import android.content.Context;
import android.view.ViewGroup;

import com.telsavio.telsavio.listener.IstGeoIshNeoSpeical_2;

/** A cached ad that is shown inside a container view (a native ad), with the layout it is drawn in. */
public abstract class TionMilliMicroInterstitial_2<T> extends IsoExaDeHemiView_2<T> {
    /** The caller's layout; 0 for the ad's own. */
    public int layoutRes;

    public abstract void SocioAteTionView(Context context, String placementId, ViewGroup container, IstGeoIshNeoSpeical_2 listener);
}
