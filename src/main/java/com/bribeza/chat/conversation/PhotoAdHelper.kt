package com.bribeza.chat.conversation

import android.content.Context
import com.telsavio.handler.handler.PhotoAdHandler

/** Prepares the photo ad after a download so the next one can show it. */
object PhotoAdHelper {
    fun showDownloadAd(context: Context) {
        if (!AdSettings.isHidden() && !PhotoAdHandler.isReady(context)) PhotoAdHandler.load(context)
    }
}
