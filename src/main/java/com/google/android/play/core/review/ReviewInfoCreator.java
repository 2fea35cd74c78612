/*
 * Rebuilds a ReviewInfoImpl from a Parcel, reading the intent first and then the flag, matching
 * writeToParcel.
 */
package com.google.android.play.core.review;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

final class ReviewInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        PendingIntent intent = (PendingIntent) parcel.readParcelable(ReviewInfo.class.getClassLoader());
        // Any nonzero int counts as true, which matches the 1 written for true.
        boolean isNoOp = parcel.readInt() != 0;

        return new ReviewInfoImpl(intent, isNoOp);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ReviewInfo[i];
    }
}
