/*
 * Rebuilds review info from a Parcel by reading a PendingIntent and then an int, where any nonzero
 * int means true.
 */
package com.google.android.play.core.review;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

final class IstGeoIshNeoSpeical_2 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new zza((PendingIntent) parcel.readParcelable(ReviewInfo.class.getClassLoader()), parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ReviewInfo[size];
    }
}
