package com.bribeza.chat.utils

import android.content.Context
import android.content.res.Configuration
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.view.isVisible

/** Clips the view to rounded corners of [radius] px. */
fun View.roundCorners(radius: Int) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
        }
    }
    clipToOutline = true
}

fun View.setVisible(visible: Boolean) {
    isVisible = visible
}

object ThemeUtils {
    /** Whether the context shows the light (not night) theme. */
    fun isLightTheme(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES
}
