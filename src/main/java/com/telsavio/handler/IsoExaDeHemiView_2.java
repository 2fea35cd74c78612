/*
 * Callback that reports whether an operation succeeded, its start and end times, and the activity
 * it ran in.
 */
package com.telsavio.handler;

import android.app.Activity;

public interface IsoExaDeHemiView_2 {
    void onResult(boolean success, long startTime, long endTime, Activity activity);
}
