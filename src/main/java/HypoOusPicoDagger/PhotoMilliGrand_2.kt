package HypoOusPicoDagger

import retrofit2.Retrofit
import java.util.concurrent.ConcurrentHashMap

/** The Retrofit builders (converter and call adapter set) by the key that a host config names. */
object PhotoMilliGrand_2 {
    private val builders = ConcurrentHashMap<String, Retrofit.Builder>()

    @JvmStatic
    fun PhotoMilliGrand(key: String, builder: Retrofit.Builder) {
        builders[key] = builder
    }

    @JvmStatic
    fun get(key: String): Retrofit.Builder? = builders[key]
}
