/*
 * Plain stand-in for the Adjust attribution SDK (not served by a registry here): events are
 * accepted and sent nowhere.
 */
package com.adjust.sdk;

public class Adjust {
    public static void trackEvent(AdjustEvent event) {
    }
}
