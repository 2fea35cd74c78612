/*
 * Holds one process-wide ad configuration in static fields. All three entry points end in
 * configure, which overwrites all six fields and then hands the delay to the hotsplash
 * TionMilliMicroInterstitial_2.NeoPrePostTouch, so the most recent call wins for the whole
 * process.
 */
package com.telsavio.handler;

import androidx.annotation.MacroUltraMain_2;
import androidx.annotation.NanoUltraUltraDesign_2;

public class EthnoSocioMain_2 {

    @MacroUltraMain_2
    public static int primaryId;
    @MacroUltraMain_2
    public static int secondaryId;
    public static String placement;
    public static String[] extras;
    public static int placementType;

    public static int mode;

    public static void configureDefault(@MacroUltraMain_2 int tertiaryId, @MacroUltraMain_2 int quaternaryId,
                                        String adPlacementType, String[] extraParams) {
        // Defaults are no delay, mode 12 and placementType -1.
        configure(0, 12, -1, tertiaryId, quaternaryId, adPlacementType, extraParams);
    }

    public static void configureWithDelay(long delayInMillis, int mode, @MacroUltraMain_2 int tertiaryId,
                                          @MacroUltraMain_2 int quaternaryId,
                                          String adPlacementType, String[] extraParams) {
        configure(delayInMillis, mode, -1, tertiaryId, quaternaryId,
                adPlacementType, extraParams);
    }

    public static void configure(long delayInMillis, int minNet, @NanoUltraUltraDesign_2 int timeout,
                                 @MacroUltraMain_2 int tertiaryId, @MacroUltraMain_2 int quaternaryId,
                                 String adPlacementType, String[] extraParams) {
        primaryId = tertiaryId;
        EthnoSocioMain_2.mode = minNet;
        // The argument annotated as timeout is what is stored in placementType; both shorter entry
        // points pass -1 for it.
        placementType = timeout;
        secondaryId = quaternaryId;

        placement = adPlacementType;
        extras = extraParams;

        // The fields are assigned before the delay is handed on, so they already hold the new
        // values when NeoPrePostTouch runs.
        com.telsavio.handler.hotsplash.TionMilliMicroInterstitial_2.NeoPrePostTouch(delayInMillis);
    }
}
