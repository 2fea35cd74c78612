/*
 * Supplies the ad configuration the app runs on, choosing among a new-user config read from
 * assets, a config fetched from the server and cached, and a default config from assets.
 * getAdConfig gives new users the new-user config when it has ad units. Otherwise it returns a
 * memoized remoteConfig, filled from the cache, or from assets after an app update or when remote
 * config is disabled. fetchRemoteConfig caches server results with a timestamp, replaces
 * remoteConfig and notifies listeners. It skips a request while one is in flight or while the last
 * successful fetch is under five minutes old.
 */
package com.telsavio.telsavio.cloud;

import MentReIshPseudoViewSwitch.ApiConfig;
import MentReIshPseudoViewSwitch.BuildInfo;

import PhotoBiAeroReward.ConfigListener;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.telsavio.telsavio.AppFlags;
import com.telsavio.telsavio.cache.CacheStore;
import com.telsavio.telsavio.server.Api;
import com.telsavio.telsavio.server.ApiResponse;
import com.telsavio.telsavio.server.ApiService;
import com.telsavio.telsavio.util.ChannelUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CloudAdConfigManager {
    /**
     * Embedded config that loadConfig parses in debug builds instead of reading an asset file; it
     * holds only a default_ad_config object.
     */
    private static final String DEFAULT_CONFIG_JSON = "{\"default_ad_config\":{\"ad_max_cache_count\":3,\"video_max_cache_count\":2,\"ad_native_max_cache_count\":1,\"ad_show_min_delay_time\":10,\"show_fb_loading_time\":1500,\"common_interstitial_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":100001,\"loadDelaySec\":0,\"name\":\"common_adb_i_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/1033173712\",\"weight\":1},{\"platform_cache_type\":100001,\"id\":100001,\"loadDelaySec\":0,\"name\":\"common_adb_i_m\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/8691691433\",\"weight\":2}],\"extra_interstitial_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":200001,\"loadDelaySec\":0,\"name\":\"extra_adb_i_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/1033173712\",\"weight\":1},{\"platform_cache_type\":100001,\"id\":200001,\"loadDelaySec\":0,\"name\":\"extra_adb_i_m\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/8691691433\",\"weight\":2}],\"common_native_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":400002,\"loadDelaySec\":0,\"name\":\"common_nat_ad_n_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/2247696110\",\"weight\":1}],\"extra_native_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":140001,\"loadDelaySec\":0,\"name\":\"extra_ad_n_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/2247696110\",\"weight\":1},{\"platform_cache_type\":100001,\"id\":140001,\"loadDelaySec\":0,\"name\":\"extra_ad_n_m\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/1044960115\",\"weight\":2}],\"common_reward_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":300001,\"loadDelaySec\":0,\"name\":\"common_reward_adb_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/5224354917\",\"weight\":1}],\"extra_reward_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":110001,\"loadDelaySec\":0,\"name\":\"extra_reward_adb_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/5224354917\",\"weight\":1}]}}";
    //remote config file key
    private static final String CONFIG_KEY = "file_key_cloud_app_config";
    //newest update time for remote config
    private static final String UPDATE_TIME_KEY = "file_key_cloud_app_update_time";

    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 ms; isNewUser treats anyone within this long of their first
     * open as new.
     */
    public static final long ONE_DAY_MILLIS = 1000 * 60 * 60 * 24L;

    private static boolean appUpdated;

    private static final int STATE_NEW_USER = 1;
    private static final int STATE_OLD_USER = 2;

    /**
     * Compares the time since the last successful fetch with 300,000 ms; for example, 240,000 ms
     * since the fetch returns false. With no stored time the default 0 makes the delta the whole
     * epoch time, so the check reports stale.
     */
    private boolean isUpdateStale() {
        long preUpdateTime = CacheStore.getLong(UPDATE_TIME_KEY, 0);
        double delta = System.currentTimeMillis() - preUpdateTime;
        //default latest for 5min
        return delta > 5 * 60 * 1000;
    }

    /**
     * Memoized config, set lazily by getAdConfig or getRefreshInterval and replaced by each
     * successful non-debug fetch.
     */
    private AdConfig remoteConfig;
    private AdConfig newUserConfig;
    /**
     * Set only in fetchRemoteConfig; getAdConfig reads assets through it, so fetchRemoteConfig has
     * to have run first for the asset files to be read.
     */
    private Context appContext;
    /**
     * Guards against overlapping requests; it is set before the request and cleared in the
     * callback whether or not the request succeeded.
     */
    private boolean requesting;

    private List<ConfigListener<AdConfig>> listeners = null;

    private boolean fetched = false;
    /**
     * -1 means not yet computed; isNewUser sets it once, and the answer then holds for the life of
     * this instance.
     */
    private int userState = -1;

    @NonNull
    private AdConfig loadNewUserConfig(Context context) {
        return loadConfig(context,"new_ad_config.json");
    }

    @NonNull
    private AdConfig loadDefaultConfig(Context context) {
        return loadConfig(context,"ad_config.json");
    }

    /**
     * The holder class is initialized only on first access, and JVM class initialization makes the
     * single instance creation thread-safe.
     */
    public static CloudAdConfigManager getInstance() {
        return CloudAdConfigManager.Holder.INSTANCE;
    }

    private static class Holder {
        private static final CloudAdConfigManager INSTANCE = new CloudAdConfigManager();
    }

    /**
     * Never returns null: empty content, a parse failure or a missing default all end in a fresh
     * empty AdConfig.
     */
    @NonNull
    private AdConfig loadConfig(Context context,String configName) {
        String configContent;
        if (BuildInfo.isDebug) {
            configContent = DEFAULT_CONFIG_JSON;
        }else{
            configContent = readAssetFile(context,configName);
        }

        AdConfig adConfig = null;

        if (!TextUtils.isEmpty(configContent)) {
            try {
                ConfigRoot configRoot = new Gson().fromJson(configContent, ConfigRoot.class);

                String channelName = ChannelUtil.getChannel(context);

                //Try get ad config for this channel
                List<ConfigItem> adList = configRoot.getAdList();
                if (adList != null) {
                    for (ConfigItem item : adList) {
                        // The first item whose channel list contains the current channel wins, so
                        // list order decides when channels overlap.
                        if (item.getChannels().contains(channelName)) {
                            adConfig = item.getConfig();
                            break;
                        }
                    }
                }
                //Fall back to the default ad config
                if (adConfig == null) {
                    adConfig = configRoot.getDefaultConfig();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        if (adConfig == null) {
            adConfig = new AdConfig();
        }

        return adConfig;
    }

    /**
     * Appends lines without separators, so line breaks are dropped, which does not affect JSON
     * parsing. Any failure yields an empty string, which loadConfig treats as no content.
     */
    private String readAssetFile(Context context, String fileName) {
        InputStream is = null;
        BufferedReader br = null;
        try {
            StringBuilder sb = new StringBuilder();
            is = context.getAssets().open(fileName);
            br = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Returns true only when a version code was stored (above 0) and the running build's code is
     * higher. For example, stored 41 and current 42 give true, while nothing stored gives false;
     * each call also refreshes the static field.
     */
    public static boolean isAppUpdated() {
        int versionCode = CacheStore.getInt("sp_key_common_img_cache_app_version_code", 0);
        if (versionCode > 0) {
            if (BuildInfo.versionCode > versionCode) {
                appUpdated = true;
            } else {
                appUpdated = false;
            }
        } else {
            appUpdated = false;
        }
        return appUpdated;
    }

    /**
     * Does nothing without listeners or data; otherwise it calls the listeners in the order they
     * were added.
     */
    private void notifyListeners(@NonNull ApiResponse<AdConfig> result) {
        if (listeners != null && result.getData() != null) {
            for (ConfigListener<AdConfig> listener : listeners) {
                listener.onConfigUpdated(result.getData());
            }
        }
    }

    @NonNull
    public AdConfig getAdConfig() {

        if (isNewUser()){
            if (newUserConfig != null && newUserConfig.getAdUnits() != null){
                return newUserConfig;
            }else {
                newUserConfig = loadNewUserConfig(appContext);
                // If the new-user asset has no ad units, control falls through to the regular
                // config, and the asset is reloaded on the next call.
                if (newUserConfig != null && newUserConfig.getAdUnits() != null){
                    return newUserConfig;
                }
            }
        }

        //If remote config already loaded
        if (remoteConfig != null) {
            return remoteConfig;
        }

        //If app updated or remote config disabled, do not use local cache and load config from assets
        if (isAppUpdated() || AppFlags.remoteConfigDisabled) {
            remoteConfig = loadDefaultConfig(appContext);
        } else {
            try {
                remoteConfig = CacheStore.get(CONFIG_KEY, null, AdConfig.class);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (remoteConfig == null) {
                remoteConfig = loadDefaultConfig(appContext);
            }
        }
        // Keeps the @NonNull promise even if every source produced nothing.
        if (remoteConfig == null) {
            remoteConfig = new AdConfig();
        }
        return remoteConfig;
    }

    public void removeListener(ConfigListener<AdConfig> listener){
        if (listeners == null) return;
        // Removes a single occurrence, so a listener added twice stays registered once.
        listeners.remove(listener);
    }

    public void addListener(@NonNull ConfigListener<AdConfig> listener){
        // The list is created on first use and accepts duplicates; a listener added twice is
        // notified twice.
        if (listeners == null) listeners = new ArrayList<>();
        listeners.add(listener);
    }

    public void fetchRemoteConfig(Context context){
        appContext = context.getApplicationContext();

        // Returns early when a fetch succeeded within the last five minutes; the application
        // context is still refreshed first.
        if (fetched && !isUpdateStale()) {
            return;
        }
        if (requesting) {
            return;
        }
        requesting = true;
        ApiService.getInstance().request(context.getApplicationContext(),
                ApiConfig.CONFIG_URL, new HashMap<>(),
                AdConfig.class, new Api.Callback<AdConfig>() {
                    @Override
                    public void onResult(@NonNull ApiResponse<AdConfig> result) {
                        requesting = false;
                        if (result.isSuccess() && result.getData() != null) {
                            // The data is persisted before being applied, so a later getAdConfig
                            // that finds remoteConfig unset reads it from the cache unless the app
                            // was updated.
                            CacheStore.put(CONFIG_KEY, result.getData(), true);
                            CacheStore.put(UPDATE_TIME_KEY, System.currentTimeMillis());
                            fetched = true;
                            //Only in none debug mode we will notify listeners that cloud config updated
                            if (BuildInfo.isDebug) {
                                return;
                            }
                            remoteConfig = result.getData();

                            notifyListeners(result);
                        }
                    }
                });
    }

    /**
     * A user counts as new with at most one home open, no recorded first-open time, or under a day
     * since the first open. For example, three opens with the first 20 hours ago gives 72,000,000
     * < 86,400,000, so the user is new.
     */
    public boolean isNewUser() {
        if (userState == STATE_NEW_USER || userState == STATE_OLD_USER) {
            return userState == STATE_NEW_USER;
        }
        int homeOpenCount = CacheStore.getInt("sp_key_home_open_app_count", 0);
        if (homeOpenCount <= 1) {
            userState = STATE_NEW_USER;
            return true;
        }

        long firstOpenTime = CacheStore.getLong("sp_key_home_first_open_ts", -1);
        if (firstOpenTime == -1) {
            userState = STATE_NEW_USER;
            return true;
        }

        long delta = System.currentTimeMillis() - firstOpenTime;
        if (delta < ONE_DAY_MILLIS) {
            userState = STATE_NEW_USER;
            return true;
        } else {
            userState = STATE_OLD_USER;
            return false;
        }
    }
    /**
     * When remoteConfig is unset it stores whatever getAdConfig returns, which is the new-user
     * config for a new user. Since getAdConfig never returns null, the interval comes from that
     * config; 3,600,000 ms is one hour.
     */
    public long getRefreshInterval(){
        if (remoteConfig == null){
            remoteConfig = getAdConfig();
        }
        if (remoteConfig != null){
            return remoteConfig.getRefreshInterval();
        }
        if (newUserConfig == null){
            newUserConfig = getAdConfig();
        }
        if (newUserConfig != null){
            return newUserConfig.getRefreshInterval();
        }
        return 3600000L;
    }


}
