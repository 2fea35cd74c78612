/*
 * Holds one lazily created, process-wide string-keyed map of values, where the first value stored
 * under a key is kept and later puts for that key are ignored.
 */
package com.telsavio.telsavio.ad.platform;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class AdCache<T> {
    private static AdCache instance;
    private Map<String, T> cache;

    /**
     * Synchronized, so concurrent first calls create just one instance.
     */
    public static synchronized AdCache getInstance() {
        if (instance == null) {
            instance = new AdCache();
        }
        return instance;

    }

    /**
     * Returns null when nothing has been put yet or the key is absent.
     */
    public T get(Context context, String key) {
        return cache != null && cache.containsKey(key) ? cache.get(key) : null;
    }

    public void put(String key, T value) {
        if (cache == null) {
            cache = new HashMap<>();
        }
        if (cache.containsKey(key)) {
            return;
        }
        cache.put(key, value);
    }


}
