package com.bribeza.base.util;

import android.content.Context;

/**
 * App data helper with null-safe accessors.
 */
public class AppDataUtils {
    /**
     * Returns null for a null context instead of throwing.
     */
    public static String getDataDir(Context context) {
        if(context == null) {
            return null;
        }
        return context.getApplicationInfo().dataDir;
    }
}
