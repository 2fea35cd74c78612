package com.bribeza.chat.model

import com.bribeza.chat.data.response.RoleItem

/** A role the user chats with, as the chat list shows it. */
data class ChatUserInfo(
    val roleId: String = "",
    var lastMessageTime: Long = 0L,
    var lastMessage: String = "",
    var lastUserMessageTime: Long = 0L,
    var unreadCount: Int = 0,
    var roleInfo: RoleItem? = null,
    var sort: Int = 0,
)

data class ChatUserResponse(val userList: MutableList<ChatUserInfo> = mutableListOf())
