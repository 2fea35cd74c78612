package com.telsavio.telsavio.ad.report;

/**
 * Ad report base. IsoExaDeHemiView: whether ad reports are sent (Telsavio.setAdReportEnabled).
 */
public class EthnoSocioMain_2 {
    public static boolean IsoExaDeHemiView = true;
}
