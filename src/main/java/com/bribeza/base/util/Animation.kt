/*
 * Extension helpers build an AnimatorSet that scales a view on both axes at once, and attach
 * listeners that pass one or all lifecycle callbacks to lambdas. Each listener helper adds a new
 * AnimatorListener to the set and returns it, so the caller can later hand it to removeListener.
 * Listeners pile up: calling a helper twice registers two listeners, and both are invoked.
 */
package com.bribeza.base.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

fun View.createScaleAnimation(
    duration: Long,
    scaleXStart: Float,
    scaleXEnd: Float,
    scaleYStart: Float,
    scaleYEnd: Float
): AnimatorSet {
    // The property name makes ObjectAnimator call the view's scale setter on each frame; values
    // are multipliers, so 1f to 1.2f grows the view by 20 percent.
    val scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", scaleXStart, scaleXEnd)
    val scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", scaleYStart, scaleYEnd)

    val animatorSet = AnimatorSet()
    animatorSet.playTogether(scaleXAnimator, scaleYAnimator)
    // A duration set on the AnimatorSet overrides each child's duration, so both axes take the
    // same time.
    animatorSet.duration = duration

    // The set is returned unstarted, so the caller can attach listeners before calling start().
    return animatorSet
}

fun AnimatorSet.addOnStartListener(action: (Animator) -> Unit): Animator.AnimatorListener {
    val listener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            action(animator)
        }

        override fun onAnimationEnd(animator: Animator) {
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }
    }

    this.addListener(listener)
    return listener
}

fun AnimatorSet.addOnEndListener(action: (Animator) -> Unit): Animator.AnimatorListener {
    val listener = object : Animator.AnimatorListener {
        override fun onAnimationEnd(animator: Animator) {
            action(animator)
        }

        override fun onAnimationStart(animator: Animator) {}
        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }

    this.addListener(listener)
    return listener
}

fun AnimatorSet.addOnCancelListener(action: (Animator) -> Unit): Animator.AnimatorListener {
    val listener = object : Animator.AnimatorListener {
        override fun onAnimationCancel(animator: Animator) {
            action(animator)
        }

        override fun onAnimationEnd(animator: Animator) {
        }

        override fun onAnimationStart(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }
    }

    this.addListener(listener)
    return listener
}

fun AnimatorSet.addOnRepeatListener(action: (Animator) -> Unit): Animator.AnimatorListener {
    val listener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {
            action(animator)
        }

        override fun onAnimationEnd(animator: Animator) {
        }

        override fun onAnimationStart(animator: Animator) {}
        override fun onAnimationCancel(animator: Animator) {}

    }

    this.addListener(listener)
    return listener
}

/**
 * Every callback defaults to an empty lambda, so callers name only the ones they need, such as
 * addOnAnimatorListener(onAnimationEnd = { ... }).
 */
fun AnimatorSet.addOnAnimatorListener(
    onAnimationStart: (Animator) -> Unit = {},
    onAnimationEnd: (Animator) -> Unit = {},
    onAnimationCancel: (Animator) -> Unit = {},
    onAnimationRepeat: (Animator) -> Unit = {}
): Animator.AnimatorListener {
    val listener = object : Animator.AnimatorListener {
        override fun onAnimationCancel(animator: Animator) {
            onAnimationCancel.invoke(animator)
        }

        // When a running animation is cancelled, Android calls onAnimationCancel and then
        // onAnimationEnd, so this end lambda also runs on cancel.
        override fun onAnimationEnd(animator: Animator) {
            onAnimationEnd.invoke(animator)
        }

        override fun onAnimationRepeat(animator: Animator) {
            onAnimationRepeat.invoke(animator)
        }

        override fun onAnimationStart(animator: Animator) {
            onAnimationStart.invoke(animator)
        }
    }

    this.addListener(listener)
    return listener
}
