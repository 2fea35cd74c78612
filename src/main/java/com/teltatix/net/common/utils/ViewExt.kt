package com.teltatix.net.common.utils

import android.view.View

private const val FAST_CLICK_INTERVAL_MS = 500L
private var lastClickTime = 0L

/**
 * True when this click comes within 500 ms of the previous one, so callers drop it.
 */
fun View.isFastClick(): Boolean {
    val now = System.currentTimeMillis()
    val fast = now - lastClickTime < FAST_CLICK_INTERVAL_MS
    lastClickTime = now
    return fast
}
