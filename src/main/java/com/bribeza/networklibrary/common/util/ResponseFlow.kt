package com.bribeza.networklibrary.common.util

import com.bribeza.networklibrary.common.model.HttpResult
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The data of each successful reply (error 0); an error reply is thrown into the flow. */
fun <T> Flow<HttpResult<T>>.asResponseFlow(): Flow<T> = map {
    if (it.error != 0) throw IOException("error ${it.error}: ${it.msg}")
    @Suppress("UNCHECKED_CAST")
    it.data as T
}

/** Completes for a successful reply, whatever data it carries. */
fun Flow<HttpResult<*>>.asUnitFlow(): Flow<Unit> = map {
    if (it.error != 0) throw IOException("error ${it.error}: ${it.msg}")
}
