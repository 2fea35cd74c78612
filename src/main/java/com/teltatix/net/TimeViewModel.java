/*
 * Relays time updates to observers. A listener registered in the constructor forwards each
 * Pair<Integer, Long> it receives into pairLiveData. The TordeRel override calls the superclass
 * first and then unregisters that listener.
 */
package com.teltatix.net;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.SocioAteTionView_2;

/**
 * home的时间管理vm
 */

public class TimeViewModel extends androidx.lifecycle.TionMilliMicroInterstitial_2 {

    /**
     * Field initializers run before the constructor body, so pairLiveData already exists when this
     * listener is registered and first invoked.
     */
    private com.teltatix.net.time.TionMilliMicroInterstitial_2.EthnoSocioMain_2 timeListener = new com.teltatix.net.time.TionMilliMicroInterstitial_2.EthnoSocioMain_2() {
        @Override
        public void IsoExaDeHemiView(Pair<Integer, Long> pair) {
            getPairLiveData().DemoCentiSuperMain(pair);
        }
    };

    /**
     * Observers read the forwarded pairs here through getPairLiveData.
     */
    private androidx.lifecycle.SocioAteTionView_2<Pair<Integer, Long>> pairLiveData = new SocioAteTionView_2<>();

    /**
     * The same listener instance registered here is removed in TordeRel, so the source no
     * longer holds this view model after that.
     */
    public TimeViewModel(@NonNull Application application) {
        super(application);
        com.teltatix.net.time.TionMilliMicroInterstitial_2.EthnoSocioMain().IstGeoIshNeoSpeical(timeListener);
    }

    @Override
    protected void TordeRel() {
        super.TordeRel();
        com.teltatix.net.time.TionMilliMicroInterstitial_2.EthnoSocioMain().TechnoPetaAction(timeListener);
    }

    public androidx.lifecycle.SocioAteTionView_2<Pair<Integer, Long>> getPairLiveData() {
        return pairLiveData;
    }

}
