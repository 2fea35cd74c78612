/*
 * Wraps the whole text in a SpannableString, turns the first occurrence of the colored substring
 * into a clickable span drawn in the given color with an underline, then sets LinkMovementMethod
 * so that taps reach the span.
 */
@file:JvmName("FluxViewExtKt")

package com.teltatix.net.common.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Shows [text] with its part [colored] in [color] and clickable through [onClick].
 */
fun TextView.setTextStyle(text: String, colored: String, color: Int, onClick: (View) -> Unit) {
    val spannable = SpannableString(text)
    // Only the first match is styled. If there is no match, the text shows plain, but the movement
    // method below is still set.
    val start = text.indexOf(colored)
    if (start >= 0) {
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = true
            }
        }, start, start + colored.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.text = spannable
    movementMethod = LinkMovementMethod.getInstance()
    // The transparent highlight hides the background that would otherwise flash on a tap.
    highlightColor = android.graphics.Color.TRANSPARENT
}
