package com.bribeza.networklibrary.http.retrofit.adapter.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.awaitResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Call adapter for service methods that return Flow<T>: each collection runs the call once and
 * emits the body; an HTTP error status or an empty body is thrown into the flow.
 */
class IsoExaDeHemiView_2 private constructor() : CallAdapter.Factory() {
    companion object {
        @JvmStatic
        fun IsoExaDeHemiView(): IsoExaDeHemiView_2 = IsoExaDeHemiView_2()
    }

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java || returnType !is ParameterizedType) return null
        val bodyType = getParameterUpperBound(0, returnType)
        return object : CallAdapter<Any, Flow<Any>> {
            override fun responseType(): Type = bodyType

            override fun adapt(call: Call<Any>): Flow<Any> = flow {
                val response = call.clone().awaitResponse()
                if (!response.isSuccessful) throw HttpException(response)
                emit(response.body() ?: throw HttpException(response))
            }
        }
    }
}
