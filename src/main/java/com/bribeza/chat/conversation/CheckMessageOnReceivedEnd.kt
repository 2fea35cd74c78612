/*
 * Finishes a received reply: resets sending and loading, appends the messages and requests an
 * answer again when the last message needs follow-up.
 */
package com.bribeza.chat.conversation

import com.bribeza.chat.data.entity.ChatMessageInfo
import com.bribeza.chat.data.entity.needsFollowUp

private suspend fun ConversationViewModel.checkMessageOnReceivedEnd(
    messages: List<ChatMessageInfo>,
    conversationId: String,
    question: String,
) {
    setSending(false)// 重置发送状态
    clearLoading()
    messageList.addAll(messages)
    // With an empty messages list, this checks whichever message was already last.
    val plotItem = messageList.lastOrNull()
    // 最后一条消息需要继续时，重新请求回答
    if (plotItem != null && plotItem.needsFollowUp()) {
        requestAnswer(conversationId, question)
    }
    loadingEvent.value = true
}
