/*
 * Null-tolerant static wrappers that pass scale, alpha, horizontal translation and pivot values to
 * the matching setter of a ViewGroup, and silently do nothing when the view is null.
 */
package com.teltatix.net.tool.slidemenu;

import android.view.ViewGroup;

/**
 * 辅助类
 */
public class ViewHelper {

    public static void setScaleX(ViewGroup view, float v) {
        if (view == null) {
            return;
        }
        view.setScaleX(v);
    }

    public static void setScaleY(ViewGroup view, float v) {
        if (view == null) {
            return;
        }
        view.setScaleY(v);
    }

    public static void setAlpha(ViewGroup view, float v) {
        if (view == null) {
            return;
        }
        view.setAlpha(v);
    }

    public static void setTranslationX(ViewGroup view, float v) {
        if (view == null) {
            return;
        }
        view.setTranslationX(v);
    }

    /**
     * The pivot arrives as an int and is widened to float for the View setter, so only whole-pixel
     * pivots can be given here.
     */
    public static void setPivotX(ViewGroup view, int v) {
        if (view == null) {
            return;
        }
        view.setPivotX(v);
    }

    public static void setPivotY(ViewGroup view, int v) {
        if (view == null) {
            return;
        }
        view.setPivotY(v);
    }
}
