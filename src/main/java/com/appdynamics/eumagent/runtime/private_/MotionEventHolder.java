/*
 * Pairs a fixed MotionEvent with mutable start and end labels, which begin as null.
 */
package com.appdynamics.eumagent.runtime.private_;

import android.view.MotionEvent;

public class MotionEventHolder {
    String startLabel;
    String endLabel;

    final MotionEvent event;
    public MotionEventHolder(MotionEvent pMotionEvent) {
        this.event = pMotionEvent;
    }
}
