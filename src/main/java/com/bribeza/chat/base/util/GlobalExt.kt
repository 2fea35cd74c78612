/*
 * Top-level helpers that wrap a block with Crashlytics reporting, duration logging or a delayed
 * run on the main thread, plus a music-volume check. Caught failures are recorded and printed,
 * then either dropped or returned as a Result. Delayed runs post to a new main-looper Handler, so
 * their blocks execute on the UI thread.
 */
package com.bribeza.chat.base.util

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import com.bribeza.base.util.LogUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics

fun startActivitySafely(context: Context?, cls: Class<*>) {
    try {
        // A null context starts nothing and reports nothing.
        context?.apply { startActivity(Intent(this, cls)) }
    } catch (e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
        e.printStackTrace()
    }
}

// Runs the block and logs how long it took under "<tag>@yolo_runtime".
inline fun <R> logExecutionTime(tag: String? = null, block: () -> R): R {
    val start = System.currentTimeMillis()

    return block.invoke().also {
        // A null tag yields "null@yolo_runtime". If the block throws, no time is logged.
        LogUtils.debug("$tag@yolo_runtime", "${System.currentTimeMillis() - start}ms")
    }
}

// Runs the block, reporting any failure to Crashlytics instead of throwing.
inline fun <R> runSafely(block: () -> R): Result<R> {
    return try {
        Result.success(block.invoke())
    } catch (e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
        e.printStackTrace()
        Result.failure(e)
    }
}


/**
 * Like runSafely, but passes value into the block.
 */
inline fun <T, R> runSafelyWith(value: T, block: (T) -> R): Result<R> {
    return try {
        Result.success(block.invoke(value))
    } catch (e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
        e.printStackTrace()
        Result.failure(e)
    }
}

inline fun <T, R> logExecutionTimeWith(value: T, tag: String? = null, block: (T) -> R): R {
    val start = System.currentTimeMillis()
    return block.invoke(value).also {
        LogUtils.debug("$tag@yolo_runtime", "${System.currentTimeMillis() - start}ms")
    }
}

inline fun <T, R> runDelayedWith(
    value: T,
    timeInMills: Long,
    crossinline block: (T) -> R
) {
    // The block's return value is discarded.
    Handler(Looper.getMainLooper()).postDelayed(Runnable {
        block.invoke(value)
    }, timeInMills)
}

inline fun <T> runDelayed(timeInMills: Long, crossinline block: () -> T) {
    Handler(Looper.getMainLooper()).postDelayed(Runnable {
        block.invoke()
    }, timeInMills)
}


fun Context.isSilentMode(): Boolean {
    val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    // Only a volume of exactly zero counts as silent, so volume 1 returns false. Ringer mode is
    // not consulted.
    return volume == 0
}
