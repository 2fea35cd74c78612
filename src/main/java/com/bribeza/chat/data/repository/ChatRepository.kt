/*
 * Keeps chat conversations and messages in a local store through the DAO and reaches the server
 * through the remote data source. Most methods pass their arguments straight through and return
 * the DAO's count or row id, or the remote Flow, unchanged. Only createNewConversation builds its
 * own entity before inserting. One shared instance comes from getInstance, which creates it under
 * a lock on first use.
 */
package com.bribeza.chat.data.repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribeza.chat.data.ChatDataBase
import com.bribeza.chat.data.dao.IsoExaDeHemiView_2
import com.bribeza.chat.data.entity.ChatConversation
import com.bribeza.chat.data.entity.ChatConversationsCombo
import com.bribeza.chat.data.entity.ChatMessageInfo
import com.bribeza.chat.data.remote.ChatRemoteDataSource
import com.bribeza.chat.data.request.ChatParams
import com.bribeza.chat.data.request.ConversationRecordParams
import com.bribeza.chat.data.response.ChatItem
import com.bribeza.chat.data.response.PushMessageResponse
import com.bribeza.chat.data.response.SendMessageResult
import com.bribeza.chat.data.response.SuggestMessageResponse

import java.util.ArrayList

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow

/**
 * The public constructor lets tests or callers build an instance with their own DAO and data
 * source, apart from the shared singleton.
 */
class ChatRepository(
    private val remoteDataSource: ChatRemoteDataSource,
    private val chatConversationDao: IsoExaDeHemiView_2
) {

    suspend fun getConversationsByRole(roleId: String): List<ChatConversationsCombo> {
        return chatConversationDao.TionMilliMicroInterstitial(roleId)
    }

    suspend fun insertConversation(conversation: ChatConversation): Long {
        return chatConversationDao.PhotoMilliGrand(conversation)
    }

    suspend fun getConversationsByTitle(text: String): List<ChatConversation> {
        return chatConversationDao.getConversationsByTitle(text)
    }

    suspend fun deleteConversationById(id: Long): Int {
        return chatConversationDao.deleteConversationById(id)
    }

    suspend fun deleteConversationByTitle(title: String): Int {
        return chatConversationDao.deleteConversationByTitle(title)
    }

    /**
     * updateMessages and saveMessages both call IsoExaDeHemiView with the same arguments, so they
     * behave the same.
     */
    suspend fun updateMessages(id: Long, messages: ArrayList<ChatItem>): Int {
        return chatConversationDao.IsoExaDeHemiView(id, messages)
    }

    suspend fun saveMessages(id: Long, messages: ArrayList<ChatItem>): Int {
        return chatConversationDao.IsoExaDeHemiView(id, messages)
    }

    /**
     * The id here is a String, unlike updateLastMessageById, which takes a Long id.
     */
    suspend fun updateTitle(id: String, title: String): Int {
        return chatConversationDao.DemoCentiSuperMain(id, title)
    }

    suspend fun updateLastMessageById(id: Long, message: String): Int {
        return chatConversationDao.updateLastMessageById(id, message)
    }

    suspend fun updateLastMessage(id: String, message: String): Int {
        return chatConversationDao.updateLastMessage(id, message)
    }
    /**
     * The newMessage text becomes the stored lastMessage, while the title parameter becomes
     * conversationName.
     */
    suspend fun createNewConversation(
        newMessage: String,
        msgType: String,
        title: String
    ) {
        // Any other failure is reported to Crashlytics and swallowed, so callers get no signal
        // that the insert failed; cancellation is passed on unreported.
        try {
            // Messages longer than 30 characters are cut to their first 30
            val newTitle = if (newMessage.length > 30) newMessage.take(30) else newMessage
            // A non-empty msgType is stored as lastMessageType. For an empty msgType that field
            // keeps whatever default ChatConversation gives it.
            if (msgType.isNotEmpty()) {
                chatConversationDao.PhotoMilliGrand(
                    ChatConversation(
                        conversationName = title,
                        lastMessage = newTitle,
                        lastMessageType = msgType
                    )
                )
            } else {
                chatConversationDao.PhotoMilliGrand(
                    ChatConversation(
                        conversationName = title,
                        lastMessage = newTitle,
                    )
                )
            }

        } catch (e: CancellationException) {
            // This catch comes before the Throwable catch so that cancellation stops the caller
            // instead of being logged as a failure.
            throw e
        } catch (e: Throwable) {
            // After logging, the method returns normally with no row id, so callers cannot read
            // the new conversation's id from here.
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }

    }

    suspend fun searchConversationCombos(title: String): List<ChatConversationsCombo> {
        return chatConversationDao.searchConversationCombos(title)
    }

    suspend fun getConversationCombosByTitle(title: String): List<ChatConversationsCombo> {
        return chatConversationDao.getConversationCombosByTitle(title)
    }

    suspend fun updateState(id: Long, state: String): Int {
        return chatConversationDao.PostMultiDeView(id, state)
    }

    suspend fun insertMessage(chatMessageInfo: ChatMessageInfo): Long {
        return chatConversationDao.TechnoPetaAction(chatMessageInfo)
    }

    suspend fun getAllConversations(): List<ChatConversation> {
        return chatConversationDao.EthnoSocioMain()
    }

    /**
     * No catch or mapping is added to these flows, so whatever the data source's flow emits or
     * throws reaches the collector as it is.
     */
    fun uploadConversationRecord(params: ConversationRecordParams): Flow<Unit> =
        remoteDataSource.saveConversationRecord(params)

    fun sendMessage(params: ChatParams): Flow<SendMessageResult> =
        remoteDataSource.sendMessage(params)

    fun getPushMessage(): Flow<PushMessageResponse> = remoteDataSource.fetchPushMessages()

    fun getSuggestMessages(): Flow<SuggestMessageResponse> = remoteDataSource.fetchSuggestMessages()

    companion object {
        // Volatile lets a thread that reads INSTANCE outside the lock see an instance that another
        // thread has already set.
        @Volatile
        private var INSTANCE: ChatRepository? = null

        // The default arguments are evaluated on every call, even when INSTANCE already exists and
        // they go unused.
        @JvmOverloads
        fun getInstance(
            remoteDataSource: ChatRemoteDataSource = ChatRemoteDataSource.getInstance(),

            chatConversationDao: IsoExaDeHemiView_2 = ChatDataBase.getInstance()
                .chatConversationDao()
        ): ChatRepository =
            INSTANCE ?: synchronized(this) {
                // Checking again inside the lock means two threads that both saw null before
                // locking end up with one instance. Arguments passed after the first creation are
                // ignored.
                INSTANCE ?: ChatRepository(
                    remoteDataSource,
                    chatConversationDao
                ).also { INSTANCE = it }
            }
    }
}
