/*
 * Part of the local replacement server (see ApiServer): the ad config endpoint that the ad SDK's
 * CloudAdConfigManager fetches (GET /ad/config, plain). It serves the ad config the server holds,
 * which starts as the values below and can be replaced with setConfig.
 */
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class AdEndpoints {
    public static final String CONFIG_PATH = "/ad/config";

    private static final String INITIAL_CONFIG = "{\"ad_max_cache_count\":2,\"video_max_cache_count\":1,"
            + "\"ad_native_max_cache_count\":1,\"refresh_interval\":1800000,"
            + "\"common_interstitial_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":100001,\"loadDelaySec\":0,"
            + "\"name\":\"server_adb_i_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/1033173712\",\"weight\":1}],"
            + "\"common_reward_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":300001,\"loadDelaySec\":0,"
            + "\"name\":\"server_reward_adb_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/5224354917\",\"weight\":1}]}";

    private static volatile JsonObject config = JsonParser.parseString(INITIAL_CONFIG).getAsJsonObject();

    /** How many times the config has been fetched. */
    public static volatile int fetches;

    static void register(ApiServer server) {
        server.register(CONFIG_PATH, AdEndpoints::config);
    }

    public static void setConfig(JsonObject adConfig) {
        config = adConfig;
    }

    static Object config(ApiServer.Call call) throws ApiServer.ApiError {
        if (!"GET".equals(call.method)) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "GET only");
        fetches++;
        return config;
    }
}
