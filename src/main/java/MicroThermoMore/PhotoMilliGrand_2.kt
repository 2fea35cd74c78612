package MicroThermoMore

/**
 * The purchase config (asset iap_purchase_config.json, server /prod/api/subscription/cfg): two
 * pages of three menus each, and one more menu.
 */
class PhotoMilliGrand_2 {
    private var main: Page = Page()
    private var second: Page = Page()
    private var promo: Menu = Menu()

    fun EthnoSocioMain(): Page = main

    fun EnGeoInterInterstitial(): Page = second

    fun MilliHyperNative(): Menu = promo

    class Page {
        private var first: Menu = Menu()
        private var second: Menu = Menu()
        private var third: Menu = Menu()

        fun EthnoSocioMain(): Menu = first

        fun EnGeoInterInterstitial(): Menu = second

        fun MilliHyperNative(): Menu = third
    }

    class Menu {
        private var items: List<TordeRel_2> = emptyList()

        fun TeraTransFemtoSummary(): List<TordeRel_2> = items
    }
}
