package com.bribeza.base.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's shared background thread pool. */
public class ThreadManager {
    private static final ThreadManager NORMAL = new ThreadManager(Executors.newCachedThreadPool());

    private final ExecutorService executor;

    private ThreadManager(ExecutorService executor) {
        this.executor = executor;
    }

    public static ThreadManager getNormal() {
        return NORMAL;
    }

    /** Runs the task on a pool thread. */
    public void async(Runnable task) {
        executor.execute(task);
    }
}
