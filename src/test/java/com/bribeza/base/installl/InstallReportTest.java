package com.bribeza.base.installl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.bribeza.base.app.ProxyBaseApplication;
import com.bribeza.base.auth.UserAttributesManager;
import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.cache.storage.CacheStorage;
import com.bribeza.cache.storage.StorageKeys;
import com.google.gson.JsonObject;
import com.teltatix.net.common.ServerTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import server.BaseEndpoints;

/** Install attribution and the install report (J23) through the base start and the local server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InstallReportTest extends ServerTestBase {

    @Before
    public void start() throws Exception {
        new ProxyBaseApplication.Builder().setApplication(RuntimeEnvironment.getApplication())
                .initSp().initReferrer().initHttp(null).build();
        // The referrer flow runs on a background thread: it reads its settings, then starts the
        // attribution.
        await(() -> UserAttributesManager.getConfig().getLimitRegions().contains("IR")
                && !InstallInfoManager.getAppsFlyerUid().isEmpty());
    }

    private static Map<String, Object> facebookConversion() {
        Map<String, Object> data = new HashMap<>();
        data.put("af_status", "Non-organic");
        data.put("media_source", "Facebook Ads");
        data.put("is_fb", true);
        data.put("campaign", "spring");
        data.put("campaign_id", "c42");
        data.put("adset", "set1");
        return data;
    }

    @Test
    public void campaignInstallIsSavedReportedOnceAndDecidesAds() throws Exception {
        // The Play referrer service is not on this host: its client reports it unavailable, so the
        // AppsFlyer conversion data alone makes the install. An organic one turns no ads on.
        Map<String, Object> organic = new HashMap<>();
        organic.put("af_status", "Organic");
        InstallInfoManager.setCachedUtmSource("google-play");
        InstallInfoManager.onConversionDataSuccess(organic);
        assertFalse(UserAttributesManager.isRequestAd());
        InstallInfoManager.onConversionDataSuccess(facebookConversion());

        InstallInfoBean saved = InstallInfoManager.getInstallInfo();
        assertNotNull(saved);
        assertEquals("Facebook", saved.getUtmSource());
        assertEquals("af", saved.getInfoSource());
        assertEquals("c42", saved.getUtmCampaign());
        assertTrue(UserAttributesManager.isRequestAd());
        // Not in a limited region (user_attribute_config.json).
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimCountryIso("ir");
        assertFalse(UserAttributesManager.isRequestAd());

        // An activity start reports the install to the common API.
        Robolectric.buildActivity(Activity.class).setup();
        await(() -> CacheStorage.getBoolean(StorageKeys.REPORT_INSTALL_INFO_SUCCESSFUL, false));
        assertEquals(1, BaseEndpoints.installReports.size());
        JsonObject sent = BaseEndpoints.installReports.values().iterator().next();
        assertEquals("Facebook", sent.get("utm_source").getAsString());
        assertEquals("spring", sent.get("utm_campaign_name").getAsString());
        assertEquals("af", sent.get("info_source").getAsString());

        // Once reported, later starts send nothing more.
        Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, BaseEndpoints.installReports.size());
    }
}
