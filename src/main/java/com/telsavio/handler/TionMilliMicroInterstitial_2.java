/*
 * Callback with a single argument-free method, checkNetwork, that returns nothing.
 */
package com.telsavio.handler;

public interface TionMilliMicroInterstitial_2 {
    void checkNetwork();
}
