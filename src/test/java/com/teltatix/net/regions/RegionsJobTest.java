/*
 * Robolectric test of the region picker: it starts home, waits for a cached server response, taps
 * the flag to open the regions screen and checks its fixed rows. It then picks Germany and expects
 * home to get the pick back, reach Connected and store a German best server. The static row helper
 * lays the list out at a fixed phone size and is also used by the VIP test.
 */
package com.teltatix.net.regions;

import static com.teltatix.net.AppJobsTest.idle;
import static com.teltatix.net.AppJobsTest.newIntent;
import static com.teltatix.net.AppJobsTest.nextStarted;
import static com.teltatix.net.AppJobsTest.startHome;
import static com.teltatix.net.AppJobsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.preference.MMKVStore;
import com.teltatix.net.HomeActivity;
import com.teltatix.net.R;
import com.teltatix.net.common.ServerTestBase;
import com.teltatix.net.common.cloud.CfgServerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J3: the flag on home opens the regions list; a country picked there is what home connects to. */
@RunWith(RobolectricTestRunner.class)
public class RegionsJobTest extends ServerTestBase {

    /** The list row showing the text, laid out as a phone screen shows it. */
    public static View row(RecyclerView list, int textId, String text) {
        // RecyclerView creates its child rows only when measured and laid out, so without these
        // two calls the loop below would see no children; the 1080 by 1920 pixel size decides
        // which rows exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(textId);
            // contentEquals compares the shown CharSequence with the wanted text; rows that lack
            // this text view are skipped.
            if (name != null && text.contentEquals(name.getText())) {
                return list.getChildAt(i);
            }
        }
        // Null when no row shows the text, which includes rows that lie past the 1920-pixel
        // height.
        return null;
    }

    @Test
    public void pickedCountryIsConnected() throws Exception {
        HomeActivity home = startHome();
        // The test polls until the server response is cached before it taps the flag.
        until(() -> CfgServerManager.getCacheServerResponse() != null, 10000);
        home.findViewById(R.id.rl_region_flag_info).performClick();
        // Robolectric only records the started intent, so the test takes it and builds the regions
        // screen from it itself.
        Intent open = nextStarted(RegionsActivity.class);
        assertNotNull(open);
        RegionsActivity regions = Robolectric.buildActivity(RegionsActivity.class, open).setup().get();
        idle(500);
        RecyclerView list = regions.findViewById(R.id.region_server_list);
        assertNotNull(row(list, R.id.server_smart_country_name, regions.getString(
                com.teltatix.net.common.R.string.regions_smart_connect_fastest_server_str)));
        assertNotNull(row(list, R.id.server_header_country_name, "United States"));
        // If no Germany row is found, this throws NullPointerException instead of failing an
        // assertion.
        row(list, R.id.server_header_country_name, "Germany").performClick();

        Intent back = nextStarted(HomeActivity.class);
        // 6003 must be the launch source on the intent back to home; -1 would mean the extra is
        // missing.
        assertEquals(6003, back.getIntExtra("home_activity_launch_src", -1));
        // Hands the intent to the running home activity, which then connects.
        newIntent(home, back);
        until(() -> MMKVStore.INSTANCE.getVpnState() == BaseService.State.Connected, 10000);
        // The Germany pick must leave DE as the ISO code of the best server.
        assertEquals("DE", MMKVStore.INSTANCE.getBestServer().getIsoCode());
    }
}
