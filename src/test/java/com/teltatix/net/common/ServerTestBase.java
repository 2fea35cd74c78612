/*
 * Gives every subclass one local server per test class, started from the app's assets with port 0
 * and published under HttpConfigManager's host property. Before each test it also initialises HTTP
 * and cache storage. The await helper polls a condition while pumping the main looper, because
 * results are delivered there. The class hooks run in order: start and set the property, then
 * per-test init, then stop and clear the property.
 */
package com.teltatix.net.common;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bribeza.cache.storage.CacheStorage;
import com.bribeza.networklibrary.initializer.config.HttpConfigManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/** Starts the local replacement server and points the app's hosts and storage at this test. */
public abstract class ServerTestBase {
    /**
     * Static and protected so that a subclass can stop and restart the server. stopServer stops
     * whatever instance is stored here, so a subclass that swaps it must leave a running server in
     * this field.
     */
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(new File("src/main/assets"), 0);
        // The property is set here, once per class, so it is already in place when
        // initHttpAndStorage runs HttpConfigManager.init before each test.
        System.setProperty(HttpConfigManager.HOST_PROPERTY, server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(HttpConfigManager.HOST_PROPERTY);
    }

    @Before
    public void initHttpAndStorage() {
        HttpConfigManager.init(RuntimeEnvironment.getApplication());
        CacheStorage.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until the condition holds (results are delivered there). */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // Gives the condition 10 s of wall time. Each round advances the main looper's clock by 10
        // ms and sleeps 10 ms so other threads can post results. After the deadline the condition
        // is checked once more, so a success at the last moment still passes.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
