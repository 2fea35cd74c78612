/*
 * Builds shared-preferences storage names by prefixing a key; for example storageName("ads") gives
 * "base_storage_ads", and commonStorage is "base_storage_common".
 */
package com.telsavio.telsavio.cache;

/**
 * 纯粹SharedPreferences里存储名称
 */
public class StorageNames {
    /**
     * SharedPreferences下存储名称的前缀
     */
    public final static String storagePrefix="base_storage_";
    /**
     * 通用存储，为避免干扰，建议尽量减少将数据存进该档案
     */
    public final static String commonStorage=storagePrefix+"common";

    /***
     * SharedPreferences下存储名称
     * @param storageKey
     */
    public static String storageName(String storageKey)
    {
        return storagePrefix+storageKey;
    }
}
