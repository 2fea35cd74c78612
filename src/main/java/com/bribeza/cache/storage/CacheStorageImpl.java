/*
 * Routes each key by its leading "file" or "sp" to one of two storage back ends and moves values
 * through a fixed pipeline. A write goes from value to a string from the parser, then through the
 * encryptor if asked, then through infra, and the result is stored. A read reverses this: infra
 * turns the stored text into a CacheEntry, the entry's flag decides whether decryption runs, and
 * the parser rebuilds the object from the string, the entry and the requested class. The parser,
 * infra and encryptor come from the factory once and are shared by every call. The async variants
 * run the same steps in a Runnable on an executor and answer through a callback on that executor's
 * thread.
 */
package com.bribeza.cache.storage;

import android.text.TextUtils;
import android.util.Base64;

public class CacheStorageImpl implements CacheStorage.Storage {

    // key prefixes that select file storage or shared-preference storage
    private static final String FILE = "file";
    private static final String SP = "sp";

    private StorageFactory factory;
    private com.bribeza.cache.storage.parser.TionMilliMicroInterstitial_2 parser;
    private IousMicroInfraManager.IsoExaDeHemiView_2 infra;
    /**
     * Null when the factory's encryptor failed its check; then encrypted writes fail and encrypted
     * entries read as null.
     */
    private com.bribeza.cache.storage.encrypt.TionMilliMicroInterstitial_2 encryptor;

    /**
     * Takes the collaborators once, so an encryptor that failed its check here stays null for the
     * life of this instance.
     */
    CacheStorageImpl(StorageFactory factory) {
        this.factory = factory;
        this.parser = factory.getParser();
        this.infra = factory.getInfra();
        this.encryptor = factory.getEncryptor();
    }

    /**
     * Wraps the callback so a null result is replaced by defaultValue. That covers a missing key,
     * a failed decode and a stored value that parses to null.
     */
    @Override
    public <T> void getAsync(final String key, final T defaultValue, Class clazz, final DeAbleHydroRetrofit.IsoExaDeHemiView_2<T> callback) {
        getAsync(key, clazz, new DeAbleHydroRetrofit.IsoExaDeHemiView_2<T>() {
            @Override
            public void IsoExaDeHemiView(T t) {
                if (t == null) {
                    if (callback != null) {
                        callback.IsoExaDeHemiView(defaultValue);
                    }
                } else {
                    if (callback != null) {
                        callback.IsoExaDeHemiView(t);
                    }
                }
            }
        });
    }

    @Override
    public void removeAsync(final String key, final DeAbleHydroRetrofit.IsoExaDeHemiView_2<Boolean> callback) {
        // Runs on the executor. A key with neither prefix never calls the callback, and a null key
        // throws there, not on the caller's thread.
        IzeExaTionMain.IsoExaDeHemiView_2.IsoExaDeHemiView().TionMilliMicroInterstitial().execute(new Runnable() {
            @Override
            public void run() {
                if (key.startsWith(FILE)) {
                    final boolean removed = HypoOusPicoDagger.IsoExaDeHemiView_2.TionMilliMicroInterstitial(key);
                    if (callback != null) {
                        callback.IsoExaDeHemiView(removed);
                    }
                } else if (key.startsWith(SP)) {
                    boolean removed = HypoOusPicoDagger.TionMilliMicroInterstitial_2.TionMilliMicroInterstitial(factory.getContext(), key);
                    if (callback != null) {
                        callback.IsoExaDeHemiView(removed);
                    }
                }
            }
        });
    }

