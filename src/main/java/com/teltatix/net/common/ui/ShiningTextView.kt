/*
 * Draws the text with a gradient band that slides across it as a looping shine. onSizeChanged puts
 * the gradient on the text paint and creates the matrix. After that, each onDraw shifts the matrix
 * and schedules the next redraw, so the animation starts only once a size is known.
 */
package com.teltatix.net.common.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet

class ShiningTextView(context: Context, attributeSet: AttributeSet?) :
    YoloTextView(context, attributeSet) {
    private var paint: Paint? = null
    private var gradientMatrix: Matrix? = null
    private var linearGradient: LinearGradient? = null
    private var translate = 0
    private var viewWidth = 0
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (gradientMatrix != null) {
            // Each frame moves the band a fifth of the width: at width 500 it goes 100, 200 …
            // 1000, then 1100 exceeds 1000 and wraps to -500.
            translate += viewWidth / 5
            if (translate > 2 * viewWidth) {
                translate = -viewWidth
            }
            gradientMatrix!!.setTranslate(translate.toFloat(), 0f)
            linearGradient?.setLocalMatrix(gradientMatrix)
            // Schedules the next frame 100 ms later, for as long as the view keeps drawing.
            postInvalidateDelayed(100)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (viewWidth != w) {
            viewWidth = w
        }
        if (viewWidth > 0) {
            paint = getPaint()
        }
        val firstColor = Color.parseColor("#FDDF61")
        val centerColor = Color.parseColor("#ffffff")
        // The first color sits at both ends and white in the middle; CLAMP repeats the end color
        // beyond 0 and the width, so the band shows only where it overlaps the text.
        linearGradient = LinearGradient(
            0f, 0f, viewWidth.toFloat(), 0f,
            intArrayOf(
                firstColor, centerColor,
                firstColor
            ), null, Shader.TileMode.CLAMP
        )
        paint?.shader = linearGradient
        gradientMatrix = Matrix()
    }
}
