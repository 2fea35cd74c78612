package com.bribeza.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts screens without throwing when no activity can handle the intent.
 */
public class ActivityUtils {

    /**
     * A context that is not an activity starts the screen in a new task. Returns whether it started.
     */
    public static boolean safeStartActivityWithIntent(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Throwable t) {
            t.printStackTrace();
            return false;
        }
    }

    public static boolean safeStartActivityWithIntentClass(Context context, Class<?> cls) {
        if (context == null) {
            return false;
        }
        return safeStartActivityWithIntent(context, new Intent(context, cls));
    }
}
