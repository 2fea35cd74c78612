package DemoHemiIsmAction

import okhttp3.Response

/** Receives a streamed reply: the text so far (true when complete), or a failure. */
interface IsoExaDeHemiView_2 {
    /** The request failed with a code (HTTP status, or -11 I/O, -17 offline). */
    fun IstGeoIshNeoSpeical(code: Int, e: Throwable?, response: Response?)

    /** The text received so far; [isSuccess] marks the last, complete one. */
    suspend fun TionMilliMicroInterstitial(data: String, isSuccess: Boolean)

    /** The request is being sent. */
    fun IsoExaDeHemiView()
}
