package com.bribeza.chat.data.response

import com.google.gson.annotations.SerializedName

/** Suggested replies shown above the input. */
data class SuggestMessage(@SerializedName("one") val one: ArrayList<String> = arrayListOf())

data class SuggestMessageResponse(
    @SerializedName("man") val man: List<String> = emptyList(),
    @SerializedName("girl") val girl: List<String> = emptyList(),
)

data class PushMessageResponse(@SerializedName("messages") val messages: List<String> = emptyList())

data class ConversationStateResponse(@SerializedName("state") val state: Int = 0)

/** The whole reply to a sent message. */
data class SendMessageResult(@SerializedName("answer") val answer: String = "")
