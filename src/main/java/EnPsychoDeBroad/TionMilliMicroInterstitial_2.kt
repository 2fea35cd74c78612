package EnPsychoDeBroad

import okhttp3.OkHttpClient

/**
 * A host of RetrofitFactory: the key of its Retrofit.Builder (registered at start by
 * YoloRepositoryHttpInitializer), its OkHttp client builder and its base url.
 */
interface TionMilliMicroInterstitial_2 {
    val key: String

    fun IsoExaDeHemiView(): OkHttpClient.Builder

    fun IstGeoIshNeoSpeical(cls: Class<*>): String
}
