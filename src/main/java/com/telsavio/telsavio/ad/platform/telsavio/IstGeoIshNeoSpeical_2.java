/*
 * Shared constants for the ad package. The first three strings are the CacheStore key suffixes
 * used in EthnoSocioMain_2 for click count, last show time and show count. "_native" is the
 * utm_medium value that native ads pass, and "observe_package_install_subfix" is the suffix
 * PhotoMilliGrand_2 hashes with a package name.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

public class IstGeoIshNeoSpeical_2 {

    public static final String EthnoTeleExaGlide = "_click_count";
    public static final String DemoCentiSuperMain = "_last_show_time";
    public static final String IousNessDeciPoup = "_show_count";
    public static final String IsoExaDeHemiView="_native";
    public static final String IstGeoIshNeoSpeical="_interstitial_btn";
    public static final String TionMilliMicroInterstitial="_interstitial_img";
    public static final String PhotoMilliGrand = "_splash";
    public static final String IvePhonoAutoPoup = "observe_package_install_subfix";
    public final static int TordeRel = 1;
    public final static int FulIstMacroFrame = 1;
    public final static int EthnoSocioMain = 2;
    public final static int DemoTransSuperReward = 2;
    public final static int NeoPrePostTouch = 3;
    public final static int EnGeoInterInterstitial = 3;
    public final static int MilliHyperNative = 4;

    public final static double PostMultiDeView = 0.01;
    public final static double TechnoPetaAction = 2.0;
    public final static int PhotoInIshMenu = 10000;

    /**
     * Not final, so it can be reassigned at run time.
     */
    public static String NanoUltraUltraDesign = "key_push_bean";

}
