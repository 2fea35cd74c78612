/*
 * Builds paired scaleX and scaleY animators and returns them as one AnimatorSet with the given
 * duration, not started; the caller must call start().
 */
package com.teltatix.net.common.tool

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

// Scales the view from 1 to the given factors on both axes.
fun View.animateScale(duration: Long, scaleX: Float, scaleY: Float): AnimatorSet {
    // The start value is always 1, so an already scaled view snaps to 1 when the set begins.
    val anim1 = ObjectAnimator.ofFloat(this, "scaleX", 1f, scaleX)
    val anim2 = ObjectAnimator.ofFloat(this, "scaleY", 1f, scaleY)
    return AnimatorSet().apply {
        playTogether(anim1, anim2)
        this.duration = duration
    }
}

fun View.animateScaleFromTo(
    duration: Long,
    scaleXFrom: Float,
    scaleXTo: Float,
    scaleYFrom: Float,
    scaleYTo: Float
): AnimatorSet {
    val anim1 = ObjectAnimator.ofFloat(this, "scaleX", scaleXFrom, scaleXTo)
    val anim2 = ObjectAnimator.ofFloat(this, "scaleY", scaleYFrom, scaleYTo)
    return AnimatorSet().apply {
        playTogether(anim1, anim2)
        this.duration = duration
    }
}
