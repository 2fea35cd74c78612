/*
 * Wraps AiArtRemoteDataSource calls for sensitive checks and SD tasks, and builds a flow of
 * inspirations for a tag; the suspend methods return the remote result as it comes.
 */
package com.bribeza.chat.data.repository

import com.bribeza.chat.data.remote.AiArtRemoteDataSource
import com.bribeza.chat.data.request.SDTaskParams
import com.bribeza.chat.data.request.SensitiveCheckParams
import com.bribeza.chat.data.response.AiArtInspiration
import com.bribeza.chat.data.response.SensitiveCheckResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEmpty

class AiArtRepository {

    private val remoteDataSource = AiArtRemoteDataSource()

    suspend fun checkSensitive(
        params: SensitiveCheckParams
    ): SensitiveCheckResult?  {
        return remoteDataSource.sensitiveCheck(params)
    }

    suspend fun getSDTask(
        taskId: String
    ): SDTaskResult? {
        return remoteDataSource.checkSdTask(taskId)
    }

    suspend fun fetchRecommendInspiration(
        tagId: String
    ): Flow<List<AiArtInspiration>> {
        return flow {
            // runCatching keeps a remote failure from ending the flow; a failed call emits
            // nothing, which passes control to onEmpty.
            val result = runCatching {
                remoteDataSource.fetchRecommendInspiration(tagId)
            }
            if (result.isSuccess) {
                val data = result.getOrThrow()
                // Emitting first means a successful result, even an empty list, reaches the
                // collector and keeps onEmpty from running.
                emit(data)
                MetaMacroMilliViewSwitch.NeoPrePostTouch(tagId, data)
            }
        }.onEmpty {
            // Nothing came from the remote source: fall back to the stored inspirations
            val data = MetaMacroMilliViewSwitch.TordeRel(tagId)
            // An empty list here is not emitted, so the flow then completes with no value at all.
            if (data.isNotEmpty()) {
                emit(data)
            }
        }
    }

    suspend fun createSDTask(
        params: SDTaskParams
    ): NewSDTaskResult? {
        return remoteDataSource.newSdTask(params)
    }

    suspend fun fetchData(id: String): Any? {
        return remoteDataSource.cancelSdTask(id)
    }

}
