/*
 * Holds an integer response code and a debug message that are set only through the nested builder:
 * the static factory returns a fresh builder, its two setters return the builder so calls can
 * chain, and the build method copies both values into a new result. Unset values stay as the
 * message's empty string and the code's zero.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.play_billing.zzb;

public final class AeroScriboBroad_2 {
    private String debugMessage;
    private int responseCode;

    public static class IsoExaDeHemiView_2 {
        private String debugMessage = "";
        private int responseCode;

        @NonNull
        public AeroScriboBroad_2 IsoExaDeHemiView() {
            // Each build call creates a separate result object, so setter calls made after
            // building do not change results already returned.
            AeroScriboBroad_2 billingResult = new AeroScriboBroad_2();
            billingResult.responseCode = this.responseCode;
            billingResult.debugMessage = this.debugMessage;
            return billingResult;
        }

        private IsoExaDeHemiView_2() {
        }

        /**
         * The argument is ignored; the static factory calls this constructor with null.
         */
        IsoExaDeHemiView_2(IveTriIousBanner_2 unused) {
        }

        @NonNull
        public IsoExaDeHemiView_2 IstGeoIshNeoSpeical(int i) {
            this.responseCode = i;
            return this;
        }

        @NonNull
        public IsoExaDeHemiView_2 TionMilliMicroInterstitial(@NonNull String str) {
            this.debugMessage = str;
            return this;
        }
    }

    @NonNull
    public String IsoExaDeHemiView() {
        return this.debugMessage;
    }

    public int TionMilliMicroInterstitial() {
        return this.responseCode;
    }

    @NonNull
    public static IsoExaDeHemiView_2 IstGeoIshNeoSpeical() {
        return new IsoExaDeHemiView_2(null);
    }

    @Override
    @NonNull
    public String toString() {
        // The response code is turned into text by the library helper zzb.zzh rather than printed
        // as a raw number.
        return "Response Code: " + zzb.zzh(this.responseCode) + ", Debug Message: " + this.debugMessage;
    }
}
