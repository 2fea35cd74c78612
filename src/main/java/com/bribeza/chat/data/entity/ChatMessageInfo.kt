package com.bribeza.chat.data.entity

import com.bribeza.chat.data.response.ChatItem
import java.util.Date
import java.util.UUID

/**
 * One row of chat_message_info. [from] tells who sent it ("user", "server", "preset", "photo",
 * "wait", "user_ai_art", "server_ai_art", ...); [extra] and [uuid] live only in memory.
 */
data class ChatMessageInfo(
    var id: Long = 0L,
    var conversationId: String = "",
    var messageItems: ArrayList<ChatItem> = arrayListOf(),
    var state: String = "success",
    var from: String = "user",
    var answerOfInput: String = "",
    var recordCreateTime: Date = Date(),
    var recordUpdateTime: Date = Date(),
    var photoCreateTime: Long = 0L,
) {
    var extra: String = ""
    var uuid: String = UUID.randomUUID().toString()
}

/** A question that is still last in the list has had no answer stored yet. */
fun ChatMessageInfo.needsFollowUp(): Boolean = from == "user"
