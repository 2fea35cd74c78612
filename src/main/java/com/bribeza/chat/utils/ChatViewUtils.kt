package com.bribeza.chat.utils

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.core.view.isVisible

/** Clips the view to rounded corners of [radius] px. */
fun View.roundCorners(radius: Int) = setRoundOutline(radius)

fun View.setVisible(visible: Boolean) {
    isVisible = visible
}

object ThemeUtils {
    /** Whether the context shows the light (not night) theme. */
    fun isLightTheme(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES
}
