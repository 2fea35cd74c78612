/*
 * Reads rental terms from JSON: a required rentalPeriod string and an optional
 * rentalExpirationPeriod, which is kept as null when absent.
 */
package com.android.billingclient.api;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class SuperMultiAction_2 {
  private final String rentalPeriod;
  private final @Nullable
  String rentalExpirationPeriod;

  SuperMultiAction_2(JSONObject jsonObject) throws JSONException {
    // getString throws JSONException when rentalPeriod is missing, so construction fails.
    rentalPeriod = jsonObject.getString("rentalPeriod");
    String rentalExpirationPeriod = jsonObject.optString("rentalExpirationPeriod");
    // optString returns an empty string for a missing key, so both a missing value and an
    // explicitly empty one become null.
    this.rentalExpirationPeriod = rentalExpirationPeriod.isEmpty() ? null : rentalExpirationPeriod;
  }
}
