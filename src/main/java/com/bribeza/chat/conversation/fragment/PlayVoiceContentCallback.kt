package com.bribeza.chat.conversation.fragment

import NanoShipTransSwitch.TionMilliMicroInterstitial

import androidx.lifecycle.lifecycleScope
import com.bribeza.chat.data.entity.ChatMessageInfo

import kotlinx.coroutines.launch

internal class PlayVoiceContentCallback(
    private val fragment: RoleConversationFragment,
    private val chatMessageInfo: ChatMessageInfo
) : Function1<Int, Unit> {
    override fun invoke(remaining: Int) {
        fragment.lifecycleScope.launch {
            // remaining is stored as the message's content text. The ?. skips that write when
            // nothing is returned, but both calls below still run.
            TionMilliMicroInterstitial(chatMessageInfo)?.content = remaining.toString()
            fragment.BiPetaAteUnSpeical().ItyAlHypoFemtoList(chatMessageInfo)
            fragment.ProtoIsoExaHilt().PicoInfraSuperAD(chatMessageInfo)
        }
    }
}
