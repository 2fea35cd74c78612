/*
 * Declares a callback that delivers an AeroScriboBroad_2 result together with a list of
 * IsmTeleChronoFrame_2 entries.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.List;

public interface UnGeoAteAlBasic_2 {

    void onProductDetailsResponse(@NonNull AeroScriboBroad_2 billingResult,
                                  @NonNull List<IsmTeleChronoFrame_2> ismTeleChronoFrames);

}
