package com.telsavio.telsavio.ad.bean;

/** What a show event tells about the ad: its type, unit and request id. */
public class AdInfo {
    public final String adType;
    public final String adUnitId;
    public final String requestId;

    public AdInfo(String adType, String adUnitId, String requestId) {
        this.adType = adType;
        this.adUnitId = adUnitId;
        this.requestId = requestId;
    }
}
