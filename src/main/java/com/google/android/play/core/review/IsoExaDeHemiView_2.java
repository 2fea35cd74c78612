package com.google.android.play.core.review;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

/**
 * Defines the methods for the in-app review workflow.
 */
public interface IsoExaDeHemiView_2 {
    /**
     * Requests the {@link ReviewInfo} needed to launch the in-app review flow.
     */
    @NonNull
    Task<ReviewInfo> IsoExaDeHemiView();

    /**
     * Launches the in-app review flow from the given activity.
     *
     * @param activity   the host Activity from which to run the flow
     * @param reviewInfo the ReviewInfo from {@link #IsoExaDeHemiView()}
     */
    @NonNull
    Task<Void> TionMilliMicroInterstitial(@NonNull Activity activity, @NonNull ReviewInfo reviewInfo);
}
