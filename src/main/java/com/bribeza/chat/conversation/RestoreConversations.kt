/*
 * Rebuilds the message list from the conversations in their given order, adding divider entries
 * and making the last conversation current. It then signals loading done and scrolls to the
 * bottom.
 */
package com.bribeza.chat.conversation

import com.bribeza.chat.data.entity.ChatConversationsCombo
import com.bribeza.chat.data.entity.ChatMessageInfo

suspend fun ConversationViewModel.restoreConversations(
    conversations: List<ChatConversationsCombo>
) {
    conversations.forEachIndexed { index, combo ->
        // 如果不是第一个会话且不是最后一个，则在会话前插入分割线
        if (index > 0 && index != conversations.lastIndex) {
            messageList.add(
                ChatMessageInfo(
                    conversationId = "",
                    messageItems = arrayListOf(),
                    from = "new_conversation"
                )
            )
        }
        messageList.addAll(combo.messages)
        if (index == conversations.lastIndex)
            currentConversation = combo.conversation
    }

    loadingEvent.value = true
    scrollToBottom()
}
