/*
 * Delivers result callbacks on the main thread through MainThread.post. notifyResult calls
 * onSuccess or onFailure depending on the flag, and notifyComplete calls onComplete. A null
 * callback is ignored and nothing is posted.
 */
package com.telsavio.telsavio.server;

import com.telsavio.telsavio.util.MainThread;

public class CallbackDispatcher {
    public static void notifyResult(final ResultCallback callback, final boolean success) {
        if (callback == null) {
            return;
        }

        MainThread.post(new Runnable() {

            @Override
            public void run() {
                // The flag is captured when the task is posted, so the branch uses the value
                // passed in.
                if (success) {
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
            }
        });
    }


    public static void notifyComplete(final ResultCallback callback) {
        if (callback == null) {
            return;
        }

        MainThread.post(new Runnable() {

            @Override
            public void run() {
                callback.onComplete();
            }
        });
    }
}
