/*
 * Holds app, device and user identity values in static fields shared across the process. init
 * overwrites all eleven fields at once; before it runs, strings are empty, sdkVersion is zero and
 * both mode flags are false. Readers get whatever values were written last.
 */
package com.telsavio.telsavio.helper;

public class AppInfo {
    public static String token = "";
    public static String userId = "";
    public static String region = "";
    public static String appId = "";
    public static String appVersion = "";
    public static int sdkVersion = 0;
    public static boolean testMode = false;
    public static boolean debugMode = false;
    public static String channel = "";
    public static String deviceId = "";
    public static String appName = "";

    /**
     * The argument order differs from the field order, and most adjacent parameters are Strings,
     * so swapped arguments still compile.
     */
    public static void init(String appId, String appName, String appVersion, String channel, String deviceId,
                            String userId, String token, String region, int sdkVersion, boolean debugMode, boolean testMode) {
        AppInfo.appId = appId;
        AppInfo.appVersion = appVersion;
        AppInfo.appName = appName;
        AppInfo.channel = channel;
        AppInfo.deviceId = deviceId;
        AppInfo.userId = userId;
        AppInfo.token = token;
        AppInfo.sdkVersion = sdkVersion;
        AppInfo.region = region;
        AppInfo.debugMode = debugMode;
        AppInfo.testMode = testMode;
    }
}
