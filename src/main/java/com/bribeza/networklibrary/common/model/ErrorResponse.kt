/*
 * Gson model for an error body carrying a numeric state and its message.
 */
package com.bribeza.networklibrary.common.model

import com.google.gson.annotations.SerializedName

class ErrorResponse(
    @SerializedName("state")
    val state: Int,
    @SerializedName("errorMessage")
    val errorMessage: String
)
