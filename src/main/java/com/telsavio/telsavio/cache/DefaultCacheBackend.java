/*
 * Stores objects as text under keys whose prefix picks the medium: "file" keys go to the shared
 * file store, "sp" keys to the shared-preferences helper. A write parses the object to JSON,
 * optionally encrypts it using the storage key, then wraps it with the codec; a read reverses
 * this, decoding the wrapper first to learn whether decryption is needed. The parser, codec and
 * encryptor are taken from the factory once, at construction.
 */
package com.telsavio.telsavio.cache;

import android.text.TextUtils;
import android.util.Base64;

import com.bribeza.cache.storage.CacheEntry;

/**
 * 内部基于文件和SharedPreferences的简单实现
 */
public class DefaultCacheBackend implements CacheBackend {

    private CacheFactory factory;
    private com.bribeza.cache.storage.parser.TionMilliMicroInterstitial_2 parser;
    private IousMicroInfraManager.IsoExaDeHemiView_2 codec;
    private com.bribeza.cache.storage.encrypt.TionMilliMicroInterstitial_2 encryptor;

    /**
     * 仅此包友好类来实例化
     * @param factory
     */
    DefaultCacheBackend(CacheFactory factory) {
        this.factory=factory;
        this.parser =factory.getParser();
        this.codec =factory.getCodec();
        // The factory returns null when encryptor setup fails, and this class never reassigns the
        // field, so encrypted reads and writes then fail for the backend's lifetime.
        this.encryptor =factory.getEncryptor();
    }

    /**
     * 对象编码成字符串
     * 将只得到Base64格式的字符串，用于提供单独共享
     */
    public <T> String encode(T entity) {
        // With no encryptor this returns an empty string, and decodeObject likewise returns null,
        // so the encode/decode pair works only when encryption setup succeeded.
        if(encryptor ==null) {
            return "";
        }
        String jsonResult=parser.TionMilliMicroInterstitial(entity);
        String output="";
        try{
            // Bytes use the platform default charset, as does the String rebuilt in decodeObject,
            // so the round trip matches on one device.
            output=Base64.encodeToString(jsonResult.getBytes(),Base64.DEFAULT);
        }catch(Exception e) {
            e.printStackTrace();
        }
        return output;
    }

    @Override
    public boolean remove(String key) {
        boolean b=false;
        // A null key throws here; a key with neither prefix removes nothing and returns false.
        if(key.startsWith("file")) {
          b=CacheStore.files.delete(key);
        } else if(key.startsWith("sp")) {
          b= HypoOusPicoDagger.TionMilliMicroInterstitial_2.TionMilliMicroInterstitial(factory.getContext(), key);
        }
        return b;
    }

    /**
     * 存储对象为字符串
     * @param key
     * @param entity
     * @param encrypt 是否加密存储的值
     */
    @Override
    public <T> boolean put(String key, T entity, boolean encrypt) {
        if (TextUtils.isEmpty(key) || !(key.startsWith("file") || key.startsWith("sp"))) {
            throw new IllegalArgumentException("key cannot be empty, and must start with \"sp\" or \"file\". Please check the notes in YoloCacheConstants.java");
        }
        String jsonContent=parser.TionMilliMicroInterstitial(entity);
        if (TextUtils.isEmpty(jsonContent)) {
            return false;
        }
        // Encryption happens before codec wrapping, and the encrypt flag is passed to the codec so
        // getObject can later tell whether to decrypt.
        if (encrypt) {
            if(encryptor ==null) {
                return false;
            }
            try {
                // The key is an input to encryption, so the value can only be decrypted when it is
                // read back under the same key.
                jsonContent= encryptor.IstGeoIshNeoSpeical(key,jsonContent);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        String codeConent= codec.IsoExaDeHemiView(encrypt,jsonContent,entity);
        if(TextUtils.isEmpty(codeConent)) {
            return false;
        }
        if (key.startsWith("file")) {
            return CacheStore.files.write(key, codeConent);
        } else if (key.startsWith("sp")) {
            return HypoOusPicoDagger.TionMilliMicroInterstitial_2.EthnoSocioMain(factory.getContext(), key, codeConent);
        }
        return false;
    }

    /**
     * 通过单个key获取存储的对象
     * key以file开头时从文件读取，以sp开头时从SharedPreferences读取；
     * 读取、解密或解析失败时返回null
     * @param key
     * @param destClass 目标类型
     */
    @Override
    public <T> T getObject(String key, Class destClass) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        String content = null;
        if (key.startsWith("file")) {
            content = CacheStore.files.read(key);
        } else if (key.startsWith("sp")) {
            content= HypoOusPicoDagger.TionMilliMicroInterstitial_2.IstGeoIshNeoSpeical(factory.getContext(), key);
        }
        if(TextUtils.isEmpty(content)) {
            return null;
        }
        // A null entry means the stored text did not decode into a wrapper, which is treated like
        // a missing value.
        CacheEntry entry= codec.TionMilliMicroInterstitial(content);
        if(entry==null) {
            return null;
        }
        String value=null;
        if(entry.encrypted) {
            if(encryptor ==null) {
                return null;
            }

            try {
                value=encryptor.TionMilliMicroInterstitial(key,entry.value);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            value=entry.value;
        }
        try {
            // The parser gets the whole entry, not just the value, so the kind and type data
            // recorded at write time take part in the conversion to destClass.
            return parser.PhotoMilliGrand(value,entry,destClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 在一些情况下我们想对已经是被编码的字符串解码出对象，所以提供此方法
     * 注意：
     *  当key对应的value是基本类型时，需要找到对应的Integer,Float类型来调用
     * @param str
     * @param cls Integer,Float
     */
    public <T> T decodeObject(String str,Class cls) {
        if(encryptor ==null) {
          return null;
        }
        String jsonValue;
        try {
            // No decryption happens here; the input is expected to be the plain Base64 JSON
            // produced by encode.
            jsonValue =new String(Base64.decode(str.getBytes(),Base64.DEFAULT));
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
        try {
            return parser.IstGeoIshNeoSpeical(jsonValue,cls);
        } catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 通过单个key获取存储的值 (使用前建议了解一下源码{@link #getObject(String,Class)})
     * 未找到时返回defaultValue
     * @param key
     * @param destClass 目标类型
     */
    @Override
    public <T> T get(String key,T defaultValue,Class destClass) {
        T value= getObject(key, destClass);
        // A stored value that decodes to null cannot be told apart from a missing key and also
        // yields defaultValue.
        if(value==null) {
          return defaultValue;
        }
        return value;
    }

    @Override
    public boolean contains(String key) {
        // Uses the same prefix routing as put; a null key throws rather than returning false.
        if (key.startsWith("file")) {
            return CacheStore.files.contains(key);
        } else if (key.startsWith("sp")) {
            return HypoOusPicoDagger.TionMilliMicroInterstitial_2.IsoExaDeHemiView(factory.getContext(),key);
        }
        return false;
    }
}
