/*
 * Part of the local replacement server (see ApiServer): the AI chat's endpoints. Roles come from
 * the assets' home_roles.config.json (its 127.0.0.1:18080 urls rewritten to this server); the
 * streamed reply (/chat/chat_stream) is plain UTF-8 text written in pieces, made from the question
 * and the role, ending with an image url when the question asks for a photo (/chat/send_message
 * answers the same reply whole); AI-art tasks are
 * queued, then processing, then finished with an image of their own; voice and images are served
 * under /chat/files/ (a tone whose length follows the message id, a PNG coloured by its name).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public class ChatEndpoints {
    public static final String FILES = "/chat/files/";
    /** Words the sensitive-words check flags. */
    public static final String[] NSFW_WORDS = {"nude", "naked", "gore", "blood"};

    /** AI-art tasks by id: prompt, size, negative prompt, polls so far, cancelled. */
    public static final Map<String, JsonObject> tasks = new ConcurrentHashMap<>();
    /** Saved conversation records by conversation id. */
    public static final Map<String, JsonArray> conversations = new ConcurrentHashMap<>();
    /** Questions the stream endpoint received, in order. */
    public static final java.util.List<String> questions = new java.util.concurrent.CopyOnWriteArrayList<>();
    private static final AtomicInteger nextTask = new AtomicInteger(1);

    static void register(ApiServer server, File assetsDir) {
        server.register("/chat/roles", call -> roles(server, assetsDir));
        server.registerRaw("/chat/chat_stream", (call, exchange) -> stream(server, assetsDir, call, exchange));
        server.register("/chat/send_message", call -> sendMessage(server, assetsDir, call));
        server.register("/chat/ai_art/inspirations", ChatEndpoints::inspirations);
        server.register("/chat/ai_art/new_task", ChatEndpoints::newTask);
        server.register("/chat/ai_art/check_task", call -> checkTask(server, call));
        server.register("/chat/ai_art/cancel_task", ChatEndpoints::cancelTask);
        server.register("/chat/ai_art/sensitive_check", ChatEndpoints::sensitiveCheck);
        server.register("/chat/gen_audio", call -> genAudio(server, call));
        server.register("/chat/conversation/save", ChatEndpoints::save);
        server.register("/chat/conversation/state", ChatEndpoints::state);
        server.register("/chat/push_messages", call -> pushMessages());
        server.register("/chat/suggest_messages", call -> suggestMessages(server, assetsDir));
        server.registerRaw(FILES, (call, exchange) -> file(call, exchange));
    }

    static JsonObject roles(ApiServer server, File assetsDir) throws ApiServer.ApiError {
        try {
            String text = new String(Files.readAllBytes(new File(assetsDir, "home_roles.config.json").toPath()), StandardCharsets.UTF_8);
            return JsonParser.parseString(text.replace("http://127.0.0.1:18080", server.url())).getAsJsonObject();
        } catch (IOException e) {
            throw new ApiServer.ApiError(ApiServer.NOT_FOUND, "no roles");
        }
    }

    private static JsonObject role(ApiServer server, File assetsDir, String roleId) throws ApiServer.ApiError {
        for (JsonElement e : roles(server, assetsDir).getAsJsonArray("chat_list")) {
            if (e.getAsJsonObject().get("role_id").getAsString().equals(roleId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The role's answer to the question it was asked, with an image url when it asks for a photo; null without a question. */
    private static String reply(ApiServer server, File assetsDir, ApiServer.Call call) throws ApiServer.ApiError {
        String question = call.param("question");
        if (question.isEmpty()) return null;
        questions.add(question);
        JsonObject role = role(server, assetsDir, call.param("role_id"));
        String name = role == null ? "I" : role.get("role_name").getAsString();
        String reply = name + " heard you say: " + question;
        if (question.toLowerCase(Locale.ROOT).contains("photo")) {
            reply += "\n" + server.url() + FILES + "photo/" + Integer.toHexString(question.hashCode()) + ".png";
        }
        return reply;
    }

    /** The reply, streamed word by word. */
    static void stream(ApiServer server, File assetsDir, ApiServer.Call call, HttpExchange exchange) throws Exception {
        String reply = reply(server, assetsDir, call);
        if (reply == null) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream os = exchange.getResponseBody()) {
            for (String piece : reply.split("(?<= )")) {
                os.write(piece.getBytes(StandardCharsets.UTF_8));
                os.flush();
                Thread.sleep(20);
            }
        }
    }

    /** The whole reply at once. */
    static Object sendMessage(ApiServer server, File assetsDir, ApiServer.Call call) throws ApiServer.ApiError {
        String reply = reply(server, assetsDir, call);
        if (reply == null) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "no question");
        JsonObject result = new JsonObject();
        result.addProperty("answer", reply);
        return result;
    }

    static Object inspirations(ApiServer.Call call) {
        String tag = call.param("tag_id");
        JsonArray list = new JsonArray();
        String[][] ratios = {{"1:1", "512", "512"}, {"2:3", "512", "768"}};
        for (int i = 0; i < ratios.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("id", tag + "-" + (i + 1));
            item.addProperty("prompt", "A picture of " + (tag.isEmpty() ? "the sea" : tag) + ", view " + (i + 1));
            JsonObject ratio = new JsonObject();
            ratio.addProperty("radio", ratios[i][0]);
            ratio.addProperty("w", Integer.parseInt(ratios[i][1]));
            ratio.addProperty("h", Integer.parseInt(ratios[i][2]));
            item.add("ratio", ratio);
            list.add(item);
        }
        return list;
    }

    static Object newTask(ApiServer.Call call) throws ApiServer.ApiError {
        String prompt = call.param("prompt");
        if (prompt.isEmpty()) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "empty prompt");
        String id = "task" + nextTask.getAndIncrement();
        JsonObject record = new JsonObject();
        record.addProperty("prompt", prompt);
        record.addProperty("size", call.param("size"));
        record.addProperty("negative_prompt", call.param("negative_prompt"));
        record.addProperty("polls", 0);
        record.addProperty("cancelled", false);
        tasks.put(id, record);
        JsonObject task = new JsonObject();
        task.addProperty("task_id", id);
        task.addProperty("status", 0);
        JsonObject result = new JsonObject();
        result.add("task", task);
        result.addProperty("is_vip", 0);
        return result;
    }

    /** First poll: processing; from the second on: finished with the task's image (or cancelled). */
    static Object checkTask(ApiServer server, ApiServer.Call call) throws ApiServer.ApiError {
        String id = call.param("task_id");
        JsonObject record = tasks.get(id);
        if (record == null) throw new ApiServer.ApiError(ApiServer.NOT_FOUND, "no task " + id);
        int polls = record.get("polls").getAsInt() + 1;
        record.addProperty("polls", polls);
        JsonObject result = new JsonObject();
        if (record.get("cancelled").getAsBoolean()) {
            result.addProperty("status", 4);
        } else if (polls < 2) {
            result.addProperty("status", 1);
            result.addProperty("pos", 0);
        } else {
            result.addProperty("status", 2);
            JsonArray urls = new JsonArray();
            urls.add(server.url() + FILES + "art/" + id + ".png");
            result.add("urls", urls);
        }
        return result;
    }

    static Object cancelTask(ApiServer.Call call) throws ApiServer.ApiError {
        JsonObject record = tasks.get(call.param("task_id"));
        if (record == null) throw new ApiServer.ApiError(ApiServer.NOT_FOUND, "no task");
        record.addProperty("cancelled", true);
        return null;
    }

    static Object sensitiveCheck(ApiServer.Call call) {
        String text = call.param("text").toLowerCase(Locale.ROOT);
        JsonArray words = new JsonArray();
        for (String w : NSFW_WORDS) if (text.contains(w)) words.add(w);
        JsonObject result = new JsonObject();
        result.addProperty("flagged", words.size() > 0);
        result.add("nsfw_words", words);
        return result;
    }

    static Object genAudio(ApiServer server, ApiServer.Call call) {
        JsonObject audio = new JsonObject();
        audio.addProperty("url", server.url() + FILES + "voice/" + call.param("msg_id") + ".wav");
        JsonObject result = new JsonObject();
        result.addProperty("error_code", 0);
        result.add("audio", audio);
        return result;
    }

    static Object save(ApiServer.Call call) throws ApiServer.ApiError {
        String id = call.param("conversation_id");
        if (id.isEmpty()) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "no conversation id");
        JsonElement messages = call.body.get("messages");
        conversations.put(id, messages != null && messages.isJsonArray() ? messages.getAsJsonArray() : new JsonArray());
        return null;
    }

    static Object state(ApiServer.Call call) {
        JsonObject result = new JsonObject();
        result.addProperty("state", conversations.containsKey(call.param("conversation_id")) ? 1 : 0);
        return result;
    }

    static Object pushMessages() {
        JsonArray messages = new JsonArray();
        for (String q : questions) messages.add("Still thinking about \"" + q + "\"?");
        JsonObject result = new JsonObject();
        result.add("messages", messages);
        return result;
    }

    static Object suggestMessages(ApiServer server, File assetsDir) throws ApiServer.ApiError {
        JsonArray man = new JsonArray(), girl = new JsonArray();
        for (JsonElement e : roles(server, assetsDir).getAsJsonArray("chat_list")) {
            JsonObject role = e.getAsJsonObject();
            (role.get("gender").getAsInt() == 1 ? man : girl).add("Hello " + role.get("role_name").getAsString() + ", how are you?");
        }
        JsonObject result = new JsonObject();
        result.add("man", man);
        result.add("girl", girl);
        return result;
    }

    /** A file by its name: .png an image coloured by the name, .wav a tone as long as the number in the name (ms, 100 to 3000). */
    static void file(ApiServer.Call call, HttpExchange exchange) throws IOException {
        String name = call.path.substring(call.path.lastIndexOf('/') + 1);
        byte[] out;
        String type;
        if (name.endsWith(".png")) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = call.path.hashCode() & 0xffffff;
            for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(image, "png", bytes);
            out = bytes.toByteArray();
            type = "image/png";
        } else if (name.endsWith(".wav")) {
            long ms;
            try {
                ms = Math.max(100, Math.min(3000, Long.parseLong(name.substring(0, name.length() - 4))));
            } catch (NumberFormatException e) {
                ms = 500;
            }
            out = wav((int) (8 * ms));
            type = "audio/wav";
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** 8 kHz, 8-bit mono PCM: a 440 Hz tone of the given number of samples. */
    static byte[] wav(int samples) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        writeAscii(b, "RIFF");
        writeInt(b, 36 + samples);
        writeAscii(b, "WAVEfmt ");
        writeInt(b, 16);
        b.write(1); b.write(0); b.write(1); b.write(0);
        writeInt(b, 8000);
        writeInt(b, 8000);
        b.write(1); b.write(0); b.write(8); b.write(0);
        writeAscii(b, "data");
        writeInt(b, samples);
        for (int i = 0; i < samples; i++) b.write((int) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / 8000.0)));
        return b.toByteArray();
    }

    private static void writeAscii(ByteArrayOutputStream b, String s) {
        b.writeBytes(s.getBytes(StandardCharsets.US_ASCII));
    }

    private static void writeInt(ByteArrayOutputStream b, int v) {
        for (int i = 0; i < 4; i++) b.write((v >> (8 * i)) & 0xff);
    }
}
