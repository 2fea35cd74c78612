/*
 * Reports a rising progress value on the main thread, re-posting itself after random delays until
 * it reaches 99.
 */
package com.bribeza.chat.utils

import android.os.Handler
import android.os.Looper
import java.util.Random

class ProgressTicker {
    private var stepCount = 0

    fun startProgress(
        delayBound: Int,
        updateProgress: (Int) -> Unit,
    ) {
        // The delay is a random whole number below delayBound times 100 ms, so delayBound must be
        // positive.
        handler.postDelayed(
            {
                val random = Random().nextInt(3)
                val currentProgress = stepCount * 3 + random
                updateProgress(if (currentProgress >= PROGRESS_LIMIT - 1) PROGRESS_LIMIT - 1 else currentProgress)
                // Rescheduling stops once stepCount reaches 33, since 33 * 3 = 99.
                if ((stepCount * 3) < (PROGRESS_LIMIT - 1)) {
                    startProgress(delayBound, updateProgress)
                }
                this@ProgressTicker.stepCount += 1
            },
            Random().nextInt(delayBound).toLong() * 100,
        )
    }

    fun cancelProgress() {
        handler.removeMessages(0)
    }

    companion object {
        private val handler = Handler(Looper.getMainLooper())
        const val STEP_LIMIT = 15
        const val PROGRESS_LIMIT = 100
        const val DELAY_BOUND = 5
    }
}
