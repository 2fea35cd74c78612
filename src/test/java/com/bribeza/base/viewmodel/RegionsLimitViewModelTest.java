package com.bribeza.base.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.lifecycle.ViewModelProvider;

import com.bribeza.networklibrary.http.librequest.RequestManager;
import com.bribeza.networklibrary.initializer.config.HttpConfigManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import server.ApiServer;
import server.RegionEndpoints;

/** The region limit check (J9) as HomeActivity builds and runs it, against the local server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegionsLimitViewModelTest {
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(new File("src/main/assets"), 0);
        System.setProperty(HttpConfigManager.HOST_PROPERTY, server.url());
        RegionEndpoints.limitedMcc.add("410");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(HttpConfigManager.HOST_PROPERTY);
        RegionEndpoints.limitedMcc.clear();
    }

    @Before
    public void initConfig() throws Exception {
        HttpConfigManager.init(RuntimeEnvironment.getApplication());
        // The requester keeps the first application it saw; this test's device is a new one.
        java.lang.reflect.Field instance = RequestManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private Integer check() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        RegionsLimitViewModel vm = new ViewModelProvider.AndroidViewModelFactory(app).create(RegionsLimitViewModel.class);
        Integer[] seen = new Integer[1];
        vm.getRegionsLimitLivedata().observeForever(code -> seen[0] = code);
        vm.isAppEnable();
        long end = System.currentTimeMillis() + 10000;
        while (seen[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return seen[0];
    }

    @Test
    public void enabledRegionAnswersZeroAndLimitedRegionNine() throws Exception {
        assertEquals(Integer.valueOf(RegionsLimitViewModel.CODE_ENABLED), check());

        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimOperator("41001");
        assertEquals(Integer.valueOf(RegionsLimitViewModel.CODE_REGION_LIMITED), check());
    }
}
