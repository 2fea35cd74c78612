package com.bribeza.chat.conversation.fragment

import com.blankj.utilcode.util.ToastUtils
import com.bribeza.chat.widget.PolyIsmBioContent_2

/**
 * There is no dispatcher switch, so callers must already be on the main thread.
 */
internal suspend fun playVoiceFailure(voiceStateView: PolyIsmBioContent_2) {
    ToastUtils.UnTransNanoManager("Fail, please try again later")
    voiceStateView.onIdle()
}
