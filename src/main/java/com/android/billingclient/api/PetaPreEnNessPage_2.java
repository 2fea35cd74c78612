/*
 * Wraps a single call to FulIstMacroFrame_2.AteLessProtoHome with its ProtoIsoExaHilt_2 argument
 * as a Callable, so it can run wherever a Callable is accepted.
 */
package com.android.billingclient.api;

import java.util.concurrent.Callable;

public final class PetaPreEnNessPage_2 implements Callable {
    public final FulIstMacroFrame_2 frame;
    public final ProtoIsoExaHilt_2 hilt;

    public PetaPreEnNessPage_2(FulIstMacroFrame_2 frame_, ProtoIsoExaHilt_2 hilt_) {
        frame = frame_;
        hilt = hilt_;
    }

    @Override
    public final Object call() throws Exception {
        frame.AteLessProtoHome(hilt);
        // Always returns null, and any exception from the frame call propagates out of call().
        return null;
    }
}
