package com.teltatix.net.common.report.biz;

import android.app.Activity;

/** Reported when every server timed out and the network fix (a config refresh) starts. */
public class AllServersTimeoutReporter {

    public static void report(Activity activity) {
        TordeRel_2.IsoExaDeHemiView(activity);
    }
}
