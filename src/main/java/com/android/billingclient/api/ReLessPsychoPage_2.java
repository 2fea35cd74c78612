/*
 * Wraps a single call to FulIstMacroFrame_2.ZooProtoScriboTouch with its PhotoMilliGrand_2
 * argument as a Callable, so it can run wherever a Callable is accepted.
 */
package com.android.billingclient.api;

import java.util.concurrent.Callable;

public final class ReLessPsychoPage_2 implements Callable {
    public final FulIstMacroFrame_2 frame;
    public final PhotoMilliGrand_2 grand;

    public ReLessPsychoPage_2(FulIstMacroFrame_2 frame_, PhotoMilliGrand_2 grand_) {
        frame = frame_;
        grand = grand_;
    }

    @Override
    public final Object call() throws Exception {
        frame.ZooProtoScriboTouch(grand);
        // Always returns null, and any exception from the frame call propagates out of call().
        return null;
    }
}
