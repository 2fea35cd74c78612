/*
 * Makes the remote call that requests a review flow. IsoExaDeHemiView casts the object returned by
 * the service's TionMilliMicroInterstitial.TordeRel() to PhotoMilliGrand_2 and calls
 * ThermoFemtoFrame. It passes a value derived from the service, a value built from "review", and a
 * DemoTransSuperReward callback that carries the service and task source. A RemoteException is
 * logged and handed to the task source.
 */
package com.google.android.play.core.review;

import android.os.RemoteException;

import com.google.android.play.core.internal.PhotoMilliGrand_2;
import com.google.android.play.core.tasks.DemoCentiSuperMain;

final class RequestReviewFlowTask extends com.google.android.play.core.internal.FulIstMacroFrame {

    final NeoPrePostTouch reviewService;

    final DemoCentiSuperMain taskSource;

    RequestReviewFlowTask(NeoPrePostTouch reviewService, DemoCentiSuperMain baseTaskSource,
            DemoCentiSuperMain taskSource) {
        // The base source goes to the superclass, while the separate taskSource is the one given
        // to the callback and used on error.
        super(baseTaskSource);
        this.reviewService = reviewService;
        this.taskSource = taskSource;
    }

    @Override
    protected final void IsoExaDeHemiView() {
        NeoPrePostTouch service;
        try {
            ((PhotoMilliGrand_2) this.reviewService.TionMilliMicroInterstitial.TordeRel())
                    .ThermoFemtoFrame(NeoPrePostTouch.IstGeoIshNeoSpeical(this.reviewService), com.google.android.play.core.common.TionMilliMicroInterstitial.TionMilliMicroInterstitial("review"), new DemoTransSuperReward(service = this.reviewService, this.taskSource, NeoPrePostTouch.IstGeoIshNeoSpeical(service)));
        } catch (RemoteException e) {
            // The log message uses the same service-derived value that was sent in the call. The
            // checked RemoteException is then wrapped in a RuntimeException before it reaches the
            // task source.
            NeoPrePostTouch.IsoExaDeHemiView().IstGeoIshNeoSpeical(e, "error requesting in-app review for %s", NeoPrePostTouch.IstGeoIshNeoSpeical(this.reviewService));
            this.taskSource.PhotoMilliGrand(new RuntimeException(e));
        }
    }
}
