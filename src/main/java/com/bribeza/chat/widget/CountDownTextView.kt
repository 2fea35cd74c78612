/*
 * Shows the whole seconds left in a video's keep period, ticking once a second. It cancels and
 * replaces any running timer on each start.
 */
package com.bribeza.chat.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Counts down the time a video is kept ([KEEP_MS] after it was created), then calls the listener. */
class CountDownTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var timer: CountDownTimer? = null

    /**
     * A worked example: a video created 9 minutes ago gets left = 60,000 ms. If 10 minutes or more
     * have passed, left is zero or less, so the listener runs at once and no timer is made. The
     * tag is set before that early return.
     */
    fun start(createTime: Long, key: String, listener: () -> Unit) {
        stop()
        tag = key
        val left = createTime + KEEP_MS - System.currentTimeMillis()
        if (left <= 0) {
            listener()
            return
        }
        timer = object : CountDownTimer(left, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                text = ""
                listener()
            }
        }.start()
    }

    fun stop() {
        timer?.cancel()
        timer = null
    }

    companion object {
        const val KEEP_MS = 10 * 60 * 1000L
    }
}
