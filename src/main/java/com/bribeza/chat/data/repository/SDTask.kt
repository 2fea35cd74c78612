package com.bribeza.chat.data.repository

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/** 一次SD任务 */
data class SDTask(
    @SerializedName("task_id")
    var taskId: String?,
    @SerializedName("status")
    var status: Int?
) : Serializable
