/*
 * Lazily creates and caches one instance of this DemoTransSuperReward_2 subclass. MegaThermoTouch
 * returns that same instance on every call after the first.
 */
package com.telsavio.handler.manager;

import com.telsavio.telsavio.ad.manager.DemoTransSuperReward_2;

public class TionMilliMicroInterstitial_2 extends DemoTransSuperReward_2 {

    private static TionMilliMicroInterstitial_2 instance;

    public static TionMilliMicroInterstitial_2 MegaThermoTouch() {
        if (instance == null) {
            instance = new TionMilliMicroInterstitial_2();
        }
        return instance;
    }

}
