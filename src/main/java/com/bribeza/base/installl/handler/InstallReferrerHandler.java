/*
 * Reads install-referrer details from an InstallReferrerClient on a background thread and delivers
 * them to a Callback on the main thread. fetchReferrer queues the blocking call on a single-thread
 * executor. notifyListener then posts the result through a Handler on the main looper, created on
 * first use. The callback is read only when the posted task runs, so it must be set by then to
 * receive the result.
 */
package com.bribeza.base.installl.handler;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class InstallReferrerHandler {

    private Context context;
    private Handler mainHandler = null;

    private Callback callback = null;
    /**
     * With core size 0, max 1 and an unbounded queue, tasks run one at a time in submission order
     * on at most one thread, which exits as soon as it is idle.
     */
    ExecutorService executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>());

    public InstallReferrerHandler(Context context) {
        this.context = context;
    }

    private void notifyListener(final ReferrerDetails details) {
        if (mainHandler == null) {
            mainHandler = new Handler(context.getMainLooper());
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onReferrerDetails(details);
                }
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void fetchReferrer(final InstallReferrerClient client) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    final ReferrerDetails details = client.getInstallReferrer();
                    notifyListener(details);
                } catch (RemoteException e) {
                    // A RemoteException is delivered as null details, so callbacks must handle
                    // null.
                    notifyListener(null);
                }
            }
        });
    }

    public interface Callback {
        void onReferrerDetails(ReferrerDetails details);
    }
}
