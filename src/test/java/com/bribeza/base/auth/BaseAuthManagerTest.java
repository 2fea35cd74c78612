package com.bribeza.base.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bribeza.base.app.ProxyBaseApplication;
import com.bribeza.base.auth.bean.User;
import com.bribeza.cache.storage.CacheStorage;
import com.bribeza.networklibrary.common.util.UserInfoHolder;
import com.bribeza.networklibrary.initializer.config.HttpConfigManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import server.ApiServer;
import server.BaseEndpoints;

/** Visitor sign-in (J22) through the base start and the local server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseAuthManagerTest {
    ApiServer server;

    @Before
    public void start() throws Exception {
        server = ApiServer.start(new File("src/main/assets"), 0);
        System.setProperty(HttpConfigManager.HOST_PROPERTY, server.url());
        new ProxyBaseApplication.Builder().setApplication(RuntimeEnvironment.getApplication()).initSp().initHttp(null).build();
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty(HttpConfigManager.HOST_PROPERTY);
    }

    @Test
    public void visitorSignInStoresTheUser() throws Exception {
        BaseAuthManager manager = BaseAuthManager.getInstance();
        boolean[] told = {false};
        manager.addAuthStateListener(() -> told[0] = true);
        manager.initUserInfo();
        long end = System.currentTimeMillis() + 10000;
        while (!told[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("listener not told", told[0]);
        User stored = CacheStorage.getOrDefault("sp_key_auth_user", null, User.class);
        assertNotNull(stored);
        // The server's account for this device, as it handed it out.
        assertEquals(BaseEndpoints.usersByUid.get(stored.getUid()).get("token").getAsString(), stored.getToken());
        assertEquals("visitor", stored.getLoginWith());
        assertTrue(manager.isVisitor());
        // Later requests carry the signed-in user.
        assertEquals(stored.getUid(), UserInfoHolder.getUserInfo().getUid());
    }
}
