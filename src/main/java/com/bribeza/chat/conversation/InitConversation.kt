/*
 * Loads a role's stored conversations. With none, it creates one and seeds its opening messages;
 * otherwise it passes them to the callback and restores them on the main thread.
 */
package com.bribeza.chat.conversation

import androidx.lifecycle.viewModelScope
import com.bribeza.chat.data.entity.ChatConversationsCombo
import com.bribeza.chat.data.repository.ChatRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun ConversationViewModel.initConversation(
    roleId: String,
    callback: (List<ChatConversationsCombo>) -> Unit
) {
    val conversations = ChatRepository.getInstance().getConversationsByRole(roleId)
    if (conversations.isEmpty()) {
        // The callback is not called on this path.
        createConversation {
            onConversationCreated(it)
        }
    } else {
        callback(conversations)
        viewModelScope.launch(Dispatchers.Main) {
            restoreConversations(conversations)
        }
    }
}
