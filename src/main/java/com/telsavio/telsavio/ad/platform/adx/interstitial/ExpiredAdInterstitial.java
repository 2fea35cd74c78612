/*
 * Carries the state of a used AdxInterstitialAd under an expired unit id, with a validity check
 * and ordering based on EnGeoInterInterstitial() instead of the load-age limit.
 */
package com.telsavio.telsavio.ad.platform.adx.interstitial;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

/**
 * 已过期广告类
 */
public class ExpiredAdInterstitial extends AdxInterstitialAd {
  /**
   * Skips the inherited check and the cloud limit: valid while an ad is held and
   * EnGeoInterInterstitial() is at most 86,400,000.
   */
  @Override
  public boolean DemoCentiSuperMain(Context context) {
    if (NessMultiAutoAD == null) {
      return false;
    }

    return EnGeoInterInterstitial() <= 24 * 60 * 60 * 1000;
  }

  /**
   * Gives this value minus the other's, so sorting is ascending; e.g. 5 against 8 gives -3.
   */
  @Override
  public int compareTo(com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2 o) {
    return (o.EnGeoInterInterstitial() - EnGeoInterInterstitial()) * -1;
  }

  /**
   * The load time and ad object are kept. The unit id has "adb_i" replaced by "adb_i_expired",
   * e.g. "adb_i_1" becomes "adb_i_expired_1", and an empty id becomes "expired".
   */
  public void copyFrom(AdxInterstitialAd ad) {
    TeraTransFemtoSummary(FulIstMacroFrame());
    NeoTionMonoGrand(ad.TionMilliMicroInterstitial());
    OctoMentUnGrand(ad.IstGeoIshNeoSpeical());
    String unitId = ad.NeoPrePostTouch();
    unitId = !TextUtils.isEmpty(unitId) ? unitId.replace("adb_i", "adb_i_expired") : "expired";
    BiPhonoOxiInterstitial(unitId);
    PetaTionInfraBroad(ad.NessFulThermoSwitch);
    AeroScriboBroad(ad.InterBioPetaGrand);
    MegaThermoTouch((AdManagerInterstitialAd) ad.NessMultiAutoAD);
    ProtoIsoExaHilt(ad.TechnoPetaAction());
    MultiItySocioSwitch(ad.DemoTransSuperReward());
    TeraTransFemtoSummary(ad.FulIstMacroFrame());
  }
}
