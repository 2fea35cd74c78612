/*
 * Tracks per-process launch state in static fields backed by persistent cache storage: a launch
 * counter and a version-upgrade flag. Each is computed at most once per process by its init
 * method. initCurrentAndUpdateOpenCount must run before isFirstOpenApp or initFirebaseProperty
 * give meaningful answers, and initVersionStatus must run before isUpgrade.
 */
package com.bribeza.base.install;

import android.content.Context;

import com.bribeza.base.report.ReportHelper;
import com.bribeza.cache.storage.CacheStorage;
import com.bribeza.cache.storage.StorageKeys;

public class BaseAppOpenOptionHelper {

    public static int installCount;
    private static boolean installCounted;
    private static boolean upgradeChecked;
    private static boolean upgraded;

    public static void initCurrentAndUpdateOpenCount() {
        if (installCounted) {
            return;
        }

        installCounted = true;
        // Increments the persisted count and writes it back; for example, a stored 0 on the first
        // launch gives installCount 1.
        installCount = CacheStorage.getInt(StorageKeys.OPEN_APP_COUNT, 0) + 1;
        CacheStorage.put(StorageKeys.OPEN_APP_COUNT, installCount);
    }

    public static void initVersionStatus(int versionCode) {
        if (upgradeChecked) {
            return;
        }
        upgradeChecked = true;

        String key = StorageKeys.APP_VERSION_CODE_KEY;
        int savedVersionCode = CacheStorage.getInt(key, 0);
        // A missing saved code (0) or an equal or lower current version counts as no upgrade; for
        // example, saved 10 and current 11 set upgraded, then 11 is stored.
        if (savedVersionCode <= 0 || versionCode <= savedVersionCode) {
            upgraded = false;
        } else {
            upgraded = true;
        }

        CacheStorage.put(key, versionCode);
    }

    /**
     * Only meaningful after initCurrentAndUpdateOpenCount, because installCount is 0 before that.
     */
    public static boolean isFirstOpenApp() {
        return installCount == 1;
    }

    public static boolean isUpgrade() {
        return upgraded;
    }

    public static void initFirebaseProperty(Context context) {
        if (isFirstOpenApp()) {
            ReportHelper.reportFirstOpen(context);
        }
    }
}
