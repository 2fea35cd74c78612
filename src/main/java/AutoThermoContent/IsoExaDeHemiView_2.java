package AutoThermoContent;

/**
 * The in-memory switch for personalised ads, set after consent is gathered.
 */
public class IsoExaDeHemiView_2 {
    public static boolean personalized;

    public static void IsoExaDeHemiView(boolean personalized) {
        IsoExaDeHemiView_2.personalized = personalized;
    }
}
