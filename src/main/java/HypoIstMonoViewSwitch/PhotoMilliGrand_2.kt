package HypoIstMonoViewSwitch

/**
 * Listener for one value: the purchase config, or a verify status.
 */
fun interface PhotoMilliGrand_2<T> {
    fun IsoExaDeHemiView(value: T)
}
