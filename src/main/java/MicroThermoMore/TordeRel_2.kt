package MicroThermoMore

/**
 * One product of the purchase config. The price and name come from the store's product details.
 */
class TordeRel_2 {
    private var id: String = ""
    private var type: String = ""
    private var period: String = ""
    private var price: String = ""
    private var name: String = ""

    fun BiPhonoOxiInterstitial(): String = id

    fun NessAteUltraHilt(): String = type

    fun SocioAteTionView(): String = period

    fun TeraTransFemtoSummary(): String = price

    fun FemtoPhonoSpeical(price: String) {
        this.price = price
    }

    fun IcIcIshDemoGrand(name: String) {
        this.name = name
    }
}
