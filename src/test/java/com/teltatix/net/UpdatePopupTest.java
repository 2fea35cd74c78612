/*
 * Drives the update popup end to end. The local server's upgrade version is raised and a campaign
 * install is recorded so that the cloud config is fetched. Home then connects and waits for the
 * fetched config, and a fresh start of home is expected to show a popup window.
 * CommonEndpoints.upgradeVersionCode is a static shared with the rest of the process, so it is put
 * back after each test.
 */
package com.teltatix.net;

import static com.teltatix.net.AppJobsTest.connect;
import static com.teltatix.net.AppJobsTest.destroy;
import static com.teltatix.net.AppJobsTest.idle;
import static com.teltatix.net.AppJobsTest.start;
import static com.teltatix.net.AppJobsTest.startHome;
import static com.teltatix.net.AppJobsTest.until;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bribeza.base.installl.InstallInfoManager;
import com.teltatix.net.common.ServerTestBase;
import com.teltatix.net.common.cloud.CloudManager;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.CommonEndpoints;

/** J10: once the cloud config (fetched while connected) names version 272 or later, home shows the update popup. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePopupTest extends ServerTestBase {

    /**
     * Restores the server value to 271 after every run, including a failed one, so tests that run
     * later in the same process see the older version.
     */
    @After
    public void oldVersion() {
        CommonEndpoints.upgradeVersionCode = 271;
    }

    @Test
    public void newerVersionInConfigShowsPopup() throws Exception {
        CommonEndpoints.upgradeVersionCode = 272;
        // the config is fetched for a campaign install's user (one who gets ads)
        Map<String, Object> campaign = new HashMap<>();
        campaign.put("af_status", "Non-organic");
        campaign.put("media_source", "Facebook Ads");
        InstallInfoManager.onConversionDataSuccess(campaign);
        HomeActivity home = startHome();
        // Before connecting, no popup window exists yet, so the popup checked at the end must come
        // from the fetched config and not from home's first start.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        connect(home);
        // Polls for up to 10000 ms until the in-memory config carries the raised version 272.
        until(() -> CloudManager.getInstance().getCloudConfigResponse().getUpgradeConfig().getVersionCode() == 272, 10000);

        // the next start of home reads it
        destroy(home);
        // Home is destroyed and started again because the config is read on start; idle(1000) then
        // gives the popup time to appear before its window is checked.
        start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        idle(1000);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
