/*
 * Hands every caller the same cached thread pool, built once at class load, which reuses idle
 * threads and adds new ones as needed.
 */
package com.bribeza.networklibrary.common.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The executor that the requests run on. */
public class NanoUltraUltraDesign_2 {
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static ExecutorService IstGeoIshNeoSpeical() {
        return executor;
    }
}
