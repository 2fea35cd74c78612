/*
 * Wraps the AI-art endpoints as suspend calls. Each method builds an AiArtRetrofitService from the
 * ApiHost Retrofit instance and wraps its arguments with RequestContent.create. It then awaits the
 * service call and passes the response to handleResponse, whose result it returns. The class keeps
 * no state, so its methods can be called in any order and from separate coroutines.
 */
package com.bribeza.chat.data.remote

import com.bribeza.chat.data.api.AiArtRetrofitService
import com.bribeza.chat.data.repository.NewSDTaskResult
import com.bribeza.chat.data.repository.SDTaskResult
import com.bribeza.chat.data.request.CheckSdTaskParams
import com.bribeza.chat.data.request.RecommendInspirationParams
import com.bribeza.chat.data.request.SDTaskParams
import com.bribeza.chat.data.request.SensitiveCheckParams
import com.bribeza.chat.data.response.AiArtInspiration
import com.bribeza.chat.data.response.SensitiveCheckResult
import com.bribeza.chat.utils.handleResponse
import com.bribeza.networklibrary.common.model.RequestContent
import com.bribeza.networklibrary.http.RetrofitFactory
import com.bribeza.networklibrary.http.core.ApiHost

class AiArtRemoteDataSource {

  suspend fun fetchRecommendInspiration(query: String): List<AiArtInspiration> {
    // The service proxy is looked up and created anew on every call rather than held in a field,
    // and each method repeats the same two steps.
    val aiArtRetrofitService = RetrofitFactory.getInstance(ApiHost::class.java)
      .create(AiArtRetrofitService::class.java)
    // The Retrofit call suspends first, and handleResponse only receives its completed response;
    // what it returns is handed back as the list of inspirations.
    return handleResponse(
      aiArtRetrofitService.fetchRecommendInspiration(
        RequestContent.create(RecommendInspirationParams(query))
      )
    )
  }

  suspend fun newSdTask(params: SDTaskParams): NewSDTaskResult {
    val aiArtRetrofitService = RetrofitFactory.getInstance(ApiHost::class.java)
      .create(AiArtRetrofitService::class.java)
    return handleResponse(
      aiArtRetrofitService.newSdTask(RequestContent.create(params))
    )
  }

  /**
   * checkSdTask sends only the task id, wrapped in CheckSdTaskParams.
   */
  suspend fun checkSdTask(taskId: String): SDTaskResult {
    val aiArtRetrofitService = RetrofitFactory.getInstance(ApiHost::class.java)
      .create(AiArtRetrofitService::class.java)
    return handleResponse(
      aiArtRetrofitService.checkSdTask(
        RequestContent.create(CheckSdTaskParams(taskId))
      )
    )
  }

  /**
   * This reuses CheckSdTaskParams, so a cancel request carries the same body shape as checkSdTask;
   * the nullable Any? result gives callers no typed payload.
   */
  suspend fun cancelSdTask(taskId: String): Any? {
    val aiArtRetrofitService = RetrofitFactory.getInstance(ApiHost::class.java)
      .create(AiArtRetrofitService::class.java)
    return handleResponse(
      aiArtRetrofitService.cancelSdTask(
        RequestContent.create(CheckSdTaskParams(taskId))
      )
    )
  }

  /**
   * The caller's params go straight into RequestContent.create with no extra wrapping, the same as
   * in newSdTask.
   */
  suspend fun sensitiveCheck(params: SensitiveCheckParams): SensitiveCheckResult {
    val aiArtRetrofitService = RetrofitFactory.getInstance(ApiHost::class.java)
      .create(AiArtRetrofitService::class.java)
    return handleResponse(
      aiArtRetrofitService.sensitiveCheck(
        RequestContent.create(params)
      )
    )
  }
}
