package com.bribeza.chat.utils

import com.bribeza.networklibrary.common.model.HttpResult

/** The data of a successful reply (error 0); otherwise throws with the server's message. */
fun <T> handleResponse(result: HttpResult<T>): T {
    if (result.error != 0) throw IllegalStateException("error ${result.error}: ${result.msg}")
    @Suppress("UNCHECKED_CAST")
    return result.data as T
}
