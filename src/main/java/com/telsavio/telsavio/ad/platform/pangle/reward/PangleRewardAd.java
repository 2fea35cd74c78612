/*
 * Wraps a reward ad network. A load call hands the unit key TordeRel() and the placement to
 * Loader, which returns when the unit is empty. notifyReward turns a received ad object into a
 * PangleRewardAdBean for the listener.
 */
package com.telsavio.telsavio.ad.platform.pangle.reward;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public class PangleRewardAd extends com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 {

    private final Loader loader = new Loader();

    /**
     * TordeRel() supplies both the unit passed to Loader and the source stored in the bean.
     */
    @Override
    public String TordeRel() {
        return IsoExaDeHemiView;
    }

    @Override
    public String FulIstMacroFrame() {
        return TionMilliMicroInterstitial;
    }

    @Override
    public void TionMilliMicroInterstitial(@NonNull Context context, GigaMiniNanoRetrofit.IsoExaDeHemiView_2 listener, String placementId) {
        // TordeRel() is passed as the unit and placementId as the placement.
        loader.load(context, TordeRel(), placementId, listener);
    }

    private class Loader {
        private void load(Context context, String unit, String placement, @NonNull GigaMiniNanoRetrofit.IsoExaDeHemiView_2 listener) {
            if (TextUtils.isEmpty(unit)) return;
        }
    }

    /**
     * A null ad returns without building a bean. Otherwise the bean stores the ad, stamps the
     * creation time that PangleRewardAdBean's expiry check measures, and records adSource before
     * the listener gets it.
     */
    private void notifyReward(@NonNull Context context, Object ad, String unit, String adSource, GigaMiniNanoRetrofit.IsoExaDeHemiView_2 listener) {
        if (ad == null) return;
        PangleRewardAdBean adBean = new PangleRewardAdBean();
        adBean.GigaIbleMacroReward(ad, TordeRel(), FulIstMacroFrame(), PhotoMilliGrand());
        adBean.TeraTransFemtoSummary(EnGeoInterInterstitial());
        adBean.NeoTionMonoGrand(adSource);
        adBean.ProtoIsoExaHilt(MilliHyperNative());
        adBean.MultiItySocioSwitch(IstGeoIshNeoSpeical());

        if (listener != null) {
            listener.IstGeoIshNeoSpeical(context, adBean, FulIstMacroFrame(), PhotoMilliGrand());
        }
    }
}
