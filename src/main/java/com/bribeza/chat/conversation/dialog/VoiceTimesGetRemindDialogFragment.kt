package com.bribeza.chat.conversation.dialog

import android.content.DialogInterface
import androidx.fragment.app.FragmentManager
import com.bribeza.chat.R

/** Tells the user that voice replies are counted; [onConfirm] runs on OK. */
class VoiceTimesGetRemindDialogFragment : ChatTimesGetRemindDialogFragment() {
    override val message = R.string.chat_voice_times_remind

    companion object {
        fun show(manager: FragmentManager, onConfirm: (DialogInterface) -> Unit) {
            VoiceTimesGetRemindDialogFragment().also { it.onConfirm = onConfirm }.show(manager, "voice_times_remind")
        }
    }
}
