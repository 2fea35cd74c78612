/*
 * Central place for cache key prefixes, plus a helper that joins a prefix and a key.
 */
package com.telsavio.telsavio.cache;

import android.text.TextUtils;

import java.security.InvalidParameterException;

/**
 * 可以在下面来集中定义缓存的key，方便管理。
 *
 */
public class CacheKeys {
    public static String spPrefix = "sp_";
    private static String filePrefix="file_";

    public static String spAdPrefix = "sp_ad_";

    public static String spKeyHomePrefix="sp_key_home_";

    public static String fileCloudPrefix = "file_cloud_";



    /**
     * 用于拼接key，格式为：前缀+xxx，例如：sp_xxx
     * 前缀或key为空时抛出{@link InvalidParameterException}
     */
    static public String join(String prefix,String key) {
        // Both parts must be non-empty; for example join("sp_", "token") gives "sp_token", while
        // an empty key throws.
        if(TextUtils.isEmpty(prefix) || TextUtils.isEmpty(key)) {
            throw new InvalidParameterException();
        }
        return prefix+key;
    }

}
