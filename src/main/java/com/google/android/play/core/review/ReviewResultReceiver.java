/*
 * ResultReceiver that reports back to a task source whenever a result arrives, with delivery going
 * through the given Handler.
 */
package com.google.android.play.core.review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.play.core.tasks.DemoCentiSuperMain;

final class ReviewResultReceiver extends ResultReceiver {

    final DemoCentiSuperMain taskSource;

    ReviewResultReceiver(EthnoSocioMain_2 reviewManager, Handler handler, DemoCentiSuperMain taskSource) {
        super(handler);
        this.taskSource = taskSource;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        // The result code and data are ignored, so every outcome passes null to the task source's
        // TordeRel.
        this.taskSource.TordeRel(null);
    }
}
