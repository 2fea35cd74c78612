/*
 * Shows a play, loading or pause glyph for one voice message. A companion field shared by every
 * instance holds the id now playing, so a recycled button redraws as playing only for that id.
 */
package com.bribeza.chat.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The voice button of a reply: idle, loading or playing; one message plays at a time. */
class VoicePlayButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs), VoicePlayable {

    private var msgId = -1L

    override fun onIdle() {
        // Clears the shared id only if it still names this message, so another message's playback
        // state is left alone.
        if (playingMsgId == msgId) playingMsgId = -1L
        text = "▶"
    }

    override fun onLoading() {
        text = "…"
    }

    override fun onPlaying() {
        playingMsgId = msgId
        text = "❚❚"
    }

    override fun onPreparePlay(msgId: Long) {
        this.msgId = msgId
        playingMsgId = msgId
    }

    override fun updateUI(msgId: Long) {
        this.msgId = msgId
        if (playingMsgId == msgId) onPlaying() else text = "▶"
    }

    companion object {
        @JvmStatic
        var playingMsgId = -1L
    }
}
