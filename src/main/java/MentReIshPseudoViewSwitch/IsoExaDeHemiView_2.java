package MentReIshPseudoViewSwitch;

/**
 * Display settings the host app hands to Telsavio.initialize: the app open and reward orders and
 * the colour resource of the SDK screens' status bar.
 */
public class IsoExaDeHemiView_2 {
    public static String TordeRel = "";
    public static String PhotoMilliGrand = "";
    public static int EthnoSocioMain = android.R.color.black;

    public static int IsoExaDeHemiView() {
        return EthnoSocioMain;
    }
}
