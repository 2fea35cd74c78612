/*
 * Extends StorageKeys with more key prefixes and a helper that joins a prefix and a name into a
 * full key.
 */
package com.bribeza.cache.storage;

import android.text.TextUtils;

import java.security.InvalidParameterException;

public class StorageKeysExt extends StorageKeys {

    public static final String CREDIT_PREFIX = "sp_key_credit_";
    public static final String APP_PREFIX = "sp_key_app_";
    public static final String COMMON_PREFIX = "sp_key_common_";

    public static final String INSTALL_PREFIX = "sp_key_install_";
    public static final String FILE_PREFIX = "file_key_";
    public static final String INVITE_PREFIX = "sp_key_invite_";
    public static final String CLOUD_FILE_PREFIX = "file_key_cloud_";
    public static final String AUTH_USER = "sp_key_auth_user";
    public static final String CORE_PREFIX = "sp_key_core_";

    public static final String INSTALL_FILE_PREFIX = "file_key_install_";
    public static final String AUTH_PREFIX = "sp_key_auth_";

    /**
     * IMG_CACHE_PREFIX is not final, so this copies its value when the class initializes and does
     * not follow later reassignment.
     */
    public static final String IMG_CACHE_KEY = StorageKeys.IMG_CACHE_PREFIX;

    /**
     * Throws InvalidParameterException if either part is null or empty. Otherwise it concatenates
     * with no separator, so joinKey(CREDIT_PREFIX, "limit") gives "sp_key_credit_limit", which
     * goes to shared-preference storage.
     */
    public static String joinKey(String prefix, String key) {
        if (TextUtils.isEmpty(prefix) || TextUtils.isEmpty(key)) {
            throw new InvalidParameterException();
        }
        return prefix + key;
    }

}
