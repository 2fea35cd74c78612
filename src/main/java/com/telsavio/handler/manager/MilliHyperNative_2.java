/*
 * Ad manager constructed with 130000. BiPetaAteUnSpeical gets an ad object through the inherited
 * TordeRel, asks it to fill a container for a placement, and calls DemoTransSuperReward half a
 * second later. Its strategy lookup returns null, and only strategy code 130001 yields a platform
 * ad.
 */
package com.telsavio.handler.manager;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import java.util.List;

public class MilliHyperNative_2 extends com.telsavio.telsavio.ad.manager.TionMilliMicroInterstitial_2 {


    private static MilliHyperNative_2 instance;

    /**
     * Because this constructor is public, callers can create instances apart from the one that
     * PolyIsmBioContent caches.
     */
    public MilliHyperNative_2() {
        super(130000);
    }

    public static MilliHyperNative_2 PolyIsmBioContent() {
        if (instance == null) {
            instance = new MilliHyperNative_2();
        }
        return instance;
    }

    public void BiPetaAteUnSpeical(final Context activity, final String strPlacementId, final ViewGroup adcontainer , com.telsavio.telsavio.listener.IstGeoIshNeoSpeical_2 onSplashAdListener) {

        // The cast assumes that TordeRel returns this bean type. A null result skips the show
        // step, but the delayed call below still runs.
        com.telsavio.telsavio.ad.bean.TionMilliMicroInterstitial_2 adSuper = (com.telsavio.telsavio.ad.bean.TionMilliMicroInterstitial_2) TordeRel( activity);
                        if (adSuper != null) {
                            adSuper.SocioAteTionView(activity, strPlacementId,adcontainer,onSplashAdListener);
                        }


                // new Handler() binds to the calling thread's Looper, so this method must run on a
                // thread that has one, such as the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DemoTransSuperReward(activity);
                    }
                }, 500);




       }

    @Override
    public List<AutoScriboBanner.IsoExaDeHemiView_2> EnGeoInterInterstitial(int idType) {
        com.telsavio.telsavio.cloud.CloudAdConfigManager.getInstance().getAdConfig();
        return null;
    }

    @Override
    public int EthnoSocioMain() {
        return super.EthnoSocioMain();
    }

    @Override
    public com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 NanoUltraUltraDesign(AutoScriboBanner.IsoExaDeHemiView_2 adStrategy) {
        com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 platformAd = null;
        // Codes other than 130001 return null before EthnoMicroShow is called.
        switch (adStrategy.TionMilliMicroInterstitial()) {
            case 130001:
                platformAd = new com.telsavio.telsavio.ad.platform.telsavio.IsoExaDeHemiView_2();
                break;
        }
        if (platformAd == null) {
            return null;
        }

        platformAd = EthnoMicroShow(platformAd, adStrategy);
        return platformAd;
    }







}
