package IbleIzeScriboInterstitial

/** A host action the chat hands control to (an interstitial step, the access screen). */
fun interface TionMilliMicroInterstitial_2 {
    fun IsoExaDeHemiView()
}
