/*
 * Wraps one OkHttpClient built from an HttpConfig and creates unstarted Calls for GET and JSON
 * POST requests. Each method builds a Request, copies the caller's headers onto it and returns
 * client.newCall, so the caller chooses execute or enqueue and may cancel. Every POST body carries
 * the application/json media type whatever its content. The client is built once in the
 * constructor and shared by every call from this instance, so its timeouts and connection pool
 * apply to all of them.
 */
package com.telsavio.telsavio.server;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

public class ServerHttpClient {
    private OkHttpClient client;
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * A null config skips the logging interceptor, the timeouts and the DNS setting, which leaves
     * OkHttp's own defaults.
     */
    public ServerHttpClient(HttpConfig config) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (config != null) {
            // The logger ignores every message, so the body-level output is produced and then
            // discarded.
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                }
            });
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging)
                    .connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(config.readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(config.writeTimeout, TimeUnit.MILLISECONDS);

            // Without a custom resolver OkHttp uses the system DNS.
            if (config.dns != null) {
                builder.dns(config.dns);
            }
        }
        client = builder.build();
    }

    public Call get(String url, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder()
                .url(url)
                .get();
        // A null or empty map adds no headers. addHeader appends rather than replaces.
        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        Request request = builder.build();
        return client.newCall(request);
    }

    public Call postBytes(@NonNull String url, @Nullable Map<String, String> headers, @Nullable byte[] data) {
        Request.Builder builder = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, data == null ? new byte[0] : data));
        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        Request request = builder.build();
        return client.newCall(request);
    }

    public Call postString(@NonNull String url, @Nullable Map<String, String> headers, @Nullable String content) {
        Request.Builder builder = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, content == null ? "" : content));
        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        Request request = builder.build();
        return client.newCall(request);
    }
}
