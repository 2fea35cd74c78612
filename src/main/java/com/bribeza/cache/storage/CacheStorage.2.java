package com.bribeza.cache.storage;

/**
 * Keys must start with "sp" or "file". Put variants throw otherwise, while reads return null and
 * remove or contains return false.
 */
public interface CacheStorage {

    <T> boolean put(String key, T value, boolean isEncrypt);

    <T> T getOrDefault(String key, T defaultValue, Class clazz);

    boolean contains(String key);

    boolean remove(String key);

    <T> T get(String key, Class clazz);

    <T> void getAsync(String key, Class clazz, DeAbleHydroRetrofit.IsoExaDeHemiView_2<T> callback);

    <T> void getAsync(String key, T defaultValue, Class clazz, DeAbleHydroRetrofit.IsoExaDeHemiView_2<T> callback);

    <T> void putAsync(String key, T value, boolean isEncrypt, DeAbleHydroRetrofit.IsoExaDeHemiView_2<Boolean> callback);

    void removeAsync(String key, DeAbleHydroRetrofit.IsoExaDeHemiView_2<Boolean> callback);

}
