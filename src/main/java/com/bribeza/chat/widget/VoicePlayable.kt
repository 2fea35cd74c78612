package com.bribeza.chat.widget

/** A view showing a voice message's playback state. */
interface VoicePlayable {
    fun onIdle()

    fun onLoading()

    fun onPlaying()

    fun onPreparePlay(msgId: Long)

    fun updateUI(msgId: Long)
}
