/*
 * Declares one conversion that turns an Android IBinder into an object.
 */
package com.google.android.play.core.internal;

import android.os.IBinder;

public interface DemoCentiSuperMain {
    Object IsoExaDeHemiView(IBinder binder);
}
