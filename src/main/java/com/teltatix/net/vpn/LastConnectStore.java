/*
 * Keeps one timestamp in CacheStorage under a fixed key; get returns 0 when nothing is stored, and
 * clear writes 0 instead of removing the key, so both cases read back as 0.
 */
package com.teltatix.net.vpn;

import com.bribeza.cache.storage.CacheStorage;

/**
 * Persists the last VPN connect timestamp.
 */
public class LastConnectStore {
    public static final String KEY = "sp_key_core_last_connect_vpn_ts";

    public static void save(long timestamp) {
        CacheStorage.put(KEY, timestamp);
    }

    public static long get() {
        return CacheStorage.getLong(KEY, 0L);
    }

    public static void clear() {
        save(0L);
    }
}
