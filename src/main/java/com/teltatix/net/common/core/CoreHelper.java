package com.teltatix.net.common.core;

import com.bribeza.networklibrary.common.util.NetworkUtils;
import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.preference.MMKVStore;

/**
 * Helpers over the VPN core's state.
 */
public class CoreHelper {

    /** True when a VPN is up on the device while this app's own VPN is not connected. */
    public static boolean otherVpnUsed() {
        return NetworkUtils.INSTANCE.isVpnUsed() && MMKVStore.INSTANCE.getVpnState() != BaseService.State.Connected;
    }
}
