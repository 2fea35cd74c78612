/*
 * Part of the local replacement server (see ApiServer): the base endpoints of the app's own
 * servers, visitor sign-in, refresh and the install report, with their state in memory.
 */
package server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class BaseEndpoints {
    /** Install report answered for a device that already reported; the client counts it a success. */
    public static final int ALREADY_REPORTED = 7;

    /** Visitors by device id, and by uid. */
    public static final Map<String, JsonObject> usersByDid = new ConcurrentHashMap<>();
    public static final Map<String, JsonObject> usersByUid = new ConcurrentHashMap<>();
    /** Install reports by device id, as the client sent them. */
    public static final Map<String, JsonObject> installReports = new ConcurrentHashMap<>();
    private static final AtomicInteger nextUid = new AtomicInteger(100001);

    static void register(ApiServer server) {
        server.register("/api/auth/visitor", BaseEndpoints::visitor);
        server.register("/api/auth/refresh", BaseEndpoints::refresh);
        server.register("/api/install/report", BaseEndpoints::installReport);
    }

    /** Signs a device in as a visitor: the same device gets the same account back. */
    static Object visitor(ApiServer.Call call) throws ApiServer.ApiError {
        String did = call.param("did");
        if (did.isEmpty()) throw new ApiServer.ApiError(ApiServer.BAD_IDENTITY, "no device id");
        return usersByDid.computeIfAbsent(did, d -> {
            JsonObject user = new JsonObject();
            String uid = String.valueOf(nextUid.getAndIncrement());
            user.addProperty("uid", uid);
            user.addProperty("token", ApiServer.randomString(32));
            user.addProperty("vuname", "visitor_" + uid);
            user.addProperty("vpwd", ApiServer.randomString(12));
            user.addProperty("cnl", call.param("cnl"));
            JsonObject profile = new JsonObject();
            profile.addProperty("is_visitor", true);
            user.add("profile", profile);
            usersByUid.put(uid, user);
            return user;
        });
    }

    /** Checks the caller's uid and token and records the time; no uid yet is not an error. */
    static Object refresh(ApiServer.Call call) throws ApiServer.ApiError {
        String uid = call.param("uid");
        JsonObject result = new JsonObject();
        result.addProperty("uid", uid);
        if (uid.isEmpty()) return result;
        JsonObject user = usersByUid.get(uid);
        if (user == null) throw new ApiServer.ApiError(ApiServer.BAD_IDENTITY, "unknown uid");
        if (!user.get("token").getAsString().equals(call.param("token"))) {
            throw new ApiServer.ApiError(ApiServer.TOKEN_EXPIRED, "token expired");
        }
        user.addProperty("last_refresh", System.currentTimeMillis());
        result.addProperty("last_refresh", user.get("last_refresh").getAsLong());
        return result;
    }

    /**
     * Stores a device's install attribution once and answers the channel it is counted under: the
     * given cnl, else the utm source, else "organic". A repeat answers ALREADY_REPORTED.
     */
    static Object installReport(ApiServer.Call call) throws ApiServer.ApiError {
        String did = call.param("did");
        if (did.isEmpty()) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "no device id");
        String cnl = call.param("cnl");
        if (cnl.isEmpty()) cnl = call.param("utm_source");
        if (cnl.isEmpty()) cnl = "organic";
        JsonObject result = new JsonObject();
        result.addProperty("cnl", cnl);
        if (installReports.putIfAbsent(did, call.body) != null) {
            throw new ApiServer.ApiError(ALREADY_REPORTED, "already reported", result);
        }
        return result;
    }
}
