/*
 * Holds a reward ad object with its source, placement, type and creation time. It reports the ad
 * usable only while its age stays within a limit read from cloud configuration.
 */
package com.telsavio.telsavio.ad.platform.pangle.reward;

import GigaMiniNanoRetrofit.TordeRel_2;

import android.app.Activity;
import android.content.Context;

import com.telsavio.telsavio.ad.platform.admob.reward.reward.PhotoMilliGrand_2;

public class PangleRewardAdBean extends com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2<TordeRel_2, Object> {
    private boolean rewardPending = false;

    @Override
    public void PhotoInIshMenu(Context context, boolean paused) {
        super.PhotoInIshMenu(context, paused);
        PhotoMilliGrand_2.EthnoSocioMain(IstGeoIshNeoSpeical(), MicroSocioSpeical);
    }

    /**
     * Storing the current time here restarts the age that DemoCentiSuperMain measures, so each
     * fill counts as a fresh ad.
     */
    @Override
    public void GigaIbleMacroReward(Object adObject, String sourceId, String placementId, int sourceType) {
        MegaFemtoEuroRetrofit = sourceId;
        MetaAutoGeoGlide = placementId;
        NessFulThermoSwitch = sourceType;
        InterBioPetaGrand = System.currentTimeMillis();
        NessMultiAutoAD = adObject;
    }

    private void showAd(Context context, String placement, TordeRel_2 menu) {
        boolean isActivity = context instanceof Activity;
    }

    @Override
    public void MacroUltraMain(Context context, String placement, TordeRel_2 menu) {
        showAd(context, placement, menu);
    }

    // The ad stays usable only while its age is within the cloud-configured limit.
    @Override
    public boolean DemoCentiSuperMain(Context ignored) {
        // A bean that never received an ad object is unusable, whatever its age.
        if (NessMultiAutoAD == null) {
            return false;
        }
        long elapsed = System.currentTimeMillis() - InterBioPetaGrand;
        long cutOff = com.telsavio.telsavio.cloud.IsoExaDeHemiView_2.FulIstMacroFrame().TordeRel();
        // The limit is compared in milliseconds. With a limit of 30000, an ad stamped 30000 ms ago
        // is still usable, but one 30001 ms old is not.
        return elapsed <= cutOff;
    }
}
