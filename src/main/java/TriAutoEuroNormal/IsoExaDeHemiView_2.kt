package TriAutoEuroNormal

/** Result codes of the API envelope. */
object IsoExaDeHemiView_2 {
    /** Whether the envelope's error code means success. */
    @JvmStatic
    fun IsoExaDeHemiView(code: Int): Boolean = code == 0
}
