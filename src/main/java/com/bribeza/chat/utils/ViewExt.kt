package com.bribeza.chat.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.ads.AdActivity

private const val TAG_KEY = -2076695469

private const val DEBOUNCE_INTERVAL_MS = 500

fun Array<out View?>.setOnClickListeners(block: (View) -> Unit) {
    val listener = View.OnClickListener { view ->
        block(view)
    }
    forEach {
        it?.setOnClickListener(listener)
    }
}

fun Array<out View?>.setLongClickListeners(block: (View) -> Boolean) {
    val listener = object : View.OnLongClickListener {
        override fun onLongClick(v: View): Boolean {
            return block(v)
        }
    }
    forEach {
        it?.setOnLongClickListener(listener)
    }
}

fun View.isRapidClick(): Boolean {
    return checkRapidClick(0)
}

private fun navigationBarHeight(context: Context): Int {
    val resources: Resources = context.resources
    // The identifier is 0 when the dimen is absent. The height is then 0.
    val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    var navigationBarHeight = 0
    if (id > 0) {
        navigationBarHeight = resources.getDimensionPixelSize(id)
    }
    return navigationBarHeight
}

fun setTextWithDrawable(text: String, targetView: TextView, drawable: Drawable?, width: Int, height: Int) {
    // A null drawable leaves the view's text unchanged.
    drawable ?: return
    // Two spaces are appended as the slot for the image. For "Hi" the length is 4, and the span
    // covers 2 to 4.
    val stringBuilder = "$text  "
    val index = stringBuilder.length
    val spannableStringBuilder = SpannableStringBuilder(stringBuilder)
    drawable.setBounds(0, 0, width, height)
    spannableStringBuilder.setSpan(ImageSpan(drawable), index - 2, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    targetView.text = spannableStringBuilder
}

/**
 * Configura un padding inferior para la vista basado en los insets del sistema.
 *
 * @param isAllow Un booleano que indica si se debe aplicar el padding. Si es true,
 * se aplicará el padding inferior basado en los insets del sistema.
 * Si es false, se elimina el listener de insets de la vista.
 */
fun View.setBottomInsetPadding(isAllow: Boolean) {
    if (isAllow) {
        ViewCompat.setOnApplyWindowInsetsListener(this, ::applyBottomInsetPadding)
    } else {
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
    }
}

private fun applyBottomInsetPadding(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    val bottomInset = systemBarInsets.bottom
    runIfNotAd {
        // A bottom inset larger than the navigation bar height is ignored, and the earlier padding
        // stays.
        if (bottomInset <= navigationBarHeight(v.context)) {
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottomInset)
        }
    }
    // Insets are returned unconsumed, so child views still receive them.
    return insets
}

/**
 * Configura un padding superior para la vista basado en los insets del sistema.
 * En horizontal el padding superior es 0.
 *
 * @param isAllow Un booleano que indica si se debe aplicar el padding. Si es true,
 * se aplicará el padding superior basado en los insets del sistema.
 * Si es false, se elimina el listener de insets de la vista.
 */
fun View.setTopInsetPadding(isAllow: Boolean) {
    if (isAllow) {
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets -> applyTopInsetPadding(v, insets) }
    } else {
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
    }
}

private fun View.applyTopInsetPadding(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    val isLandscape = this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    val topInset = if (isLandscape) 0 else systemBarInsets.top
    runIfNotAd {
        v.setPadding(v.paddingLeft, topInset, v.paddingRight, v.paddingBottom)
    }
    return insets
}

/**
 * Configura un margen inferior para la vista basado en los insets del sistema.
 *
 * @param isAllow Un booleano que indica si se debe aplicar el margen. Si es true,
 * se aplicará el margen inferior basado en los insets del sistema.
 * Si es false, se elimina el listener de insets de la vista.
 */
fun View.setBottomInsetMargin(isAllow: Boolean) {
    if (isAllow) {
        // The base margin is read once at setup, so each later inset dispatch sets base plus inset
        // and does not add to the previous result.
        val marginBottom = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val bottomInset = systemBarInsets.bottom
            runIfNotAd {
                if (bottomInset <= navigationBarHeight(view.context)) {
                    val params = view.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, marginBottom + bottomInset)
                    view.layoutParams = params
                }
            }
            insets
        }
    } else {
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
    }
}


/**
 * Configura un margen superior para la vista según la altura de la barra de estado.
 * En horizontal no se añade margen extra.
 *
 * @param isAllow Un booleano que indica si se debe aplicar el margen. Si es true,
 * se aplicará el margen superior según la altura de la barra de estado.
 * Si es false, se elimina el listener de insets de la vista.
 */
fun View.setTopInsetMargin(isAllow: Boolean) {
    if (isAllow) {
        val marginTop = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        val isOrientationPortrait = this.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
        // This is applied once, right away, and not from an insets listener. It reads the current
        // top margin, so a second call with true adds the status bar height again: with a margin
        // of 8 and a bar of 24, the first call gives 32 and the second gives 56.
        val topInset = if (isOrientationPortrait) com.blankj.utilcode.util.BarUtils.getStatusBarHeight() else 0
        runIfNotAd {
            val params = this.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(params.leftMargin, topInset + marginTop, params.rightMargin, params.bottomMargin)
            this.layoutParams = params
        }
    } else {
        // This only clears an insets listener. A margin already set stays.
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
    }
}


/**
 * Layout changes are skipped while an AdActivity is the top activity.
 */
private fun runIfNotAd(block: () -> Unit) {
    when (com.blankj.utilcode.util.ActivityUtils.getTopActivity()) {
        is AdActivity -> {
            // do nothing
        }
        else -> {
            block()
        }
    }
}

fun View.checkRapidClick(milliseconds: Long): Boolean {
    val interval = if (milliseconds != 0L) milliseconds else DEBOUNCE_INTERVAL_MS.toLong()
    val currentTime = System.currentTimeMillis()
    // The tag holds the time of the last accepted click. With no tag yet, 0 is used, so the first
    // click is never treated as rapid.
    val lastClickTime = if (this.getTag(TAG_KEY) != null) this.getTag(TAG_KEY) as Long else 0L

    // 检查上次点击时间是否大于当前时间
    if (lastClickTime > currentTime) {
        // 重置时间戳
        this.setTag(TAG_KEY,0L)
        // The stored time lies ahead of the clock, which can happen if the system clock moved
        // back. Resetting it to 0 lets the next click through. This click is not recorded.
        return false
    }

    // 如果当前时间与上次点击时间的差值小于间隔时间，返回 true
    return if (currentTime - lastClickTime < interval) {
        // A rapid click does not refresh the timestamp, so the window counts from the last
        // accepted click. With the 500 ms default, taps at 1000, 1300 and 1600 ms give false,
        // true, false.
        true
    } else {
        // 更新时间戳
        this.setTag(TAG_KEY, currentTime)
        false
    }
}

fun View.setRoundOutline(radius: Int = 0) {
    clipToOutline = true
    val bg = OutlineProvider(radius)
    outlineProvider = bg

}
