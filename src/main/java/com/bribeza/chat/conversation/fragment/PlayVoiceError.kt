/*
 * Reports a voice playback failure on the main thread by showing a short toast and returning the
 * view to idle.
 */
package com.bribeza.chat.conversation.fragment

import com.blankj.utilcode.util.ToastUtils
import com.bribeza.chat.widget.VoicePlayable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun playVoiceError(voiceStateView: VoicePlayable) {
    withContext(Dispatchers.Main) {
        ToastUtils.showShort("Fail, please try again later")
        voiceStateView.onIdle()
    }
}
