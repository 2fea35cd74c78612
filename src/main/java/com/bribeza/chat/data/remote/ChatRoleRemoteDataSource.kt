/*
 * Hands out one shared ChatRoleRemoteDataSource and turns the chat-role request into a Flow of
 * ChatRoleResponse that callers collect.
 */
package com.bribeza.chat.data.remote

import com.bribeza.chat.data.response.ChatRoleResponse
import com.bribeza.networklibrary.common.model.RequestContent
import com.bribeza.chat.data.api.ChatRetrofitService
import com.bribeza.networklibrary.common.util.asResponseFlow
import com.bribeza.networklibrary.http.RetrofitFactory
import com.bribeza.networklibrary.http.core.ApiHost
import kotlinx.coroutines.flow.Flow

class ChatRoleRemoteDataSource {

    companion object {
        @Volatile
        private var instance: ChatRoleRemoteDataSource? = null

        fun getInstance(): ChatRoleRemoteDataSource {
            // Double-checked locking: the second null check inside synchronized stops two racing
            // threads from each creating an instance.
            return instance ?: synchronized(this) {
                instance ?: ChatRoleRemoteDataSource().also { instance = it }
            }
        }
    }

    /**
     * Each call builds the Retrofit service again through the ApiHost factory.
     */
    fun fetchChatRoles(): Flow<ChatRoleResponse> {
        return RetrofitFactory.getInstance(ApiHost::class.java)
            .create(ChatRetrofitService::class.java)
            .fetchChatRoles(RequestContent.create())
            .asResponseFlow()
    }

}
