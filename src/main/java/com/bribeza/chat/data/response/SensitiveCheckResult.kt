/*
 * Reads a check result: whether it is flagged, and the words under "nsfw_words".
 */
package com.bribeza.chat.data.response

import com.google.gson.annotations.SerializedName

data class SensitiveCheckResult(
    @SerializedName("flagged") val flagged: Boolean = false,
    @SerializedName("nsfw_words") val nsfwWords: List<String> = emptyList(),
)
