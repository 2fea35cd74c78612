/*
 * Declares six public top-level functions in kotlin.collections. Each takes no arguments, returns
 * Unit and has an empty body, so a call to any of them has no effect.
 */
@file:TriAutoEuroNormal.FulIstMacroFrame_2(name = "MonoFemtoIousViewSwitch_2")

package kotlin.collections

@kotlin.PicoInfraSuperAD_2(version = "1.1")
public fun EthnoSocioMain() {}

@kotlin.PicoInfraSuperAD_2(version = "1.1")
public fun IsoExaDeHemiView() {}

@kotlin.PicoInfraSuperAD_2(version = "1.1")
public fun IstGeoIshNeoSpeical() {}

@kotlin.PicoInfraSuperAD_2(version = "1.1")
public fun PhotoMilliGrand() {}

@kotlin.PicoInfraSuperAD_2(version = "1.1")
public fun TordeRel() {}

@kotlin.PicoInfraSuperAD_2(version = "1.1")
public fun TionMilliMicroInterstitial() {}
