/*
 * Holds a copy of an AdMob interstitial under a rewritten key. fillFrom copies the source ad's
 * fields and its loaded InterstitialAd. EthnoTeleExaGlide accepts the copy only within a one-day
 * bound, and compareTo orders copies ascending by EnGeoInterInterstitial().
 */
package com.telsavio.telsavio.ad.platform.admob.interstitial;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdmobExpiredInterstitial extends AdmobInterstitialAd {

    @Override
    public boolean EthnoTeleExaGlide(Context context) {
        if (MonoFemtoIousViewSwitch == null) return false;

        // The bound is 24*60*60*1000 = 86,400,000; a held ad passes while EnGeoInterInterstitial()
        // is at or below it.
        return EnGeoInterInterstitial() <= 24 * 60 * 60 * 1000;
    }

    @Override
    public int compareTo(com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2 o) {
        // This equals this minus o, so a smaller value sorts first; for example, 5 against 3 gives
        // 2 and places this after o.
        return -(o.EnGeoInterInterstitial() - this.EnGeoInterInterstitial());
    }

    public void fillFrom(AdmobInterstitialAd ad) {
        TeraTransFemtoSummary(FulIstMacroFrame());
        NeoTionMonoGrand(ad.TionMilliMicroInterstitial());
        BiPetaAteUnSpeical(ad.IstGeoIshNeoSpeical());
        String refKey = ad.NeoPrePostTouch();
        // Every "adb_i" in the key becomes "adb_i_expired", so "adb_i_x" turns into
        // "adb_i_expired_x"; a null or empty key becomes "expired".
        BiPhonoOxiInterstitial(!TextUtils.isEmpty(refKey) ? refKey.replace("adb_i", "adb_i_expired") : "expired");
        PetaTionInfraBroad(ad.NessMultiAutoAD);
        AeroScriboBroad(ad.NessFulThermoSwitch);
        PhonoPreGeoFrame((InterstitialAd)ad.MonoFemtoIousViewSwitch);
        ProtoIsoExaHilt(ad.NanoUltraUltraDesign());
        MultiItySocioSwitch(ad.DemoTransSuperReward());
        TeraTransFemtoSummary(ad.FulIstMacroFrame());
    }
}
