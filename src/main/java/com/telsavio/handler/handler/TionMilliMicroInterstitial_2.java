package com.telsavio.handler.handler;

import com.telsavio.telsavio.cloud.AdConfig;
import com.telsavio.telsavio.cloud.CloudAdConfigManager;

/**
 * The native show flow's switches over the shared frequency rules: TechnoPetaAction (shows on),
 * DemoCentiSuperMain (loads of the common natives on), IsoExaDeHemiView() (the ad config has extra
 * natives, which then come first), TordeRel(placement) the click limit and TechnoPetaAction(placement)
 * a counted click.
 */
public class TionMilliMicroInterstitial_2 extends BaseAdFrequency {
    public static boolean TechnoPetaAction = true;
    public static boolean DemoCentiSuperMain = true;

    public static boolean IsoExaDeHemiView() {
        AdConfig config = CloudAdConfigManager.getInstance().getAdConfig();
        return config != null && config.getExtraNative() != null && !config.getExtraNative().isEmpty();
    }

    public static boolean TordeRel(String placement) {
        return isClickLimited(placement);
    }

    public static void TechnoPetaAction(String placement) {
        recordClick(placement);
    }
}
