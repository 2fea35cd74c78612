/*
 * Public entry point for the review flow. requestReviewFlow yields a task that produces a
 * ReviewInfo, and launchReviewFlow takes that ReviewInfo together with an Activity.
 */
package com.google.android.play.core.review;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.play.core.tasks.PhotoMilliGrand_2;

public interface ReviewManager {

    @NonNull
    PhotoMilliGrand_2<ReviewInfo> requestReviewFlow();

    @NonNull
    PhotoMilliGrand_2<Void> launchReviewFlow(@NonNull Activity activity,
            @NonNull ReviewInfo reviewInfo);
}
