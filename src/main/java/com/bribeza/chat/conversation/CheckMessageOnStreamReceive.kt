/*
 * Writes each streamed text into the last item of the last message, but only while that message is
 * generating.
 */
package com.bribeza.chat.conversation

//每个token的接收处理
internal suspend fun ConversationViewModel.checkMessageOnStreamReceive(streamMessage: String) {
    val plotItem = messageList.lastOrNull()
    // 更新最后一条消息的内容
    if (plotItem?.state == "generating") {
        // The content is replaced, not appended.
        messageList.lastOrNull()?.messageItems?.lastOrNull()?.content = streamMessage
        streamingEvent.value = true
    }
}
