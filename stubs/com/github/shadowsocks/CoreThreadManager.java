// Stand-in for the VPN core's CoreThreadManager (com.github.shadowsocks, the app's fork, not served by
// any registry): the thread pool that server measurements run on.
package com.github.shadowsocks;

import android.content.Context;

import com.lzh.easythread.EasyThread;

public final class CoreThreadManager {
    // Cached: a measurement waits for probes that run on the same pool.
    private static final EasyThread PING = EasyThread.Builder.createCached().build();

    public static EasyThread getPing(Context context) {
        return PING;
    }
}
