/*
 * Lazily builds and caches the parser, codec and encryptor that a backend needs. Each is created
 * on the first call to its getter and reused afterwards, and the parser wraps a Gson instance that
 * keeps null fields when serializing.
 */
package com.telsavio.telsavio.cache;

import android.content.Context;

import com.google.gson.GsonBuilder;

/**
 * 负责给实例创建支持
 *
 */
public class CacheFactory {
    private IousMicroInfraManager.IsoExaDeHemiView_2 codec;

    private com.bribeza.cache.storage.encrypt.TionMilliMicroInterstitial_2 encryptor;

    private com.bribeza.cache.storage.parser.TionMilliMicroInterstitial_2 parser;

    private Context context;

    public CacheFactory(Context context) {
        this.context=context;
    }

    public Context getContext() {
        return context;
    }

    public com.bribeza.cache.storage.parser.TionMilliMicroInterstitial_2 getParser() {
        if(parser==null) {
            //此处配置Gson，序列化时保留null值
            this.parser=new com.bribeza.cache.storage.parser.IsoExaDeHemiView_2(new GsonBuilder().serializeNulls().create());
        }
        return this.parser;
    }

    public IousMicroInfraManager.IsoExaDeHemiView_2 getCodec() {
        if(codec==null) {
            this.codec=new IousMicroInfraManager.TionMilliMicroInterstitial_2();
        }
        return this.codec;
    }

    public com.bribeza.cache.storage.encrypt.TionMilliMicroInterstitial_2 getEncryptor() {
        if(encryptor==null) {
            this.encryptor=new com.bribeza.cache.storage.encrypt.IsoExaDeHemiView_2(context);
            // 初始化失败时本次返回null
            if(!encryptor.IsoExaDeHemiView()) {
                this.encryptor=null;
                return null;
            }
        }
        return encryptor;
    }
}
