/*
 * Holds a shown reward ad's source, placement and type. On show it notifies the menu and records
 * the ad as active in ActiveRewardHolder.
 */
package com.telsavio.telsavio.ad.platform.is.reward;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

public class IsRewardAdBean extends com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2<GigaMiniNanoRetrofit.TordeRel_2, Object> {

    /**
     * sourceId becomes the value that MacroUltraMain passes to ActiveRewardHolder as the
     * placement.
     */
    @Override
    public void GigaIbleMacroReward(Object adObject, String sourceId, String placementId, int sourceType) {
        NessMultiAutoAD = adObject;
        MegaFemtoEuroRetrofit = sourceId;
        MetaAutoGeoGlide = placementId;
        NessFulThermoSwitch = sourceType;
    }

    /**
     * Only an Activity context goes on. The menu is notified first, then ActiveRewardHolder stores
     * it under MicroSocioSpeical, a step it skips when MegaFemtoEuroRetrofit is empty.
     */
    @Override
    public void MacroUltraMain(Context context, String source, GigaMiniNanoRetrofit.TordeRel_2 menu) {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        menu.DemoTransSuperReward(MicroSocioSpeical, NeoPrePostTouch(), MegaFemtoEuroRetrofit);
        ActiveRewardHolder.setActive(activity, MicroSocioSpeical, MegaFemtoEuroRetrofit, menu);

        AlIzeOctoMentDagger.IsoExaDeHemiView_2.IsoExaDeHemiView(context);
    }

    /**
     * Every path returns false, whatever MegaFemtoEuroRetrofit holds.
     */
    @Override
    public boolean DemoCentiSuperMain(Context context) {
        try {
            if (TextUtils.isEmpty(MegaFemtoEuroRetrofit)) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void PhotoInIshMenu(Context context, boolean paused) {
        super.PhotoInIshMenu(context, paused);
    }
}
