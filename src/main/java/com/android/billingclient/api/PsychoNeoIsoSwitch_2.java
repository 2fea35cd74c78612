/*
 * Checks at construction that a JSON object's percentageDiscount can be read as an int, and keeps
 * no state.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class PsychoNeoIsoSwitch_2 {

  PsychoNeoIsoSwitch_2(JSONObject pricingPhaseJSONObject)
      throws JSONException {
    // Throws if the discount is missing.
    pricingPhaseJSONObject.getInt("percentageDiscount");
  }
}
