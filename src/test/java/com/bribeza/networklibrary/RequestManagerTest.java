/*
 * Drives RequestManager's signed POST paths against the local server from ServerTestBase, and
 * against a raw JDK HttpServer for broken replies. The helper post picks the common-key call
 * (postSignedAltAsync) or the business-key call (postSignedAsync), hands ref::set as the callback
 * and blocks until a PhotoMilliGrand_2 result arrives. The tests read IsoExaDeHemiView as the
 * result code, TionMilliMicroInterstitial as the failure message and IstGeoIshNeoSpeical as the
 * reply data. They cover a decrypted reply on both key paths, an empty body (-14), a non-JSON body
 * (-15) and no network (-17).
 */
package com.bribeza.networklibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import com.bribeza.networklibrary.http.librequest.RequestManager;
import com.bribeza.networklibrary.http.librequest.RequestParams;
import com.bribeza.networklibrary.http.librequest.task.PhotoMilliGrand_2;
import com.sun.net.httpserver.HttpServer;
import com.teltatix.net.common.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import MilliIzeOxiMenu.ApiUrls;

/** The signed, encrypted request path (J24) against the local replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestManagerTest extends ServerTestBase {

    /** Waits on the main looper, where results are delivered. */
    static <T> PhotoMilliGrand_2<T> await(AtomicReference<PhotoMilliGrand_2<T>> ref) throws InterruptedException {
        // The callback fills ref asynchronously; the inherited await polls until it is set, so the
        // returned result is never null.
        await(() -> ref.get() != null);
        return ref.get();
    }

    static PhotoMilliGrand_2<Map> post(String url, boolean common) throws InterruptedException {
        AtomicReference<PhotoMilliGrand_2<Map>> ref = new AtomicReference<>();
        if (common) {
            // The common-key path; with common false, the business-key path below is used instead.
            RequestManager.getInstance().postSignedAltAsync(url, new RequestParams(), Map.class, ref::set);
        } else {
            RequestManager.getInstance().<Map>postSignedAsync(url, new RequestParams(), Map.class, ref::set);
        }
        return await(ref);
    }

    @Test
    public void signedEncryptedRequestGetsDecryptedReply() throws Exception {
        // The business key signs and encrypts the visitor sign-in; the server can only answer it
        // by decrypting the device id from the body, and its reply comes back encrypted.
        PhotoMilliGrand_2<Map> result = post(ApiUrls.Auth.getLoginUrl(), false);
        // The message goes first, so a failing assertion shows the message the request returned
        // alongside the code.
        assertEquals(result.TionMilliMicroInterstitial(), 0, result.IsoExaDeHemiView());
        assertNotNull(result.IstGeoIshNeoSpeical().get("uid"));
        // The common key path: refresh without a user is answered, with the uid sent (none).
        PhotoMilliGrand_2<Map> refresh = post(ApiUrls.refreshUrl(), true);
        assertEquals(refresh.TionMilliMicroInterstitial(), 0, refresh.IsoExaDeHemiView());
        // With no user signed in, the refresh is still answered, and its uid is the empty string.
        assertEquals("", refresh.IstGeoIshNeoSpeical().get("uid"));
    }

    @Test
    public void emptyBadAndOfflineRepliesGiveTheirCodes() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the host URL.
        HttpServer raw = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        raw.createContext("/", exchange -> {
            // The path /empty gets a zero-length body; every other path gets an HTML page, which
            // is not JSON.
            byte[] out = exchange.getRequestURI().getPath().equals("/empty") ? new byte[0]
                    : "<html>not json</html>".getBytes(StandardCharsets.UTF_8);
            // For HttpServer a length of -1 means no response body, while 0 would mean a chunked
            // body, so an empty reply needs -1.
            exchange.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        raw.start();
        try {
            String host = "http://127.0.0.1:" + raw.getAddress().getPort();
            // The empty body gives -14 and the HTML body gives -15, and both key paths map the
            // HTML reply to the same code.
            assertEquals(-14, post(host + "/empty", false).IsoExaDeHemiView());
            assertEquals(-15, post(host + "/bad", false).IsoExaDeHemiView());
            assertEquals(-15, post(host + "/bad", true).IsoExaDeHemiView());
        } finally {
            // stop(0) closes the server at once, without waiting for open exchanges.
            raw.stop(0);
        }
        Context context = RuntimeEnvironment.getApplication();
        // Clearing the active network makes the device look offline, so the same sign-in call now
        // returns -17.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(-17, post(ApiUrls.Auth.getLoginUrl(), false).IsoExaDeHemiView());
    }
}
