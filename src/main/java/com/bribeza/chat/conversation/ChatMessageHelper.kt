package com.bribeza.chat.conversation

import com.bribeza.chat.data.entity.ChatMessageInfo
import com.bribeza.chat.data.response.ChatItem

/** Reads the parts of a chat message. */
object ChatMessageHelper {
    /** The voice part of a reply (its content is the length in seconds, its url the audio). */
    fun findVoiceItem(message: ChatMessageInfo): ChatItem? = message.messageItems.firstOrNull { it.type == "voice" }

    /** A reply from the role (streamed or preset). */
    fun isAnswerMessage(message: ChatMessageInfo): Boolean = message.from == "server" || message.from == "preset"
}
