package com.telsavio.telsavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bribeza.cache.storage.CacheStorage;
import com.bribeza.cache.storage.StorageKeys;
import com.telsavio.telsavio.cache.CacheStore;
import com.telsavio.telsavio.cloud.AdConfig;
import com.telsavio.telsavio.cloud.CloudAdConfigManager;
import com.teltatix.net.common.constants.HomeCacheConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicReference;

import MentReIshPseudoViewSwitch.ApiConfig;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CloudAdConfigTest {

    @Test
    public void adConfigFallsBackToAssetsWhileServerIsDownThenComesFromServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // blankj's app lookup (used for the package name sent) must first run on the main thread.
        com.blankj.utilcode.util.Utils.init(app);
        CacheStore.init(app);
        // An old user (several opens, first one two days ago, as the app stored them) gets the
        // regular config.
        CacheStorage.getInstance(app);
        CacheStorage.put(StorageKeys.OPEN_APP_COUNT, 5);
        CacheStorage.put(HomeCacheConstants.KEY_FIRST_OPEN_DATE, System.currentTimeMillis() - 2 * CloudAdConfigManager.ONE_DAY_MILLIS);
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        ApiConfig.CONFIG_URL = "http://127.0.0.1:" + port + "/ad/config";
        CloudAdConfigManager manager = CloudAdConfigManager.getInstance();
        AtomicReference<AdConfig> updated = new AtomicReference<>();
        manager.addListener(updated::set);

        // Server down: the fetch fails and the bundled asset config for the "gp" channel is used.
        manager.fetchRemoteConfig(app);
        waitFor(() -> !(Boolean) org.robolectric.util.ReflectionHelpers.getField(manager, "requesting"), 20000);
        assertEquals("common_adb_i_h", manager.getAdConfig().getCommonInterstitial().get(0).getName());
        assertEquals(3600000L, manager.getRefreshInterval());

        // Server up: the next fetch brings the server's config, which replaces the bundled one and is cached.
        ApiServer server = ApiServer.start(new File("src/main/assets"), port);
        try {
            manager.fetchRemoteConfig(app);
            waitFor(() -> updated.get() != null, 20000);
            assertNotNull(updated.get());
            assertEquals("server_adb_i_h", manager.getAdConfig().getCommonInterstitial().get(0).getName());
            assertEquals(1800000L, manager.getRefreshInterval());
            AdConfig cached = CacheStore.get("file_key_cloud_app_config", null, AdConfig.class);
            assertEquals("server_reward_adb_h", cached.getCommonReward().get(0).getName());
        } finally {
            server.stop();
            // The manager outlives this test's app: forget the server's config, as a new process would.
            org.robolectric.util.ReflectionHelpers.setField(manager, "remoteConfig", null);
        }
    }

    private static void waitFor(java.util.function.BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
