/*
 * Parcelable value for a review flow, made of a PendingIntent and a no-op flag. It is created
 * through create and rebuilt from a Parcel by ReviewInfoCreator.
 */
package com.google.android.play.core.review;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"RestrictedApi"})
public abstract class ReviewInfo implements Parcelable {

    public static final Parcelable.Creator<ReviewInfo> CREATOR = new ReviewInfoCreator();

    public static ReviewInfo create(PendingIntent pendingIntent, boolean isNoOp) {
        return new ReviewInfoImpl(pendingIntent, isNoOp);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The intent is written first and the flag second, as 1 or 0. ReviewInfoCreator reads them
        // back in this order, so the two must change together.
        parcel.writeParcelable(getPendingIntent(), 0);
        parcel.writeInt(isNoOp() ? 1 : 0);
    }

    abstract PendingIntent getPendingIntent();

    abstract boolean isNoOp();
}
