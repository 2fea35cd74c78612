package com.bribeza.chat.data.dao

import com.bribeza.chat.data.entity.ChatConversation
import com.bribeza.chat.data.entity.ChatConversationsCombo
import com.bribeza.chat.data.entity.ChatMessageInfo
import com.bribeza.chat.data.response.ChatItem

/** The chat DAO; ChatDaoImpl is its Room implementation. */
interface IsoExaDeHemiView_2 {
    /** Inserts a conversation, returns its row id. */
    suspend fun PhotoMilliGrand(conversation: ChatConversation): Long

    /** Inserts a message, returns its row id. */
    suspend fun TechnoPetaAction(message: ChatMessageInfo): Long

    /** Renames the conversation with this conversation id. */
    suspend fun DemoCentiSuperMain(conversationId: String, conversationName: String): Int

    /** Moves the conversations of one role to another. */
    suspend fun DemoTransSuperReward(oldRoleId: String, newRoleId: String): Int

    /** Replaces a message's items. */
    suspend fun IsoExaDeHemiView(id: Long, messageItems: ArrayList<ChatItem>): Int

    /** Deletes all conversations. */
    suspend fun EnGeoInterInterstitial(): Int

    /** Deletes all messages. */
    suspend fun FulIstMacroFrame(): Int

    /** Sets a message's state. */
    suspend fun PostMultiDeView(id: Long, state: String): Int

    /** Sets a message's photo create time. */
    suspend fun NanoUltraUltraDesign(id: Long, photoCreateTime: Long): Int

    /** Deletes a message. */
    suspend fun NeoPrePostTouch(id: Long): Int

    /** Deletes the conversations of a role. */
    suspend fun MilliHyperNative(roleId: String): Int

    /** The conversations of a role with their messages, oldest first. */
    suspend fun IstGeoIshNeoSpeical(roleId: String): List<ChatConversationsCombo>

    /** The conversations of a role, oldest first. */
    suspend fun TordeRel(roleId: String): List<ChatConversation>

    /** The conversations of a role with their messages, oldest first. */
    suspend fun TionMilliMicroInterstitial(roleId: String): List<ChatConversationsCombo>

    /** All conversations. */
    suspend fun EthnoSocioMain(): List<ChatConversation>

    /** The conversations with this title. */
    suspend fun getConversationsByTitle(title: String): List<ChatConversation>

    /** The conversations whose title contains this text, with their messages. */
    suspend fun searchConversationCombos(title: String): List<ChatConversationsCombo>

    /** The conversations with this title, with their messages. */
    suspend fun getConversationCombosByTitle(title: String): List<ChatConversationsCombo>

    /** Deletes the conversation with this row id. */
    suspend fun deleteConversationById(id: Long): Int

    /** Deletes the conversations with this title. */
    suspend fun deleteConversationByTitle(title: String): Int

    /** Sets the last message of the conversation with this row id. */
    suspend fun updateLastMessageById(id: Long, message: String): Int

    /** Sets the last message of the conversation with this conversation id. */
    suspend fun updateLastMessage(conversationId: String, message: String): Int
}
