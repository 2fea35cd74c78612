/*
 * Keeps a process-wide initialized flag; it is volatile so a value set on one thread is seen by
 * reads on other threads.
 */
package com.bribeza.base.util;

public class EnGeoInterInterstitial_2 {
    /**
     * 是否已初始化
     */
    private static volatile boolean initialized = false;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setInitialized(boolean inited) {
        initialized = inited;
    }
}
