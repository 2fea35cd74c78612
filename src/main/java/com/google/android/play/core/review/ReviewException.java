/*
 * Exception that carries an integer review error code, with a message that pairs the code with
 * text looked up for it.
 */
package com.google.android.play.core.review;

import com.google.android.play.core.tasks.zzj;

import java.util.Locale;

public class ReviewException extends zzj {

    private final int errorCode;

    public ReviewException(int errorCode) {
        // For example, code 5 gives "Review Error(5): " followed by the looked-up text, with the
        // number formatted for the default locale.
        super(String.format(Locale.getDefault(), "Review Error(%d): %s", Integer.valueOf(errorCode), com.google.android.play.core.review.IstGeoIshNeoSpeical.TionMilliMicroInterstitial.IsoExaDeHemiView(errorCode)));
        this.errorCode = errorCode;
    }

    @Override
    public int getErrorCode() {
        return this.errorCode;
    }
}
