package ThermoFemtoFrame

/** Callback of an ad at a scene; each step does nothing unless overridden. */
abstract class TordeRel_2 {
    /** Closed. */
    open fun EthnoSocioMain(adType: String?, scenes: String?, adPlacement: String?) {}

    /** Failed to show. */
    open fun MilliHyperNative(adType: String?, scenes: String?, adPlacement: String?, errorCode: Int, errorMsg: String?) {}

    /** Shown. */
    open fun DemoTransSuperReward(adType: String?, scenes: String?, adPlacement: String?) {}

    /** Clicked. */
    open fun EnGeoInterInterstitial(adType: String?, scenes: String?, adPlacement: String?) {}

    /** Impression. */
    open fun PhotoMilliGrand(adType: String?, scenes: String?, adPlacement: String?) {}

    /** Rewarded. */
    open fun FulIstMacroFrame(adType: String?, scenes: String?, adPlacement: String?) {}
}
