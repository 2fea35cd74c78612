package com.bribeza.base.util;

import com.lzh.easythread.EasyThread;

/**
 * Shared thread pool for background work of the app; async results come back on the main thread.
 */
public class ThreadManager {
    private static final EasyThread NORMAL = EasyThread.Builder.createFixed(4).build();

    public static EasyThread getNormal() {
        return NORMAL;
    }
}
