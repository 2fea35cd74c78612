/*
 * Builds a ReviewManager. It passes the context returned by
 * OusPsychoTechnoManager.IsoExaDeHemiView to a new NeoPrePostTouch, then wraps that in an
 * EthnoSocioMain_2.
 */
package com.google.android.play.core.review;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.play.core.internal.OusPsychoTechnoManager;

public class ReviewManagerFactory {

    /**
     * Creates a new {@link ReviewManager} instance.
     */
    @NonNull
    public static ReviewManager create(@NonNull Context context) {
        Context applicationContext = OusPsychoTechnoManager.IsoExaDeHemiView(context);
        return new EthnoSocioMain_2(new NeoPrePostTouch(applicationContext));
    }

    /**
     * Private, so the class is used only through its static create method.
     */
    private ReviewManagerFactory() {
    }
}
