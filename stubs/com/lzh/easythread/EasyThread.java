// Stand-in for EasyThread (com.lzh.easythread, not served by any registry): a thread pool that runs
// tasks for real and delivers async results on the main thread.
package com.lzh.easythread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EasyThread {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final ExecutorService pool;

    private EasyThread(ExecutorService pool) {
        this.pool = pool;
    }

    public void execute(Runnable runnable) {
        pool.execute(runnable);
    }

    public <T> void async(Callable<T> callable, AsyncCallback<T> callback) {
        pool.execute(() -> {
            try {
                T result = callable.call();
                MAIN.post(() -> callback.onSuccess(result));
            } catch (Throwable t) {
                MAIN.post(() -> callback.onFailed(t));
            }
        });
    }

    public static final class Builder {
        private final int size;

        private Builder(int size) {
            this.size = size;
        }

        public static Builder createFixed(int size) {
            return new Builder(size);
        }

        public static Builder createCached() {
            return new Builder(0);
        }

        public EasyThread build() {
            return new EasyThread(size > 0 ? Executors.newFixedThreadPool(size) : Executors.newCachedThreadPool());
        }
    }
}
