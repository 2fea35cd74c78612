/*
 * Static fields shared across the process hold the last reported VPN server details and connection
 * state. Each call to updateConnectStateInfo replaces all eleven values together, so a value the
 * caller passes as null or false overwrites whatever was stored before.
 */
package com.telsavio.telsavio.helper;

/**
 * The VPN connection the app last reported to the ad layer: the server and whether it is
 * connected.
 */
public class VeeConnectStateInfoHelper {
    private static String host;
    private static String isoCode;
    private static String port;
    private static String weight;
    private static String city;
    private static String isp;
    private static String selectType;
    private static String source;
    private static int appConnLimit;
    private static boolean firstConnect;
    private static boolean connected;

    /**
     * The values are stored exactly as given, with no checks, and none of the earlier values is
     * kept.
     */
    public static void updateConnectStateInfo(String host, String isoCode, String port, String weight,
                                              String city, String isp, String selectType, String source,
                                              int appConnLimit, boolean firstConnect, boolean connected) {
        VeeConnectStateInfoHelper.host = host;
        VeeConnectStateInfoHelper.isoCode = isoCode;
        VeeConnectStateInfoHelper.port = port;
        VeeConnectStateInfoHelper.weight = weight;
        VeeConnectStateInfoHelper.city = city;
        VeeConnectStateInfoHelper.isp = isp;
        VeeConnectStateInfoHelper.selectType = selectType;
        VeeConnectStateInfoHelper.source = source;
        VeeConnectStateInfoHelper.appConnLimit = appConnLimit;
        VeeConnectStateInfoHelper.firstConnect = firstConnect;
        VeeConnectStateInfoHelper.connected = connected;
    }
}
