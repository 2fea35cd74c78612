package com.teltatix.net.common.report.biz;

import android.os.Bundle;

import com.bribeza.base.app.ProxyBaseApplication;
import com.bribeza.base.report.ReportHelper;

public class IsoExaDeHemiView_2 extends com.telsavio.telsavio.ad.report.EthnoSocioMain_2 {

    /**
     * Takes no Context. The first argument comes from
     * ProxyBaseApplication.INSTANCE.getAppContext(), and the action is sent under the key
     * "action".
     */
    public static void PostMultiDeView(String action) {
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        ReportHelper.logEvent(ProxyBaseApplication.INSTANCE.getAppContext(), "ud_ignore_app_open", bundle);
    }
}
