package MentReIshPseudoViewSwitch;

/**
 * Ad ids and flags the host app hands to Telsavio.initialize.
 */
public class PhotoMilliGrand_2 {
    // app open ad unit id
    public static String IsoExaDeHemiView = "";
    // reward ad unit id
    public static String TionMilliMicroInterstitial = "";
    // ad flags
    public static int IstGeoIshNeoSpeical;
    // test mode
    public static boolean PhotoMilliGrand;
}
