/*
 * Builds one OkHttpClient from a ClientConfig at construction and hands out unexecuted GET and
 * POST Calls on it. The timeouts, the Dns and the debug-only interceptor are fixed when the client
 * is built, so later edits to the config object do not reach it. Each request method copies the
 * header map onto its request before creating the Call.
 */
package com.bribeza.networklibrary.http.librequest.http;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpRequestFactory {

    private OkHttpClient client;

    public HttpRequestFactory(ClientConfig config) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // With a null config the whole branch is skipped, leaving OkHttp's default timeouts and
        // resolver and no interceptor.
        if (config != null) {
            HttpLoggingInterceptor interceptor = null;
            //仅DEBUG时添加BODY级别的日志拦截器
            if (com.bribeza.networklibrary.initializer.config.HttpConfigManager.isDebug()) {
                // The logger drops every message, so BODY level makes the interceptor read full
                // bodies while printing nothing.
                interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        //日志内容不输出
                    }
                });
                interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            }
            if (interceptor != null) {
                builder.addInterceptor(interceptor);
            }
            builder
                    .connectTimeout(config.connectTimeoutMillis, TimeUnit.MILLISECONDS)
                    .readTimeout(config.readTimeoutMillis, TimeUnit.MILLISECONDS)
                    .writeTimeout(config.writeTimeoutMillis, TimeUnit.MILLISECONDS);
            // A null dns keeps the builder's default resolver.
            if (config.dns != null) {
                builder.dns(config.dns);
            }
        }
        client = builder.build();
    }

    public Call newGetCall(String url, Map<String, String> headers) {
        Request.Builder request = new Request.Builder().url(url).get();
        // A null or empty map adds no headers, and addHeader appends rather than replaces.
        if (headers != null && headers.size() > 0) {
            Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();
            Map.Entry<String, String> entry;
            while (iterator.hasNext()) {
                entry = iterator.next();
                request.addHeader(entry.getKey(), entry.getValue());
            }
        }
        // The Call is not started here; the caller must execute or enqueue it.
        return client.newCall(request.build());
    }

    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    public Call newPostCall(@NonNull String url, @Nullable Map<String, String> headers, @Nullable byte[] body) {
        Request.Builder request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON_MEDIA_TYPE, body == null ? new byte[0] : body));
        if (headers != null && headers.size() > 0) {
            Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();
            Map.Entry<String, String> entry;
            while (iterator.hasNext()) {
                entry = iterator.next();
                request.addHeader(entry.getKey(), entry.getValue());
            }
        }
        return client.newCall(request.build());
    }

    public Call newPostCall(@NonNull String url, @Nullable Map<String, String> headers, @Nullable String body) {
        Request.Builder request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON_MEDIA_TYPE, body == null ? "" : body));
        if (headers != null && headers.size() > 0) {
            Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();
            Map.Entry<String, String> entry;
            while (iterator.hasNext()) {
                entry = iterator.next();
                request.addHeader(entry.getKey(), entry.getValue());
            }
        }
        return client.newCall(request.build());
    }

}
