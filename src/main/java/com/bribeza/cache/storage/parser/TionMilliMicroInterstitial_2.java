package com.bribeza.cache.storage.parser;

import com.bribeza.cache.storage.CacheEntry;

/**
 * Turns stored values into text and back.
 */
public interface TionMilliMicroInterstitial_2 {

    String TionMilliMicroInterstitial(Object value);

    /** Parses text written for entry, as clazz. */
    <T> T PhotoMilliGrand(String str, CacheEntry entry, Class clazz);

    <T> T IstGeoIshNeoSpeical(String str, Class clazz);
}
