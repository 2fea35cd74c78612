/*
 * Declares a callback that receives an AeroScriboBroad_2 result and an OctoMentUnGrand_2 value,
 * whose parameter carries the IcShipUltraLayout_2 annotation.
 */
package com.android.billingclient.api;

import androidx.annotation.IcShipUltraLayout_2;
import androidx.annotation.NonNull;

@NessNanoCentiRetrofit_2
public interface PolyIsmBioContent_2 {

    void IsoExaDeHemiView(@NonNull AeroScriboBroad_2 billingResult,
                                       @IcShipUltraLayout_2 OctoMentUnGrand_2 ismTeleChronoFrames);

}
