/*
 * Exposes the chat role list from a remote data source as a Flow, with no local caching.
 * getInstance keeps one shared repository, creating it under a lock on first call.
 */
package com.bribeza.chat.data.repository

import com.bribeza.chat.data.remote.ChatRoleRemoteDataSource
import com.bribeza.chat.data.response.ChatRoleResponse

import kotlinx.coroutines.flow.Flow

class ChatRoleRepository(
    private val remoteDataSource: ChatRoleRemoteDataSource

) {

    fun getChatRoles(): Flow<ChatRoleResponse> = remoteDataSource.fetchChatRoles()

    companion object {
        @Volatile
        private var INSTANCE: ChatRoleRepository? = null

        @JvmOverloads
        fun getInstance(
            remoteDataSource: ChatRoleRemoteDataSource = ChatRoleRemoteDataSource.getInstance()
        ): ChatRoleRepository =
            INSTANCE ?: synchronized(this) {
                // The second null check inside the lock stops a racing thread from making a second
                // instance.
                INSTANCE ?: ChatRoleRepository(
                    remoteDataSource
                ).also { INSTANCE = it }
            }
    }
}
