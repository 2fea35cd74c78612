/*
 * Maps each key to an ordered list of values and hands out read-only snapshots of that list,
 * caching each snapshot until the key gets a new value. add appends and drops the cached snapshot,
 * get rebuilds it on demand, and clear empties both maps; all three lock the instance.
 */
package com.appdynamics.eumagent.runtime.private_;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public final class MultiValueCache<K, V> {
    private final HashMap<K, LinkedList<V>> values;
    private final HashMap<K, Collection<V>> unmodifiableCache;

    public MultiValueCache() {
        values = new HashMap<K, LinkedList<V>>();
        unmodifiableCache = new HashMap<K, Collection<V>>();
    }

    public final synchronized Collection<V> get(K key) {
        Collection<V> cache = unmodifiableCache.get(key);
        if (cache == null) {
            List<V> list = values.get(key);
            if (list != null) {
                // Copying into a new list means a snapshot already returned does not change when
                // later values are added.
                cache = Collections.unmodifiableCollection(new ArrayList<V>(list));
                unmodifiableCache.put(key, cache);
            }
        }
        // A key that was never added returns null, not an empty collection.
        return cache;
    }

    public final synchronized void add(K key, V value) {
        LinkedList<V> list = values.get(key);
        if (list == null) {
            list = new LinkedList<V>();
            values.put(key, list);
        }
        list.add(value);
        unmodifiableCache.remove(key);
    }

    public final synchronized void clear() {
        values.clear();
        unmodifiableCache.clear();
    }
}
