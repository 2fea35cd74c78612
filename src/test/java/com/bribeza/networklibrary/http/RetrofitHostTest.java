package com.bribeza.networklibrary.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.bribeza.base.app.ProxyBaseApplication;
import com.bribeza.networklibrary.http.core.ApiHost;
import com.bribeza.networklibrary.initializer.config.HttpConfigManager;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import server.ApiServer;

/** The Retrofit stack (J24, the chat's data sources): a host's signed, encrypted call and its reply. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetrofitHostTest {
    ApiServer server;

    interface VisitorService {
        @POST("api/auth/visitor")
        Call<JsonObject> visitor(@Body Map<String, Object> body);
    }

    @Before
    public void start() throws Exception {
        server = ApiServer.start(new File("src/main/assets"), 0);
        System.setProperty(HttpConfigManager.HOST_PROPERTY, server.url());
        // Each test's server has its own port: forget the Retrofits built for an earlier one.
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(RetrofitFactory.class, "retrofits")).clear();
        // The referrer start runs the http startup initializer, which registers the builders.
        new ProxyBaseApplication.Builder().setApplication(RuntimeEnvironment.getApplication())
                .initSp().initReferrer().initHttp(null).build();
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty(HttpConfigManager.HOST_PROPERTY);
    }

    @Test
    public void apiHostSignsEncryptsAndDecryptsTheReply() throws Exception {
        // The server reads the device id only from a body it could verify and decrypt, and
        // answers encrypted; the envelope arrives decrypted.
        JsonObject reply = RetrofitFactory.getInstance(ApiHost.class).create(VisitorService.class)
                .visitor(Collections.singletonMap("did", "device-1")).execute().body();
        assertEquals(0, reply.get("error").getAsInt());
        assertFalse(reply.getAsJsonObject("data").get("uid").getAsString().isEmpty());
    }
}
