/*
 * Exposes a key-value cache through static methods that forward to one shared Storage delegate,
 * built when getInstance first creates the singleton from a non-null Context. While delegate is
 * null, because getInstance was never called or building it threw, each method takes a fallback:
 * false for writes and checks, null or the caller's default for reads, and an immediate callback
 * with false, null or the default for async calls. Typed async reads go through fetchAsync, and
 * each typed wrapper replaces a null result with its defaultValue before calling the caller's
 * callback, if any.
 */
package com.bribeza.cache.storage;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

/**
 * 对外类，全部是静态方法。
 *
 */
@SuppressWarnings("UnusedDeclaration")
public class CacheStorage {

    /**
     * Set once by getInstance; building it is what fills the static delegate.
     */
    private static CacheStorage instance;

    /**
     * Shared by every static method; null means getInstance has not built it yet or creating it
     * threw, and each method then takes its fallback path.
     */
    private static Storage delegate;

    /**
     * Private so that only getInstance builds it; a null context throws IllegalStateException out
     * of getInstance, leaving instance null so a later call can try again.
     */
    private CacheStorage(Context context) {
        if (context == null) {
            throw new IllegalStateException(" context is null");
        }
        // Catching Throwable keeps getInstance from failing: if StorageFactory or CacheStorageImpl
        // throws, delegate stays null and all static methods fall back; if only TechnoPetaAction
        // throws, delegate is already set and stays usable.
        try {
            // Guarded by the null check so the delegate is built and TechnoPetaAction is called
            // only on the first construction.
            if (delegate == null) {
                delegate = new CacheStorageImpl(new StorageFactory(context));
                HypoOusPicoDagger.IsoExaDeHemiView_2.TechnoPetaAction(context);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null unless the delegate is specifically a CacheStorageImpl, since encodeToBase64 is
     * not part of the Storage interface.
     */
    public static <T> String buildKey(T tag) {
        if (!(delegate instanceof CacheStorageImpl)) {
            return null;
        }
        return ((CacheStorageImpl) delegate).encodeToBase64(tag);
    }

    /**
     * 同步获取一个 long 值，如果没有保存过此值，则返回 defaultValue
     *
     * @param key     key
     * @param defaultValue default value
     */
    public static long getLong(String key, @NonNull long defaultValue) {
        // getValue yields null both when there is no delegate and when the delegate returns null,
        // and either case becomes defaultValue.
        Long value = getValue(key, Long.class);
        if (value == null) {
            return defaultValue;
        } else {
            return value;
        }
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        Boolean value = getValue(key, Boolean.class);
        if (value == null) {
            return defaultValue;
        } else {
            return value;
        }
    }

    /**
     * Goes through putInternal with false as the flag that Storage.putAsync names isEncrypt.
     */
    public static <T> void putAsync(String key, @NonNull T value, DeAbleHydroRetrofit.IsoExaDeHemiView_2<Boolean> callback) {
        putInternal(key, value, false, callback);
    }

    /**
     * 同步保存一个值，不加密。存储不可用时返回 false。
     */
    public static <T> boolean put(String key, @NonNull T value) {
        return put(key, value, false);
    }

    /**
     * Returns false without writing when there is no delegate; otherwise the result is whatever
     * the delegate reports.
     */
    public static <T> boolean put(String key, @NonNull T value, boolean isEncrypt) {
        if (delegate == null) {
            return false;
        }
        return delegate.put(key, value, isEncrypt);
    }

    public static boolean remove(String key) {
        if (delegate == null) {
            return false;
        }
        return delegate.remove(key);
    }

    public static void getIntAsync(String key, @NonNull final int defaultValue, final DeAbleHydroRetrofit.IsoExaDeHemiView_2<Integer> callback) {
        // fetchAsync hands back null both for no delegate and for no stored value, and this
        // wrapper turns that into defaultValue; with a null callback the read still runs but
        // nothing is reported.
        fetchAsync(key, Integer.class, new DeAbleHydroRetrofit.IsoExaDeHemiView_2<Integer>() {
            @Override
            public void IsoExaDeHemiView(Integer value) {
                if (value == null) {
                    if (callback != null) {
                        callback.IsoExaDeHemiView(defaultValue);
                    }
                } else {
                    if (callback != null) {
                        callback.IsoExaDeHemiView(value);
                    }
                }
            }
        });
    }

    /**
     * Double-checked locking on the class object; the Context is used only until a call succeeds,
     * and later calls return the same instance whatever they pass.
     */
    public static CacheStorage getInstance(Context application) {
        if (instance == null) {
            synchronized (CacheStorage.class) {
                if (instance == null) {
                    instance = new CacheStorage(application);
                }
            }
        }
        return instance;
    }

    public static void getFloatAsync(String key, @NonNull final float defaultValue, final DeAbleHydroRetrofit.IsoExaDeHemiView_2<Float> callback) {
        fetchAsync(key, Float.class, new DeAbleHydroRetrofit.IsoExaDeHemiView_2<Float>() {
            @Override
            public void IsoExaDeHemiView(Float value) {
                if (value == null) {
                    if (callback != null) {
                        callback.IsoExaDeHemiView(defaultValue);
                    }
                } else {
                    if (callback != null) {
                        callback.IsoExaDeHemiView(value);
                    }
                }
            }
        });
    }

    /**
     * 同步获取一个 double 值，如果没有保存过此值，则返回 defaultValue
     *
     * @param key     key
     * @param defaultValue default value
     */
    public static Double getDouble(String key, @NonNull double defaultValue) {
        // Returns a boxed Double; the primitive defaultValue is autoboxed, so the result is never
        // null.
        Double value = getValue(key, Double.class);
        if (value == null) {
            return defaultValue;
        } else {
            return value;
        }
    }

    public static void getStringAsync(String key, @NonNull final String defaultValue, final DeAbleHydroRetrofit.IsoExaDeHemiView_2<String> callback) {
        fetchAsync(key, String.class, new DeAbleHydroRetrofit.IsoExaDeHemiView_2<String>() {
            @Override
            public void IsoExaDeHemiView(String value) {
                if (value == null) {
                    if (callback != null) {
                        callback.IsoExaDeHemiView(defaultValue);
                    }
                } else {
                    if (callback != null) {
                        callback.IsoExaDeHemiView(value);
                    }
                }
            }
        });
    }

    /**
     * Returns the stored object, or null if the storage is unavailable.
     */
    public static <T> T get(String key, Class cls) {
        // Needs the concrete CacheStorageImpl, so a delegate of another Storage type also gives
        // null here, unlike getOrDefault which uses the interface.
        if (!(delegate instanceof CacheStorageImpl)) {
            return null;
        }
        return ((CacheStorageImpl) delegate).get(key, cls);
    }

    public static <T> T getOrDefault(String key, T defaultValue, Class cls) {
        // With no delegate the caller's default comes back unchanged; otherwise the delegate
        // decides when to use it.
        if (delegate == null) {
            return defaultValue;
        }
        return delegate.getOrDefault(key, defaultValue, cls);
    }

    /**
     * 异步地获取一个 boolean 值，存储不可用时回调 false。
     */
    public static void getBooleanAsync(String key, DeAbleHydroRetrofit.IsoExaDeHemiView_2<Boolean> callback) {
        // Unlike the three-argument overload, the delegate's result reaches callback directly with
        // no default substitution.
        if (delegate == null) {
            if (callback != null) {
                callback.IsoExaDeHemiView(false);
            }
            return;
        }
        delegate.getAsync(key, Boolean.class, callback);
    }

    /**
     * 异步地获取一个 boolean 值，没有值时回调 defaultValue。
     */
    public static void getBooleanAsync(String key, final boolean defaultValue, final DeAbleHydroRetrofit.IsoExaDeHemiView_2<Boolean> callback) {
        // Example: with no delegate, fetchAsync reports null at once and the callback receives
        // defaultValue, such as true for getBooleanAsync(k, true, cb).
        fetchAsync(key, Boolean.class, new DeAbleHydroRetrofit.IsoExaDeHemiView_2<Boolean>() {
            @Override
            public void IsoExaDeHemiView(Boolean value) {
                if (value == null) {
                    if (callback != null) {
                        callback.IsoExaDeHemiView(defaultValue);
                    }
                } else {
                    if (callback != null) {
                        callback.IsoExaDeHemiView(value);
                    }
                }
            }
        });
    }

    /**
     * 同步获取一个 float 值，如果没有保存过此值，则返回 defaultValue
     *
     * @param key     key
     * @param defaultValue default value
     */
    public static Float getFloat(String key, @NonNull float defaultValue) {
        Float value = getValue(key, Float.class);
        if (value == null) {
            return defaultValue;
        } else {
            return value;
        }
    }

    public static void getLongAsync(String key, @NonNull final long defaultValue, final DeAbleHydroRetrofit.IsoExaDeHemiView_2<Long> callback) {
        fetchAsync(key, Long.class, new DeAbleHydroRetrofit.IsoExaDeHemiView_2<Long>() {
            @Override
            public void IsoExaDeHemiView(Long value) {
                if (value == null) {
                    if (callback != null) {
                        callback.IsoExaDeHemiView(defaultValue);
                    }
                } else {
                    if (callback != null) {
                        callback.IsoExaDeHemiView(value);
                    }
                }
            }
        });
    }

    /**
     * Central null-delegate guard for the synchronous typed getters getInt, getLong, getFloat,
     * getDouble, getBoolean and getString.
     */
    private static <T> T getValue(String key, Class<T> cls) {
        if (delegate == null) {
            return null;
        }
        return delegate.get(key, cls);
    }

    /**
     * Public, so callers can choose the flag themselves, while putAsync always passes false; with
     * no delegate the callback gets false synchronously, otherwise it is handed to the delegate.
     */
    public static <T> void putInternal(String key, @NonNull T value, boolean isPersistent, DeAbleHydroRetrofit.IsoExaDeHemiView_2<Boolean> callback) {
        if (delegate == null) {
            if (callback != null) {
                callback.IsoExaDeHemiView(false);
            }
            return;
        }
        delegate.putAsync(key, value, isPersistent, callback);
    }

    /**
     * 同步获取一个 String，如果没有保存过此值，则返回 defaultValue
     * 如果是空字符串或 "null"，也返回 defaultValue
     *
     * @param key     key
     * @param defaultValue default value
     */
    public static String getString(String key, @NonNull String defaultValue) {
        String value = getValue(key, String.class);
        if (TextUtils.isEmpty(value) || "null".equals(value)) {
            return defaultValue;
        } else {
            return value;
        }
    }

    /**
     * 同步判断是否存在指定的值
     *
     * @param key   key
     * @param value value
     */
    public static <T> boolean isValue(String key, @NonNull T value) {
        // Passes isGetDefault as false, so a key with no stored value counts as not matching.
        return checkValue(key, value, false);
    }

    /**
     * contains and exists both forward to delegate.contains and both give false when there is no
     * delegate.
     */
    public static boolean contains(String key) {
        if (delegate == null) {
            return false;
        }
        return delegate.contains(key);
    }

    public static void getDoubleAsync(String key, @NonNull final double defaultValue, final DeAbleHydroRetrofit.IsoExaDeHemiView_2<Double> callback) {
        fetchAsync(key, Double.class, new DeAbleHydroRetrofit.IsoExaDeHemiView_2<Double>() {
            @Override
            public void IsoExaDeHemiView(Double value) {
                if (value == null) {
                    if (callback != null) {
                        callback.IsoExaDeHemiView(defaultValue);
                    }
                } else {
                    if (callback != null) {
                        callback.IsoExaDeHemiView(value);
                    }
                }
            }
        });
    }

    /**
     * 同步判断是否存在指定的值
     *
     * @param key key
     */
    public static boolean exists(String key) {
        if (delegate == null) {
            return false;
        }
        return delegate.contains(key);
    }

    /**
     * With no delegate the callback runs synchronously with null; otherwise the delegate's untyped
     * result is passed on.
     */
    private static <T> void fetchAsync(String key, Class<T> cls, final DeAbleHydroRetrofit.IsoExaDeHemiView_2<T> callback) {
        if (delegate == null) {
            if (callback != null) {
                callback.IsoExaDeHemiView(null);
            }
            return;
        }
        delegate.getAsync(key, cls, new DeAbleHydroRetrofit.IsoExaDeHemiView_2<Object>() {
            @Override
            public void IsoExaDeHemiView(Object value) {
                if (callback != null) {
                    if (value == null) {
                        callback.IsoExaDeHemiView(null);
                    } else {
                        // The cast is unchecked because of erasure, so a stored value of a
                        // different type is not caught here; it fails with ClassCastException
                        // where the typed callback receives it, such as the Integer wrapper in
                        // getIntAsync.
                        callback.IsoExaDeHemiView((T) value);
                    }
                }
            }
        });
    }

    /**
     * 异步获取一个对象，存储不可用时回调 tag。
     */
    public static <T> void getAsync(String path, final T tag, Class cls, DeAbleHydroRetrofit.IsoExaDeHemiView_2<T> callback) {
        // Otherwise tag is forwarded to the delegate as the default value.
        if (delegate == null) {
            if (callback != null) {
                callback.IsoExaDeHemiView(tag);
            }
            return;
        }
        delegate.getAsync(path, tag, cls, callback);
    }

    public static <T> boolean checkValue(String path, @NonNull T value, boolean isGetDefault) {
        if (delegate == null) {
            return false;
        }
        // The runtime class of value selects the type to read, so value must be non-null; e.g.
        // checkValue("k", 5, true) reads an Integer and returns true when nothing is stored, true
        // when 5 is stored and false when 6 is.
        Object stored = delegate.get(path, value.getClass());
        return stored == null ? isGetDefault : value.equals(stored);
    }

    /**
     * 同步获取一个 int 值，如果没有保存过此值，则返回 defaultValue
     *
     * @param key     key
     * @param defaultValue default value
     */
    public static int getInt(String key, @NonNull int defaultValue) {
        Integer value = getValue(key, Integer.class);
        if (value == null) {
            return defaultValue;
        } else {
            return value;
        }
    }

    /**
     * Backing contract for the static facade; CacheStorage builds a CacheStorageImpl for it, and
     * buildKey and get(key, cls) additionally rely on that concrete type.
     */
    public interface Storage {

        <T> boolean put(String key, T value, boolean isEncrypt);

        <T> T getOrDefault(String key, T defaultValue, Class clazz);

        boolean contains(String key);

        boolean remove(String key);

        <T> T get(String key, Class clazz);

        <T> void getAsync(String key, Class clazz, DeAbleHydroRetrofit.IsoExaDeHemiView_2<T> callback);

        <T> void getAsync(String key, T defaultValue, Class clazz, DeAbleHydroRetrofit.IsoExaDeHemiView_2<T> callback);

        <T> void putAsync(String key, T value, boolean isEncrypt, DeAbleHydroRetrofit.IsoExaDeHemiView_2<Boolean> callback);

        void removeAsync(String key, DeAbleHydroRetrofit.IsoExaDeHemiView_2<Boolean> callback);
    }
}
