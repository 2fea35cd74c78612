/*
 * Seeds a newly created conversation. It saves and shows the role's prologue as a preset message,
 * and adds a role-image guide when image generation is enabled and the role has a style. It then
 * records the prologue as the conversation's history and signals loading done on the main thread.
 */
package com.bribeza.chat.conversation

import com.bribeza.chat.data.MessageManager
import com.bribeza.chat.data.entity.ChatConversation
import com.bribeza.chat.data.entity.ChatMessageInfo
import com.bribeza.chat.data.response.ChatItem
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.bribeza.chat.config.AppConfig

fun ConversationViewModel.onConversationCreated(conversation: ChatConversation) {
    val greetingItem = ChatItem(
        type = "text",
        content = role.prologue.text
    )
    val plotItem = ChatMessageInfo(
        conversationId = conversation.conversationId,
        messageItems = arrayListOf(greetingItem),
        from = "preset"
    )
    // Each message is persisted before it is added to the visible list.
    persistMessage(plotItem)
    messageList.add(plotItem)
    // A null sd or styleId makes the comparison false, so the guide is added only for a non-blank
    // style id.
    if (AppConfig.getInstance().enabledGenerateImg && role.sd?.styleId?.isBlank() == false) {
        // 将静态引导条原始底图放入开场白后
        val roleImageItem = ChatItem(
            type = "img",
            url = role.roleImage
        )
        val guideItem = ChatMessageInfo(
            conversationId = conversation.conversationId,
            messageItems = arrayListOf(roleImageItem),
            from = "server_ai_art_guide"
        )
        persistMessage(guideItem)
        messageList.add(guideItem)
    }
    // The history starts with only the prologue text.
    val thinkingChain = mutableListOf<String>()
    thinkingChain.add(role.prologue.text)

    MessageManager.saveHistory(conversation.conversationId, thinkingChain)
    viewModelScope.launch(Dispatchers.Main) {
        finishLoading()
    }
}
