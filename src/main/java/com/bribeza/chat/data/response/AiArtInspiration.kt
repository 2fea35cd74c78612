package com.bribeza.chat.data.response

import com.google.gson.annotations.SerializedName

/**
 * Each field keeps its default when the JSON lacks it, and ratio stays null if it is absent.
 */
data class AiArtInspiration(
    @SerializedName("id") val id: String = "",
    @SerializedName("prompt") val prompt: String = "",
    @SerializedName("ratio") val ratio: RatioItem? = null,
)
