/*
 * Part of the local replacement server (see ApiServer): the ad config endpoint that the ad SDK's
 * CloudAdConfigManager fetches (GET /ad/config, plain), serving the ad config below, and the own
 * ads' creative request (GET /ad/creatives): "count" creatives made for the asking app (pkg,
 * lang), each landing on this server, offered to the own-ad platforms with falling weights.
 */
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class AdEndpoints {
    public static final String CONFIG_PATH = "/ad/config";
    public static final String CREATIVES_PATH = "/ad/creatives";
    /** The own-ad platform ids (telsavio native, mixed) the creatives are offered to. */
    private static final int[] OWN_PLATFORMS = {130001, 900005};

    private static final String INITIAL_CONFIG = "{\"ad_max_cache_count\":2,\"video_max_cache_count\":1,"
            + "\"ad_native_max_cache_count\":1,\"refresh_interval\":1800000,"
            + "\"common_interstitial_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":100001,\"loadDelaySec\":0,"
            + "\"name\":\"server_adb_i_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/1033173712\",\"weight\":1}],"
            + "\"common_reward_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":300001,\"loadDelaySec\":0,"
            + "\"name\":\"server_reward_adb_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/5224354917\",\"weight\":1}]}";

    private static final JsonObject config = JsonParser.parseString(INITIAL_CONFIG).getAsJsonObject();

    static void register(ApiServer server) {
        server.register(CONFIG_PATH, AdEndpoints::config);
        server.register(CREATIVES_PATH, call -> creatives(call, server.url()));
    }

    static Object config(ApiServer.Call call) throws ApiServer.ApiError {
        if (!"GET".equals(call.method)) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "GET only");
        return config;
    }

    static Object creatives(ApiServer.Call call, String base) throws ApiServer.ApiError {
        if (!"GET".equals(call.method)) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "GET only");
        int count;
        try {
            count = Math.max(0, Math.min(10, Integer.parseInt(call.param("count"))));
        } catch (NumberFormatException e) {
            throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "count is not a number");
        }
        String pkg = call.param("pkg");
        String lang = call.param("lang");
        com.google.gson.JsonArray creatives = new com.google.gson.JsonArray();
        com.google.gson.JsonArray platformConfigs = new com.google.gson.JsonArray();
        for (int i = 0; i < count; i++) {
            String cid = Integer.toHexString((pkg + "#" + i).hashCode());
            JsonObject creative = new JsonObject();
            creative.addProperty("cid", cid);
            creative.addProperty("push_title", "Offer " + (i + 1) + " (" + lang + ")");
            creative.addProperty("push_desc", "Picked for " + pkg);
            creative.addProperty("btn_desc", "Open");
            creative.addProperty("landing_url", base + "/landing/" + cid);
            creative.addProperty("platform_type", "telsavio");
            creative.addProperty("pkg", pkg + ".offer" + i);
            creative.addProperty("push_type", 3);
            creatives.add(creative);
            JsonObject platformConfig = new JsonObject();
            platformConfig.addProperty("ad_id", cid);
            platformConfig.addProperty("weight", count - i);
            platformConfigs.add(platformConfig);
        }
        com.google.gson.JsonArray senseConfigs = new com.google.gson.JsonArray();
        for (int platformId : OWN_PLATFORMS) {
            JsonObject sense = new JsonObject();
            sense.addProperty("platform_id", platformId);
            sense.add("platform_configs", platformConfigs);
            senseConfigs.add(sense);
        }
        JsonObject reply = new JsonObject();
        reply.add("creatives", creatives);
        reply.add("sense_configs", senseConfigs);
        return reply;
    }
}
