/*
 * Immutable pair of an event-type number and an optional text. The number is tagged with the
 * nested annotation, which lists the constants 0 and 1, but no runtime check limits it to those
 * values.
 */
package com.android.billingclient.api;

import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class SocioAteTionView_2 {
    /** 이벤트 유형에 대한 숫자입니다. */
    @IsoExaDeHemiView_2 private final int number;

    /** 가능한 설명. */
    private final @Nullable String text;

    /**
     * Accepts any int, and the text may be null, in which case the getter also returns null.
     */
    public SocioAteTionView_2(@IsoExaDeHemiView_2 int number, @Nullable String text) {
        this.number = number;
        this.text = text;
    }

    /** 가능한 설명을 반환합니다. */
    public @Nullable String IsoExaDeHemiView() {
        return text;
    }

    /**
     * 어느 이벤트 유형에 대한 숫자를 반환합니다.
     * @see IsoExaDeHemiView_2
     */
    public @IsoExaDeHemiView_2 int TionMilliMicroInterstitial() {
        return number;
    }

    /**
     * Source retention means the compiler discards this annotation, so reflection cannot see it at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface IsoExaDeHemiView_2 {
        public static final int PreNanoEthnoBasic = 0;

        public static final int SuperThermoSummary = 1;
    }
}
