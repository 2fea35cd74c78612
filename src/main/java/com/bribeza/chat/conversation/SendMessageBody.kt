/*
 * Posts the chat parameters to the streaming chat endpoint with a callback holding the message
 * identifiers, and reports a send failure to the character's registered callback if the call
 * throws.
 */
package com.bribeza.chat.conversation

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribeza.chat.data.request.ChatParams
import com.bribeza.networklibrary.stream.core.StreamHttpClient

internal suspend fun sendMessageBody(
    params: ChatParams,
    characterId: String,
    localConversationId: String,
    question: String,
    userId: String,
    appId: String
) {
    var hasError = false
    try {
        StreamHttpClient.streamChat(
            path = "/chat/chat_stream",
            body = params,
            callback = StreamCallback(
                characterId = characterId,
                localConversationId = localConversationId,
                question = question,
                userId = userId,
                appId = appId
            )
        )
    } catch (t: Throwable) {
        // A throwable from the stream call is recorded and flagged here, not rethrown.
        FirebaseCrashlytics.getInstance().recordException(t)
        t.printStackTrace()
        hasError = true
    }
    val callback = MessageHelper.callbacks()[characterId]
    // If no callback is registered for characterId, the failure is not reported.
    if (hasError) {
        callback?.onSendError(localConversationId)
    }
}
