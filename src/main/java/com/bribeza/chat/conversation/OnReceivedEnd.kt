/*
 * Closes out a reply: it clears sending and loading, appends the received messages, may request a
 * follow-up answer, then flags the list as changed.
 */
package com.bribeza.chat.conversation

import com.bribeza.chat.data.entity.ChatMessageInfo
import com.bribeza.chat.data.entity.needsFollowUp

internal suspend fun onReceivedEnd(
    viewModel: ConversationViewModel,
    list: List<ChatMessageInfo>,
    conversationId: String,
    question: String
) {
    viewModel.setSending(false)
    viewModel.clearLoading()
    viewModel.messageList.addAll(list)
    // Follow-up handling depends on the last message in the list.
    val messageInfo = viewModel.messageList.lastOrNull()
    // If list is empty, this checks the message that was already last in messageList.
    if (messageInfo != null && messageInfo.needsFollowUp()) {
        viewModel.requestAnswer(
            conversationId,
            question
        )
    }
    viewModel.messageListChanged.value = true
}
