/*
 * Exposes the chat endpoints as Flows. Each function builds a ChatRetrofitService from the ApiHost
 * Retrofit instance and wraps its parameters, or none, with RequestContent.create. It converts the
 * service result with asResponseFlow, or with asUnitFlow for saving a conversation record, where
 * no payload comes back. One shared instance is kept in the companion object and handed out by
 * getInstance.
 */
package com.bribeza.chat.data.remote

import com.bribeza.chat.data.api.ChatRetrofitService
import com.bribeza.chat.data.request.ChatParams
import com.bribeza.chat.data.request.ConversationRecordParams
import com.bribeza.chat.data.request.ConversationStateParams
import com.bribeza.chat.data.response.ConversationStateResponse
import com.bribeza.chat.data.response.PushMessageResponse
import com.bribeza.chat.data.response.SendMessageResult
import com.bribeza.chat.data.response.SuggestMessageResponse
import com.bribeza.networklibrary.common.model.RequestContent
import com.bribeza.networklibrary.common.util.asResponseFlow
import com.bribeza.networklibrary.common.util.asUnitFlow
import com.bribeza.networklibrary.http.RetrofitFactory
import com.bribeza.networklibrary.http.core.ApiHost

import kotlinx.coroutines.flow.Flow

/**
 * The functions are plain, not suspend, and each returns a Flow built from a service proxy made on
 * that call. No data is stored between calls, so the shared instance carries no state of its own.
 */
class ChatRemoteDataSource {

  /**
   * 存入回话记录
   */
  fun saveConversationRecord(params: ConversationRecordParams): Flow<Unit> =
    RetrofitFactory.getInstance(ApiHost::class.java)
      .create(ChatRetrofitService::class.java)
      .saveConversationRecord(RequestContent.create(params))
      .asUnitFlow()

  /**
   * 查询会话状态接口
   */
  fun fetchConversationState(params: ConversationStateParams): Flow<ConversationStateResponse> =
    RetrofitFactory.getInstance(ApiHost::class.java)
      .create(ChatRetrofitService::class.java)
      .fetchConversationState(RequestContent.create(params))
      .asResponseFlow()

  /**
   * 发送消息接口: the whole reply at once
   */
  fun sendMessage(params: ChatParams): Flow<SendMessageResult> =
    RetrofitFactory.getInstance(ApiHost::class.java)
      .create(ChatRetrofitService::class.java)
      .sendMessage(RequestContent.create(params))
      .asResponseFlow()

  /**
   * 消息推送接口
   */
  fun fetchPushMessages(): Flow<PushMessageResponse> = RetrofitFactory.getInstance(ApiHost::class.java)
    .create(ChatRetrofitService::class.java)
    .fetchPushMessages(RequestContent.create())
    .asResponseFlow()

  /**
   * 对话推荐接口
   */
  fun fetchSuggestMessages(): Flow<SuggestMessageResponse> =
    RetrofitFactory.getInstance(ApiHost::class.java)
      .create(ChatRetrofitService::class.java)
      .fetchSuggestMessages(RequestContent.create())
      .asResponseFlow()

  companion object {

    // @Volatile makes a write to instance by one thread visible to the others, so the unlocked
    // first read in getInstance sees the stored object.
    @Volatile
    private var instance: ChatRemoteDataSource? = null

    // With double-checked locking, the fast path returns an existing instance without taking a
    // lock. Only when instance is null does a thread lock the companion object.
    fun getInstance() = instance ?: synchronized(this) {
      // This second null check inside the lock ensures that two threads which both passed the
      // first check still create only one ChatRemoteDataSource.
      instance ?: ChatRemoteDataSource().also { instance = it }
    }
  }
}
