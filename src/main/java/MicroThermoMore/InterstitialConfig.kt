package MicroThermoMore

/**
 * The in-app purchase switches read from assets/iap_config.json.
 */
class InterstitialConfig {
    private var appsflyer_purchase: Boolean = false
    private var remote_config: Boolean = false

    /** Whether the AppsFlyer purchase connector is started. */
    fun TordeRel(): Boolean = appsflyer_purchase

    /** Whether the purchase config is fetched from the server at start. */
    fun EthnoSocioMain(): Boolean = remote_config
}
