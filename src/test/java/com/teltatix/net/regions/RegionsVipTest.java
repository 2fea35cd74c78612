package com.teltatix.net.regions;

import static com.teltatix.net.AppJobsTest.idle;
import static com.teltatix.net.AppJobsTest.newIntent;
import static com.teltatix.net.AppJobsTest.nextStarted;
import static com.teltatix.net.AppJobsTest.startHome;
import static com.teltatix.net.AppJobsTest.until;
import static com.teltatix.net.regions.RegionsJobTest.row;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.base.installl.InstallInfoManager;
import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.preference.MMKVStore;
import com.google.android.gms.ads.StandInAds;
import com.teltatix.net.HomeActivity;
import com.teltatix.net.R;
import com.teltatix.net.common.ServerTestBase;
import com.teltatix.net.common.cloud.CfgServerManager;
import com.telsavio.handler.handler.AdRewardHandler;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J3/J16: a VIP server opens only through the rewarded ad's reward; then home connects to it. */
@RunWith(RobolectricTestRunner.class)
public class RegionsVipTest extends ServerTestBase {

    @After
    public void adsFill() {
        System.clearProperty(StandInAds.FILL_PROPERTY);
    }

    @Test
    public void vipServerUnlockedByReward() throws Exception {
        // a campaign install: its user gets ads, and the server list with VIP servers
        Map<String, Object> campaign = new HashMap<>();
        campaign.put("af_status", "Non-organic");
        campaign.put("media_source", "Facebook Ads");
        InstallInfoManager.onConversionDataSuccess(campaign);
        System.setProperty(StandInAds.FILL_PROPERTY, "failed");
        HomeActivity home = startHome();
        until(() -> "remote_cfg".equals(CfgServerManager.getCacheServerResponse().getResponseSource()), 10000);
        home.findViewById(R.id.rl_region_flag_info).performClick();
        RegionsActivity regions = Robolectric.buildActivity(RegionsActivity.class,
                nextStarted(RegionsActivity.class)).setup().get();
        idle(500);
        RecyclerView list = regions.findViewById(R.id.region_server_list);
        // no ad to watch: the VIP server stays locked
        row(list, R.id.server_item_country_name, "US VIP").performClick();
        idle(1000);
        assertNull(nextStarted(HomeActivity.class));

        // a later tap loads the ad again; once it is there, a tap shows it
        System.setProperty(StandInAds.FILL_PROPERTY, "loaded");
        Thread.sleep(3100); // past the helper's 3 s load spacing (wall clock)
        row(list, R.id.server_item_country_name, "US VIP").performClick();
        until(() -> AdRewardHandler.isAdAvailable(regions), 10000);
        row(list, R.id.server_item_country_name, "US VIP").performClick();
        idle(500);
        // the reward picks the VIP group and hands it to home
        Intent back = nextStarted(HomeActivity.class);
        assertNotNull(back);
        newIntent(home, back);
        until(() -> MMKVStore.INSTANCE.getVpnState() == BaseService.State.Connected, 10000);
        assertTrue(MMKVStore.INSTANCE.getBestServer().isVip());
    }
}
