package LessPolyFySwitch

import HypoOusPicoDagger.PhotoMilliGrand_2
import android.content.Context
import androidx.startup.AppInitializer
import com.bribeza.networklibrary.initializer.YoloRepositoryHttpInitializer
import retrofit2.CallAdapter

/**
 * Start of the http module: runs its androidx.startup initializer (server config and the two
 * Retrofit builders) once, then adds the given call adapter factory to both builders.
 */
class IsoExaDeHemiView_2 private constructor() {
    private lateinit var context: Context
    private var factory: CallAdapter.Factory? = null

    fun PhotoMilliGrand(context: Context): IsoExaDeHemiView_2 = apply { this.context = context }

    fun EthnoSocioMain(factory: CallAdapter.Factory): IsoExaDeHemiView_2 = apply { this.factory = factory }

    fun IsoExaDeHemiView() {
        AppInitializer.getInstance(context).initializeComponent(YoloRepositoryHttpInitializer::class.java)
        factory?.let { f -> listOf("yolo_http_key", "yolo_business_http_key").forEach { PhotoMilliGrand_2.get(it)?.addCallAdapterFactory(f) } }
    }

    companion object {
        @JvmStatic
        fun IsoExaDeHemiView_3(): IsoExaDeHemiView_2 = IsoExaDeHemiView_2()
    }
}
