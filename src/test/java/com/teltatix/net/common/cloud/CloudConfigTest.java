/*
 * Tests two config paths against the local server. The first fetches the cloud business config and
 * checks its values and status updates; it then stops the server and checks that a cleared
 * in-memory state is refilled from storage. The second reads the bundled server list, fetches the
 * remote list through CfgServerManager while a RegionsViewModel observes, and checks that storage
 * afterwards returns the remote list. forgetInMemory clears a static field and a singleton field
 * by reflection to mimic a fresh process, so the field names it uses must match those classes.
 */
package com.teltatix.net.common.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bribeza.base.app.ProxyBaseApplication;
import com.bribeza.base.installl.InstallInfoManager;
import com.github.shadowsocks.database.Profile;
import com.telsavio.telsavio.cache.CacheStore;
import com.telsavio.telsavio.cloud.AdConfig;
import com.teltatix.net.common.ServerTestBase;
import com.teltatix.net.common.regions.server.bean.ServerGroup;
import com.teltatix.net.common.regions.server.bean.ServerResponse;
import com.teltatix.net.common.regions.server.vm.RegionsViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

/** J8: the cloud config and the server list from the config server, stored, and the bundled list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CloudConfigTest extends ServerTestBase {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        new ProxyBaseApplication.Builder().setApplication(app).initSp().build();
        // A campaign install: ads are requested, so the config is fetched and the ad user's list asked for.
        InstallInfoManager.setCachedUtmSource("Facebook");
    }

    /** What a new process starts with: nothing in memory. */
    private static void forgetInMemory() throws Exception {
        // cachedResponse is static, so null is passed as the target; config is an instance field,
        // so the CloudManager singleton is the target. If either field is renamed,
        // getDeclaredField throws NoSuchFieldException here.
        Field response = CfgServerManager.class.getDeclaredField("cachedResponse");
        response.setAccessible(true);
        response.set(null, null);
        Field config = CloudManager.class.getDeclaredField("config");
        config.setAccessible(true);
        config.set(CloudManager.getInstance(), null);
    }

    @Test
    public void cloudConfigFetchedStoredThenReadWhenServerDown() throws Exception {
        forgetInMemory();
        CloudViewModel viewModel = new CloudViewModel(app);
        List<Boolean> updates = new ArrayList<>();
        viewModel.getCloudStatusLiveData().observeForever(updates::add);
        // With nothing in memory, the config still answers with version 0 instead of failing, so
        // the chained getters here and below need no null checks.
        assertEquals(0, CloudManager.getInstance().getCloudConfigResponse().getUpgradeConfig().getVersionCode());

        CloudManager.getInstance().updateAppBusinessConfig();
        // 271 is the version the local server serves when no test has raised it, so reaching it
        // shows that the fetch completed.
        await(() -> CloudManager.getInstance().getCloudConfigResponse().getUpgradeConfig().getVersionCode() == 271);
        assertEquals(1800, CloudManager.getInstance().getCloudConfigResponse().getVpnTimeNormalSec());
        // Waits for a second status value on the observer after the fetch.
        await(() -> updates.size() >= 2);
        // The ad SDK keeps its own config under the same file keys, in its own store.
        CacheStore.init(app);
        // Writing the ad store's entries under the same keys checks that they do not disturb what
        // the cloud manager reads back below.
        CacheStore.put("file_key_cloud_app_config", new AdConfig(), true);
        CacheStore.put("file_key_cloud_app_update_time", System.currentTimeMillis());

        // The port is kept so the server can come back on the same address that the host property
        // already names.
        int port = URI.create(server.url()).getPort();
        server.stop();
        // The finally block restarts the server even when an assertion fails, because stopServer
        // in the base class stops the server again after the class.
        try {
            forgetInMemory();
            // With the server down and memory cleared, the call is expected to answer from storage
            // at once; the assertions follow without any await.
            CloudManager.getInstance().updateAppBusinessConfig();
            assertEquals(271, CloudManager.getInstance().getCloudConfigResponse().getUpgradeConfig().getVersionCode());
            // 3600_000 ms is one hour; the value comes from the stored config, since the server
            // cannot be reached.
            assertEquals(3600_000L, CloudManager.getInstance().getCloudConfigResponse().getCloudUpdateDelayMs());
        } finally {
            server = ApiServer.start(new File("src/main/assets"), port);
        }
    }

    @Test
    public void serverListParsedIntoGroupsStoredAndBundledDefault() throws Exception {
        forgetInMemory();
        // Nothing fetched or stored: the list shipped in assets/server_config.
        ServerResponse bundled = CfgServerManager.getCacheServerResponse();
        assertEquals("default_cfg", bundled.getResponseSource());
        assertEquals(2, bundled.serverGroups.size());
        assertEquals("127.0.0.1", bundled.serverGroups.get(0).servers.get(0).getHost());

        forgetInMemory();
        RegionsViewModel regions = new RegionsViewModel(app);
        List<ServerResponse> shown = new ArrayList<>();
        regions.getMutableLiveData().observeForever(shown::add);
        List<ServerResponse> answers = new ArrayList<>();
        // answers collects the callback's result and shown collects the view model's values; the
        // wait requires exactly one value in each.
        CfgServerManager.updateRegionsCloudConfig(app, true, answers::add);
        await(() -> answers.size() == 1 && shown.size() == 1);

        ServerResponse remote = answers.get(0);
        assertEquals("remote_cfg", remote.getResponseSource());
        assertEquals(2, remote.serverGroups.size());
        ServerGroup us = remote.serverGroups.get(0);
        assertEquals("US", us.isoCode);
        assertEquals(2, us.servers.size());
        assertFalse(us.isVipServer());
        // The US group as a whole is not VIP, yet getDisplayVipServers yields one entry out of its
        // two servers.
        assertEquals(1, us.getDisplayVipServers().size());
        for (Profile profile : us.servers) {
            assertEquals("127.0.0.1", profile.getHost());
            // Every parsed profile carries the loopback host and a positive remote port.
            assertTrue(profile.getRemotePort() > 0);
        }
        assertEquals("remote_cfg", us.getResponseSource());

        // A new process reads the fetched list from storage, not the bundled one.
        forgetInMemory();
        ServerResponse stored = CfgServerManager.getCacheServerResponse();
        assertEquals("remote_cfg", stored.getResponseSource());
        // Matching the first server's port ties the stored list to the fetched one, beyond the
        // source tag alone.
        assertEquals(us.servers.get(0).getRemotePort(), stored.serverGroups.get(0).servers.get(0).getRemotePort());
    }
}
