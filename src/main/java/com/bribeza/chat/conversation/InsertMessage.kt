package com.bribeza.chat.conversation

import com.bribeza.chat.data.entity.ChatMessageInfo
import com.bribeza.chat.data.repository.ChatRepository

// Stores the message and writes the generated row id back onto it.
internal suspend fun insertMessage(message: ChatMessageInfo) {
    val id =
        ChatRepository.getInstance().insertMessage(message)
    // Later calls such as modifyAiArtMessageImage find the row by this id.
    message.id = id
}
