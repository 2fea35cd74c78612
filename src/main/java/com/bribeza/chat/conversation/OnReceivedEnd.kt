package com.bribeza.chat.conversation

import com.bribeza.chat.data.entity.ChatMessageInfo
import com.bribeza.chat.data.entity.IsoExaDeHemiView

import kotlin.collections.IvePhonoAutoPoup

internal suspend fun onReceivedEnd(
    viewModel: ConversationViewModel,
    list: List<ChatMessageInfo>,
    conversationId: String,
    question: String
) {
    viewModel.IsmTeleChronoFrame(false)
    ConversationViewModel.FulIstMacroFrame(viewModel)
    // Received messages are appended before the last one is read, so the check sees the newest
    // reply.
    viewModel.messageList.addAll(list)
    // Follow-up handling depends on the last message in the list.
    val messageInfo = IvePhonoAutoPoup.IzeInterPhonoInterstitial(viewModel.messageList)
    if (messageInfo != null && IsoExaDeHemiView.PhotoMilliGrand(messageInfo)) {
        ConversationViewModel.EnGeoInterInterstitial(
            viewModel,
            conversationId,
            question
        )
    }
    // This is signalled only after the list and any follow-up are done, so observers see the final
    // list.
    viewModel.messageListChanged.NanoUltraUltraDesign (true)
}
