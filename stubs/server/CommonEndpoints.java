/*
 * Part of the local replacement server (see ApiServer): the app's config endpoints (server list,
 * cloud config), the sinks of the credit requests (the app computes the credits itself) and of the
 * reports, with their state in memory.
 * The listed servers are 127.0.0.1 ports this server listens on (accepting and closing), so the
 * app's latency tests measure real connections.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CommonEndpoints {
    /** The app version the cloud config offers as an update (the app is 272). */
    public static int upgradeVersionCode = 271;
    /** Seconds between two cloud config fetches that the config asks for. */
    public static long cloudUpdateDelayMs = 3600_000L;

    /** Credit requests (box and special reward), events and connect records as the client sent them. */
    public static final List<JsonObject> credits = new CopyOnWriteArrayList<>();
    public static final List<JsonObject> events = new CopyOnWriteArrayList<>();
    public static final List<JsonObject> connects = new CopyOnWriteArrayList<>();
    private static final List<ServerSocket> vpnPorts = new CopyOnWriteArrayList<>();

    static void register(ApiServer server) {
        server.register("/api/cfg/servers/new_user", call -> serverList(true));
        server.register("/api/cfg/servers/old_user", call -> serverList(false));
        server.register("/api/cfg/cloud", CommonEndpoints::cloudConfig);
        server.register("/api/credit/box", call -> { credits.add(call.body); return new JsonObject(); });
        server.register("/api/credit/special", call -> { credits.add(call.body); return new JsonObject(); });
        server.register("/api/report/event", call -> { events.add(call.body); return new JsonObject(); });
        server.register("/api/report/connect", call -> { connects.add(call.body); return new JsonObject(); });
    }

    /** Two countries; US has a VIP server, which old users (no ads) don't get. */
    static Object serverList(boolean newUser) throws ApiServer.ApiError {
        JsonArray groups = new JsonArray();
        JsonArray us = new JsonArray();
        us.add(profile("US", "us", 50, false, listenPort(0)));
        if (newUser) us.add(profile("US", "us", 60, true, listenPort(1)));
        groups.add(group("US", "us", "United States", us));
        JsonArray de = new JsonArray();
        de.add(profile("DE", "de", 40, false, listenPort(2)));
        groups.add(group("DE", "de", "Germany", de));
        JsonObject response = new JsonObject();
        response.add("serverGroups", groups);
        response.addProperty("showAdAvailable", newUser);
        return response;
    }

    static Object cloudConfig(ApiServer.Call call) {
        JsonObject upgrade = new JsonObject();
        upgrade.addProperty("version_code", upgradeVersionCode);
        upgrade.addProperty("title", "");
        upgrade.addProperty("update_desc", "");
        upgrade.addProperty("force_update", false);
        upgrade.addProperty("jump_type", 0);
        upgrade.addProperty("url", "");
        JsonObject config = new JsonObject();
        config.addProperty("cloud_update_delay", cloudUpdateDelayMs);
        config.addProperty("pre_cot_time", 5);
        config.addProperty("vpn_time_normal", 1800);
        config.addProperty("vpn_time_video", 3600);
        config.add("upgrade_config", upgrade);
        return config;
    }

    /**
     * Writes assets/server_config, the server list the app ships for when none has been fetched or
     * stored: one group per country at 127.0.0.1 ports 18081 and 18082, as Base64 of the list
     * encrypted the way the app reads it (AES/CBC with the business config's key, the key's first
     * 16 characters as IV). Run: java -cp target/classes:<gson> server.CommonEndpoints [assetsDir]
     */
    public static void main(String[] args) throws Exception {
        File assets = new File(args.length > 0 ? args[0] : "src/main/assets");
        JsonObject business = JsonParser.parseString(new String(Files.readAllBytes(
                new File(assets, "http_yolo_config.json").toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("http_business");
        byte[] key = ApiServer.deriveKey(Files.readAllBytes(
                new File(assets, business.get("assetsResXTokenName").getAsString()).toPath()));
        JsonArray groups = new JsonArray();
        JsonArray us = new JsonArray();
        us.add(profile("US", "us", 50, false, 18081));
        groups.add(group("US", "us", "United States", us));
        JsonArray de = new JsonArray();
        de.add(profile("DE", "de", 40, false, 18082));
        groups.add(group("DE", "de", "Germany", de));
        JsonObject response = new JsonObject();
        response.add("serverGroups", groups);
        response.addProperty("showAdAvailable", true);
        byte[] encrypted = ApiServer.aes(javax.crypto.Cipher.ENCRYPT_MODE, key,
                new String(key, StandardCharsets.UTF_8).substring(0, 16),
                response.toString().getBytes(StandardCharsets.UTF_8));
        Files.write(new File(assets, "server_config").toPath(), Base64.getEncoder().encode(encrypted));
    }

    private static JsonObject group(String iso, String groupId, String desc, JsonArray servers) {
        JsonObject group = new JsonObject();
        group.addProperty("isoCode", iso);
        group.addProperty("groupId", groupId);
        group.addProperty("desc", desc);
        group.add("servers", servers);
        return group;
    }

    private static JsonObject profile(String iso, String groupId, int weight, boolean vip, int port) {
        JsonObject profile = new JsonObject();
        profile.addProperty("name", iso + (vip ? " VIP" : ""));
        profile.addProperty("host", "127.0.0.1");
        profile.addProperty("remotePort", port);
        profile.addProperty("isoCode", iso);
        profile.addProperty("groupId", groupId);
        profile.addProperty("weight", weight);
        profile.addProperty("isVip", vip);
        return profile;
    }

    /** The port of the index-th local listener, opened on first use. */
    private static synchronized int listenPort(int index) throws ApiServer.ApiError {
        try {
            while (vpnPorts.size() <= index) {
                ServerSocket socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
                vpnPorts.add(socket);
                Thread t = new Thread(() -> {
                    while (!socket.isClosed()) {
                        try (Socket s = socket.accept()) {
                            s.getOutputStream().flush();
                        } catch (IOException ignored) {
                        }
                    }
                });
                t.setDaemon(true);
                t.start();
            }
            return vpnPorts.get(index).getLocalPort();
        } catch (IOException e) {
            throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, e.toString());
        }
    }
}
