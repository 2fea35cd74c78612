// Stand-in for the VPN core's ConnectionUtils (com.github.shadowsocks.optimizer.connection, not served
// by any registry): measures a server with the tree's ConnectionTester.
package com.github.shadowsocks.optimizer.connection;

import android.content.Context;

import com.github.shadowsocks.database.Profile;

public final class ConnectionUtils {
    /** Blocks while the probes run; the score is bytes per second of the reply (0: unreachable). */
    public static long getConnectionResultMultipleSync(Context context, Profile profile) {
        return ConnectionTester.testConnection(context, profile);
    }
}
