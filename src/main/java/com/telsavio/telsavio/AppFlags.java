package com.telsavio.telsavio;

/**
 * Switches of the SDK. With remoteConfigDisabled the ad config always comes from the bundled assets.
 */
public class AppFlags {
    public static boolean remoteConfigDisabled = false;
}
