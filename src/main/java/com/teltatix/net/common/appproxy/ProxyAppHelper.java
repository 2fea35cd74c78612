/*
 * Stores which installed apps are chosen for the proxy as one newline-joined package string in
 * CacheStorage, and converts between that string and a config text. applyProxyConfig parses the
 * config on a worker thread: the first line is a "true"/"false" mode flag and the remaining lines
 * are package names. It widens each name to every cached package with the same uid, then saves
 * either those names or all other installed packages. buildConfigString turns the saved string
 * back into config form. loadAppLists splits the installed apps into saved and unsaved lists off
 * the calling thread. getSelectAppsPkgStr falls back to an older preferences store when
 * CacheStorage has no value.
 */
package com.teltatix.net.common.appproxy;

import com.teltatix.net.common.bean.LocalAppInfo;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bribeza.base.util.ThreadManager;
import com.bribeza.cache.storage.CacheStorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProxyAppHelper {

    private static final String TAG = "IstGeoIshNeoSpeical";

    /**
     * 按照包名进行保存的
     */
    private static String disallowAppsKey = "key_disallow_proxy_apps_pkg_names";
    /**
     * prefName and disallowAppsKey locate the older preferences value, which only
     * getSelectAppsPkgStr reads, as a fallback.
     */
    private static String prefName = "go_free_vpn_android";

    /**
     * 当前选中的包名列表
     */
    private static String selectedAppsKey = "sp_key_common_select_option_proxy_apps_pkg_str";

    /**
     * 是否绕过选中包的标识
     */
    public static String bypassAppsKey = "sp_key_common_is_by_pass_apps";

    /**
     * 是否是全局代理模式
     */
    public static String globalModeKey = "sp_key_common_is_global_proxy_mode";
    /**
     * appCount is written by InstalledAppCache.loadInstalledApps when it rebuilds its cache;
     * notSelectedCount is derived from it in loadAppLists.
     */
    public static int appCount;
    public static int notSelectedCount;

    public static boolean isAppProxyModeGlobal() {
        return CacheStorage.getBoolean(globalModeKey, false);
    }

    /**
     * onEmptyConfig is called when the config cannot be parsed, and onConfigApplied is called
     * after a save; both run on the worker thread.
     */
    public static interface ConfigCallback {
        void onConfigApplied();

        void onEmptyConfig();
    }

    public static interface AppsCallback {
        void onResult(List<LocalAppInfo> choosenAppList,
                List<LocalAppInfo> notChoosenAppList);
    }

    /**
     * @description 解析配置字符串并保存需要代理的应用包名
     */
    public static void applyProxyConfig(final Context context, final String config, final ConfigCallback callback) {
        ThreadManager.getNormal().execute(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(config)) {
                    if (callback != null) {
                        callback.onEmptyConfig();
                    }
                    return;
                }
                List<String> configLines = null;
                // Splitting on "\n" drops trailing empty strings, so a config made only of
                // newlines, such as "\n\n", gives zero lines. A "\r\n" line end leaves "\r" on the
                // flag line, which then fails the exact match below.
                configLines = new ArrayList<String>(Arrays.asList(config.split("\\n")));
                if (configLines.size() == 0) {
                    if (callback != null) {
                        callback.onEmptyConfig();
                    }
                    return;
                }
                if (!configLines.get(0).equals("true") && !configLines.get(0).equals("false")) {
                    if (callback != null) {
                        callback.onEmptyConfig();
                    }
                    return;
                }

                boolean isGlobalMode = Boolean.parseBoolean(configLines.get(0));
                // Removing the flag line leaves only package names in configLines.
                configLines.remove(0);
                // No names, or the literal "null" that buildConfigString writes, saves an empty
                // selection.
                if (configLines.size() == 0 || configLines.get(0).equals("null")) {
                    saveSelectedPackages(new ArrayList<String>());
                    if (callback != null) {
                        callback.onConfigApplied();
                    }
                    return;
                }
                // This is null only when the PackageManager is unavailable or its query throws; in
                // that case the listed names are saved as given, with no uid widening or
                // inversion.
                List<LocalAppInfo> appListCached = InstalledAppCache.loadInstalledApps(context);
                if (appListCached == null) {
                    saveSelectedPackages(configLines);
                    if (callback != null) {
                        callback.onConfigApplied();
                    }
                    return;
                }
                // The loop runs over a snapshot because configLines changes inside it. Each listed
                // package that is installed pulls in all cached packages with the same uid, which
                // are removed first so they are not added twice, and are also marked selected in
                // the cache.
                CopyOnWriteArrayList<String> tempLines = new CopyOnWriteArrayList<String>(configLines);
                if (appListCached != null) {
                    for (String temp : tempLines) {
                        for (LocalAppInfo app : appListCached) {
                            if (TextUtils.equals(app.mAppPkg, temp)) {
                                List<String> pkgNames = InstalledAppCache.selectPackagesByUid(app,
                                        true);
                                if (pkgNames.size() > 0) {
                                    configLines.removeAll(pkgNames);
                                    configLines.addAll(pkgNames);
                                }
                                break;
                            }
                        }
                    }
                }

                List<String> selectedAppPkgList = new ArrayList<String>();
                if (isGlobalMode || appListCached == null) {
                    selectedAppPkgList.addAll(configLines);
                } else {
                    List<String> allAppPkgList = new ArrayList<String>();
                    for (LocalAppInfo app : appListCached) {
                        allAppPkgList.add(app.mAppPkg);
                    }
                    // Outside global mode, the saved set is the complement. Example: config
                    // "false\ncom.a\ncom.b" with com.a, com.b and com.c installed on separate uids
                    // saves only com.c.
                    allAppPkgList.removeAll(configLines);
                    selectedAppPkgList.addAll(allAppPkgList);
                }
                saveSelectedPackages(selectedAppPkgList);
                if (callback != null) {
                    callback.onConfigApplied();
                }
            }
        });
    }

    /**
     * @description 保存需要添加vpn代理的应用
     */
    public static void saveSelectedPackages(List<String> disallowApps) {
        // Removes duplicates through a HashSet and rewrites the caller's list in place, so its
        // order becomes the HashSet iteration order.
        HashSet<String> temp = new HashSet<String>(disallowApps);
        disallowApps.clear();
        disallowApps.addAll(temp);

        StringBuilder disallowAppsStrBd = new StringBuilder();
        if (disallowApps.size() != 0) {
            Object[] selectedPkgsArray = disallowApps.toArray();
            for (Object o : selectedPkgsArray) {
                if (o instanceof String) {
                    // The newline goes only between entries; an empty list is stored as "".
                    if (disallowAppsStrBd.toString().equals("")) {
                        disallowAppsStrBd.append(o);
                    } else {
                        disallowAppsStrBd.append("\n").append(o);
                    }
                }
            }
        }
        CacheStorage.put(selectedAppsKey, disallowAppsStrBd.toString());

        // Every save sets the global-mode key to false, so isAppProxyModeGlobal returns false
        // after any save.
        CacheStorage.put(globalModeKey, Boolean.FALSE);
    }

    /**
     * @description 返回不在给定列表中的已安装应用包名
     */
    public static List<String> getUnselectedPackages(Context context,
            List<String> chosenPkgList) {
        // Returns null rather than an empty list when no installed apps could be listed.
        List<LocalAppInfo> appListCached = InstalledAppCache.loadInstalledApps(context);
        if (appListCached == null || appListCached.size() == 0) {
            return null;
        }
        List<String> allAppPkgList = new ArrayList<String>();
        for (LocalAppInfo app : appListCached) {
            allAppPkgList.add(app.mAppPkg);
        }
        allAppPkgList.removeAll(chosenPkgList);
        return allAppPkgList;
    }

    /**
     * 构建包含全局代理tag的字符串
     */
    public static String buildConfigString(Context context) {
        String selectedPkgStr = getSelectAppsPkgStr(context);
        StringBuilder sb = new StringBuilder();
        // Example: a saved "com.a\ncom.b" gives "false\ncom.a\ncom.b", and an empty saved string
        // gives "false\nnull", which applyProxyConfig reads as an empty selection.
        sb.append("false\n");
        if (selectedPkgStr.equals("")) {
            sb.append("null");
        } else {
            sb.append(selectedPkgStr);
        }

        return sb.toString();
    }

    /**
     * 异步加载已选择和未选择的应用列表
     */
    public static void loadAppLists(final Context context, final AppsCallback callback) {
        ThreadManager.getNormal().execute(new Runnable() {
            @Override
            public void run() {
                List<LocalAppInfo> appListCached = InstalledAppCache
                        .loadInstalledApps(context);
                List<LocalAppInfo> choosenAppList = getConfiguredApps(context);
                // If the installed list came from the cached copy path, appCount still holds the
                // size from the last cache rebuild.
                notSelectedCount = appCount - choosenAppList.size();
                if (appListCached == null || appListCached.size() == 0) {
                    // When no installed apps can be listed, both lists are passed as null.
                    callback.onResult(null, null);
                    return;
                }

                // Each saved app is removed from the copy of the installed list, leaving only
                // unsaved apps. The break right after remove ends the inner loop before its
                // iterator is used again.
                for (LocalAppInfo config : choosenAppList) {
                    for (LocalAppInfo appInfo : appListCached) {
                        if (TextUtils.equals(appInfo.mAppPkg, config.mAppPkg)) {
                            appListCached.remove(appInfo);
                            break;
                        }
                    }
                }
                callback.onResult(choosenAppList, appListCached);
            }
        });
    }

    /**
     * @description 读取保存已经选择的应用列表
     */
    public static @NonNull
    String getSelectAppsPkgStr(Context context) {
        String selectedPkgs = "";
        // When CacheStorage has no value, the older preferences value is read and copied into
        // CacheStorage, so later reads take the first branch; a null from PrefsHelper gives "".
        String temp = CacheStorage.getString(selectedAppsKey, "");

        if (!TextUtils.isEmpty(temp)) {
            selectedPkgs = temp;
        } else {
            temp = new PrefsHelper(context, prefName).getString(disallowAppsKey);
            CacheStorage.put(selectedAppsKey, temp);
            if (temp != null) {
                selectedPkgs = temp;
            }
        }
        return selectedPkgs;
    }

    /**
     * 获取已经选择的应用列表
     */
    private static @NonNull
    List<LocalAppInfo> getConfiguredApps(Context context) {
        List<LocalAppInfo> choosenAppList = new ArrayList<LocalAppInfo>();
        List<String> disallowApps = new ArrayList<String>();

        // An empty saved string splits into [""], which the empty check below skips.
        disallowApps.addAll(Arrays.asList(getSelectAppsPkgStr(context).split("\n")));
        try {
            HashSet<String> h = new HashSet<String>(disallowApps);
            disallowApps.clear();
            disallowApps.addAll(h);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        for (String pkg : disallowApps) {
            if (TextUtils.isEmpty(pkg) || TextUtils.equals(pkg, "com.x.flux.net.vpn")) {
                continue;
            }
            // A package that is neither installed nor cached gives null and is dropped.
            LocalAppInfo appInfo = InstalledAppCache.getAppInfo(pkg,
                    context);
            if (appInfo == null) {
                continue;
            }
            // Saved apps are marked false here, the opposite of the entries that loadInstalledApps
            // returns.
            appInfo.isSelect = false;
            choosenAppList.add(appInfo);
        }
        InstalledAppCache.sortByName(choosenAppList);
        return choosenAppList;
    }

}
