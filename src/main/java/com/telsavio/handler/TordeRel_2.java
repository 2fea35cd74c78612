package com.telsavio.handler;

/** Layout settings of the handler screens: IstGeoIshNeoSpeical, a layout for the VPN-running hint (0: the default one). */
public class TordeRel_2 {
    public static int IstGeoIshNeoSpeical = 0;
}
