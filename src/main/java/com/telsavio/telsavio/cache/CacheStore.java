/*
 * Static facade over one shared backend and a file store; init must run before any other call.
 * Until init succeeds, writes and lookups return false, null or the caller's default instead of
 * throwing. Keys are routed by their leading "sp" or "file", and the typed getters all read
 * through getObject, falling back to the given default when nothing usable is found.
 */
package com.telsavio.telsavio.cache;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

/**
 * 多存储代理
 * 支持：
 *  1) Gson存取任意对象，并支持加密，
 *  2) 便捷地存取基本类型的值
 * 数据被存储在用户程序的作用域内（shared preferences 或 files），
 * 所以清除用户程序数据或者删除用户程序，数据就会随之消失
 */
public class CacheStore {
    /**
     * Null until init creates the backend; each method checks this before delegating.
     */
    private static CacheBackend cache;

    /** The ad SDK's own file store ("file" keys), in a folder apart from the app's storage. */
    static final HypoOusPicoDagger.IsoExaDeHemiView_2 files=new HypoOusPicoDagger.IsoExaDeHemiView_2();

    /**
     * Both prefixes satisfy the backend's routing, which only checks that a key starts with "sp"
     * or "file".
     */
    public static String spPrefix="sp_";
    public static String filePrefix="file_";

    /**
     * 初始化存储，失败时只打印异常
     * @param context
     */
    public static void init(Context context) {
        // One catch covers both steps: if building the backend throws, cache stays null; if
        // opening the file store throws, the backend is still set.
        try {
            CacheFactory factory=new CacheFactory(context);
            cache=new DefaultCacheBackend(factory);
            files.open(context,"telsavio_cache");
        }catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 存储任意对象
     * @param key 支持两种key：
     *  1）以sp为开头，以SharedPreferences作为存储介质
     *  2）以file为开头，数据存储在本地文件，该内部处理统一委托给{@link HypoOusPicoDagger.IsoExaDeHemiView_2}
     * @param entity 要存储的对象
     * @param encrypt 是否加密
     * @return 是否存储成功，未初始化时返回false
     */
    public static<T> boolean put(String key,@NonNull T entity,boolean encrypt) {
        if(cache==null) {
          return false;
        }
        return cache.put(key,entity,encrypt);
    }

    /**
     * 同上，默认不加密
     */
    public static<T> boolean put(String key,@NonNull T entity) {
        return put(key,entity,false);
    }


    /**
     * 获取任意对象
     * @param key 具体参考上面
     * @param defaultValue 未找到时返回的值
     * @param srcClass
     */
    public static<T> T get(String key,T defaultValue,Class srcClass) {
        // Before init the default is returned unchanged, matching the fallback used when a key is
        // not found.
        if(cache==null) {
            return defaultValue;
        }
        return cache.get(key,defaultValue,srcClass);
    }

    /**
     * 手动为单个对象编码（Base64），编码的内容可以单独共享后再解码使用
     */
    public static<T> String encode(T entity) {
        // Returns null before init; after init the backend itself returns an empty string when it
        // has no encryptor.
        if(!(cache instanceof DefaultCacheBackend)) {
          return null;
        }
        return ((DefaultCacheBackend)cache).encode(entity);
    }

    /**
     * 手动为单个字符串解码
     * @param str 由{@link DefaultCacheBackend#encode(Object)}编码产生
     * @param cls 参考{@link #get(String, Object, Class)}
     */
    public static<T> T decode(String str,Class cls) {
        if(!(cache instanceof DefaultCacheBackend)) {
            return null;
        }
        return ((DefaultCacheBackend)cache).decodeObject(str,cls);
    }

    public static boolean contains(String key) {
       if(cache==null) {
           return false;
       }
       return cache.contains(key);
    }


    public static boolean remove(String key) {
        if(cache==null) {
            return false;
        }
        return cache.remove(key);
    }

    /**
     * 以下是基本类型请求的便捷方式
     * @param key
     * @param cls 值的类型
     */
    private static<T> T getValue(String key,Class cls) {
        if(cache==null) {
            return null;
        }
        return cache.getObject(key,cls);
    }

    public static int getInt(String key,@NonNull int defaultValue) {
         Integer value=getValue(key,Integer.class);
         // A stored value that cannot be read or converted to Integer also yields defaultValue,
         // since getObject returns null on any failure.
         return value!=null?value:defaultValue;
    }

    public static Float getFloat(String key,@NonNull float defaultValue) {
        Float value=getValue(key,Float.class);
        return value!=null?value:Float.valueOf(defaultValue);
    }


    public static long getLong(String key,long defaultValue) {
        Long value=getValue(key,Long.class);
        return value!=null?value:defaultValue;
    }

    public static Double getDouble(String key,@NonNull double defaultValue) {
        Double value=getValue(key,Double.class);
        return value!=null?value:Double.valueOf(defaultValue);
    }

    public static boolean getBoolean(String key,boolean defaultValue) {
        Boolean value=getValue(key,Boolean.class);
        return value!=null?value:defaultValue;
    }

    public static String getString(String key,@NonNull String defaultValue) {
        String v=getValue(key,String.class);
        // The stored text "null" is treated as missing, as is an empty string, so both give
        // defaultValue.
        return TextUtils.isEmpty(v) || "null".equals(v)?defaultValue:v;
    }
}
