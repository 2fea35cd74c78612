/*
 * Stores, reads and clears the last VPN connect timestamp under one CacheStorage key; reading
 * returns 0 when nothing is stored, and clearing writes 0L instead of removing the key.
 */
package com.teltatix.net.vpn;

import com.bribeza.cache.storage.CacheStorage;

public class SummaryHelper {

    public final static String KEY_FOR_LAST_CONNECT_VPN_TS = "sp_key_core_last_connect_vpn_ts";

    public static void saveLastConnectVpnTs(long ts) {
        CacheStorage.put(KEY_FOR_LAST_CONNECT_VPN_TS, ts);
    }

    /**
     * 获取最后连接VPN时间戳
     */
    public static long getLastConnectVpnTs() {
        return CacheStorage.getLong(KEY_FOR_LAST_CONNECT_VPN_TS, 0);
    }

    /**
     * 清空最后连接VPN时间戳
     */
    public static void clearLastConnectVpnTs() {
        CacheStorage.put(KEY_FOR_LAST_CONNECT_VPN_TS, 0L);
    }
}
