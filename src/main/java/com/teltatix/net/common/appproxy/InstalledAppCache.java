/*
 * Builds a name-sorted list of installed applications from the PackageManager and keeps it in the
 * shared static appCache. The first loadInstalledApps call fills the cache and returns a copy of
 * it. Later calls reset every cached entry to selected and return a fresh copy. getAppInfo asks
 * the PackageManager first and falls back to the cache for packages that are no longer installed.
 * The two select methods change the selection flag on every cached entry that shares a uid.
 * clearCacheDelayed empties the cache a second later, but only when the app is not alive.
 */
package com.teltatix.net.common.appproxy;

import com.teltatix.net.common.bean.LocalAppInfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;

import com.bribeza.base.util.AppUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 该类主要缓存已安装应用信息
 */
public class InstalledAppCache {

    /**
     * Shared by every caller without locking. loadInstalledApps hands out copies of it.
     */
    public static ArrayList<LocalAppInfo> appCache = new ArrayList<>();

    /**
     * 延迟清理缓存
     */
    public static void clearCacheDelayed() {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one; the Runnable runs on that thread after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // While a screen of the app is in the foreground, the cache is kept.
                if (AppUtil.isAppAlive()) {
                    return;
                }
                if (appCache == null) {
                    return;
                }

                appCache.clear();
                // Once the cache is empty, the next loadInstalledApps call queries the
                // PackageManager again instead of returning a copy.
                appCache = new ArrayList<LocalAppInfo>();
            }
        }, 1000);
    }

    /**
     * @description 根据包名获取app,未安装时从缓存中查找,找不到返回null
     */
    public static LocalAppInfo getAppInfo(String pkgName, Context context) {

        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            // For a package that is not installed, this throws NameNotFoundException, which skips
            // to the cache lookup below.
            ApplicationInfo info = pm.getApplicationInfo(pkgName, 0);
            PackageInfo pkgInfo = pm.getPackageInfo(pkgName, 0);
            if (info == null || pkgInfo == null) {
                return null;
            }
            LocalAppInfo appInfo = new LocalAppInfo();
            appInfo.mAppIcon = info.loadIcon(pm);
            appInfo.mUid = info.uid;
            appInfo.mAppPkg = pkgName;
            appInfo.mName = info.loadLabel(pm).toString();
            // Entries built here start out selected; getConfiguredApps sets them back to false.
            appInfo.isSelect = true;
            return appInfo;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The cache fallback still resolves a package that was cached before it was uninstalled.
        if (appCache == null) {
            return null;
        }
        for (LocalAppInfo app : appCache) {
            if (app.mAppPkg.equals(pkgName)) {
                return app;
            }
        }
        return null;
    }


    /**
     * @description 在缓存中选择指定Uid的所有app并修改选择状态
     */
    public static List<LocalAppInfo> selectAppsByUid(LocalAppInfo appInfo, boolean setChoose) {
        List<LocalAppInfo> result = new ArrayList<LocalAppInfo>();
        if (appCache == null) {
            return result;
        }
        for (LocalAppInfo app : appCache) {
            // Matching on uid changes every cached app that shares the same Linux uid, so such
            // apps are always chosen or cleared together.
            if (appInfo.mUid == app.mUid) {
                app.isSelect = setChoose;
                result.add(app);
            }
        }
        sortByName(result);
        return result;
    }

    /**
     * @description 在缓存中选择指定Uid的所有app并修改选择状态,最后将包名打包成List<String>返回
     */
    public static List<String> selectPackagesByUid(LocalAppInfo appInfo, boolean setChoose) {
        List<String> result = new ArrayList<String>();
        if (appCache == null) {
            return result;
        }
        for (LocalAppInfo app : appCache) {
            if (appInfo.mUid == app.mUid) {
                app.isSelect = setChoose;
                result.add(app.mAppPkg);
            }
        }
        // Unlike selectAppsByUid, this result is not sorted; it follows cache order, which
        // loadInstalledApps sorted by name.
        return result;
    }

    /**
     * @description 将ApplicationInfo 转为App对象
     */
    public static LocalAppInfo toAppInfo(ApplicationInfo info, PackageManager pm) {
        try {
            LocalAppInfo app = new LocalAppInfo();
            app.mName = info.loadLabel(pm).toString();
            app.mUid = info.uid;
            app.mAppIcon = info.loadIcon(pm);
            app.mAppPkg = info.packageName;
            // An app with no label, icon or package name gives null, and so does an
            // OutOfMemoryError while loading the icon; the caller then skips that app.
            if (TextUtils.isEmpty(app.mName) || app.mAppIcon == null || TextUtils.isEmpty(app.mAppPkg)) {
                return null;
            }
            return app;
        } catch (OutOfMemoryError e) {
        }
        return null;
    }

    /**
     * @description 加载已安装应用程序列表
     */
    public static List<LocalAppInfo> loadInstalledApps(Context context) {
        // A non-empty cache is handed out as a copy, after every entry is reset to chosen.
        if (appCache != null && appCache.size() > 0) {
            //update app checked info
            for (LocalAppInfo app : appCache) {
                app.isSelect = true;
            }
            return new ArrayList<LocalAppInfo>(appCache);
        }
        // The cache is reset before the query, so if the PackageManager is null or the query
        // throws, the cache stays empty, null is returned, and the next call tries again.
        appCache = new ArrayList<LocalAppInfo>();
        PackageManager pm = context.getApplicationContext().getPackageManager();
        if (pm == null) {
            return null;
        }
        List<ApplicationInfo> installedApps = null;
        try {
            // 查询所有已经安装的应用程序
            installedApps = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (Exception e) {
            return null;
        }

        for (int i = 0; i < installedApps.size(); i++) {
            ApplicationInfo info = installedApps.get(i);
            if (info == null) {
                continue;
            }
            LocalAppInfo appInfo = toAppInfo(info, pm);
            if (appInfo == null) {
                continue;
            }
            // This one fixed package is always left out of the list.
            if (TextUtils.equals(appInfo.mAppPkg, "com.x.flux.net.vpn")) {
                continue;
            }
            if (TextUtils.isEmpty(appInfo.mAppPkg)) {
                continue;
            }
            appInfo.isSelect = true;
            appCache.add(appInfo);
        }
        sortByName(appCache);
        // Callers get a copy, so they may edit it without touching the cache.
        // appCount records its size.
        List<LocalAppInfo> appInfo = new ArrayList();
        appInfo.addAll(appCache);
        // appCount is updated only here, when the cache is rebuilt; the early copy path above
        // leaves it unchanged.
        ProxyAppHelper.appCount = appInfo.size();
        return appInfo;
    }

    /**
     * @description 按首字母排序列表
     */
    public static void sortByName(List appList) {
        // The list must contain only LocalAppInfo objects, because the comparator casts each
        // element and orders by LocalAppInfo.compareTo.
        java.util.Collections.sort(appList, new Comparator<LocalAppInfo>() {
            @Override
            public int compare(LocalAppInfo o1, LocalAppInfo o2) {
                return o1.compareTo(o2);
            }
        });
    }

}
