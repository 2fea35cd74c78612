/*
 * Gson-mapped pairing of an SDTask with the is_vip integer, both nullable.
 */
package com.bribeza.chat.data.repository

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NewSDTaskResult(
    @SerializedName("task")
    var task: SDTask?,
    @SerializedName("is_vip")
    var isVip: Int? = null
) : Serializable
