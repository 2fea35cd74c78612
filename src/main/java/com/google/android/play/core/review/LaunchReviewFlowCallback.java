/*
 * Handles the service callback for launching the review flow: when zzb is called, it passes the
 * stored task source to PhotoInIshMenu on the reviewService's TionMilliMicroInterstitial field,
 * then logs the callback name. The constructor only stores the service, logger and task source
 * that this callback later uses.
 */
package com.google.android.play.core.review;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.play.core.internal.DeIstPsychoSummary;
import com.google.android.play.core.tasks.DemoCentiSuperMain;

class LaunchReviewFlowCallback extends com.google.android.play.core.internal.TordeRel_2 {

    final NeoPrePostTouch reviewService;

    final com.google.android.play.core.internal.MilliHyperNative_2 logger;

    final DemoCentiSuperMain taskSource;

    LaunchReviewFlowCallback(NeoPrePostTouch reviewService,
            com.google.android.play.core.internal.MilliHyperNative_2 logger, DemoCentiSuperMain taskSource) {
        super();
        this.reviewService = reviewService;
        this.logger = logger;
        this.taskSource = taskSource;
    }

    @Override
    public void zzb(Bundle bundle) throws RemoteException {
        DeIstPsychoSummary summary = reviewService.TionMilliMicroInterstitial;
        // The field may be null, and then only the log line runs.
        if (summary != null) {
            summary.PhotoInIshMenu(taskSource);
        }
        logger.PhotoMilliGrand("onGetLaunchReviewFlowInfo");
    }
}
