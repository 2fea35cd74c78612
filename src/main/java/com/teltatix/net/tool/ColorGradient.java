/*
 * Interpolates between two packed colors channel by channel: the chained setters store a start
 * color, an end color and a fraction, and blend or blendInverse reads them. The alpha of both
 * inputs is ignored, and Color.rgb builds the result, so every result is fully opaque.
 */
package com.teltatix.net.tool;

import android.graphics.Color;

public class ColorGradient {
    private int startColor;
    private int endColor;
    private float fraction;

    /**
     * Moves from the start toward the end by fraction of each channel's difference, truncated
     * toward zero; for example, red 100 to 200 at 0.25 gives 100 + 25 = 125.
     */
    public int blend() {
        int redStart = Color.red(startColor);
        int greenStart = Color.green(startColor);
        int blueStart = Color.blue(startColor);

        int redEnd = Color.red(endColor);
        int greenEnd = Color.green(endColor);
        int blueEnd = Color.blue(endColor);

        // 占比
        int redBlend = (int) ((redEnd - redStart) * fraction);
        int greenBlend = (int) ((greenEnd - greenStart) * fraction);
        int blueBlend = (int) ((blueEnd - blueStart) * fraction);

        return Color.rgb(redStart + redBlend, greenStart + greenBlend, blueStart + blueBlend);
    }

    /**
     * Uses the same step as blend but subtracts it from the end color, so red 100 to 200 at 0.25
     * gives 200 - 25 = 175, which matches blend at 0.75 up to truncation.
     */
    public int blendInverse() {
        int redStart = Color.red(startColor);
        int greenStart = Color.green(startColor);
        int blueStart = Color.blue(startColor);

        int redEnd = Color.red(endColor);
        int greenEnd = Color.green(endColor);
        int blueEnd = Color.blue(endColor);

        // 占比
        int redBlend = (int) ((redEnd - redStart) * fraction);
        int greenBlend = (int) ((greenEnd - greenStart) * fraction);
        int blueBlend = (int) ((blueEnd - blueStart) * fraction);

        return Color.rgb(redEnd - redBlend, greenEnd - greenBlend, blueEnd - blueBlend);
    }

    public ColorGradient setStartColor(int startColor) {
        this.startColor = startColor;
        return this;
    }

    public ColorGradient setFraction(float fraction) {
        this.fraction = fraction;
        return this;
    }

    public ColorGradient setEndColor(int endColor) {
        this.endColor = endColor;
        return this;
    }
}
