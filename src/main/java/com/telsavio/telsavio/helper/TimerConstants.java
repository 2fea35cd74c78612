/*
 * Package timing values in milliseconds, plus a mutable last-time marker.
 */
package com.telsavio.telsavio.helper;

class TimerConstants {

    static long lastTime = 0;

    static final long ONE_SECOND_MS = 1000;

    static final long TIMEOUT_MS = 3 * ONE_SECOND_MS;

}