    @Override
    public <T> boolean put(String key, T value, boolean enableEncrypt) {
        // Only the prefix is checked, so "spx" and "filename" both pass. Anything else is rejected
        // before any work is done.
        if (TextUtils.isEmpty(key) || (!key.startsWith(FILE) && !key.startsWith(SP))) {
            throw new IllegalArgumentException(
                    "key cannot be empty, and must start with \"sp\" or \"file\". Please check the notes in YoloCacheConstants.java");
        }
        // A null or empty string from the parser means there is nothing to store, so the write
        // reports false.
        String valueAfterParsed = parser.TionMilliMicroInterstitial(value);
        if (TextUtils.isEmpty(valueAfterParsed)) {
            return false;
        }
        // When encryption is asked for and the encryptor is missing or throws, the write fails
        // rather than storing plain text.
        if (enableEncrypt) {
            if (encryptor == null) {
                return false;
            }
            try {
                valueAfterParsed = encryptor.IstGeoIshNeoSpeical(key, valueAfterParsed);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        // Infra gets the encrypt choice, the processed string and the original value; its result
        // is the exact text written, and an empty result counts as failure.
        String valueAppendWithMeta = infra.IsoExaDeHemiView(enableEncrypt, valueAfterParsed, value);
        if (TextUtils.isEmpty(valueAppendWithMeta)) {
            return false;
        }
        // The check at the top ensures one of these branches runs, so the final false is not
        // reached by a key that passed it.
        if (key.startsWith(FILE)) {
            return HypoOusPicoDagger.IsoExaDeHemiView_2.DeIstPsychoSummary(key, valueAppendWithMeta);
        } else if (key.startsWith(SP)) {
            return HypoOusPicoDagger.TionMilliMicroInterstitial_2.EthnoSocioMain(factory.getContext(), key, valueAppendWithMeta);
        }
        return false;
    }

    /**
     * Unlike put, no check is made: a key with neither prefix returns false, and a null key throws
     * NullPointerException.
     */
    @Override
    public boolean remove(String key) {
        if (key.startsWith(FILE)) {
            return HypoOusPicoDagger.IsoExaDeHemiView_2.TionMilliMicroInterstitial(key);
        } else if (key.startsWith(SP)) {
            return HypoOusPicoDagger.TionMilliMicroInterstitial_2.TionMilliMicroInterstitial(factory.getContext(), key);
        }
        return false;
    }

    /**
     * A stored value that parses to null looks the same as a missing one and also yields
     * defaultValue.
     */
    @Override
    public <T> T getOrDefault(String key, T defaultValue, Class clazz) {
        T result = get(key, clazz);
        return null == result ? defaultValue : result;
    }

    /**
     * Returns null at every failure point, so callers can't tell them apart: empty key, unknown
     * prefix, empty stored text, undecodable entry, missing or failing decryption, or a parse
     * exception.
     */
    @Override
    public <T> T get(String key, Class clazz) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        String content = null;
        if (key.startsWith(FILE)) {
            content = HypoOusPicoDagger.IsoExaDeHemiView_2.NeoPrePostTouch(key);
        } else if (key.startsWith(SP)) {
            content = HypoOusPicoDagger.TionMilliMicroInterstitial_2.IstGeoIshNeoSpeical(factory.getContext(), key);
        }
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // The entry's own flag, not anything the caller passes, decides below whether decryption
        // runs.
        CacheEntry entry = infra.TionMilliMicroInterstitial(content);
        if (entry == null) {
            return null;
        }
        String valueAfterDecrypt;
        if (entry.encrypted) {
            if (encryptor == null) {
                return null;
            }
            try {
                valueAfterDecrypt = encryptor.TionMilliMicroInterstitial(key, entry.value);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            valueAfterDecrypt = entry.value;
        }
        T result = null;
        // Parse exceptions are printed and leave result null instead of propagating.
        try {
            result = parser.PhotoMilliGrand(valueAfterDecrypt, entry, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns "" when no encryptor is available. Otherwise it Base64-encodes the parser's string
     * with DEFAULT flags, which wrap long output with line breaks. A null string throws inside the
     * try and also gives "".
     */
    public <T> String encodeToBase64(T value) {
        if (encryptor == null) {
            return "";
        }
        String valueAfterParsed = parser.TionMilliMicroInterstitial(value);
        String encodeResult = "";
        try {
            encodeResult = Base64.encodeToString(valueAfterParsed.getBytes(), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encodeResult;
    }


    /**
     * Returns null when no encryptor is available. Otherwise it Base64-decodes and hands the text
     * and clazz to the parser. Bad Base64, a null value or a parse failure each give null.
     */
    public <T> T decodeAndParse(String value, Class clazz) {
        if (encryptor == null) {
            return null;
        }
        try {
            value = new String(Base64.decode(value.getBytes(), Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        try {
            return parser.IstGeoIshNeoSpeical(value, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * An empty key answers null at once on the caller's thread. Every other case, including
     * storage access, runs on the executor and answers there.
     */
    @Override
    public <T> void getAsync(final String key, final Class clazz, final DeAbleHydroRetrofit.IsoExaDeHemiView_2<T> callback) {
        if (TextUtils.isEmpty(key)) {
            if (callback != null) {
                callback.IsoExaDeHemiView(null);
            }
            return;
        }
        IzeExaTionMain.IsoExaDeHemiView_2.IsoExaDeHemiView().TionMilliMicroInterstitial().execute(new Runnable() {
            @Override
            public void run() {
                String content = null;
                // An unknown prefix leaves content null, which is reported as null, as get does.
                if (key.startsWith(FILE)) {
                    content = HypoOusPicoDagger.IsoExaDeHemiView_2.NeoPrePostTouch(key);
                } else if (key.startsWith(SP)) {
                    content = HypoOusPicoDagger.TionMilliMicroInterstitial_2.IstGeoIshNeoSpeical(factory.getContext(), key);
                }
                if (TextUtils.isEmpty(content)) {
                    if (callback != null) {
                        callback.IsoExaDeHemiView(null);
                    }
                    return;
                }
                CacheEntry entry = infra.TionMilliMicroInterstitial(content);
                if (entry == null) {
                    if (callback != null) {
                        callback.IsoExaDeHemiView(null);
                    }
                    return;
                }
                String valueAfterDecrypt;
                if (entry.encrypted) {
                    if (encryptor == null) {
                        if (callback != null) {
                            callback.IsoExaDeHemiView(null);
                        }
                        return;
                    }
                    try {
                        valueAfterDecrypt = encryptor.TionMilliMicroInterstitial(key, entry.value);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.IsoExaDeHemiView(null);
                        }
                        return;
                    }
                } else {
                    valueAfterDecrypt = entry.value;
                }
                // Unlike the earlier failure points, a parse exception does not return early: the
                // callback still fires, with null.
                T result = null;
                try {
                    result = parser.PhotoMilliGrand(valueAfterDecrypt, entry, clazz);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.IsoExaDeHemiView(result);
                }
            }
        });
    }

    /**
     * No check is made: a null key throws, and an unknown prefix gives false.
     */
    @Override
    public boolean contains(String key) {
        if (key.startsWith(FILE)) {
            return HypoOusPicoDagger.IsoExaDeHemiView_2.IsoExaDeHemiView(key);
        } else if (key.startsWith(SP)) {
            return HypoOusPicoDagger.TionMilliMicroInterstitial_2.IsoExaDeHemiView(factory.getContext(), key);
        }
        return false;
    }

    /**
     * Key checking throws on the caller's thread before anything is queued. The remaining steps
     * match put, and each failure reports false through the callback instead of returning it.
     */
    @Override
    public <T> void putAsync(final String key, final T value, final boolean enableEncrypt, final DeAbleHydroRetrofit.IsoExaDeHemiView_2<Boolean> callback) {
        if (TextUtils.isEmpty(key) || (!key.startsWith(FILE) && !key.startsWith(SP))) {
            throw new IllegalArgumentException(
                    "key cannot be empty, and must start with \"sp\" or \"file\". Please check the notes in YoloCacheConstants.java");
        }
        IzeExaTionMain.IsoExaDeHemiView_2.IsoExaDeHemiView().TionMilliMicroInterstitial().execute(new Runnable() {
            @Override
            public void run() {
                String valueAfterParsed = parser.TionMilliMicroInterstitial(value);
                if (TextUtils.isEmpty(valueAfterParsed)) {
                    if (callback != null) {
                        callback.IsoExaDeHemiView(false);
                    }
                    return;
                }
                if (enableEncrypt) {
                    if (encryptor == null) {
                        if (callback != null) {
                            callback.IsoExaDeHemiView(false);
                        }
                        return;
                    }
                    try {
                        valueAfterParsed = encryptor.IstGeoIshNeoSpeical(key, valueAfterParsed);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.IsoExaDeHemiView(false);
                        }
                        return;
                    }
                }
                String valueAppendWithMeta = infra.IsoExaDeHemiView(enableEncrypt, valueAfterParsed, value);
                if (TextUtils.isEmpty(valueAppendWithMeta)) {
                    if (callback != null) {
                        callback.IsoExaDeHemiView(false);
                    }
                    return;
                }
                if (key.startsWith(FILE)) {
                    boolean result = HypoOusPicoDagger.IsoExaDeHemiView_2.DeIstPsychoSummary(key, valueAppendWithMeta);
                    if (callback != null) {
                        callback.IsoExaDeHemiView(result);
                    }
                } else if (key.startsWith(SP)) {
                    boolean result = HypoOusPicoDagger.TionMilliMicroInterstitial_2.EthnoSocioMain(factory.getContext(), key, valueAppendWithMeta);
                    if (callback != null) {
                        callback.IsoExaDeHemiView(result);
                    }
                }
            }
        });
    }
}
