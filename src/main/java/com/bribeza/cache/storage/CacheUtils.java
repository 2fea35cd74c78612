/*
 * Declares a final class that can't be instantiated, with no other members.
 */
package com.bribeza.cache.storage;

public final class CacheUtils {

    private CacheUtils() {
    }

}
