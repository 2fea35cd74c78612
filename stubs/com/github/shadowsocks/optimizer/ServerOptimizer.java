// Stand-in for the VPN core's ServerOptimizer (com.github.shadowsocks.optimizer, not served by any
// registry): keeps each server's measured score and picks the best server by it.
package com.github.shadowsocks.optimizer;

import android.content.Context;

import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.optimizer.connection.ConnectionUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServerOptimizer {
    private static final Map<String, Long> SCORES = new ConcurrentHashMap<>();

    /** The server with the highest score; the first one when none has been measured. */
    public static Profile computeBestServer(List<Profile> profiles) {
        Profile best = null;
        for (Profile p : profiles == null ? List.<Profile>of() : profiles) {
            if (best == null || getServerScore(p.getFormattedAddress()) > getServerScore(best.getFormattedAddress())) {
                best = p;
            }
        }
        return best;
    }

    public static long getServerScore(String address) {
        Long score = SCORES.get(address);
        return score == null ? 0L : score;
    }

    public static void saveServerScore(String address, long score) {
        SCORES.put(address, score);
    }

    /** Forgets every score before a new round of measurements. */
    public static void IstGeoIshNeoSpeical() {
        SCORES.clear();
    }

    /** Measures each server and saves its score; blocks while the probes run. */
    public static void NeoPrePostTouch(Context context, List<Profile> profiles) {
        for (Profile p : profiles) {
            saveServerScore(p.getFormattedAddress(), ConnectionUtils.getConnectionResultMultipleSync(context, p));
        }
    }
}
