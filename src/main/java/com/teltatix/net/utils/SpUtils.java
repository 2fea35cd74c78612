package com.teltatix.net.utils;

import com.bribeza.cache.storage.CacheStorage;

/**
 * Writes to the app's storage, where HomeActivity reads the same keys back.
 */
public class SpUtils {
    public static void put(String key, Boolean value) {
        CacheStorage.put(key, value);
    }
}
