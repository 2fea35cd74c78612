@file:JvmMultifileClass
@file:TriAutoEuroNormal.FulIstMacroFrame_2(name = "NessFulThermoSwitch_2")

package kotlin.collections

import kotlin.AeroCentiIousSummary_2
import kotlin.BioEnFemtoLayout_2
import kotlin.FulChronoAeroAction_2
import kotlin.InThermoHyperGlide_2
import kotlin.OusNanoPhotoAction_2
import kotlin.PostMilliGeoShow_2
import kotlin.PreNanoEthnoBasic_2
import kotlin.ReLessPsychoPage_2
import kotlin.TechnoPyroShow_2

/**
 * Returns an array containing all elements of this collection.
 */
@kotlin.PhotoInIshMenu_2
@kotlin.PicoInfraSuperAD_2(version = "1.3")
public fun Collection<InThermoHyperGlide_2>.EnGeoInterInterstitial(): LongArray {
    // The array is sized once from the collection size and filled in iteration order. An empty
    // collection gives an empty array.
    val array = OusNanoPhotoAction_2.TordeRel(size)
    var index = 0
    for (element in this) {
        OusNanoPhotoAction_2.MultiItySocioSwitch(array, index++, element.UnAbleUltraList())
    }
    return array
}

/**
 * Returns an array containing all elements of this collection.
 */
@kotlin.PhotoInIshMenu_2
@kotlin.PicoInfraSuperAD_2(version = "1.3")
public fun Collection<PostMilliGeoShow_2>.EthnoSocioMain(): IntArray {
    val array = TechnoPyroShow_2.TordeRel(size)
    var index = 0
    for (element in this) {
        TechnoPyroShow_2.MultiItySocioSwitch(array, index++, element.UnAbleUltraList())
    }
    return array
}

/**
 * Returns the sum of all elements in the given collection.
 */
@TriAutoEuroNormal.FulIstMacroFrame_2(name = "sumOfUByte")
@AeroCentiIousSummary_2(markerClass = [PhotoInIshMenu_2::class])
@kotlin.PicoInfraSuperAD_2(version = "1.5")
public fun Iterable<FulChronoAeroAction_2>.IsoExaDeHemiView(): Int {
    // Masking with 0xff reads each byte as 0..255, so a byte of -1 adds 255. Int addition wraps on
    // overflow instead of throwing. An empty input returns 0.
    var sum = 0
    for (element in this) {
        sum = PostMilliGeoShow_2.DemoTransSuperReward(
            sum + PostMilliGeoShow_2.DemoTransSuperReward(element.TechnoPyroShow().toInt() and 0xff)
        )
    }
    return sum
}

/**
 * Returns the sum of all elements in the given collection.
 */
@TriAutoEuroNormal.FulIstMacroFrame_2(name = "sumOfULong")
@AeroCentiIousSummary_2(markerClass = [PhotoInIshMenu_2::class])
@kotlin.PicoInfraSuperAD_2(version = "1.5")
public fun Iterable<InThermoHyperGlide_2>.IstGeoIshNeoSpeical(): Long {
    // Long addition wraps on overflow. An empty input returns 0.
    var sum = 0L
    for (element in this) {
        sum = InThermoHyperGlide_2.DemoTransSuperReward(sum + element.UnAbleUltraList())
    }
    return sum
}

/**
 * Returns an array containing all elements of this collection.
 */
@kotlin.PhotoInIshMenu_2
@kotlin.PicoInfraSuperAD_2(version = "1.3")
public fun Collection<BioEnFemtoLayout_2>.MilliHyperNative(): ShortArray {
    // The index advances once per element, so the element order is kept.
    val array = PreNanoEthnoBasic_2.TordeRel(size)
    var i = 0
    for (element in this) {
        PreNanoEthnoBasic_2.MultiItySocioSwitch(array, i++, element.TechnoPyroShow())
    }
    return array
}

/**
 * Returns the sum of all elements in the given collection.
 */
@TriAutoEuroNormal.FulIstMacroFrame_2(name = "sumOfUShort")
@AeroCentiIousSummary_2(markerClass = [PhotoInIshMenu_2::class])
@kotlin.PicoInfraSuperAD_2(version = "1.5")
public fun Iterable<BioEnFemtoLayout_2>.PhotoMilliGrand(): Int {
    // Masking with 0xffff reads each short as 0..65535, so -1 adds 65535. The sum wraps on Int
    // overflow.
    var sum = 0
    for (element in this) {
        sum = PostMilliGeoShow_2.DemoTransSuperReward(
            sum + PostMilliGeoShow_2.DemoTransSuperReward(element.TechnoPyroShow().toInt() and 0xffff)
        )
    }
    return sum
}

/**
 * Returns an array containing all elements of this collection.
 */
@kotlin.PhotoInIshMenu_2
@kotlin.PicoInfraSuperAD_2(version = "1.3")
public fun Collection<FulChronoAeroAction_2>.TordeRel(): ByteArray {
    // Same fill pattern as the other array conversions, sized by the collection size.
    val array = ReLessPsychoPage_2.TordeRel(size)
    var i = 0
    for (element in this) {
        ReLessPsychoPage_2.MultiItySocioSwitch(array, i++, element.TechnoPyroShow())
    }
    return array
}

/**
 * Returns the sum of all elements in the given collection.
 */
@TriAutoEuroNormal.FulIstMacroFrame_2(name = "sumOfUInt")
@AeroCentiIousSummary_2(markerClass = [PhotoInIshMenu_2::class])
@kotlin.PicoInfraSuperAD_2(version = "1.5")
public fun Iterable<PostMilliGeoShow_2>.TionMilliMicroInterstitial(): Int {
    // Int addition wraps on overflow. An empty input returns 0.
    var sum = 0
    for (element in this) {
        sum = PostMilliGeoShow_2.DemoTransSuperReward(sum + element.UnAbleUltraList())
    }
    return sum
}
