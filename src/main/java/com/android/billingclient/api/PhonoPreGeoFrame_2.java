/*
 * Declares a callback that receives an AeroScriboBroad_2 result together with a purchase-token
 * string.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public interface PhonoPreGeoFrame_2 {

    void PhotoMilliGrand(@NonNull AeroScriboBroad_2 billingResult, @NonNull String purchaseToken);

}
