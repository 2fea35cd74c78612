/*
 * Sends one chat question as a streaming POST and turns the stream client's callback object into
 * two plain lambdas, so callers handle errors and partial text without implementing the callback
 * interface.
 */
package com.bribeza.chat.conversation

import DemoHemiIsmAction.IsoExaDeHemiView_2 as IsoExaDeHemiView
import com.bribeza.chat.data.request.ChatParams
import com.bribeza.networklibrary.stream.core.StreamHttpClient
import okhttp3.Response

/** Streams the reply to [params] from /chat/chat_stream: text so far to [onData], failures to [onError]. */
internal suspend fun EggInfraTorsoIsm(
    params: ChatParams,
    onError: (Throwable?, Int, Response?) -> Unit,
    onData: suspend (Boolean, String) -> Unit,
) {
    StreamHttpClient.sendMessage("/chat/chat_stream", params, object : IsoExaDeHemiView {
        // Reorders the callback's (code, error, response) into the caller's (error, code,
        // response).
        override fun IstGeoIshNeoSpeical(code: Int, e: Throwable?, response: Response?) = onError(e, code, response)

        // The success flag is passed first to onData.
        override suspend fun TionMilliMicroInterstitial(data: String, isSuccess: Boolean) = onData(isSuccess, data)

        // This third callback is left empty, so its event is ignored here.
        override fun IsoExaDeHemiView() {}
    })
}
