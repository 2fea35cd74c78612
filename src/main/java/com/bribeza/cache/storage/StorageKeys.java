/*
 * Defines storage key strings. In CacheStorageImpl, whether a key starts with "sp" or "file"
 * decides which of the two storage back ends holds it.
 */
package com.bribeza.cache.storage;

public class StorageKeys {

    /**
     * Prepends "base_storage_", so "x" becomes "base_storage_x". Such a result starts with neither
     * "sp" nor "file", so put rejects it unless something else is put in front.
     */
    public static String withBasePrefix(String key) {
        return BASE_STORAGE_PREFIX + key;
    }

    // base storage
    public static final String BASE_STORAGE_PREFIX = "base_storage_";
    public static final String BASE_STORAGE_COMMON = "sp_base_storage_common";

    /**
     * Not final, so APP_VERSION_CODE_KEY below takes its value once, at class load, as
     * "sp_key_common_img_cache_app_version_code". It keeps that value even if this field is later
     * reassigned.
     */
    public static String IMG_CACHE_PREFIX = "sp_key_common_img_cache_";

    public static final String COMMON_GAID = "sp_base_storage_common_gaid";
    public static final String APP_VERSION_CODE_KEY = IMG_CACHE_PREFIX + "app_version_code";
    public static final String INSTALL_INFO = "file_key_install_info";
    public static final String INSTALL_PREFIX_FILE = "file_key_install_";
    /**
     * Resolves to "file_key_install_info_for_telsavio".
     */
    public static final String INSTALL_INFO_FOR_TELSAVIO = INSTALL_PREFIX_FILE + "info_for_telsavio";
    /**
     * Resolves to "file_key_install_gp_referrer_utm_source", so it is kept in file storage.
     */
    public static final String GP_REFERRER_UTM_SOURCE_KEY = INSTALL_PREFIX_FILE + "gp_referrer_utm_source";

    // app life
    public static final String HOME_PREFIX = "sp_key_home_";
    /**
     * Like the report and time keys below, these are mutable statics, unlike the final keys above.
     */
    public static String FIRST_OPEN_TS = "sp_key_home_first_open_ts";
    public static String OPEN_APP_COUNT = "sp_key_home_open_app_count";

    //report
    public static String REPORT_INSTALL_INFO_SUCCESSFUL = "sp_key_home_report_install_info_successful";
    public static String HAS_REPORT_INSTALL_INFO = "sp_key_home_has_report_install_info";
    public static String REPORT_INSTALL_CALL_SUCCESSFUL = "sp_key_home_report_install_call_successful";

    //time
    public static String DID_REPORT_24H_RETENTION = "sp_key_home_did_report_24h_retention";
}
