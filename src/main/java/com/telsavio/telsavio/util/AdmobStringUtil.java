package com.telsavio.telsavio.util;

import android.text.TextUtils;

import com.telsavio.telsavio.Telsavio;

/**
 * AdMob id checks: a unit id is valid when it is an AdMob unit of the publisher set by
 * Telsavio.setPubId (any publisher while none is set).
 */
public class AdmobStringUtil {
    private static final String PREFIX = "ca-app-pub-";

    public static String formatPubId(String pubId) {
        String id = pubId.trim();
        return id.startsWith(PREFIX) ? id : PREFIX + id;
    }

    public static boolean isAdmobUnitValid(String unitId) {
        if (TextUtils.isEmpty(unitId) || !unitId.startsWith(PREFIX) || !unitId.contains("/")) {
            return false;
        }
        String pubId = Telsavio.getPubId();
        return TextUtils.isEmpty(pubId) || unitId.startsWith(pubId + "/");
    }
}
