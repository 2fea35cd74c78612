/*
 * Shows a failure toast and idles the view on whatever dispatcher calls it.
 */
package com.bribeza.chat.conversation.fragment

import com.blankj.utilcode.util.ToastUtils
import com.bribeza.chat.widget.VoicePlayable

internal suspend fun playVoiceFailure(voiceStateView: VoicePlayable) {
    ToastUtils.showShort("Fail, please try again later")
    voiceStateView.onIdle()
}
