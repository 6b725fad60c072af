/*
 * Symmetric text encryption for local values: encrypt and decrypt are inverse, sharing one derived
 * key, and the random IV travels in front of each cipher text so decrypt can read it back.
 */
package com.elrara.libs.crypto;

import android.util.Base64;

import com.common.android.lib.util.Logger;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC text encryption. The key is the first 16 bytes of the SHA-256 of KEY_SEED; each result
 * is Base64 of a random 16-byte IV followed by the cipher text. Failures give null.
 */
public class CryptoUtils {

    private static final String KEY_SEED = "com.elrara.libs.crypto.account";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    /**
     * Recomputed on every call; 16 bytes of the digest give a 128-bit AES key.
     */
    private static SecretKeySpec getKey() throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(KEY_SEED.getBytes("UTF-8"));
        return new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
    }

    public static String encrypt(String text) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A fresh IV per call means the same text encrypts differently each time.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, getKey(), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(text.getBytes("UTF-8"));
            // Layout: bytes 0 to 15 are the IV, the rest the cipher text; e.g. 5 text bytes pad to
            // 16, giving 32 bytes in all.
            byte[] out = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        }
    }

    public static String decrypt(String text) {
        try {
            byte[] data = Base64.decode(text, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The first 16 bytes are the IV; input shorter than that, wrong padding or bad Base64
            // throws and gives null.
            cipher.init(Cipher.DECRYPT_MODE, getKey(), new IvParameterSpec(data, 0, IV_LENGTH));
            byte[] decrypted = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
            return new String(decrypted, "UTF-8");
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        }
    }

}
