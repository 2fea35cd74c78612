/*
 * Retrofit suspend endpoints for AI art. Each one POSTs a RequestContent body and returns the
 * server's HttpResult wrapper with a typed payload, so every call must come from a coroutine.
 * new_task creates a task, check_task returns a task's status, and cancel_task stops a task.
 */
package com.bribeza.chat.data.api

import com.bribeza.chat.data.repository.NewSDTaskResult
import com.bribeza.chat.data.repository.SDTaskResult
import com.bribeza.chat.data.response.AiArtInspiration
import com.bribeza.chat.data.response.SensitiveCheckResult
import com.bribeza.networklibrary.common.model.HttpResult
import com.bribeza.networklibrary.common.model.RequestContent
import retrofit2.http.Body
import retrofit2.http.POST

/** AI-art API: inspirations, tasks and their status, the sensitive-words check. */
interface AiArtRetrofitService {
    /**
     * The payload is a plain list of inspirations, with no paging fields.
     */
    @POST("/chat/ai_art/inspirations")
    suspend fun fetchRecommendInspiration(@Body body: RequestContent): HttpResult<List<AiArtInspiration>>

    @POST("/chat/ai_art/new_task")
    suspend fun newSdTask(@Body body: RequestContent): HttpResult<NewSDTaskResult>

    @POST("/chat/ai_art/check_task")
    suspend fun checkSdTask(@Body body: RequestContent): HttpResult<SDTaskResult>

    /**
     * Has no typed payload: Any? accepts whatever data the server sends, including none.
     */
    @POST("/chat/ai_art/cancel_task")
    suspend fun cancelSdTask(@Body body: RequestContent): HttpResult<Any?>

    @POST("/chat/ai_art/sensitive_check")
    suspend fun sensitiveCheck(@Body body: RequestContent): HttpResult<SensitiveCheckResult>
}
