/*
 * Retrofit definitions for the chat API. All of these return a Flow of HttpResult except genAudio,
 * so those requests run when the flow is collected, once per collection. genAudio is a suspend
 * function that returns its result directly.
 */
package com.bribeza.chat.data.api

import com.bribeza.chat.conversation.GenAudioRepository
import com.bribeza.chat.data.response.ChatRoleResponse
import com.bribeza.chat.data.response.ConversationStateResponse
import com.bribeza.chat.data.response.PushMessageResponse
import com.bribeza.chat.data.response.SendMessageResult
import com.bribeza.chat.data.response.SuggestMessageResponse
import com.bribeza.networklibrary.common.model.HttpResult
import com.bribeza.networklibrary.common.model.RequestContent
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.POST

/** Chat API: roles, conversation records and state, a message's whole reply, push and suggested messages, voice. */
interface ChatRetrofitService {
    /**
     * Every endpoint here is a POST with a RequestContent body, including the ones that only fetch
     * data.
     */
    @POST("/chat/roles")
    fun fetchChatRoles(@Body body: RequestContent): Flow<HttpResult<ChatRoleResponse>>

    /**
     * The payload is untyped (Any?), so only the HttpResult wrapper is meaningful.
     */
    @POST("/chat/conversation/save")
    fun saveConversationRecord(@Body body: RequestContent): Flow<HttpResult<Any?>>

    @POST("/chat/conversation/state")
    fun fetchConversationState(@Body body: RequestContent): Flow<HttpResult<ConversationStateResponse>>

    /**
     * Returns the whole reply in one response, unlike the /chat/chat_stream path that
     * EggInfraTorsoIsm streams in pieces.
     */
    @POST("/chat/send_message")
    fun sendMessage(@Body body: RequestContent): Flow<HttpResult<SendMessageResult>>

    @POST("/chat/push_messages")
    fun fetchPushMessages(@Body body: RequestContent): Flow<HttpResult<PushMessageResponse>>

    @POST("/chat/suggest_messages")
    fun fetchSuggestMessages(@Body body: RequestContent): Flow<HttpResult<SuggestMessageResponse>>

    /**
     * Typed with GenAudioRepository's nested result class, so that class's SerializedName keys
     * decide how the reply is read.
     */
    @POST("/chat/gen_audio")
    suspend fun genAudio(@Body body: RequestContent): HttpResult<GenAudioRepository.GenAudioResult>
}
