package com.bribeza.chat.data.repository

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An AI-art task's status, queue position and image urls. */
data class SDTaskResult(
    @SerializedName("status") val status: Int = 0,
    @SerializedName("pos") val pos: Int? = null,
    @SerializedName("urls") val urls: List<String>? = null,
) : Serializable
