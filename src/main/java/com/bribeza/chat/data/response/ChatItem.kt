package com.bribeza.chat.data.response

import com.google.gson.annotations.SerializedName

/** One part of a chat message: text, image or voice, or an AI-art prompt with its task. */
data class ChatItem(
    @SerializedName("type") var type: String = "text",
    @SerializedName("content") var content: String = "",
    @SerializedName("url") var url: String = "",
    @SerializedName("ratio") var ratio: String = "",
    @SerializedName("task_id") var taskId: String = "",
    @SerializedName("inspiration_id") var inspirationId: String = "",
)
