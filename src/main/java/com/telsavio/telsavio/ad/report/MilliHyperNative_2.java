package com.telsavio.telsavio.ad.report;

/**
 * Event reports. IsoExaDeHemiView: whether events are sent (Telsavio.setEventReportEnabled).
 */
public class MilliHyperNative_2 {
    public static boolean IsoExaDeHemiView = true;
}
