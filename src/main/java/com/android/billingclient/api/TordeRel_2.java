/*
 * Declares a one-method callback that receives a single AeroScriboBroad_2 result.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

@ThermoTeleList_2
public interface TordeRel_2 {

    void IsoExaDeHemiView(@NonNull AeroScriboBroad_2 billingResult);

}
