package MentReIshPseudoViewSwitch;

/**
 * Where the SDK fetches its ad config. Set by the host's start (and by tests) to the config server.
 */
public class ApiConfig {
    public static String CONFIG_URL = "http://127.0.0.1:8080/ad/config";
    /** Where the own ads' creatives are fetched. */
    public static String CREATIVE_URL = "http://127.0.0.1:8080/ad/creatives";
}
