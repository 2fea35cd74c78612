package com.teltatix.net.common.cloud;

import ZooProtoScriboTouch.IstGeoIshNeoSpeical_2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.teltatix.net.common.bean.CloudConfigResponse;
import com.bribeza.networklibrary.common.util.DemoTransSuperReward_2;
import com.bribeza.networklibrary.http.librequest.MilliHyperNative_2;
import com.bribeza.networklibrary.http.librequest.task.IsoExaDeHemiView_2;
import com.bribeza.networklibrary.http.librequest.task.PhotoMilliGrand_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Process-wide holder of the cloud config. The config is cached in memory and in storage, and
 * network refreshes are throttled by a stored timestamp.
 */
public class CloudConfigManager {

    /**
     * 24 * 3600 * 1000 = 86,400,000 ms, which is one day.
     */
    private static final long ONE_DAY_MS = 24 * 3600 * 1000L;

    private static final String KEY_CONFIG = "file_key_cloud_app_config";
    private static final String KEY_UPDATE_TIME = "file_key_cloud_app_update_time";
    private static final String KEY_BUSINESS_CONFIG = "file_key_cloud_app_business_config";
    private static final String KEY_BUSINESS_UPDATE_TIME = "file_key_cloud_app_business_update_time";

    private List<DemoTransSuperReward_2<CloudConfigResponse>> callbacks = null;
    private CloudConfigResponse config;
    private boolean requesting;

    private boolean started;

    private CloudConfigManager() {
        started = false;
    }

    public static CloudConfigManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Skips empty response bodies, so callbacks never get null from a refresh.
     */
    private void notifyCallbacks(@NonNull PhotoMilliGrand_2<CloudConfigResponse> ozResponse) {
        if (callbacks == null || ozResponse.IstGeoIshNeoSpeical() == null) {
            return;
        }
        for (DemoTransSuperReward_2<CloudConfigResponse> callback : callbacks) {
            callback.IsoExaDeHemiView(ozResponse.IstGeoIshNeoSpeical());
        }
    }

    /**
     * The list is created on first add. Adding the same callback twice makes it fire twice per
     * refresh.
     */
    public void addCallback(@NonNull DemoTransSuperReward_2<CloudConfigResponse> callback) {
        if (callbacks == null) {
            callbacks = new ArrayList<DemoTransSuperReward_2<CloudConfigResponse>>();
        }
        // 先用当前配置立即回调一次
        callback.IsoExaDeHemiView(getConfig());
        callbacks.add(callback);

    }

    /**
     * ArrayList.remove drops only the first matching entry.
     */
    public void removeCallback(DemoTransSuperReward_2<CloudConfigResponse> callback) {
        if (callbacks == null) {
            return;
        }
        callbacks.remove(callback);
    }

    /**
     * A missing timestamp reads as 0, so the first check is always due.
     */
    private boolean isBusinessUpdateDue() {
        if (System.currentTimeMillis() - com.bribeza.cache.storage.CacheStorage.getLong(KEY_BUSINESS_UPDATE_TIME, 0L) > ONE_DAY_MS) {
            return true;
        }
        return false;
    }

    /**
     * The interval comes from the config itself, so this may load the config from storage first.
     */
    private boolean isUpdateDue() {
        if (System.currentTimeMillis() - com.bribeza.cache.storage.CacheStorage.getLong(KEY_UPDATE_TIME, 0L) > getConfig().getCloudUpdateDelayMs()) {
            return true;
        }
        return false;
    }

    public void refresh(final Context context) {
        if (!PyroIshPhotoNative.PhotoMilliGrand_2.IsoExaDeHemiView.TordeRel()) {
            return;
        }
        if (!isUpdateDue()) {
            return;
        }
        // Drops overlapping calls while a request is in flight.
        if (requesting) {
            return;
        }
        requesting = true;
        MilliHyperNative_2.MilliHyperNative().TordeRel(IstGeoIshNeoSpeical_2.DemoTransSuperReward, new HashMap<>(), CloudConfigResponse.class, new IsoExaDeHemiView_2<CloudConfigResponse>() {
            @Override
            public void IsoExaDeHemiView(PhotoMilliGrand_2<CloudConfigResponse> ozResponse) {
                // Cleared before the success check, so a failed response does not block later
                // refreshes.
                requesting = false;
                if (ozResponse.PhotoMilliGrand()) {
                    if (ozResponse.IstGeoIshNeoSpeical() != null) {
                        // Callbacks run before the field is updated, so getConfig() inside a
                        // callback still returns the previous config.
                        notifyCallbacks(ozResponse);
                        com.bribeza.cache.storage.CacheStorage.put(KEY_CONFIG, ozResponse.IstGeoIshNeoSpeical(), true);
                        // Stored only on success, so a failed or empty response leaves the refresh
                        // due on the next call.
                        com.bribeza.cache.storage.CacheStorage.put(KEY_UPDATE_TIME, System.currentTimeMillis());
                        config = ozResponse.IstGeoIshNeoSpeical();
                    }
                }
            }
        });
    }

    /**
     * Sets started only once the one-day business interval has passed. Later calls are no-ops.
     */
    public void onStart() {
        if (!isBusinessUpdateDue()) {
            return;
        }
        if (started) {
            return;
        }
        started = true;
    }

    /**
     * Reads only the in-memory field. Until getConfig() has run, it returns a new empty list.
     */
    public List<String> getSpecCountries() {
        if (config != null && config.getSpecCountryList() != null) {
            return config.getSpecCountryList();
        }
        return new ArrayList<>();
    }

    /**
     * Never returns null. Sources are tried in order, ending in a default instance, and the first
     * hit is cached in the field.
     */
    @NonNull
    public CloudConfigResponse getConfig() {
        if (config == null) {
            try {
                if (com.bribeza.base.install.BaseAppOpenOptionHelper.isUpgrade()) {
                    new GigaTeleMentViewSwitch.IsoExaDeHemiView_2();
                    CloudConfigResponse config = (CloudConfigResponse) com.bribeza.cache.storage.CacheStorage.get("", CloudConfigResponse.class);
                    if (config != null) {
                        this.config = config;
                        // Persisted so later cold loads from KEY_CONFIG find it.
                        com.bribeza.cache.storage.CacheStorage.put(KEY_CONFIG, this.config, true);
                        return this.config;
                    }
                }
            } catch (Throwable e) {
                // Failures are swallowed so lookup falls through to the stored copy.
                e.printStackTrace();
            }

            try {
                config = com.bribeza.cache.storage.CacheStorage.getOrDefault(KEY_CONFIG, null, CloudConfigResponse.class);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            if (config == null) {
                new GigaTeleMentViewSwitch.IsoExaDeHemiView_2();
                config = (CloudConfigResponse) com.bribeza.cache.storage.CacheStorage.get("", CloudConfigResponse.class);
            }
            if (config == null) {
                config = new CloudConfigResponse();
            }
        }
        return config;
    }

    /**
     * Clears only the stored copy. The in-memory config and the update time are kept.
     */
    public void clearConfigCache() {
        com.bribeza.cache.storage.CacheStorage.remove(KEY_CONFIG);
    }

    private static class Holder {
        private static final CloudConfigManager INSTANCE = new CloudConfigManager();
    }
}
