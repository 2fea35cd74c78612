/*
 * Local replacement server for the app's own API servers (the business, common, config, ad and
 * chat APIs). Those servers can't be had, so this small server speaks the client's protocol
 * (com.bribeza.networklibrary) on 127.0.0.1 only:
 * - hosts, tokens and HMAC keys come from the same assets the app reads (http_yolo_config.json and
 *   the key asset each server names), the AES key derived the way the client derives it;
 * - a request body is Base64 of AES/CBC/PKCS5 ciphertext, IV in X-Yolo-Auth, signed with
 *   HMAC-MD5 (hex) of the Base64 text in Authorization, x-token naming the server config; plain
 *   bodies (no X-Yolo-Auth) and GET query strings are taken as they are;
 * - every reply is {"error":int,"msg":string,"data":T}, encrypted with a fresh IV when the request
 *   was, plain otherwise.
 * State is kept in memory. Endpoints are registered per path with register() (registerRaw() for a
 * reply the endpoint writes itself), by BaseEndpoints (visitor sign-in, refresh, install report),
 * IapEndpoints, CommonEndpoints, AdEndpoints, ChatEndpoints and RegionEndpoints.
 * Start: ApiServer.start(assetsDir, port) (port 0 picks a free one), or main(): [port] [assetsDir].
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ApiServer {
    /** Error codes of the envelope; the client's status listener acts on 1 (identity) and 6 (token). */
    public static final int OK = 0, BAD_IDENTITY = 1, TOKEN_EXPIRED = 6, BAD_REQUEST = 400, NOT_FOUND = 404;

    public interface Handler {
        /** Returns the reply's data, or throws ApiError for an error reply. */
        Object handle(Call call) throws ApiError;
    }

    /** Writes its own reply (a stream, a file) instead of the envelope. */
    public interface RawHandler {
        void handle(Call call, HttpExchange exchange) throws Exception;
    }

    public static class ApiError extends Exception {
        public final int code;
        public final Object data;

        public ApiError(int code, String msg) {
            this(code, msg, null);
        }

        /** An error reply that still carries data. */
        public ApiError(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** One server config of the asset (its x-token names it): its AES key and HMAC key. */
    public static class Keys {
        public final String hmacKey;
        public final byte[] aesKey;

        Keys(String hmacKey, byte[] aesKey) {
            this.hmacKey = hmacKey;
            this.aesKey = aesKey;
        }
    }

    /** A request as the handler sees it: the JSON body (decrypted) and the query. */
    public static class Call {
        public final String method, path;
        public final Map<String, String> query;
        public final JsonObject body;

        Call(String method, String path, Map<String, String> query, JsonObject body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        /** A body field, else a query parameter, else "". */
        public String param(String name) {
            JsonElement e = body.get(name);
            if (e != null && !e.isJsonNull()) return e.getAsString();
            String q = query.get(name);
            return q == null ? "" : q;
        }
    }

    public static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String IV_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final Map<String, RawHandler> rawHandlers = new ConcurrentHashMap<>();
    private final Map<String, Keys> keysByToken = new HashMap<>();
    private final HttpServer http;

    private ApiServer(File assetsDir, int port) throws IOException {
        JsonObject config = JsonParser.parseString(read(new File(assetsDir, "http_yolo_config.json"))).getAsJsonObject();
        for (String name : config.keySet()) {
            JsonObject c = config.getAsJsonObject(name);
            byte[] raw = Files.readAllBytes(new File(assetsDir, c.get("assetsResXTokenName").getAsString()).toPath());
            String token = c.get("headerXToken").getAsString();
            keysByToken.put(token, new Keys(c.get("hmacMd5Key").getAsString(), deriveKey(raw)));
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
    }

    /** Starts a server on 127.0.0.1:port (0: any free port) with the base endpoints. */
    public static ApiServer start(File assetsDir, int port) throws IOException {
        ApiServer server = new ApiServer(assetsDir, port);
        BaseEndpoints.register(server);
        IapEndpoints.register(server, assetsDir);
        CommonEndpoints.register(server);
        AdEndpoints.register(server);
        ChatEndpoints.register(server, assetsDir);
        RegionEndpoints.register(server);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        File assets = new File(args.length > 1 ? args[1] : "src/main/assets");
        ApiServer server = start(assets, port);
        System.out.println("ApiServer listening on " + server.url());
    }

    public void register(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** A raw handler for a path, or for every path under it when it ends with "/". */
    public void registerRaw(String path, RawHandler handler) {
        rawHandlers.put(path, handler);
    }

    private RawHandler rawHandler(String path) {
        for (Map.Entry<String, RawHandler> e : rawHandlers.entrySet()) {
            String key = e.getKey();
            if (path.equals(key) || (key.endsWith("/") && path.startsWith(key))) return e.getValue();
        }
        return null;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The client's derivation: the low bit of each byte, four at a time, gives hex digits of the key text. */
    static byte[] deriveKey(byte[] raw) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i + 3 < raw.length; i += 4) {
            int v = 0;
            for (int j = 0; j < 4; j++) v = (v << 1) | (raw[i + j] & 1);
            hex.append(Integer.toHexString(v));
        }
        byte[] key = new byte[hex.length() / 2];
        for (int i = 0; i < key.length; i++) key[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        return key;
    }

    static String hmacMd5(String text, String key) throws Exception {
        Mac mac = Mac.getInstance("HmacMD5");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacMD5"));
        StringBuilder sb = new StringBuilder();
        for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }

    static byte[] aes(int mode, byte[] key, String iv, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher.doFinal(data);
    }

    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(IV_CHARS.charAt(RANDOM.nextInt(IV_CHARS.length())));
        return sb.toString();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Keys keys = keysByToken.get(String.valueOf(exchange.getRequestHeaders().getFirst("x-token")));
        String iv = exchange.getRequestHeaders().getFirst("X-Yolo-Auth");
        boolean encrypted = false;
        int code;
        String msg;
        Object data = null;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (iv != null && !body.isEmpty()) {
                // A signed, encrypted body: the token must name a config, the signature must match.
                if (keys == null) throw new ApiError(BAD_IDENTITY, "unknown x-token");
                String sign = exchange.getRequestHeaders().getFirst("Authorization");
                if (sign == null || !sign.equals(hmacMd5(body, keys.hmacKey))) throw new ApiError(BAD_IDENTITY, "bad signature");
                encrypted = true;
                try {
                    body = new String(aes(Cipher.DECRYPT_MODE, keys.aesKey, iv, Base64.getMimeDecoder().decode(body)), StandardCharsets.UTF_8);
                } catch (Exception e) {
                    throw new ApiError(BAD_IDENTITY, "undecryptable body");
                }
            }
            JsonObject json;
            try {
                json = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ApiError(BAD_REQUEST, "body is not a JSON object");
            }
            String path = exchange.getRequestURI().getPath();
            RawHandler raw = rawHandler(path);
            if (raw != null) {
                raw.handle(new Call(exchange.getRequestMethod(), path, query(exchange), json), exchange);
                return;
            }
            Handler handler = handlers.get(path);
            if (handler == null) throw new ApiError(NOT_FOUND, "no endpoint " + path);
            data = handler.handle(new Call(exchange.getRequestMethod(), path, query(exchange), json));
            code = OK;
            msg = "ok";
        } catch (ApiError e) {
            code = e.code;
            msg = e.getMessage();
            data = e.data;
        } catch (Exception e) {
            code = BAD_REQUEST;
            msg = String.valueOf(e);
        }
        Map<String, Object> envelope = new HashMap<>();
        envelope.put("error", code);
        envelope.put("msg", msg);
        envelope.put("data", data);
        byte[] out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (encrypted) {
            try {
                String replyIv = randomString(16);
                out = Base64.getEncoder().encode(aes(Cipher.ENCRYPT_MODE, keys.aesKey, replyIv, out));
                exchange.getResponseHeaders().set("X-Yolo-Auth", replyIv);
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> map = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) map.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
