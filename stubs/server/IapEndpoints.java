/*
 * Part of the local replacement server (see ApiServer): the in-app purchase endpoints, the
 * purchase config and purchase verification, with their state in memory.
 */
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class IapEndpoints {
    /** Verify replies the client acts on: the purchase was not paid, or was verified before. */
    public static final int REJECTED = 81, ALREADY_VERIFIED = 82;

    /** The purchase config served; at start the one the app ships. */
    public static volatile JsonObject config;
    /** Purchase tokens that the store has charged for (only tests add them). */
    public static final Set<String> paidTokens = ConcurrentHashMap.newKeySet();
    /** Verified orders by purchase token, as the client sent them. */
    public static final Map<String, JsonObject> verified = new ConcurrentHashMap<>();

    static void register(ApiServer server, File assetsDir) throws IOException {
        config = JsonParser.parseString(new String(Files.readAllBytes(
                new File(assetsDir, "iap_purchase_config.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        server.register("/prod/api/subscription/cfg", call -> config);
        server.register("/prod/api/subscription/verify", IapEndpoints::verify);
    }

    /** Verifies an order once: its token must be one the store charged for. */
    static Object verify(ApiServer.Call call) throws ApiServer.ApiError {
        String token = call.param("purchase_token");
        if (verified.containsKey(token)) throw new ApiServer.ApiError(ALREADY_VERIFIED, "already verified");
        if (!paidTokens.contains(token)) throw new ApiServer.ApiError(REJECTED, "purchase not paid");
        verified.put(token, call.body);
        JsonObject order = new JsonObject();
        order.addProperty("order_id", call.param("order_id"));
        return order;
    }
}
