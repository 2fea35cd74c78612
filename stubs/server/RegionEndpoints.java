/*
 * Part of the local replacement server (see ApiServer): the region check of the common API. A
 * device whose SIM country code (mcc) is in limitedMcc gets code 9, every other one code 0.
 */
package server;

import com.google.gson.JsonObject;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RegionEndpoints {
    public static final int REGION_LIMITED = 9;
    public static final Set<String> limitedMcc = ConcurrentHashMap.newKeySet();

    static void register(ApiServer server) {
        server.register("/api/region/check", RegionEndpoints::check);
    }

    static Object check(ApiServer.Call call) throws ApiServer.ApiError {
        String mcc = call.param("mcc");
        if (!mcc.isEmpty() && limitedMcc.contains(mcc)) {
            throw new ApiServer.ApiError(REGION_LIMITED, "region limited");
        }
        JsonObject result = new JsonObject();
        result.addProperty("enable", true);
        return result;
    }
}
