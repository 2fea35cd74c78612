/*
 * Callable that runs FulIstMacroFrame_2.InterBioPetaGrand with the stored frame and token, then
 * reports the result's billing result and purchase list to a PicoInfraSuperAD_2 listener. The
 * listener runs on whatever thread executes call().
 */
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzai;

import java.util.concurrent.Callable;

final class SuperThermoSummary_2 implements Callable {
  final String token;

  final PicoInfraSuperAD_2 listener;
  final FulIstMacroFrame_2 frame;

  SuperThermoSummary_2(FulIstMacroFrame_2 frame_, String token, PicoInfraSuperAD_2 listener) {
    this.frame = frame_;
    this.token = token;
    this.listener = listener;
  }

  @Override
  public final Object call() throws Exception {
    final DeOctoIbleSummary_2 result = FulIstMacroFrame_2.InterBioPetaGrand(frame, this.token, 9);
    // A null list is replaced by zzai.zzk(), so the listener's @NonNull list parameter never
    // receives null from here.
    if (result.TionMilliMicroInterstitial() != null) {
      listener.onQueryPurchasesResponse(result.IsoExaDeHemiView(), result.TionMilliMicroInterstitial());
    } else {
      listener.onQueryPurchasesResponse(result.IsoExaDeHemiView(), zzai.zzk());
    }
    return null;
  }
}
