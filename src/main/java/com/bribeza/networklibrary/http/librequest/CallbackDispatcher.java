package com.bribeza.networklibrary.http.librequest;

import com.bribeza.networklibrary.common.util.MainHandlerHolder;

/**
 * This class is used for request callback.
 *
 */
public class CallbackDispatcher {

    /**
     * A null callback is ignored. Otherwise exactly one of onSuccess or onFailure runs, through
     * the main handler rather than on the calling thread.
     */
    public static void dispatchResult(ResponseCallback callback, boolean success) {
        if (callback == null) {
            return ;
        }
        MainHandlerHolder.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * onComplete is never triggered by dispatchResult; callers must dispatch it separately.
     */
    public static void dispatchComplete(ResponseCallback callback) {
        if (callback == null) {
            return;
        }
        MainHandlerHolder.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onComplete();
            }
        });
    }
}
