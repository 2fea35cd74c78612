package com.teltatix.net.common.report.biz;

import android.os.Bundle;

import com.bribeza.base.app.PhotoMilliGrand_2;
import com.bribeza.base.report.EnGeoInterInterstitial_2;

public class IsoExaDeHemiView_2 extends com.telsavio.telsavio.ad.report.EthnoSocioMain_2 {

    /**
     * Takes no Context. The first argument comes from
     * PhotoMilliGrand_2.IsoExaDeHemiView.TordeRel(), and the action is sent under the key
     * "action".
     */
    public static void PostMultiDeView(String action) {
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        EnGeoInterInterstitial_2.DemoTransSuperReward(PhotoMilliGrand_2.IsoExaDeHemiView.TordeRel(), "ud_ignore_app_open", bundle);
    }
}
