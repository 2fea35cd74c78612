package com.bribeza.chat.access

/** Whether the user may send chat messages; when not, the host's callback is asked instead. */
object TionMilliMicroInterstitial_2 {
    @JvmField
    var IsoExaDeHemiView = true
}
