/*
 * Writes values as Gson JSON and reads them back, taking the target type from the caller's class
 * or from the cache entry's recorded classes.
 */
package com.bribeza.cache.storage.parser;

import com.bribeza.cache.storage.CacheEntry;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Gson parser. A collection is read back with the element class its entry recorded.
 */
public class IsoExaDeHemiView_2 implements TionMilliMicroInterstitial_2 {

    private final Gson gson;

    public IsoExaDeHemiView_2(Gson gson) {
        this.gson = gson;
    }

    @Override
    public String TionMilliMicroInterstitial(Object value) {
        return gson.toJson(value);
    }

    @Override
    public <T> T PhotoMilliGrand(String str, CacheEntry entry, Class clazz) {
        Type type = clazz != null ? clazz : entry.valueClass;
        if (type == null) {
            return null;
        }
        // When an element class is recorded and clazz is absent or a supertype, a generic type is
        // built: value ArrayList with element User gives ArrayList<User>, so the elements parse as
        // User, not as Gson maps.
        if (entry.elementClass != null && entry.valueClass != null
                && (clazz == null || clazz.isAssignableFrom(entry.valueClass))) {
            type = TypeToken.getParameterized(entry.valueClass, entry.elementClass).getType();
        }
        return gson.fromJson(str, type);
    }

    @Override
    public <T> T IstGeoIshNeoSpeical(String str, Class clazz) {
        return (T) gson.fromJson(str, clazz);
    }
}
