/*
 * Handles the service callback that delivers launch review flow info. When zzb runs, it passes the
 * task source to the manager's service connection, if there is one, and then records the callback
 * name through the internal manager.
 */
package com.google.android.play.core.review;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.review.internal.DeIstPsychoSummary_2;

/**
 * Callback for the launch review flow info; releases the pending task and logs the call.
 */
class EnGeoInterInterstitial_2 extends com.google.android.play.core.review.internal.EnGeoInterInterstitial_2 {
    final TaskCompletionSource taskSource;

    final com.google.android.play.core.review.internal.FulIstMacroFrame_2 internalManager;
    final FulIstMacroFrame_2 manager;

    EnGeoInterInterstitial_2(final FulIstMacroFrame_2 manager, final com.google.android.play.core.review.internal.FulIstMacroFrame_2 internalManager, final TaskCompletionSource taskSource) {
        this.manager = manager;
        this.internalManager = internalManager;
        this.taskSource = taskSource;
    }

    @Override
    public void zzb(Bundle bundle) throws RemoteException {
        // The connection field can be null; in that case the task source is not passed on, but the
        // callback name is still recorded.
        final DeIstPsychoSummary_2 serviceManager = this.manager.IsoExaDeHemiView;
        if (serviceManager != null) {
            serviceManager.IvePhonoAutoPoup(this.taskSource);
        }
        this.internalManager.PhotoMilliGrand("onGetLaunchReviewFlowInfo");
    }
}
