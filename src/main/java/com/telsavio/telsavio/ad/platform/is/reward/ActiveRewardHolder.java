/*
 * Records, in static fields shared across the process, the network and menu of the reward ad being
 * shown, as set by IsRewardAdBean when it shows.
 */
package com.telsavio.telsavio.ad.platform.is.reward;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public class ActiveRewardHolder {

    public static com.telsavio.telsavio.listener.TordeRel_2 activeMenu;
    public static String activePlacement;

    public static void setActive(@NonNull Activity context, String adNetwork, String placementId, com.telsavio.telsavio.listener.TordeRel_2 menu) {
        if (TextUtils.isEmpty(placementId)) {
            return;
        }
        // activePlacement takes the adNetwork argument, and an empty placementId returns before
        // it, leaving both fields unchanged.
        activePlacement = adNetwork;
        try {
            // If the activity is finishing, the previous menu stays in place.
            if (!context.isFinishing()) {
                activeMenu = menu;
            }
        } catch (Exception e) {
            e.printStackTrace();
            activeMenu = null;
        }
    }
}
