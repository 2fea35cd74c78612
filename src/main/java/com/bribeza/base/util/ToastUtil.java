/*
 * Shows toasts from any thread by posting them to Daemon's main-thread Handler. The overloads
 * resolve string resources and the application context from ProxyBaseApplication.INSTANCE, then go
 * through showToast(Context, String) into postToast. Errors at every step are caught and printed
 * instead of thrown.
 */
package com.bribeza.base.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.annotation.NonNull;

import me.drakeet.support.toast.ToastCompat;

public class ToastUtil {
    public static void showToast(String message) {

        try {
            // The context comes from ProxyBaseApplication.INSTANCE; the catch also covers failures
            // in reaching it.
            showToast(com.bribeza.base.app.ProxyBaseApplication.INSTANCE.getAppContext(), message);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void showToast(@StringRes int resId) {
        try {
            // The resource is resolved with the application context and then sent through the
            // String overload, so an empty string shows nothing.
            showToast(com.bribeza.base.app.ProxyBaseApplication.INSTANCE.getAppContext().getString(resId));
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


    /**
     * This is the one path that passes a caller-chosen duration; the public overloads use
     * LENGTH_LONG.
     */
    private static void showToastDuration(@NonNull final Context context, @StringRes int resId, final int duration) {
        try {
            String text = context.getResources().getString(resId);

            postToast(context, text, duration);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


    public static void showToast(@NonNull Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        try {
            postToast(context, text, Toast.LENGTH_LONG);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private static void postToast(@NonNull final Context context, final String message, final int duration) {
        // Posting to the main-thread handler lets any thread call this, and the toast shows only
        // after the main thread's current work finishes.
        Daemon.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The check is repeated inside the runnable because showToastDuration reaches
                    // here without the earlier null and empty guard.
                    if (context == null || TextUtils.isEmpty(message)) {
                        return;
                    }

                    // The toast is built with the application context, not the context that was
                    // passed in.
                    ToastCompat.makeText(context.getApplicationContext(), message, duration).show();

                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });
    }


    public static void showToast(Context context, @StringRes int resId) {
        if (context == null) {
            return;
        }
        try {
            showToast(context, context.getResources().getString(resId));
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
