/*
 * Sends one review-flow request to the manager's bound service. IsoExaDeHemiView casts the
 * connection's current service object to the internal service type. It then calls that service
 * with the manager's identifying value, the value from DemoTransSuperReward_2, and a
 * MilliHyperNative_2 callback that holds the same task source.
 */
package com.google.android.play.core.review;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Requests the in-app review flow from the bound service, failing the task on an RPC error.
 */
final class EthnoSocioMain_2 extends com.google.android.play.core.review.internal.DemoTransSuperReward_2 {
    final TaskCompletionSource taskSource;
    final FulIstMacroFrame_2 manager;

    EthnoSocioMain_2(final FulIstMacroFrame_2 manager, final TaskCompletionSource wrappedSource, final TaskCompletionSource taskSource) {
        // The wrapped source goes to the superclass; taskSource is the one handed to the callback
        // and failed here on error.
        super(wrappedSource);
        this.manager = manager;
        this.taskSource = taskSource;
    }

    @Override
    protected final void IsoExaDeHemiView() {
        try {
            final com.google.android.play.core.review.internal.EthnoSocioMain_2 service =
                    (com.google.android.play.core.review.internal.EthnoSocioMain_2) (this.manager.IsoExaDeHemiView.TordeRel());
            service.PostMilliGeoShow(FulIstMacroFrame_2.IstGeoIshNeoSpeical(manager), DemoTransSuperReward_2.IsoExaDeHemiView(),
                    new MilliHyperNative_2(manager, this.taskSource, FulIstMacroFrame_2.IstGeoIshNeoSpeical(manager)));
        } catch (RemoteException e) {
            // On a RemoteException the error is logged with the manager's value. trySetException
            // then leaves a task that was already completed unchanged.
            FulIstMacroFrame_2.TionMilliMicroInterstitial().IstGeoIshNeoSpeical(e, "error requesting in-app review for %s", FulIstMacroFrame_2.IstGeoIshNeoSpeical(manager));
            this.taskSource.trySetException(new RuntimeException(e));
        }

    }
}
