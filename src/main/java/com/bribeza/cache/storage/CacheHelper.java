/*
 * Declares an empty public class with no members.
 */
package com.bribeza.cache.storage;

public class CacheHelper {
}
