package com.teltatix.net.common.constants;

import com.bribeza.cache.storage.StorageKeys;

/**
 * Storage keys of the home screen's daily open report.
 */
public class HomeCacheConstants {
    /** Time of the last daily open report, epoch ms. */
    public static final String KEY_LAST_REPORT_DATE = "sp_key_home_last_report_date";
    /** Time of the first open of the app, epoch ms; the ad config's new-user check reads it too. */
    public static final String KEY_FIRST_OPEN_DATE = StorageKeys.FIRST_OPEN_TS;
}
