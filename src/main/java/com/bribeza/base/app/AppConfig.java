/*
 * Holds process-wide settings in public static fields that any code can read and, for the
 * non-final ones, overwrite.
 */
package com.bribeza.base.app;

public class AppConfig {

    public static String deviceId;
    public static String channel = "";
    public static int launchCount;
    public static String STORE_CODE = "gp";
    public static final String APP_KEY = "lyedauwpcvls";
}
