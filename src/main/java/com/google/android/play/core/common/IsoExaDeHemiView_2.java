package com.google.android.play.core.common;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * Provides access to the {@link android.app.Activity} method that can start an intent sender.
 */
public interface IsoExaDeHemiView_2 {
    /**
     * @see android.app.Activity#startIntentSenderForResult(IntentSender, int,
     *     Intent, int, int, int, Bundle)
     */
    void IsoExaDeHemiView(@NonNull IntentSender intentSender, int requestCode, @Nullable Intent fillInIntent,
            int flagsMask, int flagsValues, int extraFlags, @Nullable Bundle options) throws IntentSender.SendIntentException;

}
