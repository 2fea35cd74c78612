/*
 * Request bodies for the chat and AI-art endpoints. @SerializedName sets the snake_case JSON keys
 * that Gson writes.
 */
package com.bribeza.chat.data.request

import com.google.gson.annotations.SerializedName

/** Body of /chat/chat_stream: the role, the conversation and the question with its history. */
data class ChatParams(
    @SerializedName("role_id") val roleId: String,
    @SerializedName("conversation_id") val conversationId: String,
    @SerializedName("question") val question: String,
    @SerializedName("history") val history: List<String> = emptyList(),
)

/**
 * negativePrompt and isPrivate can be null, and Gson leaves null fields out of the JSON by
 * default.
 */
data class SDTaskParams(
    @SerializedName("prompt") val prompt: String,
    @SerializedName("negative_prompt") val negativePrompt: String?,
    @SerializedName("samples") val samples: Int,
    @SerializedName("size") val size: String,
    @SerializedName("json_template") val jsonTemplate: String,
    @SerializedName("is_private") val isPrivate: Boolean?,
)

data class SensitiveCheckParams(
    @SerializedName("text") val text: String,
    @SerializedName("scene") val scene: Int,
)

data class CheckSdTaskParams(@SerializedName("task_id") val taskId: String)

data class RecommendInspirationParams(@SerializedName("tag_id") val tagId: String)

/**
 * messages is written as a JSON array of strings.
 */
data class ConversationRecordParams(
    @SerializedName("conversation_id") val conversationId: String,
    @SerializedName("messages") val messages: List<String>,
)

data class ConversationStateParams(@SerializedName("conversation_id") val conversationId: String)

/**
 * Built by GenAudioRepository from a message id.
 */
data class GenAudioParams(@SerializedName("msg_id") val msgId: Long)
