package com.telsavio.telsavio.listener;

/** Events of one rewarded show, each with (request id, ad type, unit). */
public interface AdCallback {
    void onAdClosed(String requestId, String adType, String adUnitId);

    /** The SDK granted the reward. */
    void onAdShown(String requestId, String adType, String adUnitId);

    void onAdClick(String requestId, String adType, String adUnitId);

    /** The ad has ended (before its close is handed on). */
    void onAdFinished(String requestId, String adType, String adUnitId);

    void onAdImpression(String requestId, String adType, String adUnitId);

    default void onAdEvent(String requestId, String adType, String adUnitId, int event) {
    }
}
