package com.telsavio.handler;

import java.util.ArrayList;
import java.util.List;

/**
 * The VPN connection as the ad layer sees it: whether a server is connected, the connected
 * server's country, and the countries where ads may be loaded over the connection.
 */
public class ConnectState {
    private static boolean connected;
    private static String country = "";
    private static final List<String> allowedCountries = new ArrayList<>();

    public static void toggleServerConnected(boolean isConnected) {
        connected = isConnected;
    }

    public static void updateConnectedInfo(String isoCode) {
        country = isoCode == null ? "" : isoCode;
    }

    /** The connected server's country. */
    public static String IsoExaDeHemiView() {
        return country;
    }

    /** Countries (upper case) where ads may load over the connection. */
    public static List<String> TionMilliMicroInterstitial() {
        return allowedCountries;
    }

    /** Whether a server is connected. */
    public static boolean IstGeoIshNeoSpeical() {
        return connected;
    }
}
