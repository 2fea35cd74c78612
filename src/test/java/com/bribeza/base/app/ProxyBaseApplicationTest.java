/*
 * Runs the full base-start builder chain and checks its effects. The test checks that the
 * application context is recorded. It then checks storage by writing a value and reading it back.
 * Last, it checks that the given call adapter factory reaches the Retrofit builders stored under
 * the http key.
 */
package com.bribeza.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bribeza.cache.storage.CacheStorage;
import com.bribeza.cache.storage.CacheStorageTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import HypoOusPicoDagger.PhotoMilliGrand_2;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProxyBaseApplicationTest {

    @Test
    public void builderSetsTheAppContextAndStartsStorage() throws Exception {
        // Clears storage left by earlier tests, so the put and get below show this build's storage
        // at work.
        CacheStorageTest.resetStorage();
        Application app = RuntimeEnvironment.getApplication();
        // This factory adapts no call type; it exists only so its identity can be found in the
        // factory list afterwards.
        CallAdapter.Factory factory = new CallAdapter.Factory() {
            @Override
            public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
                return null;
            }
        };
        // The chain FluxApplication.initBase runs, here with a call adapter factory.
        new ProxyBaseApplication.Builder()
                .setApplication(app)
                .initSp()
                .initIap()
                .initReferrer()
                .initHttp(factory)
                .build();

        // assertSame checks that the builder kept this exact Application instance, not an equal
        // one.
        assertSame(app, ProxyBaseApplication.INSTANCE.getAppContext());
        // Writing 2 and reading it back with default 0 can only pass if initSp started storage; an
        // unstarted store would return the default 0.
        CacheStorage.put("sp_key_app_user_connect_count", 2);
        assertEquals(2, CacheStorage.getInt("sp_key_app_user_connect_count", 0));
        // The http part's Retrofit builders get the factory, after their Flow adapter.
        assertTrue(PhotoMilliGrand_2.get("yolo_http_key").callAdapterFactories().contains(factory));
    }
}
