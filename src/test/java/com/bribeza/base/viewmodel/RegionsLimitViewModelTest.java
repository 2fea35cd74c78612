/*
 * Runs RegionsLimitViewModel's check against the local test server, whose
 * RegionEndpoints.limitedMcc set lists the limited mobile country codes. The set gets "410" once
 * for the class and is cleared afterwards, because it is static and outlives the class. Each test
 * first nulls RequestManager's singleton. check builds a fresh view model, observes its LiveData,
 * starts isAppEnable and waits for the code. The code is read once before and once after the
 * shadow SIM operator is set.
 */
package com.bribeza.base.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import androidx.lifecycle.ViewModelProvider;

import com.bribeza.networklibrary.http.librequest.RequestManager;
import com.teltatix.net.common.ServerTestBase;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import server.RegionEndpoints;

/** The region limit check (J9) as HomeActivity builds and runs it, against the local server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegionsLimitViewModelTest extends ServerTestBase {

    @BeforeClass
    public static void limitMcc() {
        RegionEndpoints.limitedMcc.add("410");
    }

    @AfterClass
    public static void unlimitMcc() {
        RegionEndpoints.limitedMcc.clear();
    }

    @Before
    public void initConfig() throws Exception {
        // The requester keeps the first application it saw; this test's device is a new one.
        java.lang.reflect.Field instance = RequestManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so the target object passed to set is null.
        instance.set(null, null);
    }

    private Integer check() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        RegionsLimitViewModel vm = new ViewModelProvider.AndroidViewModelFactory(app).create(RegionsLimitViewModel.class);
        // A one-element array lets the observer lambda write the code it receives.
        Integer[] seen = new Integer[1];
        vm.getRegionsLimitLivedata().observeForever(code -> seen[0] = code);
        vm.isAppEnable();
        // The code comes back from a network call, so it is read only once the observer has stored
        // one.
        await(() -> seen[0] != null);
        return seen[0];
    }

    @Test
    public void enabledRegionAnswersZeroAndLimitedRegionNine() throws Exception {
        assertEquals(Integer.valueOf(RegionsLimitViewModel.CODE_ENABLED), check());

        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // The first three digits of an operator code are its MCC, so "41001" falls under the
        // limited "410".
        shadowOf(tm).setSimOperator("41001");
        assertEquals(Integer.valueOf(RegionsLimitViewModel.CODE_REGION_LIMITED), check());
    }
}
