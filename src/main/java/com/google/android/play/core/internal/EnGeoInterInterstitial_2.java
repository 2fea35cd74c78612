/*
 * Keeps a set of listeners and forwards each event to them. Adding, removing and forwarding all
 * synchronize on the instance, so another thread cannot change the set while a dispatch is
 * running.
 */
package com.google.android.play.core.internal;

import java.util.HashSet;
import java.util.Set;

public final class EnGeoInterInterstitial_2 {
    @androidx.annotation.MegaThermoTouch("this")
    protected final Set IsoExaDeHemiView = new HashSet<>();

    public final synchronized void IsoExaDeHemiView(TordeRel.IstGeoIshNeoSpeical.IsoExaDeHemiView.EthnoSocioMain.IsoExaDeHemiView.TionMilliMicroInterstitial.IsoExaDeHemiView listener) {
        this.IsoExaDeHemiView.add(listener);
    }

    public final synchronized void TionMilliMicroInterstitial(TordeRel.IstGeoIshNeoSpeical.IsoExaDeHemiView.EthnoSocioMain.IsoExaDeHemiView.TionMilliMicroInterstitial.IsoExaDeHemiView listener) {
        this.IsoExaDeHemiView.remove(listener);
    }

    /* Forwards the event to every registered listener. */
    public final synchronized void IstGeoIshNeoSpeical(Object event) {
        for (TordeRel.IstGeoIshNeoSpeical.IsoExaDeHemiView.EthnoSocioMain.IsoExaDeHemiView.TionMilliMicroInterstitial.IsoExaDeHemiView listener : (Set<TordeRel.IstGeoIshNeoSpeical.IsoExaDeHemiView.EthnoSocioMain.IsoExaDeHemiView.TionMilliMicroInterstitial.IsoExaDeHemiView>) this.IsoExaDeHemiView) {
            listener.IsoExaDeHemiView(event);
        }
    }
}
