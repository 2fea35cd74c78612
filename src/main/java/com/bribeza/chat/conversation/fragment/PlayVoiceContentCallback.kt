/*
 * Takes a remaining count and writes it as text into the message's voice item. It then refreshes
 * that message through refreshMessage and passes it to PicoInfraSuperAD.
 */
package com.bribeza.chat.conversation.fragment

import com.bribeza.chat.conversation.ChatMessageHelper

import androidx.lifecycle.lifecycleScope
import com.bribeza.chat.data.entity.ChatMessageInfo

import kotlinx.coroutines.launch

internal class PlayVoiceContentCallback(
    private val fragment: RoleConversationFragment,
    private val chatMessageInfo: ChatMessageInfo
) : Function1<Int, Unit> {
    override fun invoke(remaining: Int) {
        // The work runs in the fragment's lifecycle scope, so it is skipped once that scope is
        // cancelled.
        fragment.lifecycleScope.launch {
            ChatMessageHelper.findVoiceItem(chatMessageInfo)?.content = remaining.toString()
            fragment.BiPetaAteUnSpeical().refreshMessage(chatMessageInfo)
            fragment.ProtoIsoExaHilt().PicoInfraSuperAD(chatMessageInfo)
        }
    }
}
