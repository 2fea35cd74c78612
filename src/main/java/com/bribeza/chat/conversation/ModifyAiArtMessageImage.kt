/*
 * Sends a one-item list with the given chat item as the update for the stored message that has
 * chatMessage's id.
 */
package com.bribeza.chat.conversation

import com.bribeza.chat.data.entity.ChatMessageInfo
import com.bribeza.chat.data.repository.ChatRepository
import com.bribeza.chat.data.response.ChatItem


internal suspend fun modifyAiArtMessageImage(
    chatMessage: ChatMessageInfo,
    message: ChatItem
) {
    ChatRepository.getInstance().updateMessages(
        chatMessage.id, arrayListOf(
            message
        )
    )
}
