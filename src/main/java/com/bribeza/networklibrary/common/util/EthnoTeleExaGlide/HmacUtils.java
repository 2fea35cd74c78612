/*
 * Computes an HMAC-MD5 over a string or a byte array, keyed by the UTF-8 bytes of a string, and
 * returns the digest as lowercase hex. It returns null when an input is missing or when the JCA
 * setup or encoding fails.
 */
package com.bribeza.networklibrary.common.util.EthnoTeleExaGlide;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacUtils {

    private static final String HMAC_MD5 = "HmacMD5";

    @Nullable
    public static String hmacMd5(@Nullable String encryptText, @Nullable String encryptKey) {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either case for the
        // message or the key returns null without computing anything.
        if (TextUtils.isEmpty(encryptText) || TextUtils.isEmpty(encryptKey)) {
            return null;
        }
        try {
            // The key is the UTF-8 encoding of the key string, so non-ASCII keys must match
            // byte-for-byte with whatever verifies the MAC.
            SecretKeySpec secretKey = new SecretKeySpec(encryptKey.getBytes("utf-8"), HMAC_MD5);

            Mac sha256 = Mac.getInstance(HMAC_MD5);
            sha256.init(secretKey);
            byte[] resultBytes = sha256.doFinal(encryptText.getBytes("utf-8"));
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < resultBytes.length; i++) {
                // Masking with 0xFF turns a signed byte into 0..255. For example, byte -1 becomes
                // 255 and gives "ff", while byte 10 gives "a", which the check below pads to "0a".
                // With two characters per byte, a 16-byte MD5 MAC always yields 32 hex characters.
                int temp = resultBytes[i] & 0xFF;
                String hexString = Integer.toHexString(temp);
                if (hexString.length() == 1) {
                    sb.append('0');
                }
                sb.append(hexString);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // This is reached only through one of the caught exceptions, after the stack trace has
        // been printed.
        return null;
    }

    @Nullable
    public static String hmacMd5(byte[] encryptText, @Nullable String encryptKey) {
        // Only a null array is rejected here. A zero-length array is still MACed, unlike the
        // empty-string case of the string overload.
        if (encryptText == null || TextUtils.isEmpty(encryptKey)) {
            return null;
        }
        try {
            SecretKeySpec secretKey = new SecretKeySpec(encryptKey.getBytes("utf-8"), HMAC_MD5);

            Mac sha256 = Mac.getInstance(HMAC_MD5);
            sha256.init(secretKey);
            byte[] resultBytes = sha256.doFinal(encryptText);
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < resultBytes.length; i++) {
                int temp = resultBytes[i] & 0xFF;
                String hexString = Integer.toHexString(temp);
                if (hexString.length() == 1) {
                    sb.append('0');
                }
                sb.append(hexString);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
}
