/*
 * Drives a visitor sign-in against the local test server and checks where the user ends up. A
 * listener records when the auth state changes and the test waits on it. The stored user is then
 * compared with the server's record by uid. The test also checks the visitor flag and the shared
 * user holder that later requests read.
 */
package com.bribeza.base.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bribeza.base.app.ProxyBaseApplication;
import com.bribeza.base.auth.bean.User;
import com.bribeza.cache.storage.CacheStorage;
import com.bribeza.networklibrary.common.util.UserInfoHolder;
import com.teltatix.net.common.ServerTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import server.BaseEndpoints;

/** Visitor sign-in (J22) through the base start and the local server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseAuthManagerTest extends ServerTestBase {

    @Before
    public void start() throws Exception {
        // Only storage and http are started; other builder steps are left out of this test.
        new ProxyBaseApplication.Builder().setApplication(RuntimeEnvironment.getApplication()).initSp().initHttp(null).build();
    }

    @Test
    public void visitorSignInStoresTheUser() throws Exception {
        BaseAuthManager manager = BaseAuthManager.getInstance();
        // A one-element array lets the lambda set the flag, since a captured local variable cannot
        // be reassigned.
        boolean[] told = {false};
        manager.addAuthStateListener(() -> told[0] = true);
        manager.initUserInfo();
        // Blocks until the listener has fired, because sign-in finishes asynchronously; the checks
        // below depend on it being complete.
        await(() -> told[0]);
        // The default null makes assertNotNull fail when nothing was saved under the key.
        User stored = CacheStorage.getOrDefault("sp_key_auth_user", null, User.class);
        assertNotNull(stored);
        // The server's account for this device, as it handed it out.
        assertEquals(BaseEndpoints.usersByUid.get(stored.getUid()).get("token").getAsString(), stored.getToken());
        // The stored login method is the string visitor, and isVisitor on the manager must agree
        // with it.
        assertEquals("visitor", stored.getLoginWith());
        assertTrue(manager.isVisitor());
        // Later requests carry the signed-in user.
        assertEquals(stored.getUid(), UserInfoHolder.getUserInfo().getUid());
    }
}
