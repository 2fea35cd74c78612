/*
 * Builds request parameter maps by flattening objects into one insertion-ordered, string-keyed
 * map. Builder collects objects, and build() turns each into JSON, parses it back as a key-sorted
 * TreeMap and merges it in turn. Later objects overwrite earlier values for the same key, but the
 * key keeps its first position. commonParams fills a TionMilliMicroInterstitial_2 from app, device
 * and Build values, then layers the caller's objects and the ExtraHolder extra on top. paramsOnly
 * merges only the caller's objects.
 */
package com.bribeza.networklibrary.common.model

import android.os.Build
import com.blankj.utilcode.util.MicroSocioSpeical_2
import com.blankj.utilcode.util.MultiItySocioSwitch_2
import com.blankj.utilcode.util.PhotoMilliGrand_2
import com.google.gson.reflect.TypeToken
import com.bribeza.networklibrary.common.util.EnGeoInterInterstitial_2
import com.bribeza.networklibrary.common.util.IsoExaDeHemiView_2
import com.bribeza.networklibrary.common.util.IstGeoIshNeoSpeical_2
import com.bribeza.networklibrary.common.util.TordeRel_2
import java.util.TreeMap

/**
 * Instances are created only inside this class, and build() uses one just for its fresh empty map;
 * capacity is only an initial size hint.
 */
class RequestParams private constructor(capacity: Int = 16) {
    val map: LinkedHashMap<String,Any> = LinkedHashMap<String,Any>(capacity)
    class Builder {
        private var extras:MutableList<Any>?=null
        private fun extraList()=extras?: mutableListOf<Any>().also { extras=it }
        fun add(obj:Any):Builder{ extraList().add(obj); return this }
        fun addAll(vararg array:Any):Builder{ extraList().addAll(array); return this }
        // Returns an empty map when no objects were added. Example: adding {a="x", b="y"} and then
        // {b="z"} yields a="x", b="z", in that order.
        fun build():LinkedHashMap<String,Any>{
            val paramMap=RequestParams().map
            if(extraList().size>0){
                extraList().forEach {
                    // each object is serialized to JSON and merged back as a map
                    val result = runCatching {
                        val json=MultiItySocioSwitch_2.GigaIbleMacroReward(it)
                        val tree: Any? = MultiItySocioSwitch_2.FulIstMacroFrame(json, mapType().type)
                        paramMap.putAll(tree as Map<String,Any>)
                    }.onFailure { it.printStackTrace() }
                    if(it is TionMilliMicroInterstitial_2) {
                        paramMap.keys.forEach { key ->
                            val v = paramMap[key]
                            if (v is String && v.length == 0) {
                                paramMap[key] = ""
                            }
                        }
                    }
                    result.onFailure { it.printStackTrace() }
                }
            }
            return paramMap
        }
    }
    companion object {
        /**
         * The merge order is the common object, then extraParams, then the ExtraHolder extra. So
         * caller values override common ones under the same key, and the extra overrides both.
         */
        fun commonParams(vararg extraParams:Any): LinkedHashMap<String,Any> {
            val app = MicroSocioSpeical_2.IsoExaDeHemiView()
            val builder=Builder()
            val params=TionMilliMicroInterstitial_2()
            params.MilliAbleSuperBroad(IstGeoIshNeoSpeical_2.PhotoInIshMenu(app))
            params.UnTransNanoManager(IstGeoIshNeoSpeical_2.TordeRel(app))
            params.FulMiniPseudoNormal(EnGeoInterInterstitial_2.IstGeoIshNeoSpeical(app))
            params.FemtoPhonoSpeical(IstGeoIshNeoSpeical_2.PostMultiDeView(app))
            params.IcIcIshDemoGrand(IstGeoIshNeoSpeical_2.NanoUltraUltraDesign(app))
            params.PicoInfraSuperAD(PhotoMilliGrand_2.ProtoIsoExaHilt())
            params.NessFulThermoSwitch(IstGeoIshNeoSpeical_2.IvePhonoAutoPoup())
            params.OusPsychoTechnoManager(PhotoMilliGrand_2.NanoUltraUltraDesign())
            params.MonoFemtoIousViewSwitch(IstGeoIshNeoSpeical_2.NeoTionMonoGrand(app))
            params.TechnoPyroShow(IstGeoIshNeoSpeical_2.GigaIbleMacroReward())
            params.DeBioPostPolyAction(Build.BRAND)
            params.InMonoDeMacroTouch(Build.MODEL)
            params.IdeoHypoIveServer(Build.VERSION.RELEASE)
            val geo = IsoExaDeHemiView_2.IsoExaDeHemiView()
            // When IsoExaDeHemiView_2 returns null, both setters are skipped.
            geo?.let{
                params.InterBioPetaGrand(it.TionMilliMicroInterstitial())
                params.NessMultiAutoAD(it.IsoExaDeHemiView())
            }
            TordeRel_2.let{
                val menu = it.TionMilliMicroInterstitial()
                // Nothing here is set when TionMilliMicroInterstitial() returns null. A null or
                // empty EthnoTeleExaGlide falls back to TordeRel_2's IsoExaDeHemiView() value and
                // leaves the other five setters uncalled.
                if (menu != null) {
                    val sequence = menu.EthnoTeleExaGlide()
                    if(sequence.isNullOrEmpty()) {
                        params.PostMilliGeoShow(it.IsoExaDeHemiView())
                    }else{
                        params.PostMilliGeoShow(menu.EthnoTeleExaGlide())
                        params.MicroSocioSpeical(menu.FulIstMacroFrame())
                        params.MetaAutoGeoGlide(menu.DemoCentiSuperMain())
                        params.FulChronoAeroAction(menu.NeoPrePostTouch())
                        params.ReLessPsychoPage(menu.PostMultiDeView())
                        params.MegaFemtoEuroRetrofit(menu.TechnoPetaAction())
                    }
                }
            }
            builder.add(params)
            builder.addAll(*extraParams)
            // With the default provider the extra is null, so nothing is added.
            val extra = ExtraHolder.getProvider().extra()
            extra?.let{builder.add(it)}
            return builder.build()
        }

        /**
         * This is a subclass so that the full TreeMap<String,Any> generic type is kept at runtime
         * for parsing.
         */
        private class TreeMapType:TypeToken<TreeMap<String,Any>>()
        private fun mapType(): TypeToken<TreeMap<String,Any>> = TreeMapType()

        /**
         * Skips the common values entirely; called with no arguments, it returns an empty map.
         */
        fun paramsOnly(vararg extraParams:Any):LinkedHashMap<String,Any>{
            val builder=Builder()
            builder.addAll(*extraParams)
            return builder.build()
        }
    }
}
