/*
 * Sets up shared HTTP plumbing at startup through androidx.startup. One Gson instance with a
 * custom object-to-number strategy becomes the GsonUtils delegate and backs two Retrofit builders
 * registered under separate keys. Then an application that implements ApiProvider can pass its API
 * entries on. YoloStorageHttpInitializer is declared as a dependency, so androidx.startup creates
 * it before this one.
 */
package com.bribeza.networklibrary.initializer

import HypoOusPicoDagger.PhotoMilliGrand_2
import android.content.Context
import androidx.startup.Initializer
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.GsonBuilder
import com.bribeza.cache.storage.initializer.YoloStorageHttpInitializer
import com.bribeza.networklibrary.http.retrofit.adapter.flow.IsoExaDeHemiView_2
import com.bribeza.networklibrary.initializer.config.HttpConfigManager
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class YoloRepositoryHttpInitializer : Initializer<Boolean> {
    private val tag = "YoloRepositoryHttp"

    override fun create(context: Context): Boolean {
        HttpConfigManager.init(context)
        // The same gson feeds GsonUtils and both Retrofit converters, so JSON parsed through
        // either path uses the same number strategy.
        val gson = GsonBuilder()
            .setObjectToNumberStrategy(com.bribeza.networklibrary.http.gson.TionMilliMicroInterstitial_2())
            .create()
        GsonUtils.setGsonDelegate(gson)
        PhotoMilliGrand_2.PhotoMilliGrand(
            "yolo_http_key",
            Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(IsoExaDeHemiView_2.IsoExaDeHemiView())
        )
        // The only difference from the first builder is the key, and each key gets its own Builder
        // instance.
        PhotoMilliGrand_2.PhotoMilliGrand(
            "yolo_business_http_key",
            Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(IsoExaDeHemiView_2.IsoExaDeHemiView())
        )

        val app = context.applicationContext

        // Only an Application that implements ApiProvider contributes entries. Otherwise this step
        // is skipped and create still returns true.
        if (app is ApiProvider) {
            val apiList = app.items()

            IzeExaTionMain.IsoExaDeHemiView_2.TionMilliMicroInterstitial(apiList)
        }

        return true
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf(YoloStorageHttpInitializer::class.java)
    }

    interface ApiProvider {
        fun items(): List<IzeExaTionMain.TionMilliMicroInterstitial_2>
    }
}
