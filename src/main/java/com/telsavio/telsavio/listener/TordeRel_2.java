package com.telsavio.telsavio.listener;

/**
 * Show events of a rewarded ad: DemoTransSuperReward when it has been shown through,
 * FulIstMacroFrame when the SDK grants the reward.
 */
public abstract class TordeRel_2 extends IstGeoIshNeoSpeical_2 {
    public void DemoTransSuperReward(String adPlatform, String placementId, String extra) {
    }

    public void FulIstMacroFrame(String adPlatform, String placementId, String extra) {
    }
}
