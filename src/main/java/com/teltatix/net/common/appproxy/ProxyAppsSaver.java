package com.teltatix.net.common.appproxy;

import com.bribeza.cache.storage.CacheStorage;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the per-app choices made in ProxyAppsActivity until the screen closes, then stores them.
 */
public class ProxyAppsSaver {

    private static List<String> pendingPackages;

    static void setSelectedPackages(List<String> packages) {
        pendingPackages = new ArrayList<>(packages);
    }

    /**
     * Stores the pending list, if any. Storing a list turns global mode off, so a global mode the
     * user chose afterwards is put back.
     */
    public static void save() {
        if (pendingPackages == null) {
            return;
        }
        boolean globalMode = ProxyAppHelper.isAppProxyModeGlobal();
        ProxyAppHelper.saveSelectedPackages(pendingPackages);
        if (globalMode) {
            CacheStorage.put(ProxyAppHelper.globalModeKey, true);
        }
        pendingPackages = null;
    }
}
