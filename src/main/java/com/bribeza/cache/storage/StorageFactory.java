/*
 * Builds and caches the collaborators that CacheStorageImpl takes at construction: a parser
 * wrapping Gson, the infra object and the encryptor. Each is created on its first request and
 * reused after that. The encryptor is kept only if its IsoExaDeHemiView() check returns true.
 */
package com.bribeza.cache.storage;

import android.content.Context;

import com.google.gson.GsonBuilder;

public class StorageFactory {

    private Context context;
    private com.bribeza.cache.storage.parser.TionMilliMicroInterstitial_2 parser;
    private IousMicroInfraManager.IsoExaDeHemiView_2 infra;
    private com.bribeza.cache.storage.encrypt.TionMilliMicroInterstitial_2 encryptor;

    public StorageFactory(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }

    public com.bribeza.cache.storage.parser.TionMilliMicroInterstitial_2 getParser() {
        if (this.parser == null) {
            // serializeNulls makes Gson write null fields into its output instead of leaving them
            // out.
            this.parser = new com.bribeza.cache.storage.parser.IsoExaDeHemiView_2(new GsonBuilder().serializeNulls().create());
        }
        return this.parser;
    }

    public IousMicroInfraManager.IsoExaDeHemiView_2 getInfra() {
        if (this.infra == null) {
            this.infra = new IousMicroInfraManager.TionMilliMicroInterstitial_2();
        }
        return this.infra;
    }

    public com.bribeza.cache.storage.encrypt.TionMilliMicroInterstitial_2 getEncryptor() {
        if (this.encryptor == null) {
            this.encryptor = new com.bribeza.cache.storage.encrypt.IsoExaDeHemiView_2(this.context);
            // When the check fails, the field is reset to null, so each later call builds and
            // checks a new instance again.
            if (!this.encryptor.IsoExaDeHemiView()) {
                this.encryptor = null;
                return null;
            }
        }
        return this.encryptor;
    }
}
