package EnPsychoDeBroad

import okhttp3.OkHttpClient

/** A host that RetrofitFactory builds a Retrofit for: its builder key, client and base URL. */
interface TionMilliMicroInterstitial_2 {
    /** Key of the Retrofit builder (converter, call adapter) registered at start. */
    val key: String

    /** The OkHttp client builder of this host. */
    fun IsoExaDeHemiView(): OkHttpClient.Builder

    /** The base URL of the given service on this host. */
    fun IstGeoIshNeoSpeical(cls: Class<*>): String
}
