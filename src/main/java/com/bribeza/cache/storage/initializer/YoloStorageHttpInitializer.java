/*
 * Hands androidx startup the cache storage singleton, built on the application context, with no
 * initializers that must run before it.
 */
package com.bribeza.cache.storage.initializer;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import com.bribeza.cache.storage.CacheStorage;

import java.util.Collections;
import java.util.List;

/**
 * Startup initializer that opens the cache storage; the http initializer depends on it.
 */
public class YoloStorageHttpInitializer implements Initializer<CacheStorage> {

    @NonNull
    @Override
    public CacheStorage create(@NonNull Context context) {
        // The application context is used so that no short-lived context is passed into the
        // singleton.
        return CacheStorage.getInstance(context.getApplicationContext());
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
