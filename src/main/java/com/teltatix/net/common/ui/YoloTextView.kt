/*
 * A text view that sets its text weight once, at construction, from the yoloTextStyle XML
 * attribute. The public setters can change the weight later.
 */
package com.teltatix.net.common.ui

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.x.flux.net.vpn.R

open class YoloTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private var textStyle = TYPE_STYLE_DEFAULT

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {

        val styles =
            context.theme.obtainStyledAttributes(attrs, R.styleable.YoloTextView, 0, 0)
        textStyle =
            styles.getInt(R.styleable.YoloTextView_yoloTextStyle, TYPE_STYLE_DEFAULT)
        // The typed array is recycled right after the value has been copied into textStyle.
        styles.recycle()

        // Style 0 or any unknown value keeps the default look.
        when (textStyle) {
            TYPE_STYLE_MIDDLE_WEIGHT -> setMiddleWeight()
            TYPE_STYLE_BOLD -> setBoldWeight()
        }
    }

    fun setBoldWeight() {
        paint.style = Paint.Style.FILL_AND_STROKE
        // Stroking the glyph outlines thickens them by 0.8 dp, which is 2.4 px at density 3.
        paint.strokeWidth = resources.displayMetrics.density * 0.8f
    }

    fun setMiddleWeight() {
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
    }

    /**
     * Resets only the typeface, so the fill-and-stroke set by setBoldWeight stays on the paint.
     */
    fun setNormalWeight() {
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
    }

    companion object {
        private const val TYPE_STYLE_DEFAULT = 0
        private const val TYPE_STYLE_MIDDLE_WEIGHT = 1
        private const val TYPE_STYLE_BOLD = 2
    }
}
