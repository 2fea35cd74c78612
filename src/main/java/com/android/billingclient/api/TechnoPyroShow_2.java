/*
 * Captures an Activity, a ResultReceiver and a PetaTionInfraBroad_2 callback, so that
 * FulIstMacroFrame_2.PolyAlIbleMain can later be invoked with exactly those three values as a
 * Callable.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

import java.util.concurrent.Callable;

public final class TechnoPyroShow_2 implements Callable {
    public final FulIstMacroFrame_2 frame;
    public final Activity activity;
    public final ResultReceiver receiver;
    public final PetaTionInfraBroad_2 broadcast;

    public TechnoPyroShow_2(FulIstMacroFrame_2 frame_, Activity activity_, ResultReceiver receiver_, PetaTionInfraBroad_2 broadcast_) {
        frame = frame_;
        activity = activity_;
        receiver = receiver_;
        broadcast = broadcast_;
    }

    @Override
    public final Object call() throws Exception {
        frame.PolyAlIbleMain(activity, receiver, broadcast);
        // The Callable's own result is always null, so a Future built from it yields no value, and
        // exceptions from the frame call propagate out of call().
        return null;
    }
}
