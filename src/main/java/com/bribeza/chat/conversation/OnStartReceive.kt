/*
 * Starts a reply: it drops the list's last message if there is one, appends an empty server text
 * message marked generating, and flags the list as changed.
 */
package com.bribeza.chat.conversation

import com.bribeza.chat.data.entity.ChatConversation
import com.bribeza.chat.data.entity.ChatMessageInfo
import com.bribeza.chat.data.response.ChatItem

internal suspend fun onStartReceive(viewModel: ConversationViewModel, conversation: ChatConversation) {
    // With an empty list, lastIndex is -1, which removeAt would reject.
    if (viewModel.messageList.isNotEmpty()) {
        viewModel.messageList.removeAt(viewModel.messageList.lastIndex)
    }
    // Empty server reply shown while the answer is being generated.
    val messageInfo = ChatMessageInfo(
        0,
        conversation.conversationId,
        arrayListOf(
            ChatItem(
                "text",
                ""
            )
        ), from = "server"
    ).apply {
        state = "generating"
    }
    viewModel.messageList.add(messageInfo)
    viewModel.messageListChanged.value = true
}
