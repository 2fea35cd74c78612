package com.bribeza.chat.data.entity

import java.util.Date
import java.util.UUID

/** One row of chat_conversation: a conversation with one role, its title and last message. */
data class ChatConversation @JvmOverloads constructor(
    var id: Long = 0L,
    var conversationId: String = UUID.randomUUID().toString(),
    var conversationName: String = "",
    var roleId: String = "",
    var createTime: Date = Date(),
    var updateTime: Date = Date(),
    var lastMessage: String = "",
    var lastMessageType: String = "text",
)

/** A conversation with its messages. */
data class ChatConversationsCombo(
    val conversation: ChatConversation,
    val messages: ArrayList<ChatMessageInfo>,
)
