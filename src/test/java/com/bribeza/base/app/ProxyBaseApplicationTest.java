package com.bribeza.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.bribeza.cache.storage.CacheStorage;
import com.bribeza.cache.storage.CacheStorageTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProxyBaseApplicationTest {

    @Test
    public void builderSetsTheAppContextAndStartsStorage() throws Exception {
        CacheStorageTest.resetStorage();
        Application app = RuntimeEnvironment.getApplication();
        // The chain FluxApplication.initBase runs.
        new ProxyBaseApplication.Builder()
                .setApplication(app)
                .initSp()
                .initIap()
                .initReferrer()
                .initHttp(null)
                .build();

        assertSame(app, ProxyBaseApplication.INSTANCE.getAppContext());
        CacheStorage.put("sp_key_app_user_connect_count", 2);
        assertEquals(2, CacheStorage.getInt("sp_key_app_user_connect_count", 0));
    }
}
