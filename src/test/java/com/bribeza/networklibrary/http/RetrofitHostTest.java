package com.bribeza.networklibrary.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bribeza.base.app.ProxyBaseApplication;
import com.bribeza.networklibrary.http.core.ApiHost;
import com.google.gson.JsonObject;
import com.teltatix.net.common.ServerTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The Retrofit stack (J24, the chat's data sources): a host's signed, encrypted call and its reply. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetrofitHostTest extends ServerTestBase {

    interface VisitorService {
        @POST("api/auth/visitor")
        Call<JsonObject> visitor(@Body Map<String, Object> body);
    }

    @Before
    public void start() throws Exception {
        // Each test class's server has its own port: forget the Retrofits built for an earlier one.
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(RetrofitFactory.class, "retrofits")).clear();
        // The referrer start runs the http startup initializer, which registers the builders.
        new ProxyBaseApplication.Builder().setApplication(RuntimeEnvironment.getApplication())
                .initSp().initReferrer().initHttp(null).build();
    }

    @Test
    public void apiHostSignsEncryptsAndDecryptsTheReply() throws Exception {
        // The server reads the device id only from a body it could verify and decrypt, and
        // answers encrypted; the envelope arrives decrypted.
        JsonObject reply = RetrofitFactory.getInstance(ApiHost.class).create(VisitorService.class)
                .visitor(Collections.singletonMap("did", "device-1")).execute().body();
        assertEquals(0, reply.get("error").getAsInt());
        assertFalse(reply.getAsJsonObject("data").get("uid").getAsString().isEmpty());
        // The logging interceptor, which sees both bodies encrypted, logs them decrypted.
        assertTrue(ShadowLog.getLogsForTag("OkHttp").stream().anyMatch(log -> log.msg.contains("\"did\":\"device-1\"")));
        assertTrue(ShadowLog.getLogsForTag("OkHttp").stream().anyMatch(log -> log.msg.contains("\"uid\":")));
    }
}
