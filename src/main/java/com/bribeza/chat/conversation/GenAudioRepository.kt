/*
 * Requests spoken audio for one stored message by its id through the chat Retrofit service. The
 * result carries an error code and, when the server sends one, the audio url.
 */
package com.bribeza.chat.conversation

import com.bribeza.chat.data.api.ChatRetrofitService
import com.bribeza.chat.data.request.GenAudioParams
import com.bribeza.chat.utils.handleResponse
import com.bribeza.networklibrary.common.model.RequestContent
import com.bribeza.networklibrary.http.RetrofitFactory
import com.bribeza.networklibrary.http.core.ApiHost
import com.google.gson.annotations.SerializedName

/** Asks the server to speak a reply. */
class GenAudioRepository {
    /**
     * url stays null when the JSON lacks it, so callers must check it before playing.
     */
    data class Audio(@SerializedName("url") val url: String? = null)

    /**
     * errorCode reads as 0 and audio as null when those JSON fields are missing.
     */
    data class GenAudioResult(
        @SerializedName("error_code") val errorCode: Int = 0,
        @SerializedName("audio") val audio: Audio? = null,
    )

    /**
     * Builds the service on each call, wraps GenAudioParams(msgId) as the request body, and lets
     * handleResponse turn the HttpResult into the result.
     */
    suspend fun IsoExaDeHemiView(msgId: Long): GenAudioResult =
        handleResponse(
            RetrofitFactory.getInstance(ApiHost::class.java).create(ChatRetrofitService::class.java)
                .genAudio(RequestContent.create(GenAudioParams(msgId)))
        )
}
