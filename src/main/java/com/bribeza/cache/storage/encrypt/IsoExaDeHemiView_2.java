/*
 * Encrypts and decrypts stored strings with one AES key kept in private preferences, which
 * secretKey loads or creates on first use and then caches. Each call builds a GCM cipher through
 * cipher, with the storage key as associated data. The output is Base64 of the 12-byte IV followed
 * by the ciphertext and tag.
 */
package com.bribeza.cache.storage.encrypt;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM with an app-private random key made on first use. The storage key is bound in as
 * associated data, so a value only decrypts under the key it was written with.
 */
public class IsoExaDeHemiView_2 implements TionMilliMicroInterstitial_2 {

    private static final String PREFS = "cache_storage_secret";
    private static final String SECRET = "aes_key";
    private static final int IV_LENGTH = 12;

    private final Context context;
    private SecretKey secretKey;

    public IsoExaDeHemiView_2(Context context) {
        this.context = context;
    }

    @Override
    public boolean IsoExaDeHemiView() {
        try {
            return "check".equals(TionMilliMicroInterstitial("check", IstGeoIshNeoSpeical("check", "check")));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public String IstGeoIshNeoSpeical(String key, String plain) throws Exception {
        // A new random IV on each call keeps GCM from reusing an IV under the same key, so one
        // plain text encrypts differently each time.
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key, iv);
        byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        // For the plain text check (5 bytes): 12 IV bytes + 5 body bytes + 16 tag bytes = 33
        // bytes, which become 44 Base64 characters.
        return Base64.encodeToString(ByteBuffer.allocate(iv.length + body.length).put(iv).put(body).array(), Base64.NO_WRAP);
    }

    @Override
    public String TionMilliMicroInterstitial(String key, String encrypted) throws Exception {
        byte[] all = Base64.decode(encrypted, Base64.NO_WRAP);
        // The first 12 bytes are the IV and the rest is ciphertext with tag; a different storage
        // key or changed bytes fail the tag check and throw.
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, key, java.util.Arrays.copyOf(all, IV_LENGTH));
        return new String(cipher.doFinal(all, IV_LENGTH, all.length - IV_LENGTH), StandardCharsets.UTF_8);
    }

    private Cipher cipher(int mode, String key, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, secretKey(), new GCMParameterSpec(128, iv));
        cipher.updateAAD(key.getBytes(StandardCharsets.UTF_8));
        return cipher;
    }

    /**
     * Synchronized so that concurrent first calls create and save only one key.
     */
    private synchronized SecretKey secretKey() throws Exception {
        if (secretKey == null) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String saved = prefs.getString(SECRET, null);
            if (saved == null) {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(256);
                SecretKey made = generator.generateKey();
                // commit writes at once and its result is checked, so no value is encrypted under
                // a key that was not saved.
                if (!prefs.edit().putString(SECRET, Base64.encodeToString(made.getEncoded(), Base64.NO_WRAP)).commit()) {
                    throw new IllegalStateException("cannot save the storage key");
                }
                secretKey = made;
            } else {
                secretKey = new SecretKeySpec(Base64.decode(saved, Base64.NO_WRAP), "AES");
            }
        }
        return secretKey;
    }
}
