package com.bribeza.cache.storage.encrypt;

/**
 * Encrypts stored values; key is the storage key the value belongs to.
 */
public interface TionMilliMicroInterstitial_2 {

    /** True when encrypting and decrypting work on this device. */
    boolean IsoExaDeHemiView();

    String IstGeoIshNeoSpeical(String key, String plain) throws Exception;

    String TionMilliMicroInterstitial(String key, String encrypted) throws Exception;
}
