package com.telsavio.telsavio.listener;

import android.content.Context;

/**
 * Load result of an ad manager: IstGeoIshNeoSpeical when an ad was loaded into the cache,
 * IsoExaDeHemiView when a load failed (placement, platform, error code, message, domain).
 */
public interface IsoExaDeHemiView_2 {
    void IsoExaDeHemiView(Context context, String placementId, String adPlatform, int errorCode, String errorMessage, String domain);

    void IstGeoIshNeoSpeical(Context context, com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2 ad, String adPlatform, int adType);
}
